/*
 * Looks up the registration fragment's views in the given source and assigns them to its fields,
 * then clears those fields on unbind. The constructor does all the lookups at once. unbind can
 * succeed only once, because it sets target to null, and a second call then throws
 * IllegalStateException.
 */
package com.dorsarex.tappmarket.ui.signInAndRegister;

import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v7.widget.AppCompatButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class CompleteRegistrationFragment_ViewBinding<T extends CompleteRegistrationFragment> implements Unbinder {
  protected T target;

  public CompleteRegistrationFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required and type-checked, so a layout that lacks any of these ids, or holds
    // a view of another class under one of them, makes construction fail.
    target.doneButton = finder.findRequiredViewAsType(source, R.id.register_done, "field 'doneButton'", AppCompatButton.class);
    target.contentView = finder.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", ScrollView.class);
    target.progressBar = finder.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ContentLoadingProgressBar.class);
    target.errorTextView = finder.findRequiredViewAsType(source, R.id.errorTextView, "field 'errorTextView'", TextView.class);
    target.errorView = finder.findRequiredViewAsType(source, R.id.view_error, "field 'errorView'", RelativeLayout.class);
    target.countrySelectorView = finder.findRequiredViewAsType(source, R.id.view_country_selector, "field 'countrySelectorView'", CountrySelectorView.class);
    // findRequiredView does no type check, so tryAgainButton is assigned as a plain view.
    target.tryAgainButton = finder.findRequiredView(source, R.id.button_try_again, "field 'tryAgainButton'");
    target.viewAnimator = finder.findRequiredViewAsType(source, R.id.view_animator, "field 'viewAnimator'", ViewAnimator.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.doneButton = null;
    target.contentView = null;
    target.progressBar = null;
    target.errorTextView = null;
    target.errorView = null;
    target.countrySelectorView = null;
    target.tryAgainButton = null;
    target.viewAnimator = null;

    // Clearing target releases the fragment and also marks this binding as spent for the check at
    // the top of unbind.
    this.target = null;
  }
}
