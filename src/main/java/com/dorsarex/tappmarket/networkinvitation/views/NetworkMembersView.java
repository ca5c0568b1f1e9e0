/*
 * Callbacks a members screen implements so a presenter can show member pages, open a chat by key,
 * and report loading, progress and errors.
 */
package com.dorsarex.tappmarket.networkinvitation.views;

import com.dorsarex.tappmarket.networkinvitation.models.LoadMembersResult;

interface NetworkMembersView {
    void showMembers(LoadMembersResult loadMembersResult);

    void openChat(String chatKey);

    void showLoadError(Throwable error);

    void showError(Throwable throwable);

    void showMembersLoading();

    void showProgress();
}
