/*
 * A navigation drawer row with a title and an icon. The title and icon are read once from the
 * DrawerItemView styleable attributes when the view is inflated. Callers can then switch the inner
 * container between a flat default background and the theme's selectable background. Clicks are
 * attached to that same container.
 */
package com.dorsarex.tappmarket.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dorsarex.tappmarket.R;

public final class DrawerItemView extends FrameLayout {

    public DrawerItemView(Context context) {
        super(context);
        // The mask with bit 1 set makes the helper pass null attributes, so the row inflates with
        // no text and icon resource 0.
        initFromAttributes$default(this, null, 1, null);
    }

    public DrawerItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFromAttributes(attrs);
    }

    public DrawerItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initFromAttributes(attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public DrawerItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initFromAttributes(attrs);
    }

    /**
     * Inflates the row first, so the title and icon views exist, then reads the attributes. With
     * null attrs, or an attribute not set, the text stays null and the drawable id stays 0.
     */
    private final void initFromAttributes(AttributeSet attrs) {
        inflate(getContext(), R.layout.view_drawer_item, this);
        int drawableResValue = 0;
        String textValue = null;
        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.DrawerItemView, 0, 0);
        try {
            // Index 1 of the styleable is read as the title text and index 0 as the icon resource.
            // This matches the order the attributes are declared in the styleable.
            textValue = typedArray.getString(1);
            drawableResValue = typedArray.getResourceId(0, 0);
        } finally {
            // recycle is in a finally block so the TypedArray is released even if a read throws.
            typedArray.recycle();
        }
        ((TappTextView) findViewById(R.id.drawerItemTitle)).setText((CharSequence) textValue);
        ((AppCompatImageView) findViewById(R.id.drawerItemIcon)).setImageResource(drawableResValue);
    }

    /* synthetic */ static void initFromAttributes$default(DrawerItemView drawerItemView, AttributeSet attributeSet, int mask, Object marker) {
        // Only bit 1 of the mask is tested. When it is set, the given attribute set is replaced
        // with null before initialising.
        if ((mask & 1) != 0) {
            attributeSet = null;
        }
        drawerItemView.initFromAttributes(attributeSet);
    }

    public final void setDefaultBackground() {
        ((FrameLayout) findViewById(R.id.drawerItemContainer)).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.black_10));
    }

    public final void setSelectableBackground() {
        // selectableItemBackground is resolved from the theme to a drawable resource id. 0 is the
        // fallback when the theme does not define it.
        int[] attrs = new int[]{R.attr.selectableItemBackground};
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs);
        int resId = typedArray.getResourceId(0, 0);
        ((FrameLayout) findViewById(R.id.drawerItemContainer)).setBackgroundResource(resId);
        typedArray.recycle();
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        ((FrameLayout) findViewById(R.id.drawerItemContainer)).setOnClickListener(l);
    }
}
