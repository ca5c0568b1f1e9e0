/*
 * Ties one duration card to its fragment as a configuration listener. Whenever the configuration
 * state reports a change, the listener asks the fragment to rebind that card with its duration.
 * Instances come only from create, since the constructor is private.
 */
package com.dorsarex.tappmarket.ui.aceInsurance;

import com.dorsarex.tappmarket.models.aceInsurance.Duration;

final class DurationCardAction implements AceInsuranceConfigurationState.ConfigurationListener {
    private final AceInsuranceConfigurationFragment fragment;
    private final Duration duration;
    private final AceInsuranceSingleLineConfigurationCard card;

    private DurationCardAction(AceInsuranceConfigurationFragment fragment, AceInsuranceSingleLineConfigurationCard card, Duration duration) {
        this.fragment = fragment;
        this.card = card;
        this.duration = duration;
    }

    public static AceInsuranceConfigurationState.ConfigurationListener create(AceInsuranceConfigurationFragment fragment, AceInsuranceSingleLineConfigurationCard card, Duration duration) {
        return new DurationCardAction(fragment, card, duration);
    }

    @Override
    public void onConfigurationChanged() {
        fragment.bindDurationCard(card, duration);
    }
}
