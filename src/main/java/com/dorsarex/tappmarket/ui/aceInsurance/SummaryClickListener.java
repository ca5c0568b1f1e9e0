/*
 * Click listener that passes the clicked view to the summary fragment's onNextClick. It holds a
 * strong reference to the fragment for as long as the view keeps the listener.
 */
package com.dorsarex.tappmarket.ui.aceInsurance;

import android.view.View;

final class SummaryClickListener implements View.OnClickListener {
    private final AceInsuranceSummaryFragment fragment;

    private SummaryClickListener(AceInsuranceSummaryFragment aceInsuranceSummaryFragment) {
        this.fragment = aceInsuranceSummaryFragment;
    }

    public static View.OnClickListener create(AceInsuranceSummaryFragment aceInsuranceSummaryFragment) {
        return new SummaryClickListener(aceInsuranceSummaryFragment);
    }

    @Override
    public void onClick(View view) {
        this.fragment.onNextClick(view);
    }
}
