/*
 * Forwards a duration card's checked changes to the fragment, along with the duration this
 * listener was made for. One fragment method can then serve every card and still tell them apart.
 */
package com.dorsarex.tappmarket.ui.aceInsurance;

import com.dorsarex.tappmarket.models.aceInsurance.Duration;

final class DurationCheckedListener implements AceInsuranceSingleLineConfigurationCard.OnCheckedChangeListener {
    private final Duration duration;
    private final AceInsuranceConfigurationFragment fragment;

    private DurationCheckedListener(AceInsuranceConfigurationFragment fragment, Duration duration) {
        this.fragment = fragment;
        this.duration = duration;
    }

    public static AceInsuranceSingleLineConfigurationCard.OnCheckedChangeListener create(AceInsuranceConfigurationFragment fragment, Duration duration) {
        return new DurationCheckedListener(fragment, duration);
    }

    @Override
    public void onChecked(boolean checked) {
        fragment.onDurationChecked(duration, checked);
    }
}
