/*
 * Binds the find fragment's title and description view, its card and its map-pin and pin-shadow
 * images into the fragment's fields, and clears them on unbind.
 */
package com.dorsarex.tappmarket.ui.onboarding;

import android.support.v7.widget.CardView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class OnboardingFindFragmentBinding<T extends OnboardingFindFragment> implements Unbinder {
protected T target;

public OnboardingFindFragmentBinding(T target, Finder finder, Object source) {
this.target = target;

// A missing id or a wrong view type makes the lookup throw immediately, naming the quoted field.
target.titleDescriptionView = finder.findRequiredViewAsType(source, R.id.bottom_text, "field 'titleDescriptionView'", OnBoardingTitleDescriptionView.class);
target.cardView = finder.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
target.onboardingMapPin = finder.findRequiredViewAsType(source, R.id.onboarding_map_pin, "field 'onboardingMapPin'", ImageView.class);
target.onboardingPinShadow = finder.findRequiredViewAsType(source, R.id.onboarding_pin_shadow, "field 'onboardingPinShadow'", ImageView.class);
}

@Override
public void unbind() {
T target = this.target;
// Guards against a repeat call, because target is nulled at the end of the first; afterward the
// fragment keeps no reference to these four views.
if (target == null) throw new IllegalStateException("Bindings already cleared.");

target.titleDescriptionView = null;
target.cardView = null;
target.onboardingMapPin = null;
target.onboardingPinShadow = null;

this.target = null;
}
}
