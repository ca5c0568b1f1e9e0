/*
 * ButterKnife-style binding that finds four views in a source and stores them in the fields of a
 * SalesSummaryFragment, then nulls those fields on unbind. unbind can run only once, because a
 * second call finds target null and throws.
 */
package com.dorsarex.tappmarket.ui.salesHistory;

import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class SalesSummaryFragmentBinding<T extends SalesSummaryFragment> implements Unbinder {
  protected T target;

  public SalesSummaryFragmentBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Each findRequired call throws if its view id is absent, so a layout that lacks any of these
    // ids fails at bind time.
    target.table = finder.findRequiredViewAsType(source, R.id.table, "field 'table'", TableLayout.class);
    target.messageRow = finder.findRequiredView(source, R.id.messageRow, "field 'messageRow'");
    target.loadingRow = finder.findRequiredViewAsType(source, R.id.loadingRow, "field 'loadingRow'", TableRow.class);
    target.messageTextView = finder.findRequiredViewAsType(source, R.id.message_text_view, "field 'messageTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.table = null;
    target.messageRow = null;
    target.loadingRow = null;
    target.messageTextView = null;

    this.target = null;
  }
}
