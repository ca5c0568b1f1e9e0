/*
 * Runnable that calls the summary fragment's goToActivityStep when run, so that step can be handed
 * anywhere a Runnable is accepted. It keeps the fragment reachable until it is run or dropped.
 */
package com.dorsarex.tappmarket.ui.aceInsurance;

final class SummaryFragmentRunnable implements Runnable {
    private final AceInsuranceSummaryFragment fragment;

    private SummaryFragmentRunnable(AceInsuranceSummaryFragment aceInsuranceSummaryFragment) {
        this.fragment = aceInsuranceSummaryFragment;
    }

    public static Runnable create(AceInsuranceSummaryFragment aceInsuranceSummaryFragment) {
        return new SummaryFragmentRunnable(aceInsuranceSummaryFragment);
    }

    @Override
    public void run() {
        this.fragment.goToActivityStep();
    }
}
