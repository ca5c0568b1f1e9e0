/*
 * Binds LocationAdapter.ViewHolder's letter and name text views by looking each required view up
 * by id in source. unbind nulls both fields and drops the target, so a second unbind throws.
 */
package com.dorsarex.tappmarket.busTickets.adapters;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class LocationViewHolderUnbinder<T extends LocationAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public LocationViewHolderUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.tvLetter = finder.findRequiredViewAsType(source, R.id.tv_letter, "field 'tvLetter'", TextView.class);
    target.tvLocationName = finder.findRequiredViewAsType(source, R.id.tv_location_name, "field 'tvLocationName'", TextView.class);
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.tvLetter = null;
    target.tvLocationName = null;

    target = null;
  }
}
