/*
 * Loads one of four Roboto-style typefaces and applies it to a TextView. Callers chain create, one
 * use method, then applyTo. Each use call replaces the typeface loaded before it, and applyTo
 * leaves the view unchanged if no use method ran.
 */
package com.dorsarex.tappmarket.util;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.widget.TextView;

public class TypefaceBuilder {

    private final Context context;
    /**
     * Null until a use method runs, and it then holds only the most recent choice.
     */
    private Typeface typeface;

    private TypefaceBuilder(Context context) {
        this.context = context;
    }

    public static TypefaceBuilder create(Context context) {
        return new TypefaceBuilder(context);
    }

    private void loadTypeface(String primary, String fallback) {
        // From Lollipop on, the named system font family is used; older versions load the TTF from
        // the app's assets through the stored Context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            typeface = Typeface.create(primary, Typeface.NORMAL);
        } else {
            typeface = Typeface.createFromAsset(context.getAssets(), fallback);
        }
    }

    public TypefaceBuilder useRegular() {
        loadTypeface("sans-serif", "fonts/Roboto-Regular.ttf");
        return this;
    }

    public TypefaceBuilder useMedium() {
        loadTypeface("sans-serif-medium", "fonts/Roboto-Medium.ttf");
        return this;
    }

    public TypefaceBuilder useLight() {
        loadTypeface("sans-serif-light", "fonts/Roboto-Light.ttf");
        return this;
    }

    public TypefaceBuilder useCondensed() {
        loadTypeface("sans-serif-condensed", "fonts/Roboto-Condensed.ttf");
        return this;
    }

    /**
     * Can be called on many views, setting the same Typeface object on each.
     */
    public void applyTo(TextView textView) {
        if (typeface != null) {
            textView.setTypeface(typeface);
        }
    }
}
