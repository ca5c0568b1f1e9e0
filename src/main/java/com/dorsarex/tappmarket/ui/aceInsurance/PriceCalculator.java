/*
 * Looks up a price by matching a configuration's duration, insured-persons and benefit ids against
 * a fixed list of pricing lines.
 */
package com.dorsarex.tappmarket.ui.aceInsurance;

import com.dorsarex.tappmarket.models.aceInsurance.AceInsuranceConfiguration;
import com.dorsarex.tappmarket.models.aceInsurance.AceInsuranceConfigurationOptions;
import com.dorsarex.tappmarket.models.aceInsurance.PricingLine;
import com.dorsarex.tappmarket.money.Money;

import java.util.Currency;
import java.util.List;

public class PriceCalculator {

    private final List<PricingLine> pricingLines;
    private final String currencyCode;

    public PriceCalculator(List<PricingLine> pricingLines, String currencyCode) {
        this.pricingLines = pricingLines;
        this.currencyCode = currencyCode;
    }

    public static PriceCalculator fromOptions(AceInsuranceConfigurationOptions options) {
        return new PriceCalculator(options.getPricingLines(), options.getCurrency());
    }

    /**
     * Scans the lines in list order and returns the first whose three ids all equal the
     * configuration's, or null when none match. For example, lines (d1,p1,b1,100) and
     * (d1,p1,b1,80) with configuration (d1,p1,b1) yield 100. The line's id is on the left of
     * equals, so a null line id throws NullPointerException once that comparison is reached.
     */
    public Money calculatePrice(AceInsuranceConfiguration configuration) {
        for (PricingLine line: pricingLines) {
            boolean hasCorrectDuration = line.getDurationId().equals(configuration.getDurationId());
            boolean hasCorrectInsuredPersons = hasCorrectDuration && line.getInsuredPersonsId().equals(configuration.getInsuredPersonsId());
            boolean hasCorrectBenefit = hasCorrectInsuredPersons && line.getBenefitId().equals(configuration.getBenefitId());
            if (hasCorrectDuration && hasCorrectInsuredPersons && hasCorrectBenefit) {
                // Currency.getInstance throws IllegalArgumentException for a code that is not a
                // known ISO 4217 currency, but this runs only when some line matches.
                return new Money(line.getPrice(), Currency.getInstance(currencyCode));
            }
        }
        return null;
    }
}
