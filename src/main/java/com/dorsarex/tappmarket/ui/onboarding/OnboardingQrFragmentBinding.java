/*
 * Binds the QR fragment's title and description view and its card into the fragment's fields, and
 * nulls them on unbind.
 */
package com.dorsarex.tappmarket.ui.onboarding;

import android.support.v7.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class OnboardingQrFragmentBinding<T extends OnboardingQrFragment> implements Unbinder {
protected T target;

public OnboardingQrFragmentBinding(T target, Finder finder, Object source) {
this.target = target;

// Throws if either id is absent from source or the view found has a different type.
target.titleDescriptionView = finder.findRequiredViewAsType(source, R.id.bottom_text, "field 'titleDescriptionView'", OnBoardingTitleDescriptionView.class);
target.cardView = finder.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
}

@Override
public void unbind() {
T target = this.target;
// A repeated call throws, because target is cleared at the end of the first.
if (target == null) throw new IllegalStateException("Bindings already cleared.");

target.titleDescriptionView = null;
target.cardView = null;

this.target = null;
}
}
