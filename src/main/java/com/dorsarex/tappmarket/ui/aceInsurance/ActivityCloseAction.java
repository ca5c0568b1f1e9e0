/*
 * Rx Action0 that, when invoked, hides the captured activity's loading dialog; it keeps a strong
 * reference to that activity for as long as the action itself is kept.
 */
package com.dorsarex.tappmarket.ui.aceInsurance;

import rx.functions.Action0;

final class ActivityCloseAction implements Action0 {
    private final AceInsuranceActivity activity;

    private ActivityCloseAction(AceInsuranceActivity activity) {
        this.activity = activity;
    }

    public static Action0 of(AceInsuranceActivity activity) {
        return new ActivityCloseAction(activity);
    }

    @Override
    public void call() {
        activity.hideLoadingDialog();
    }
}
