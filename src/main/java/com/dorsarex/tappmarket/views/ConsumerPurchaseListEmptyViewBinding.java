/*
 * Looks up the empty-state title, content text and product button in a source view and stores them
 * in fields of a ConsumerPurchaseListEmptyView. unbind later sets the same fields back to null and
 * can be called only once per binding.
 */
package com.dorsarex.tappmarket.views;

import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class ConsumerPurchaseListEmptyViewBinding<T extends ConsumerPurchaseListEmptyView> implements Unbinder {
  protected T target;

  public ConsumerPurchaseListEmptyViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.emptyStateTitleTextView = finder.findRequiredViewAsType(source, R.id.empty_state_title, "field 'emptyStateTitleTextView'", TextView.class);
    target.emptyStateContentTextView = finder.findRequiredViewAsType(source, R.id.empty_state_content, "field 'emptyStateContentTextView'", TextView.class);
    target.productButton = finder.findRequiredViewAsType(source, R.id.product_button, "field 'productButton'", Button.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.emptyStateTitleTextView = null;
    target.emptyStateContentTextView = null;
    target.productButton = null;

    this.target = null;
  }
}
