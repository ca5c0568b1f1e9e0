/*
 * Attaches the fourteen views of a NavigationDrawerHeader to its fields and clears them again on
 * unbind. Lookups are confined to the view tree under source, and each one is required. The header
 * layout must therefore contain every id, the three animators must be ViewAnimators, and the text
 * and image views must be their stated types. No listeners are set, so unbind only has to null the
 * fields. target is nulled last and guards against a second unbind.
 */
package com.dorsarex.tappmarket.views;

import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class NavigationDrawerHeaderBinding<T extends NavigationDrawerHeader> implements Unbinder {
  /**
   * Protected so a binding for a subclass header can use it; it is null once unbind has run.
   */
  protected T target;

  public NavigationDrawerHeaderBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.nameTextView = finder.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
    target.phoneNumberTextView = finder.findRequiredViewAsType(source, R.id.phoneNumberTextView, "field 'phoneNumberTextView'", TextView.class);
    target.userImageView = finder.findRequiredViewAsType(source, R.id.userImageView, "field 'userImageView'", ImageView.class);
    target.loadingView = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    // The field shares its name with the class, but it holds the ViewAnimator found at
    // R.id.navigationDrawerHeader, not the header object itself.
    target.navigationDrawerHeader = finder.findRequiredViewAsType(source, R.id.navigationDrawerHeader, "field 'navigationDrawerHeader'", ViewAnimator.class);
    target.contentView = finder.findRequiredView(source, R.id.contentView, "field 'contentView'");
    target.depositButton = finder.findRequiredView(source, R.id.depositButton, "field 'depositButton'");
    target.signInButton = finder.findRequiredView(source, R.id.signInButton, "field 'signInButton'");
    target.editProfileImage = finder.findRequiredView(source, R.id.editProfileImage, "field 'editProfileImage'");
    // The field name and the id differ here: the view comes from R.id.progress_indicator, so
    // renaming either side must keep this mapping in step.
    target.balanceProgressIndicator = finder.findRequiredView(source, R.id.progress_indicator, "field 'balanceProgressIndicator'");
    target.viewAnimatorBalance = finder.findRequiredViewAsType(source, R.id.animator_balance, "field 'viewAnimatorBalance'", ViewAnimator.class);
    target.balanceContentView = finder.findRequiredView(source, R.id.balanceContentView, "field 'balanceContentView'");
    target.balanceTextView = finder.findRequiredViewAsType(source, R.id.balanceTextView, "field 'balanceTextView'", TextView.class);
    target.signInBalanceAnimator = finder.findRequiredViewAsType(source, R.id.animator_sign_in_balance, "field 'signInBalanceAnimator'", ViewAnimator.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nameTextView = null;
    target.phoneNumberTextView = null;
    target.userImageView = null;
    target.loadingView = null;
    target.navigationDrawerHeader = null;
    target.contentView = null;
    target.depositButton = null;
    target.signInButton = null;
    target.editProfileImage = null;
    target.balanceProgressIndicator = null;
    target.viewAnimatorBalance = null;
    target.balanceContentView = null;
    target.balanceTextView = null;
    target.signInBalanceAnimator = null;

    this.target = null;
  }
}
