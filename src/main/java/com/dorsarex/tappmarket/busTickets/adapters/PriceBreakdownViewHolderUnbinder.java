/*
 * Binds PriceBreakdownAdapter.ViewHolder's title and value text views by looking each required
 * view up by id in source. unbind nulls both fields and drops the target, so a second unbind
 * throws.
 */
package com.dorsarex.tappmarket.busTickets.adapters;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class PriceBreakdownViewHolderUnbinder<T extends PriceBreakdownAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public PriceBreakdownViewHolderUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.title = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.value = finder.findRequiredViewAsType(source, R.id.tv_value, "field 'value'", TextView.class);
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.title = null;
    target.value = null;

    target = null;
  }
}
