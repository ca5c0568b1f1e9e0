/*
 * Callbacks that MembersPresenter drives: chat progress, opening a chat by its key, and paired
 * member and error renderers.
 */
package com.dorsarex.tappmarket.networkinvitation.views;

import com.dorsarex.tappmarket.networkinvitation.models.LoadMembersResult;

interface SearchView {
    void showChatProgress();

    void renderError(Throwable error);

    void openChat(String chatKey);

    void showError(Throwable error);

    void renderMembers(LoadMembersResult result);

    void showMembers(LoadMembersResult result);
}
