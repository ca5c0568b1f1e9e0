/*
 * Splits the products screen into a View and a Presenter. The View shows loading, results or
 * errors for a product list and for a renewal looked up by policy id, and the Presenter starts
 * both loads.
 */
package com.dorsarex.tappmarket.ui.aceInsurance;

import com.dorsarex.tappmarket.models.aceInsurance.AceInsuranceProduct;
import com.dorsarex.tappmarket.models.aceInsurance.AceInsuranceRenewal;

import java.util.List;

public interface AceInsuranceProductsContract {
  interface View {
    void showProducts(List<AceInsuranceProduct> value);

    void showProductsError(Throwable tr);

    void showProductsLoading();

    void showRenewal(AceInsuranceRenewal value);

    void showPolicyError(Throwable tr);

    void showPolicyLoading();
  }

  interface Presenter {
    void loadProducts();

    /**
     * The result comes back through View.showRenewal, or through showPolicyError on failure.
     */
    void loadPolicy(String policyId);

    void attachView(View view);

    void detachView();
  }
}
