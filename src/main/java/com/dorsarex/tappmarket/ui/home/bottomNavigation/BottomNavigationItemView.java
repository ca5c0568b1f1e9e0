/*
 * A bottom-navigation tab view that inflates a title and icon layout into itself, fills them from
 * two resource ids read from XML attributes, and shows selection by recoloring both. select and
 * deselect tint the text and the icon with the accent or the gray color, each resolved lazily from
 * resources on first use. isItemSelected reads the state back from the title's current text color,
 * so there is no separate selected flag.
 */
package com.dorsarex.tappmarket.ui.home.bottomNavigation;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.util.ViewUtils;
import com.dorsarex.tappmarket.views.TappTextView;

public final class BottomNavigationItemView extends FrameLayout {
    /**
     * Property references for selectedColor (index 0) and defaultColor (index 1); the two color
     * getters look up their entry by these indexes.
     */
    static final KProperty[] properties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BottomNavigationItemView.class), "selectedColor", "getSelectedColor()I")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BottomNavigationItemView.class), "defaultColor", "getDefaultColor()I"))};
    /**
     * Resolved on the first call to getSelectedColor rather than during field initialization, then
     * reused for the life of the view.
     */
    private final Lazy<Integer> selectedColor = LazyKt.lazy(() -> ContextCompat.getColor(getContext(), R.color.accent_color));
    private final Lazy<Integer> defaultColor = LazyKt.lazy(() -> ContextCompat.getColor(getContext(), R.color.dove_gray));
    private final int iconResId;
    private final int titleResId;

    public BottomNavigationItemView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        View.inflate(context, R.layout.view_bottom_navigation_tab, this);
        TypedArray attributes = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.BottomNavigationItemView, 0, 0);
        try {
            // Styleable index 1 holds the title and index 0 the icon; a missing attribute yields
            // 0. The finally block recycles the TypedArray even if a read throws.
            this.titleResId = attributes.getResourceId(1, 0);
            this.iconResId = attributes.getResourceId(0, 0);
        } finally {
            attributes.recycle();
        }
        ((TappTextView) findViewById(R.id.itemTitle)).setText(this.titleResId);
        ((AppCompatImageView) findViewById(R.id.itemIcon)).setImageResource(this.iconResId);
        // MATCH_PARENT width (-1), WRAP_CONTENT height (-2) and gravity 17, which is
        // Gravity.CENTER.
        setLayoutParams(new LayoutParams(-1, -2, 17));
    }

    private final int getSelectedColor() {
        Lazy lazy = this.selectedColor;
        KProperty property = properties[0];
        return ((Number) lazy.getValue()).intValue();
    }

    private final int getDefaultColor() {
        Lazy lazy = this.defaultColor;
        KProperty property = properties[1];
        return ((Number) lazy.getValue()).intValue();
    }

    public final void select() {
        ((TappTextView) findViewById(R.id.itemTitle)).setTextColor(getSelectedColor());
        ViewUtils.setImageTint((AppCompatImageView) findViewById(R.id.itemIcon), getSelectedColor());
    }

    public final void deselect() {
        ((TappTextView) findViewById(R.id.itemTitle)).setTextColor(getDefaultColor());
        ViewUtils.setImageTint((AppCompatImageView) findViewById(R.id.itemIcon), getDefaultColor());
    }

    public final boolean isItemSelected() {
        // True only when the title's text color exactly equals the accent color, so any other code
        // that sets this color also changes the answer.
        return ((TappTextView) findViewById(R.id.itemTitle)).getCurrentTextColor() == getSelectedColor();
    }

    public BottomNavigationItemView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public BottomNavigationItemView(Context context) {
        this(context, (AttributeSet) null, 0);
    }
}
