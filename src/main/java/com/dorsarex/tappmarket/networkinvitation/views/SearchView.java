package com.dorsarex.tappmarket.networkinvitation.views;

import com.dorsarex.tappmarket.networkinvitation.models.LoadMembersResult;

/**
 * Callbacks a presenter invokes on the main thread after a member or chat load.
 */
interface SearchView {
    void onDismiss();

    void renderError(Throwable error);

    void renderQuery(String key);

    void showError(Throwable error);

    void renderMembers(LoadMembersResult result);

    void showMembers(LoadMembersResult result);
}
