/*
 * ButterKnife binding for BusProductItemsFragment that looks up its RecyclerView by id on
 * construction and clears that field on unbind; unbind may run only once.
 */
package com.dorsarex.tappmarket.ui.categories;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class BusProductItemsFragmentBinding<T extends BusProductItemsFragment> implements Unbinder {
  protected T target;

  public BusProductItemsFragmentBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A previous unbind sets this to null, so unbinding again is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;

    this.target = null;
  }
}
