/*
 * One dot in the pager indicator. It is an image view that wraps its content with equal left and
 * right margins, and it swaps between selected and unselected drawables on request. Every
 * constructor runs init.
 */
package com.dorsarex.tappmarket.ui.onboarding;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.util.ResourceUtils;

public class ViewPagerIndicatorItem extends AppCompatImageView {

    public ViewPagerIndicatorItem(final Context context) {
        super(context);
        init();
    }

    public ViewPagerIndicatorItem(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ViewPagerIndicatorItem(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                                                                               LinearLayout.LayoutParams.WRAP_CONTENT);

        final Resources resources = getResources();
        // The (int) cast truncates the dimension before dpToPx runs; for example, 4.5 becomes 4.
        final int sideMargin = ResourceUtils.dpToPx(resources,
                                                    (int) resources.getDimension(R.dimen.view_indicator_margin));

        params.setMargins(sideMargin, 0, sideMargin, 0);
        // These are LinearLayout params, matching the ViewPagerIndicatorLayout that adds the item.
        // addView without params keeps the ones already set here.
        setLayoutParams(params);
    }

    public void setSelectedState() {
        setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.view_pager_indicator_selected));
    }

    public void setUnselectedState() {
        setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.view_pager_indicator_unselected));
    }
}
