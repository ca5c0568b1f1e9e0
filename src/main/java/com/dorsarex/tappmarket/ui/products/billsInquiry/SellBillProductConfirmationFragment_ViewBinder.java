/*
 * Butter Knife binder whose bind returns a SellBillProductConfirmationFragmentBinder that fills
 * the fragment's bound views and serves as the Unbinder.
 */
package com.dorsarex.tappmarket.ui.products.billsInquiry;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SellBillProductConfirmationFragment_ViewBinder implements ViewBinder<SellBillProductConfirmationFragment> {
  @Override
  public Unbinder bind(Finder finder, SellBillProductConfirmationFragment target, Object source) {
    return new SellBillProductConfirmationFragmentBinder<>(target, finder, source);
  }
}
