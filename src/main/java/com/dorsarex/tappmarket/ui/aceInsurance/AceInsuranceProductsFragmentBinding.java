/*
 * Binds the fragment's single RecyclerView field from a view source. unbind clears that field and
 * the binding's reference to the fragment.
 */
package com.dorsarex.tappmarket.ui.aceInsurance;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class AceInsuranceProductsFragmentBinding<T extends AceInsuranceProductsFragment> implements Unbinder {
  protected T target;

  public AceInsuranceProductsFragmentBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;

    this.target = null;
  }
}
