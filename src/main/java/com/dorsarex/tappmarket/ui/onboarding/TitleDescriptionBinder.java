/*
 * Binds the title and description TextViews of an OnBoardingTitleDescriptionView by id. unbind
 * nulls both fields and drops the target, so a second unbind throws IllegalStateException.
 */
package com.dorsarex.tappmarket.ui.onboarding;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class TitleDescriptionBinder<T extends OnBoardingTitleDescriptionView> implements Unbinder {
  protected T target;

  public TitleDescriptionBinder(final T target, final Finder finder, final Object source) {
    this.target = target;

    target.pageTitle = finder.findRequiredViewAsType(source, R.id.onboarding_page_title, "field 'pageTitle'", TextView.class);
    target.pageDescription = finder.findRequiredViewAsType(source, R.id.onboarding_page_description, "field 'pageDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    final T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pageTitle = null;
    target.pageDescription = null;

    this.target = null;
  }
}
