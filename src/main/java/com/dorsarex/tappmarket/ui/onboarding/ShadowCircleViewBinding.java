/*
 * Binds the image and the text child of a ShadowCircleView into that view's own fields, and clears
 * them on unbind.
 */
package com.dorsarex.tappmarket.ui.onboarding;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class ShadowCircleViewBinding<T extends ShadowCircleView> implements Unbinder {
protected T target;

public ShadowCircleViewBinding(T target, Finder finder, Object source) {
this.target = target;

// Both children are required, so a missing id or a wrong type throws here.
target.image = finder.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
target.text = finder.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
}

@Override
public void unbind() {
T target = this.target;
// A second unbind throws because target is already null.
if (target == null) throw new IllegalStateException("Bindings already cleared.");

target.image = null;
target.text = null;

this.target = null;
}
}
