/*
 * Lists everything a product offers for configuration: the currency, the benefit, insured-persons
 * and duration choices, pricing lines and two localized benefit label maps. All fields are set
 * once in the constructor and returned as the same references, with no copy. A caller that changes
 * a returned list or map therefore changes this object.
 */
package com.dorsarex.tappmarket.models.aceInsurance;

import java.util.List;
import java.util.Map;

public class AceInsuranceConfigurationOptions {
    private final String currency;
    private final List<Benefit> benefits;
    private final List<InsuredPersons> insuredPersons;
    private final List<Duration> durations;
    private final List<PricingLine> pricingLines;
    private final Map<String, String> localizedBenefitLabel1;
    private final Map<String, String> localizedBenefitLabel2;

    public AceInsuranceConfigurationOptions(
            String currency,
            List<Benefit> benefits,
            List<InsuredPersons> insuredPersons,
            List<Duration> durations,
            List<PricingLine> pricingLines,
            Map<String, String> localizedBenefitLabel1,
            Map<String, String> localizedBenefitLabel2
    ) {
        this.currency = currency;
        this.benefits = benefits;
        this.insuredPersons = insuredPersons;
        this.durations = durations;
        this.pricingLines = pricingLines;
        this.localizedBenefitLabel1 = localizedBenefitLabel1;
        this.localizedBenefitLabel2 = localizedBenefitLabel2;
    }

    public List<Benefit> getBenefits() {
        return benefits;
    }

    public String getCurrency() {
        return currency;
    }

    public List<Duration> getDurations() {
        return durations;
    }

    public List<InsuredPersons> getInsuredPersons() {
        return insuredPersons;
    }

    public Map<String, String> getLocalizedBenefitLabel1() {
        return localizedBenefitLabel1;
    }

    public Map<String, String> getLocalizedBenefitLabel2() {
        return localizedBenefitLabel2;
    }

    public List<PricingLine> getPricingLines() {
        return pricingLines;
    }
}
