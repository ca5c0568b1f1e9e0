/*
 * Binds six views of a DepositFragment when constructed and clears them again on unbind. The
 * constructor resolves each view id against object through the Finder and stores the result in the
 * matching fragment field. Butter Knife's findRequiredViewAsType throws when a required view is
 * missing or has another type. In that case binding stops at that field and the later fields are
 * left unset.
 */
package com.dorsarex.tappmarket.ui.deposit;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class DepositFragmentUnbinder<T extends DepositFragment> implements Unbinder {
  protected T target;

  public DepositFragmentUnbinder(T target, Finder finder, Object object ) {
    this.target = target;

    target.viewPager = finder.findRequiredViewAsType(object, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tabs = finder.findRequiredViewAsType(object, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.buttonSignIn = finder.findRequiredViewAsType(object, R.id.button_sign_in, "field 'buttonSignIn'", Button.class);
    target.layoutSignIn = finder.findRequiredViewAsType(object, R.id.layout_sign_in, "field 'layoutSignIn'", LinearLayout.class);
    target.layoutContent = finder.findRequiredViewAsType(object, R.id.layout_content, "field 'layoutContent'", LinearLayout.class);
    target.viewAnimator = finder.findRequiredViewAsType(object, R.id.view_animator, "field 'viewAnimator'", ViewAnimator.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Because target is nulled at the end of unbind, a second call reaches this check and throws,
    // so each binder can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPager = null;
    target.tabs = null;
    target.buttonSignIn = null;
    target.layoutSignIn = null;
    target.layoutContent = null;
    target.viewAnimator = null;

    // Dropping the reference means this binder no longer keeps the fragment reachable after
    // unbinding.
    this.target = null;
  }
}
