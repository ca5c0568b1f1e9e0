/*
 * ButterKnife view binder for the person mini view: bind returns an InsuredPersonViewBinder built
 * from target, finder and source.
 */
package com.dorsarex.tappmarket.ui.aceInsurance;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InsuredPersonMiniView_ViewBinder implements ViewBinder<InsuredPersonMiniView> {
   @Override
   public Unbinder bind(Finder finder, InsuredPersonMiniView target, Object source) {
      return new InsuredPersonViewBinder<>(target, finder, source);
   }
}
