/*
 * Error handler for the support issue load, shared as one instance. It only logs under the push
 * service's tag, so a failed load shows no notification.
 */
package com.dorsarex.tappmarket.push;

import android.util.Log;

import rx.functions.Action1;

final class SupportIssueErrorAction implements Action1<Throwable> {
    private static final SupportIssueErrorAction INSTANCE = new SupportIssueErrorAction();

    private SupportIssueErrorAction() {
    }

    static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Throwable throwable) {
        Log.e(GcmPushListenerService.TAG, "loadSupportIssueById" + throwable.getMessage());
    }
}
