/*
 * Resolves a configuration's chosen benefit id and duration id against the catalog's lists, and
 * merges three validity streams into one. Each find method scans its list in order and returns the
 * first entry whose id equals the configured id. It returns null when the configured id is null or
 * nothing matches. Every catalog entry's id must be non-null, since equals is called on it.
 */
package com.dorsarex.tappmarket.ui.aceInsurance;

import com.dorsarex.tappmarket.models.aceInsurance.AceInsuranceConfiguration;
import com.dorsarex.tappmarket.models.aceInsurance.Benefit;
import com.dorsarex.tappmarket.models.aceInsurance.Duration;
import com.dorsarex.tappmarket.rx.BitmapLoader;

import java.util.Arrays;
import java.util.List;

import rx.Observable;

public class AceInsuranceSelection {

    AceInsuranceConfiguration configuration;
    private AceInsuranceConfigurationState catalog;

    public AceInsuranceSelection(AceInsuranceConfigurationState catalog, AceInsuranceConfiguration configuration) {
        this.catalog = catalog;
        this.configuration = configuration;
    }

    public Benefit findBenefit() {
        String id = configuration.getBenefitId();
        if(id != null) {
            for (Benefit benefit : catalog.getBenefits()) {
                if (benefit.getId().equals(id)) {
                    return benefit;
                }
            }
        }
        return null;
    }

    /**
     * The streams go to combineAll in a fixed order (primary persons, spouse, dependents). The
     * combined stream is then passed to replayLatest with false as its second argument.
     */
    public Observable<Boolean> allValid(
            Observable<Boolean> primaryPersonsValid,
            Observable<Boolean> spouseValid,
            Observable<Boolean> dependentsValid) {
        List<Observable<Boolean>> obs = Arrays.asList(primaryPersonsValid, spouseValid, dependentsValid);
        return BitmapLoader.replayLatest(BitmapLoader.combineAll(obs), false);
    }


    public Duration findDuration() {
        if(configuration.getDurationId() != null) {
            for (Duration duration : catalog.getDurations()) {
                if (duration.getId().equals(configuration.getDurationId())) {
                    return duration;
                }
            }
        }
        return null;
    }
}
