/*
 * Keeps the user's current insurance selection as an AceInsuranceConfiguration, alongside the
 * fixed set of choices in AceInsuranceConfigurationOptions, and tells registered listeners when
 * the selection changes. Each select method asks the configuration for a copy with one id replaced
 * and passes it to setConfiguration, which swaps it in and notifies only when it differs by
 * equals. The is…Selected and has…Selected queries read ids from the current configuration, while
 * the list getters and default-id helpers read the options. refresh forces a notification with no
 * change.
 */
package com.dorsarex.tappmarket.ui.aceInsurance;

import com.dorsarex.tappmarket.models.aceInsurance.AceInsuranceConfiguration;
import com.dorsarex.tappmarket.models.aceInsurance.AceInsuranceConfigurationOptions;
import com.dorsarex.tappmarket.models.aceInsurance.Benefit;
import com.dorsarex.tappmarket.models.aceInsurance.Duration;
import com.dorsarex.tappmarket.models.aceInsurance.InsuredPersons;

import java.util.ArrayList;
import java.util.Currency;
import java.util.List;
import java.util.Map;

public class AceInsuranceConfigurationState {

    private final AceInsuranceConfigurationOptions options;
    private AceInsuranceConfiguration configuration;
    private List<ConfigurationListener> listeners = new ArrayList<>();

    public AceInsuranceConfigurationState(AceInsuranceConfigurationOptions options, AceInsuranceConfiguration configuration) {
        this.options = options;
        this.configuration = configuration;
    }

    /**
     * Because equals is checked first, a with… copy equal to the current configuration fires no
     * callbacks, so reselecting what is already chosen leaves listeners untouched.
     */
    private void setConfiguration(AceInsuranceConfiguration configuration) {
        if (!this.configuration.equals(configuration)) {
            // change the configuration, and notify listeners of the change
            this.configuration = configuration;
            notifyListeners();
        }
    }

    /**
     * Listeners run synchronously on the caller's thread, in the order they were added.
     */
    private void notifyListeners() {
        // tell every listener that the configuration state may have changed
        for (ConfigurationListener listener : listeners) {
            listener.onConfigurationChanged();
        }
    }

    public Currency getCurrency() {
        // The options' currency string goes to Currency.getInstance, which throws
        // IllegalArgumentException for a code that is not a known ISO 4217 currency.
        return Currency.getInstance(options.getCurrency());
    }

    public void addListener(ConfigurationListener listener) {
        // listeners are notified whenever a selection changes the configuration
        this.listeners.add(listener);
    }

    boolean isBenefitSelected(Benefit benefit) {
        // The option's id is the receiver of equals, so an option with a null id throws, while a
        // null id in the configuration just yields false; the duration and insured-persons checks
        // below behave the same way.
        return benefit.getId().equals(configuration.getBenefitId());
    }

    boolean isDurationSelected(Duration duration) {
        return duration.getId().equals(configuration.getDurationId());
    }

    boolean isInsuredPersonsSelected(InsuredPersons insuredPersons) {
        return insuredPersons.getId().equals(configuration.getInsuredPersonsId());
    }

    List<Benefit> getBenefits() {
        return options.getBenefits();
    }

    void selectBenefit(Benefit benefit) {
        this.setConfiguration(configuration.withPlanId(benefit.getId()));
    }

    void selectDuration(Duration duration) {
        this.setConfiguration(configuration.withDurationId(duration.getId()));
    }

    void selectInsuredPersons(InsuredPersons insuredPersons) {
        this.setConfiguration(configuration.withInsuredPersonsId(insuredPersons.getId()));
    }

    List<InsuredPersons> getInsuredPersons() {
        return options.getInsuredPersons();
    }

    List<Duration> getDurations() {
        return options.getDurations();
    }

    Map<String,String> getLocalizedBenefitLabel1() {
        return options.getLocalizedBenefitLabel1();
    }

    Map<String,String> getLocalizedBenefitLabel2() {
        return options.getLocalizedBenefitLabel2();
    }

    public AceInsuranceConfiguration getConfiguration() {
        return configuration;
    }

    public void refresh() {
        // Notifies unconditionally, unlike setConfiguration, so listeners run even when nothing
        // changed.
        notifyListeners();
    }

    public boolean hasBenefitSelected() {
        // A selection counts as made once its id is non-null; nothing checks that the id matches
        // an entry in the options.
        return configuration.getBenefitId() != null;
    }

    public boolean hasInsuredPersonsSelected() {
        return configuration.getInsuredPersonsId() != null;
    }

    public String getBenefitId() {
        return configuration.getBenefitId();
    }

    public String getInsuredPersonsId() {
        return configuration.getInsuredPersonsId();
    }

    public String getDefaultInsuredPersonsId() {
        // Falls back to the first listed option, so with insured-person ids "a" and "b" the
        // default is "a"; an empty list gives null, which hasInsuredPersonsSelected would read as
        // no selection.
        return getInsuredPersons().isEmpty()? null : getInsuredPersons().get(0).getId();
    }

    public String getDefaultDurationId() {
        // Uses the same rule for durations: the first entry's id, or null when the options list
        // none.
        return getDurations().isEmpty()? null : getDurations().get(0).getId();
    }


    /**
     * The callback carries no arguments, so implementers read what they need back from the state,
     * for example through getConfiguration.
     */
    interface ConfigurationListener {
        void onConfigurationChanged();
    }
}
