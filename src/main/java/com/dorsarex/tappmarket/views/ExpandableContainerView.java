/*
 * Frame layout that shows a clickable title bar above a content container and animates how much of
 * the content is visible. Each constructor calls readAttributes, which inflates the layout, binds
 * the child views, styles them from XML attributes and applies the initial state; children added
 * after that go into the content container. One float, expansionValue, drives the size: onMeasure
 * trims the height by the hidden part of the content. setExpanded either sets that value directly
 * or animates it, with onAnimationUpdate copying each frame's value in, while animationState
 * records the direction an animation is heading.
 */
package com.dorsarex.tappmarket.views;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.util.ViewUtils;

/**
 * Generic container (view group) which provides
 * the semantics for expanding/collapsing another view.
 *
 * It provides adjustable title bar (text view),
 * an indicator (up/down arrow) for expansion state
 * and the title bar serves as a click listener, such
 * that clicking the title bar accomplishes the
 * expansion/collapse action.
 */
public class ExpandableContainerView extends FrameLayout
{
    /** Simple listener for click events on the header of the view */
    public interface OnHeaderClickListener { void onHeaderClick(boolean isExpanded); }

    /** Simple listener for expanded/collapse completion */
    public interface OnExpandedCollapsedListener
    {
        void onExpanded();

        void onCollapsed();
    }

    /**
     * These views are bound by ButterKnife.bind in readAttributes and stay null until then;
     * addView and removeAllViews rely on contentContainer being null while the layout itself is
     * being inflated.
     */
    @BindView(R.id.expandable_static_icon) ImageView staticIcon;
    @BindView(R.id.expandable_view_arrow_view_animator) ViewAnimator arrowViewAnimator;
    @BindView(R.id.expandable_view_dropdown_icon_normal) ImageView dropdownIconNormal;
    @BindView(R.id.expandable_view_dropdown_icon_rotated) ImageView dropDownIconRotated;
    @BindView(R.id.expandable_view_content_container) LinearLayout contentContainer;
    @BindView(R.id.expandable_view_title) TappTextView titleTextView;
    @BindView(R.id.expandable_view_title_background) View titleBackground;
    /**
     * 0 when idle, 1 while animating towards expanded (target 1), 2 while animating towards
     * collapsed (target 0); set only by the animator callbacks in animateExpansion.
     */
    private int animationState = 0;
    /**
     * Fraction of the content height that is shown: 1 shows all of it and 0 hides it, as used by
     * onMeasure and isExpanded.
     */
    private float expansionValue;
    private int expandedTitleColor;
    private int collapsedTitleColor;
    /**
     * Read from XML with a default of true; toggle, expand and collapse pass it as the animate
     * flag of setExpanded.
     */
    private boolean animateOnToggle;
    /**
     * When false, toggle does nothing, but setExpanded can still be called directly.
     */
    private boolean expandable = true;
    private Interpolator interpolator = new android.support.v4.view.animation.FastOutSlowInInterpolator();
    private OnHeaderClickListener headerClickListener;
    private OnExpandedCollapsedListener expandedCollapsedListener;
    private ValueAnimator expansionAnimator;

    /**
     * Each constructor ends in readAttributes, so the child views are inflated and bound before
     * the first measure or addView from XML children.
     */
    public ExpandableContainerView(final Context context)
    {
        super(context);

        readAttributes(null);
    }

    public ExpandableContainerView(final Context context, final AttributeSet attrs)
    {
        super(context, attrs);

        readAttributes(attrs);
    }

    public ExpandableContainerView(final Context context, final AttributeSet attrs, final int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);

        readAttributes(attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ExpandableContainerView(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);

        readAttributes(attrs);
    }

    // Animates the expansion value from 1 to 0 or 0 to 1
    private void animateExpansion(final int targetValue)
    {
        // Cancelling the running animator fires its cancel and end callbacks, which reset
        // animationState to 0 before the new animator sets it again. The new animator starts from
        // the current expansionValue, so reversing halfway continues from the current height with
        // no jump.
        if (expansionAnimator != null) {
            expansionAnimator.cancel();
            expansionAnimator = null;
        }
        expansionAnimator = ValueAnimator.ofFloat(expansionValue, targetValue);
        expansionAnimator.setInterpolator(interpolator);
        // Duration is in milliseconds.
        expansionAnimator.setDuration(150);
        expansionAnimator.addUpdateListener(ExpandableContainerAnimatorListener.create(this));
        expansionAnimator.addListener(new Animator.AnimatorListener()
        {
            @Override
            public void onAnimationStart(final Animator animation)
            {
                // isExpanded and the guard in setExpanded read this, so they report the
                // destination while the animation is still running.
                animationState = targetValue == 0 ? 2 : 1;
            }

            @Override
            public void onAnimationEnd(final Animator animation)
            {
                // Both end and cancel return the state to idle, so an animation that is cut short
                // never leaves the view stuck in a direction.
                animationState = 0;
            }

            @Override
            public void onAnimationCancel(final Animator animation)
            {
                animationState = 0;
            }

            @Override
            public void onAnimationRepeat(final Animator animation)
            {
                // DO NOTHING
            }
        });
        expansionAnimator.start();
    }

    private void updateIndicator(final boolean expanded)
    {
        if (expanded) {
            // Child 1 of the animator is shown for expanded and child 0 for collapsed, and the
            // title background takes the matching colour from the attributes.
            arrowViewAnimator.setDisplayedChild(1);
            titleBackground.setBackgroundColor(expandedTitleColor);
        }
        else {
            arrowViewAnimator.setDisplayedChild(0);
            titleBackground.setBackgroundColor(collapsedTitleColor);
        }
    }

    // Updates the expansion value
    // This value is used to calculate the new expansion layout
    private void setExpansionValue(final float expansion)
    {
        // Equal values are skipped, which avoids a needless relayout and keeps the listener from
        // being called twice for the same end value.
        if (expansionValue != expansion) {
            expansionValue = expansion;
            requestLayout();

            if (expandedCollapsedListener != null) {
                if (expansion == 0f) {
                    expandedCollapsedListener.onExpanded();
                }
                else if (expansion == 1f) {
                    expandedCollapsedListener.onCollapsed();
                }
            }
        }
    }

    public boolean isExpanded()
    {
        // Within 0.0001 of 1 counts as expanded, which absorbs float error from the animator;
        // while expanding (state 1) this is already true before the value reaches 1.
        return (animationState == 1) || (Math.abs(expansionValue - 1f) < 0.0001f);
    }

    @Override
    public void addView(final View child, final int index, final ViewGroup.LayoutParams params)
    {
        // During inflation inside readAttributes the container is not yet bound, so the layout's
        // own views go to this frame layout; later children, such as those nested in this view in
        // XML, land in the content container.
        if (contentContainer == null) {
            super.addView(child, index, params);
        }
        else {
            contentContainer.addView(child, index, params);
        }
    }

    /** Toggles between expanded and collapsed, if the view is expandable */
    public void toggle()
    {
        // Example: when expanded and expandable, a call collapses, animated if animateOnToggle is
        // set; when expandable is false, nothing changes.
        if (expandable) {
            if (isExpanded()) {
                collapse();
            }
            else {
                expand();
            }
        }
    }

    /** Expand the view */
    public void expand()
    {
        setExpanded(true, animateOnToggle);
    }

    /** Collapse the view */
    public void collapse()
    {
        setExpanded(false, animateOnToggle);
    }

    @Override
    protected void onConfigurationChanged(final Configuration newConfig)
    {
        // The cancel leaves expansionValue wherever the animation stopped, with animationState
        // back at 0.
        if (expansionAnimator != null) {
            expansionAnimator.cancel();
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void removeAllViews()
    {
        // Mirrors addView: once bound, only the content is cleared and the title bar and icons
        // stay.
        if (contentContainer == null) {
            super.removeAllViews();
        }
        else {
            contentContainer.removeAllViews();
        }
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int requestedWidth = getMeasuredWidth();
        final int requestedHeight = getMeasuredHeight();
        // contentContainer is dereferenced without a check, so this relies on the binding made in
        // the constructor.
        final int contentHeight = contentContainer.getMeasuredHeight();
        // Subtracts the hidden part of the content. Example: content 200 px and expansionValue
        // 0.25 gives 200 - round(50) = 150, so the view is 150 px shorter than measured; at 1
        // nothing is removed and at 0 the whole content height is.
        final int adjustedHeight = requestedHeight - (contentHeight - Math.round(contentHeight * expansionValue));
        setMeasuredDimension(requestedWidth, adjustedHeight);
    }

    protected void readAttributes(final AttributeSet attrs)
    {
        // Inflation must come before the bind so that the bound views exist; this also puts the
        // layout's views directly in this frame layout, because contentContainer is still null.
        inflate(getContext(), R.layout.view_expandable_container, this);
        ButterKnife.bind(this);
        String title = null;
        boolean expanded = false;
        int dropdownIconResId;
        int staticIconResId;
        int iconColor;
        // A null attrs, from the single-argument constructor, gives every attribute its default
        // below.
        final TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.ExpandableContainerView, 0, 0);
        int titleColor;
        int contentBackgroundColor;
        float mTitleTextSize;
        int paddingLeft;
        int paddingTop;
        int paddingRight;
        int paddingBottom;
        int titleFontStyle;
        // Attributes are read by their index in the ExpandableContainerView styleable
        try {
            title = typedArray.getString(2);
            expanded = typedArray.getBoolean(7, false);
            // -1 marks an icon that was not set; it is checked below before any image is replaced.
            dropdownIconResId = typedArray.getResourceId(9, -1);
            staticIconResId = typedArray.getResourceId(10, -1);
            iconColor = typedArray.getColor(11, Color.BLACK);
            titleColor = typedArray.getColor(1, Color.BLACK);
            contentBackgroundColor = typedArray.getColor(14, Color.WHITE);
            mTitleTextSize = typedArray.getDimension(15, getContext().getResources().getDimension(R.dimen.font_normal));
            titleFontStyle = typedArray.getInt(0, 4);
            paddingLeft = typedArray.getDimensionPixelOffset(3, 0);
            paddingTop = typedArray.getDimensionPixelOffset(5, 0);
            paddingRight = typedArray.getDimensionPixelOffset(4, 0);
            paddingBottom = typedArray.getDimensionPixelOffset(6, 0);
            expandedTitleColor = typedArray.getColor(12, Color.WHITE);
            collapsedTitleColor = typedArray.getColor(13, Color.WHITE);
            animateOnToggle = typedArray.getBoolean(8, true);
        }
        finally {
            // The typed array is recycled even if a read throws, which also leaves the locals
            // unassigned so the code below is not reached.
            typedArray.recycle();
        }
        // The padding attributes apply to the content container, not to this view.
        contentContainer.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        titleTextView.setText(title);
        titleTextView.setTypeface(titleFontStyle);
        titleTextView.setTextColor(titleColor);
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTitleTextSize);
        contentContainer.setBackgroundColor(contentBackgroundColor);
        if (dropdownIconResId != -1) {
            dropdownIconNormal.setImageResource(dropdownIconResId);
            dropDownIconRotated.setImageResource(dropdownIconResId);
        }
        // The static icon is shown only when a resource was given and is removed from layout
        // otherwise.
        if (staticIconResId != -1) {
            staticIcon.setImageResource(staticIconResId);
            staticIcon.setVisibility(View.VISIBLE);
        }
        else {
            staticIcon.setVisibility(View.GONE);
        }
        ViewUtils.setImageTint(dropdownIconNormal, iconColor);
        ViewUtils.setImageTint(dropDownIconRotated, iconColor);
        ViewUtils.setImageTint(staticIcon, iconColor);
        // Starting at the opposite end ensures the guard in setExpanded below lets the call
        // through. Example: expanded true gives 0 here, then setExpanded(true, false) updates the
        // indicator and sets the value to 1.
        expansionValue = expanded ? 0f : 1f;

        // Only the title text view gets this listener, not the whole title background.
        titleTextView.setOnClickListener(ExpandableContainerClickListener.create(this));
        setExpanded(expanded, false);
    }

    void onHeaderClicked(final View view)
    {
        if (headerClickListener != null) {
            // The listener receives the state before toggle changes it.
            headerClickListener.onHeaderClick(isExpanded());
        }
        toggle();
    }

    public void setHeaderClickListener(final OnHeaderClickListener headerClickListener)
    {
        this.headerClickListener = headerClickListener;
    }

    public void setExpandable(final boolean expandable)
    {
        this.expandable = expandable;
        final int visibility = expandable ? View.VISIBLE : View.GONE;
        // Hides or shows both icons together; when set back to true, the static icon is made
        // visible whether or not an icon resource was set.
        arrowViewAnimator.setVisibility(visibility);
        staticIcon.setVisibility(visibility);
    }

    public void setTitle(final int resId)
    {
        titleTextView.setText(resId);
    }

    public void setTitle(final String title)
    {
        titleTextView.setText(title);
    }

    public void setExpanded(final boolean expanded, final boolean animate)
    {
        // Proceeds only when not already at or heading to the target. Example: expanded true with
        // animationState 1, or expansionValue already 1, returns without any change; expanded
        // false is likewise blocked by state 2 or value 0.
        if ((!expanded || (animationState != 1 && expansionValue != 1.0f)) && (expanded || (animationState != 2 && expansionValue != 0.0f))) {
            updateIndicator(expanded);
            final int unexpandedState = 0;
            final int expandedState = 1;
            // The target becomes the end value handed to the animator or set at once.
            final int state = expanded ? expandedState : unexpandedState;
            if (animate) {
                animateExpansion(state);
            }
            else {
                setExpansionValue(state);
            }
        }
    }

    /** Allow the user handler to know when the expansion reaches its collapsed or expanded end */
    public void setExpandedCollapsedListener(final OnExpandedCollapsedListener expandedCollapsedListener)
    {
        this.expandedCollapsedListener = expandedCollapsedListener;
    }

    @Override
    protected void onRestoreInstanceState(final Parcelable state)
    {
        // The cast assumes the state is the Bundle built by onSaveInstanceState, holding both
        // keys.
        final Bundle bundle = (Bundle) state;
        expansionValue = bundle.getFloat("EXPANSION_VALUE");
        super.onRestoreInstanceState(bundle.getParcelable("SUPER_STATE"));
        // Only the arrow and title colour are refreshed here; the restored value reaches the
        // layout on the next measure.
        updateIndicator(isExpanded());
    }

    @Override
    protected Parcelable onSaveInstanceState()
    {
        final Parcelable parcelable = super.onSaveInstanceState();
        final Bundle bundle = new Bundle();
        // Snaps the value to its destination so a half-finished animation is saved as finished.
        // Example: expanding at 0.4 (state 1) saves 1, and collapsing at 0.6 (state 2) saves 0;
        // the live field is overwritten too.
        expansionValue = isExpanded() ? 1.0f : 0.0f;
        bundle.putFloat("EXPANSION_VALUE", expansionValue);
        bundle.putParcelable("SUPER_STATE", parcelable);
        return bundle;
    }

    void onAnimationUpdate(final ValueAnimator animator)
    {
        // Each animated frame goes through setExpansionValue, which asks for a new layout at that
        // height.
        setExpansionValue((float) animator.getAnimatedValue());
    }
}
