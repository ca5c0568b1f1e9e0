/*
 * Binds the welcome fragment's title and description view and its logo image into its fields, and
 * releases them on unbind.
 */
package com.dorsarex.tappmarket.ui.onboarding;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class OnboardingWelcomeFragmentBinding<T extends OnboardingWelcomeFragment> implements Unbinder {
protected T target;

public OnboardingWelcomeFragmentBinding(T target, Finder finder, Object source) {
this.target = target;

target.titleDescriptionView = finder.findRequiredViewAsType(source, R.id.bottom_text, "field 'titleDescriptionView'", OnBoardingTitleDescriptionView.class);
// The logo must be an ImageView, or the lookup throws with the quoted field name.
target.pageLogo = finder.findRequiredViewAsType(source, R.id.pageLogo, "field 'pageLogo'", ImageView.class);
}

@Override
public void unbind() {
T target = this.target;
// Callable only once, since it finishes by nulling target.
if (target == null) throw new IllegalStateException("Bindings already cleared.");

target.titleDescriptionView = null;
target.pageLogo = null;

this.target = null;
}
}
