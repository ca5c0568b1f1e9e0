/*
 * Binds three balloon views and a title and description view into the browse fragment's fields,
 * and nulls them again on unbind.
 */
package com.dorsarex.tappmarket.ui.onboarding;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class OnboardingBrowseFragmentBinding<T extends OnboardingBrowseFragment> implements Unbinder {
protected T target;

public OnboardingBrowseFragmentBinding(T target, Finder finder, Object source) {
this.target = target;

// The balloons are stored as plain View, with no type check, unlike the title view below, which
// must be an OnBoardingTitleDescriptionView.
target.balloon1 = finder.findRequiredView(source, R.id.onboarding_balloon_1, "field 'balloon1'");
target.balloon2 = finder.findRequiredView(source, R.id.onboarding_balloon_2, "field 'balloon2'");
target.balloon3 = finder.findRequiredView(source, R.id.onboarding_balloon_3, "field 'balloon3'");
target.titleDescriptionView = finder.findRequiredViewAsType(source, R.id.bottom_text, "field 'titleDescriptionView'", OnBoardingTitleDescriptionView.class);
}

@Override
public void unbind() {
T target = this.target;
// Throws on a second call, since target is already null by then.
if (target == null) throw new IllegalStateException("Bindings already cleared.");

target.balloon1 = null;
target.balloon2 = null;
target.balloon3 = null;
target.titleDescriptionView = null;

this.target = null;
}
}
