/*
 * An Action0 that calls hideLoading on the SupportChatView captured at creation. If that view was
 * null, call throws.
 */
package com.dorsarex.tappmarket.chat;

import rx.functions.Action0;

final class HideLoadingAction implements Action0 {

    private final SupportChatView view;

    private HideLoadingAction(SupportChatView view) {
        this.view = view;
    }

    public static Action0 create(SupportChatView view) {
        return new HideLoadingAction(view);
    }

    @Override
    public void call() {
        view.hideLoading();
    }
}
