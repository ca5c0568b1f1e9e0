/*
 * Lets pager adapters ask a page to animate in or out.
 */
package com.dorsarex.tappmarket.ui.onboarding;

public interface OnboardingAnimatable {
    void animateOut();

    void animateIn();
}
