/*
 * ButterKnife binding for ReceiptPrintingFragment. The constructor looks up the fragment's printer
 * views and writes them into its fields, then wires three buttons to fragment methods. unbind
 * reverses both steps and may run only once. The three click views are kept here only so their
 * listeners can be removed on unbind.
 */
package com.dorsarex.tappmarket.ui.saleStatus;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class ReceiptPrintingFragmentUnbinder<T extends ReceiptPrintingFragment> implements Unbinder {
  protected T target;

  private View searchPrintersView;

  private View selectAnotherPrinterView;

  private View printView;

  /**
   * Each findRequired lookup throws if the view is absent from source, so the layout must contain
   * every id used here.
   */
  public ReceiptPrintingFragmentUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.printerName = finder.findRequiredViewAsType(source, R.id.printing_printer_name, "field 'printerName'", TextView.class);
    target.printerAddress = finder.findRequiredViewAsType(source, R.id.printing_printer_address, "field 'printerAddress'", TextView.class);
    target.viewAnimator = finder.findRequiredViewAsType(source, R.id.viewAnimator, "field 'viewAnimator'", ViewAnimator.class);
    target.printingNoPrintersLayout = finder.findRequiredView(source, R.id.printing_no_printers_layout, "field 'printingNoPrintersLayout'");
    target.printingPrintLayout = finder.findRequiredView(source, R.id.printing_print_layout, "field 'printingPrintLayout'");
    view = finder.findRequiredView(source, R.id.printing_action_search_printers, "method 'onPrinterSearchClicked'");
    searchPrintersView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap does not start two
    // searches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPrinterSearchClicked(v);
      }
    });
    // Both the search button and the "select another printer" button open the same printer search.
    view = finder.findRequiredView(source, R.id.printing_select_another_printer, "method 'onPrinterSearchClicked'");
    selectAnotherPrinterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPrinterSearchClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.printing_action_print, "method 'onPrintClicked'");
    printView = view;
    // The print button ignores the clicked view and calls onPrintClicked without arguments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPrintClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is cleared at the end of unbind, so a second call throws here instead of
    // unbinding again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.printerName = null;
    target.printerAddress = null;
    target.viewAnimator = null;
    target.printingNoPrintersLayout = null;
    target.printingPrintLayout = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks that reach the fragment.
    searchPrintersView.setOnClickListener(null);
    searchPrintersView = null;
    selectAnotherPrinterView.setOnClickListener(null);
    selectAnotherPrinterView = null;
    printView.setOnClickListener(null);
    printView = null;

    this.target = null;
  }
}
