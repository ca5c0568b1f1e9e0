/*
 * Binds a title and description view and four ShadowCircleView balloons into the fragment's
 * fields, and clears those fields again on unbind.
 */
package com.dorsarex.tappmarket.ui.onboarding;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class OnboardingAgentFragmentBinding<T extends OnboardingAgentFragment> implements Unbinder {
protected T target;

public OnboardingAgentFragmentBinding(T target, Finder finder, Object source) {
this.target = target;

// Each lookup throws at once if the id is missing from source or the view has another type; the
// quoted text names the field in that error.
target.titleDescriptionView = finder.findRequiredViewAsType(source, R.id.bottom_text, "field 'titleDescriptionView'", OnBoardingTitleDescriptionView.class);
target.balloon1 = finder.findRequiredViewAsType(source, R.id.onboarding_balloon_1, "field 'balloon1'", ShadowCircleView.class);
target.balloon2 = finder.findRequiredViewAsType(source, R.id.onboarding_balloon_2, "field 'balloon2'", ShadowCircleView.class);
target.balloon3 = finder.findRequiredViewAsType(source, R.id.onboarding_balloon_3, "field 'balloon3'", ShadowCircleView.class);
target.balloon4 = finder.findRequiredViewAsType(source, R.id.onboarding_balloon_4, "field 'balloon4'", ShadowCircleView.class);
}

@Override
public void unbind() {
T target = this.target;
// Single use: a second call throws because the first one nulls target, and nulling the fields
// drops the fragment's references to these views.
if (target == null) throw new IllegalStateException("Bindings already cleared.");

target.titleDescriptionView = null;
target.balloon1 = null;
target.balloon2 = null;
target.balloon3 = null;
target.balloon4 = null;

this.target = null;
}
}
