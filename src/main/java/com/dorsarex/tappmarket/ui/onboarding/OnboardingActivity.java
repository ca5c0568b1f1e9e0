/*
 * Runs onboarding with two view pagers: a full-screen page pager and a device frame pager whose
 * pages sit one index behind it. Main page 0 has no device screen, so on that page the frame
 * slides off the bottom instead. OnboardingPager reports scroll and selection events through the
 * PageCallback methods registered in onResume. These methods move the frame, fade the blurred
 * background, shift the indicator and buttons on the last page, and tell both adapters which pages
 * to animate. Skip and open-market record analytics and go to the home screen.
 */
package com.dorsarex.tappmarket.ui.onboarding;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.perf.metrics.AppStartTrace;
import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.ui.BaseActionBarActivity;
import com.dorsarex.tappmarket.ui.home.HomeActivity;

public class OnboardingActivity extends BaseActionBarActivity implements OnboardingPager.PageCallback {
    /**
     * Main-thread handler used only to delay re-applying immersive mode.
     */
    private final Handler handler = new Handler();

    @SuppressLint("InlinedApi")
    private final Runnable hideUiRunnable = this::setImmersiveMode;

    @BindView(R.id.onboarding_fullscreen_view)
    RelativeLayout mContentView;

    @BindView(R.id.mainViewPager)
    ViewPager mainViewPager;

    @BindView(R.id.onboarding_device_frame)
    FrameLayout deviceFrame;

    @BindView(R.id.onboarding_view_pager)
    ViewPager deviceFramePager;

    @BindView(R.id.onboarding_next)
    Button onboardingNext;

    @BindView(R.id.onboarding_skip)
    Button onboardingSkip;

    @BindView(R.id.onboarding_open_market)
    Button onboardingOpenMarketButton;

    @BindView(R.id.onboarding_buttons_panel)
    View onboardingButtonsPanel;

    @BindView(R.id.open_market_container)
    View openMarketContainer;

    @BindView(R.id.onboarding_bg_normal)
    ImageView onboardingBgNormal;

    @BindView(R.id.onboarding_bg_blurry)
    ImageView onboardingBgBlurry;

    @BindView(R.id.onboarding_page_indicator)
    ViewPagerIndicatorLayout viewPagerIndicatorLayout;

    OnboardingPagerAdapter mainPagerAdapter;

    DeviceScreenPagerAdapter devicePagerAdapter;

    private void setBlurAlpha(float alpha) {
        onboardingBgBlurry.setAlpha(alpha);
    }

    private void postHideUi() {
        // Waits 300 ms; each call posts another run, so rapid page events can apply the flags
        // several times.
        handler.postDelayed(hideUiRunnable, 300);
    }

    /**
     * Clamps at the last page: with 5 pages, current item 2 gives 3, but current item 4 stays 4.
     */
    private int nextItemIndex() {
        return mainViewPager.getCurrentItem() == mainViewPager.getAdapter().getCount() - 1 ? mainViewPager.getCurrentItem() : mainViewPager.getCurrentItem() + 1;
    }

    private void finishToHome() {
        HomeActivity.Companion.startFrom(this);
        finish();
    }

    @Override
    public void onPageProgress(float progressOffset) {
        setBlurAlpha(progressOffset);
        // Slides the frame up from below as the offset grows: a height of 800 and an offset of
        // 0.25 give a translation of 600, and an offset of 1 puts the frame in place.
        deviceFrame.setTranslationY(deviceFrame.getHeight() * (1 - progressOffset));
    }

    @Override
    public void onPageSelectedIndex(int index) {
        postHideUi();
        deviceFrame.setTranslationY(0);
        viewPagerIndicatorLayout.selectItem(index);
        setBlurAlpha(1);
    }

    @Override
    public void onPageTransition(int itemFrom, int itemTo) {
        postHideUi();
        mainPagerAdapter.animateOutPages(itemFrom, itemTo);
        // Device pager indices trail the main ones by one, so a move from main page 2 to 3
        // animates device pages 1 and 2.
        devicePagerAdapter.animateOutPages(itemFrom - 1, itemTo - 1);
    }

    @Override
    public void onLastPageChanged(boolean isLastPage) {
        postHideUi();
        // On the last page the indicator and buttons move out and the open-market container comes
        // to its place; on other pages that container is parked one width to the right.
        if (isLastPage) {
            viewPagerIndicatorLayout.setTranslationY(viewPagerIndicatorLayout.getWidth());
            onboardingButtonsPanel.setTranslationY(onboardingButtonsPanel.getWidth());
            openMarketContainer.setTranslationX(0);
        } else {
            viewPagerIndicatorLayout.setTranslationY(0);
            onboardingButtonsPanel.setTranslationY(0);
            openMarketContainer.setTranslationX(openMarketContainer.getWidth());
        }
    }

    /**
     * Copies touches on the main pager to the device pager except on the first page. Returning
     * false lets the main pager handle the event too.
     */
    boolean onTouchPager(View view, MotionEvent event) {
        if (mainViewPager.getCurrentItem() != 0) {
            deviceFramePager.onTouchEvent(event);
        }
        return false;
    }

    @Override
    public void onLastPageProgress(float progressOffset) {
        // At offset 0.5 with a width of 400, the indicator and buttons sit at -200 and the
        // open-market container at 200. The container slides in from the right as the others leave
        // to the left.
        viewPagerIndicatorLayout.setTranslationX(-1f * progressOffset * viewPagerIndicatorLayout.getWidth());
        onboardingButtonsPanel.setTranslationX(-1f * progressOffset * onboardingButtonsPanel.getWidth());
        openMarketContainer.setTranslationX((1f - progressOffset) * openMarketContainer.getWidth());
    }

    @Override
    public void onFirstPage() {
        deviceFrame.setTranslationY(deviceFrame.getHeight());
        setBlurAlpha(0);
        postHideUi();
    }

    @Override
    public void onScrollStateIdle(int position) {
        deviceFramePager.setCurrentItem(position, false);
    }

    void postInitialPosition() {
        // Posted from onResume so that resetPager runs one message later still, after the pager
        // has handled the jump to item 1.
        mainViewPager.post(this::resetPager);
    }

    @Override
    public void onPageSettled(int position) {
        // Page 0 hides the frame below and clears the blur. Device page animation again uses the
        // position minus one, so page 0 passes -1.
        if (position == 0) {
            deviceFrame.setTranslationY(deviceFrame.getHeight());
            setBlurAlpha(0f);
        } else {
            deviceFrame.setTranslationY(0);
        }
        mainPagerAdapter.animateInPage(position);
        devicePagerAdapter.animateInPage(position - 1);
    }

    void resetPager() {
        mainViewPager.setCurrentItem(0, false);
    }

    void setImmersiveMode() {
        View decorView = getWindow().getDecorView();

        // Hides the status bar, lays content out behind the system bars, and keeps immersive mode
        // sticky so that bars swiped into view hide again.
        int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_FULLSCREEN;

        decorView.setSystemUiVisibility(uiOptions);
    }

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.title_activity_onboarding);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Records launcher activity timing for Firebase Performance's app start trace before the
        // superclass runs; onStart and onResume do the same.
        AppStartTrace.setLauncherActivityOnCreateTime("com.dorsarex.tappmarket.ui.onboarding.OnboardingActivity");
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_onboarding);

        ButterKnife.bind(this);

        postHideUi();
        devicePagerAdapter = new DeviceScreenPagerAdapter(getSupportFragmentManager());
        deviceFramePager.setAdapter(devicePagerAdapter);
        deviceFramePager.setPageMargin(0);
        deviceFramePager.setPageMarginDrawable(null);

        mainPagerAdapter = new OnboardingPagerAdapter(getSupportFragmentManager());
        // The indicator takes its count from the main adapter and starts with item 0 selected.
        viewPagerIndicatorLayout.setItemsCount(mainPagerAdapter.getCount(), 0);
        mainViewPager.setAdapter(mainPagerAdapter);
        // Lets touches on the main pager drive both pagers in step.
        mainViewPager.setOnTouchListener(this::onTouchPager);

    }

    @OnClick({R.id.onboarding_skip, R.id.onboarding_next, R.id.onboarding_open_market})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.onboarding_skip:
                getAppComponent().getAnalyticsTracker().pushOnboardingSkipped();
                finishToHome();
                break;

            case R.id.onboarding_next:
                // The device pager is set first because nextItemIndex reads the main pager's
                // current item, which would already be one higher once the main pager moves.
                deviceFramePager.setCurrentItem(nextItemIndex() - 1, true);
                mainViewPager.setCurrentItem(nextItemIndex(), true);
                break;
            case R.id.onboarding_open_market:
                getAppComponent().getAnalyticsTracker().pushOnboardingCompleted();
                finishToHome();
                break;
        }
    }

    @Override protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.dorsarex.tappmarket.ui.onboarding.OnboardingActivity");
        super.onStart();
    }

    @Override protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("com.dorsarex.tappmarket.ui.onboarding.OnboardingActivity");
        super.onResume();

        postHideUi();

        // Registers the callbacks before the item changes below.
        OnboardingPager.addOnPageChangeCallback(mainViewPager, this);
        // When resumed at item 0, the pager jumps to item 1 without animation and, two posts
        // later, goes back to 0. This way the page-change callbacks see the pager arrive at item
        // 0.
        if (mainViewPager.getCurrentItem() == 0) {
            mainViewPager.setCurrentItem(1, false);
            mainViewPager.post(this::postInitialPosition);
        }

        trackScreenView();
    }
}
