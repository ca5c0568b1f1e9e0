/*
 * Looks up the fragment's tab layout and view pager by id and stores them in its fields. Unbind
 * later clears both fields so the fragment no longer holds the views.
 */
package com.dorsarex.tappmarket.ui.salesHistory;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class PaymentHistoryFragmentUnbinder<T extends PaymentHistoryFragment> implements Unbinder {
  protected T target;

  public PaymentHistoryFragmentUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.tabs = finder.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.viewPager = finder.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabs = null;
    target.viewPager = null;

    this.target = null;
  }
}
