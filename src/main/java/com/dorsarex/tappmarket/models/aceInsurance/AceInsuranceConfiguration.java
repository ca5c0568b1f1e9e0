/*
 * Describes a user's insurance selection as three string IDs: benefit, insured persons and
 * duration. The class has no setters; each with-method copies the other two fields into a new
 * instance. A flow can therefore start from empty() and add choices until isComplete() is true.
 * toBundle and fromBundle round-trip the three IDs under the key constants. equals and hashCode
 * compare by value, so two configurations with the same IDs are interchangeable.
 */
package com.dorsarex.tappmarket.models.aceInsurance;

import android.os.Bundle;

public class AceInsuranceConfiguration {
    /**
     * The benefit ID is stored under the bundle key "benefitId"; fromBundle and toBundle must use
     * the same constants to round-trip.
     */
    public static final String PLAN_ID_KEY = "benefitId";
    public static final String INSURED_PERSONS_ID_KEY = "insuredPersonsId";
    public static final String DURATION_ID_KEY = "durationId";

    /**
     * These two codes are the only insured-persons IDs that hasSpouseInInsuredPersons treats as
     * including a spouse.
     */
    public static final String FAMILY_PLAN_INSURED_PERSONS_ID = "MF";
    public static final String MAIN_INSURED_AND_SPOUSE_INSURED_PERSONS_ID = "MS";

    private String benefitId;
    private String insuredPersonsId;
    private String durationId;

    public AceInsuranceConfiguration(String benefitId, String insuredPersonsId, String durationId) {
        this.benefitId = benefitId;
        this.insuredPersonsId = insuredPersonsId;
        this.durationId = durationId;
    }

    /**
     * All IDs are null, so isComplete() is false until all three with-methods have supplied
     * values.
     */
    public static AceInsuranceConfiguration empty() {
        return new AceInsuranceConfiguration(null, null, null);
    }

    /**
     * A null bundle yields null rather than an empty configuration, so callers must check. A key
     * absent from the bundle leaves that ID null.
     */
    public static AceInsuranceConfiguration fromBundle(Bundle bundle) {
        return bundle == null ? null : new AceInsuranceConfiguration(
                bundle.getString(PLAN_ID_KEY),
                bundle.getString(INSURED_PERSONS_ID_KEY),
                bundle.getString(DURATION_ID_KEY)
        );
    }

    public String getBenefitId() {
        return benefitId;
    }

    public String getInsuredPersonsId() {
        return insuredPersonsId;
    }

    public String getDurationId() {
        return durationId;
    }

    /**
     * Sets benefitId; the receiver is left unchanged, so callers must keep the returned instance.
     */
    public AceInsuranceConfiguration withPlanId(String benefitId) {
        return new AceInsuranceConfiguration(benefitId, insuredPersonsId, durationId);
    }

    public AceInsuranceConfiguration withInsuredPersonsId(String insuredPersonsId) {
        return new AceInsuranceConfiguration(benefitId, insuredPersonsId, durationId);
    }

    public AceInsuranceConfiguration withDurationId(String durationId) {
        return new AceInsuranceConfiguration(benefitId, insuredPersonsId, durationId);
    }

    /**
     * A selection counts as complete once all three IDs are non-null, and an empty string still
     * counts as set.
     */
    public boolean isComplete() {
        return
                this.benefitId != null
                        && this.insuredPersonsId != null
                        && this.durationId != null;
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();

        bundle.putString(PLAN_ID_KEY, benefitId);
        bundle.putString(INSURED_PERSONS_ID_KEY, insuredPersonsId);
        bundle.putString(DURATION_ID_KEY, durationId);

        return bundle;
    }

    /**
     * Returns false when the ID is null or any code other than the two constants; the comparison
     * is case-sensitive.
     */
    public boolean hasSpouseInInsuredPersons() {
        String insuredPersonsId = getInsuredPersonsId();
        return (insuredPersonsId != null
                && (insuredPersonsId.equals(MAIN_INSURED_AND_SPOUSE_INSURED_PERSONS_ID)
                || insuredPersonsId.equals(FAMILY_PLAN_INSURED_PERSONS_ID)));
    }

    /**
     * Two configurations are equal when each pair of IDs is equal or both are null; ret starts
     * true and any mismatch sets it false.
     */
    @Override
    public boolean equals(Object o) {
        boolean ret = true;
        if (this == o) {
            ret = true;
        } else if (o == null || getClass() != o.getClass()) {
            ret = false;
        } else {

            AceInsuranceConfiguration that = (AceInsuranceConfiguration) o;

            if (benefitId != null ? !benefitId.equals(that.benefitId) : that.benefitId != null) {
                ret = false;
            }
            if (insuredPersonsId != null ? !insuredPersonsId.equals(that.insuredPersonsId) : that.insuredPersonsId != null) {
                ret = false;
            }
            if (durationId != null ? !durationId.equals(that.durationId) : that.durationId != null) {
                ret = false;
            }
        }

        return ret;
    }

    /**
     * Combines the three ID hashes with factor 31, counting null as 0. For IDs "a", "b", "c" the
     * steps are 97, then 97*31+98=3105, then 3105*31+99=96354.
     */
    @Override
    public int hashCode() {
        int result = benefitId != null ? benefitId.hashCode() : 0;
        result = result * 31 + (insuredPersonsId != null ? insuredPersonsId.hashCode() : 0);
        result = result * 31 + (durationId != null ? durationId.hashCode() : 0);

        return result;
    }
}
