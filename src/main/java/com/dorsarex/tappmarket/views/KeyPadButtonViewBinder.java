/*
 * Fills a KeyPadButton's icon, digit and character views by id from the given source, and nulls
 * them on unbind. Unlike the generic binders in this package, it is final and fixed to
 * KeyPadButton.
 */
package com.dorsarex.tappmarket.views;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public final class KeyPadButtonViewBinder implements Unbinder {
    private KeyPadButton target;

    public KeyPadButtonViewBinder(KeyPadButton target, Finder finder, Object source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not of the requested class.
        target.keyIconImageView = finder.findRequiredViewAsType(source, R.id.key_icon, "field 'keyIconImageView'", ImageView.class);
        target.keyDigitTextView = finder.findRequiredViewAsType(source, R.id.key_digit, "field 'keyDigitTextView'", TextView.class);
        target.keyCharactersTextView = finder.findRequiredViewAsType(source, R.id.key_characters, "field 'keyCharactersTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        KeyPadButton target = this.target;
        // After the first unbind, target is null, so a repeat call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.keyIconImageView = null;
        target.keyDigitTextView = null;
        target.keyCharactersTextView = null;

        this.target = null;
    }
}
