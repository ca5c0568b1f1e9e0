/*
 * ButterKnife view binder for the beneficiary mini view: bind returns an
 * InsuranceBeneficiaryViewBinder built from target, finder and source.
 */
package com.dorsarex.tappmarket.ui.aceInsurance;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InsuranceBeneficiaryMiniView_ViewBinder implements ViewBinder<InsuranceBeneficiaryMiniView> {
   @Override
   public Unbinder bind(Finder finder, InsuranceBeneficiaryMiniView target, Object source) {
      return new InsuranceBeneficiaryViewBinder<>(target, finder, source);
   }
}
