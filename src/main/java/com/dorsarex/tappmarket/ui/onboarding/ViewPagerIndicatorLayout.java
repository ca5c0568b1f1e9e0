/*
 * A horizontal row of indicator dots that tracks a ViewPager's selected page. setItemsCount
 * rebuilds the dots for a page count and marks the initial page. attachToPager registers a
 * listener that calls selectItem on each page selection. selectItem unselects every dot and then
 * selects the one at that position. selectItem does nothing until indicators exists.
 */
package com.dorsarex.tappmarket.ui.onboarding;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ViewPagerIndicatorLayout extends LinearLayout {

    public ViewPagerIndicatorLayout(final Context context) {
        super(context);
        init();
    }

    public ViewPagerIndicatorLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ViewPagerIndicatorLayout(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ViewPagerIndicatorLayout(final Context context,
                                    final AttributeSet attrs,
                                    final int defStyleAttr,
                                    final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // Wrap-content size and horizontal orientation keep the dots on a single row sized to
        // their content.
        setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setOrientation(HORIZONTAL);
    }

    /**
     * Null until setItemsCount first builds dots with a count of 2 or more; selectItem checks for
     * this.
     */
    private ViewPagerIndicatorItem[] indicators;

    private void deselectAll() {
        for (final ViewPagerIndicatorItem item : indicators) {
            item.setUnselectedState();
        }
    }

    /**
     * position must be below the current dot count, or the array access throws.
     */
    public void selectItem(final int position) {
        if (indicators != null) {
            deselectAll();
            indicators[position].setSelectedState();
        }
    }

    public void attachToPager(final ViewPager pager) {
        // Only page selection is handled; scroll progress and scroll-state changes are ignored.
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(final int position) {
                selectItem(position);
            }

            @Override
            public void onPageScrollStateChanged(final int state) {

            }
        });
    }

    public void setItemsCount(final int count, final int selectedItem) {
        removeAllViews();
        // Zero or one page needs no indicator, so the row is hidden and no dots are built.
        if (count < 2) {
            setVisibility(GONE);
            return;
        }

        indicators = new ViewPagerIndicatorItem[count];

        // An out-of-range selectedItem, for example 5 with a count of 5, builds no dots.
        if (selectedItem >= 0 && selectedItem < indicators.length) {
            final Context context = getContext();
            for (int i = 0; i < count; i++) {
                indicators[i] = new ViewPagerIndicatorItem(context);
                addView(indicators[i]);
            }

            // Every dot starts unselected and then only the chosen one switches. For example,
            // count 5 with selectedItem 2 marks the third dot as selected.
            deselectAll();
            indicators[selectedItem].setSelectedState();
        }
    }
}
