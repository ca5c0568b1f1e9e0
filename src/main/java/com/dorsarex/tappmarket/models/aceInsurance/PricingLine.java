/*
 * One price entry keyed by three string ids (benefit, insured persons and duration), plus a long
 * price, all fixed at construction.
 */
package com.dorsarex.tappmarket.models.aceInsurance;

public class PricingLine {

    private final String benefitId;
    private final String insuredPersonsId;
    private final String durationId;
    private final long price;

    /**
     * The third parameter is named duration but is stored as durationId. The argument order is
     * benefit, insured persons, duration, price.
     */
    public PricingLine(String benefitId, String insuredPersonsId, String duration, long price) {
        this.benefitId = benefitId;
        this.insuredPersonsId = insuredPersonsId;
        this.durationId = duration;
        this.price = price;
    }

    public String getBenefitId() {
        return benefitId;
    }

    public String getDurationId() {
        return durationId;
    }

    public String getInsuredPersonsId() {
        return insuredPersonsId;
    }

    public long getPrice() {
        return price;
    }
}
