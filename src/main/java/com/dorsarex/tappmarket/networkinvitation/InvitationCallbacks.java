package com.dorsarex.tappmarket.networkinvitation;

import com.dorsarex.tappmarket.chat.store.ChatThread;
import com.dorsarex.tappmarket.networkinvitation.models.Member;

/**
 * Screen-side callbacks for invitation results, errors, dismissal and the end of a scan.
 */
interface InvitationCallbacks
{
	void showChatMessage(ChatThread chatThread);

	void showMember(Member member);

	void showText(String text);

	void showError(Throwable throwable);

	void showFailure(Throwable throwable);

	void onDismiss();

	void onScanFinished();
}
