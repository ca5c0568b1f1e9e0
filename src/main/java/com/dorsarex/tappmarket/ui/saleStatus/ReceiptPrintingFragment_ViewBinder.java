/*
 * Connects Butter Knife to ReceiptPrintingFragment: bind wraps the fragment, finder and source in
 * a ReceiptPrintingFragmentUnbinder and returns it.
 */
package com.dorsarex.tappmarket.ui.saleStatus;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReceiptPrintingFragment_ViewBinder implements ViewBinder<ReceiptPrintingFragment> {
  @Override
  public Unbinder bind(Finder finder, ReceiptPrintingFragment target, Object source) {
    return new ReceiptPrintingFragmentUnbinder<>(target, finder, source);
  }
}
