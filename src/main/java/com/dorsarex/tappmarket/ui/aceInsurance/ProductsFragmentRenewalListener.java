/*
 * Adapts the fragment to the renewal card's listener interface. Each policy id the card submits
 * goes unchanged to the fragment's onPolicyIdEntered.
 */
package com.dorsarex.tappmarket.ui.aceInsurance;

final class ProductsFragmentRenewalListener implements AceInsuranceProductRenewalCard.AceRenewalCardListener {
  private final AceInsuranceProductsFragment fragment;

  private ProductsFragmentRenewalListener(AceInsuranceProductsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onPolicyIdSubmitted(String policyId) {
    fragment.onPolicyIdEntered(policyId);
  }

  public static AceInsuranceProductRenewalCard.AceRenewalCardListener create(AceInsuranceProductsFragment fragment) {
    return new ProductsFragmentRenewalListener(fragment);
  }
}
