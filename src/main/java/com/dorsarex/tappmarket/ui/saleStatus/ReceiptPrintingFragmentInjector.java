/*
 * Lets a component fill the injected fields of a ReceiptPrintingFragment.
 */
package com.dorsarex.tappmarket.ui.saleStatus;

public interface ReceiptPrintingFragmentInjector {
  void inject(ReceiptPrintingFragment fragment);
}
