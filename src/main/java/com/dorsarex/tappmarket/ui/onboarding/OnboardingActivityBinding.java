/*
 * Connects the onboarding activity to its layout by looking up each required view in source,
 * casting it where a type is given and storing it in a field of the activity. The skip, next and
 * open-market buttons also get debounced click listeners that all forward to the activity's single
 * onClick. unbind reverses this and may run only once per binding.
 */
package com.dorsarex.tappmarket.ui.onboarding;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class OnboardingActivityBinding<T extends OnboardingActivity> implements Unbinder {
protected T target;

/**
 * Only the three clickable views are kept here, so that unbind can detach their listeners; every
 * other view is reached through target's fields.
 */
private View skipButtonView;

private View nextButtonView;

private View openMarketButtonView;

public OnboardingActivityBinding(final T target, Finder finder, Object source) {
this.target = target;

View view;
// findRequiredView throws if the id is absent from source, and the quoted text names the field and
// method in that error.
view = finder.findRequiredView(source, R.id.onboarding_skip, "field 'onboardingSkip' and method 'onClick'");
target.onboardingSkip = finder.castView(view, R.id.onboarding_skip, "field 'onboardingSkip'", Button.class);
skipButtonView = view;
// The listener captures the final target parameter, not this.target, so it keeps calling the
// activity even after unbind nulls the field; that is why unbind removes it explicitly.
view.setOnClickListener(new DebouncingOnClickListener() {
@Override
public void doClick(View v) {
// Each button passes its own view, so onClick has to tell the three buttons apart by the view it
// receives.
target.onClick(v);
}
});
view = finder.findRequiredView(source, R.id.onboarding_next, "field 'onboardingNext' and method 'onClick'");
target.onboardingNext = finder.castView(view, R.id.onboarding_next, "field 'onboardingNext'", Button.class);
nextButtonView = view;
view.setOnClickListener(new DebouncingOnClickListener() {
@Override
public void doClick(View v) {
target.onClick(v);
}
});
target.mContentView = finder.findRequiredViewAsType(source, R.id.onboarding_fullscreen_view, "field 'mContentView'", RelativeLayout.class);
target.viewPagerIndicatorLayout = finder.findRequiredViewAsType(source, R.id.onboarding_page_indicator, "field 'viewPagerIndicatorLayout'", ViewPagerIndicatorLayout.class);
view = finder.findRequiredView(source, R.id.onboarding_open_market, "field 'onboardingOpenMarketButton' and method 'onClick'");
target.onboardingOpenMarketButton = finder.castView(view, R.id.onboarding_open_market, "field 'onboardingOpenMarketButton'", Button.class);
openMarketButtonView = view;
view.setOnClickListener(new DebouncingOnClickListener() {
@Override
public void doClick(View v) {
target.onClick(v);
}
});
// These two containers are stored as plain View, with no cast.
target.openMarketContainer = finder.findRequiredView(source, R.id.open_market_container, "field 'openMarketContainer'");
target.onboardingButtonsPanel = finder.findRequiredView(source, R.id.onboarding_buttons_panel, "field 'onboardingButtonsPanel'");
target.deviceFramePager = finder.findRequiredViewAsType(source, R.id.onboarding_view_pager, "field 'deviceFramePager'", ViewPager.class);
target.deviceFrame = finder.findRequiredViewAsType(source, R.id.onboarding_device_frame, "field 'deviceFrame'", FrameLayout.class);
target.mainViewPager = finder.findRequiredViewAsType(source, R.id.mainViewPager, "field 'mainViewPager'", ViewPager.class);
target.onboardingBgNormal = finder.findRequiredViewAsType(source, R.id.onboarding_bg_normal, "field 'onboardingBgNormal'", ImageView.class);
target.onboardingBgBlurry = finder.findRequiredViewAsType(source, R.id.onboarding_bg_blurry, "field 'onboardingBgBlurry'", ImageView.class);
}

@Override
public void unbind() {
T target = this.target;
// A second call throws, since the first call ends by nulling target.
if (target == null) throw new IllegalStateException("Bindings already cleared.");

target.onboardingSkip = null;
target.onboardingNext = null;
target.mContentView = null;
target.viewPagerIndicatorLayout = null;
target.onboardingOpenMarketButton = null;
target.openMarketContainer = null;
target.onboardingButtonsPanel = null;
target.deviceFramePager = null;
target.deviceFrame = null;
target.mainViewPager = null;
target.onboardingBgNormal = null;
target.onboardingBgBlurry = null;

// Listeners are removed before the stored views are dropped, because each one still holds the
// activity.
skipButtonView.setOnClickListener(null);
skipButtonView = null;
nextButtonView.setOnClickListener(null);
nextButtonView = null;
openMarketButtonView.setOnClickListener(null);
openMarketButtonView = null;

this.target = null;
}
}
