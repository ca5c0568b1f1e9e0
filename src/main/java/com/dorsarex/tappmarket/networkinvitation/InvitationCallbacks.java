package com.dorsarex.tappmarket.networkinvitation;

import com.dorsarex.tappmarket.chat.store.ChatThread;
import com.dorsarex.tappmarket.networkinvitation.models.Member;

/**
 * Screen-side callbacks for the member, chat and network background results, errors and loading.
 */
interface InvitationCallbacks
{
	void showChatMessage(ChatThread chatThread);

	void showMember(Member member);

	void showNetworkBackground(String url);

	void showError(Throwable throwable);

	void showFailure(Throwable throwable);

	void showMemberLoading();

	void showChatLoading();
}
