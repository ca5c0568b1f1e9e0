/*
 * Holds the beneficiary list for the insurance flow and reduces a list of boolean observables to
 * one. The list instance is created once and only its contents change, so callers holding the
 * reference from getBeneficiaries see later updates.
 */
package com.dorsarex.tappmarket.ui.aceInsurance;

import com.dorsarex.tappmarket.models.aceInsurance.AceInsuranceContract;
import com.dorsarex.tappmarket.rx.BitmapLoader;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class AceInsuranceBeneficiaries {
    private List<AceInsuranceContract.Beneficiary> beneficiaries = new ArrayList<>();

    public List<AceInsuranceContract.Beneficiary> getBeneficiaries() {
        return beneficiaries;
    }

    /**
     * An empty list yields a single false without delegating, so having nothing to check counts as
     * not satisfied; otherwise the result is whatever BitmapLoader.combineAll produces.
     */
    public Observable<Boolean> allTrue(List<Observable<Boolean>> observables) {
        if (observables.isEmpty()) {
            return Observable.just(false);
        } else {
            return BitmapLoader.combineAll(observables);
        }
    }

    /**
     * Clears and refills the existing list instead of reassigning it; passing the list returned by
     * getBeneficiaries itself would clear it first and leave it empty.
     */
    public void setBeneficiaries(List<AceInsuranceContract.Beneficiary> beneficiaries) {
        this.beneficiaries.clear();
        this.beneficiaries.addAll(beneficiaries);
    }
}
