/*
 * ButterKnife view binder for BeneficiaryView: bind returns a BeneficiaryViewBinding built from
 * target, finder and source.
 */
package com.dorsarex.tappmarket.ui.aceInsurance;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BeneficiaryView_ViewBinder implements ViewBinder<BeneficiaryView> {
   @Override
   public Unbinder bind(Finder finder, BeneficiaryView target, Object source) {
      return new BeneficiaryViewBinding<>(target, finder, source);
   }
}
