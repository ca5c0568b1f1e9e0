/*
 * Top-level support screen that hosts a SupportFragment and shows the working-hours text the
 * fragment reports through HoursListener. onCreate binds views and sets up the floating chat
 * button. It also flattens the toolbar and, on first creation only, records a screen view and adds
 * the fragment. Button clicks run through a mapping step and a subscriber built from this
 * activity. onUserResolved logs a chat start for a user, or for id 0, and opens
 * SupportRequestActivity. The button is shown and anchored only if a user is signed in when it is
 * set up.
 */
package com.dorsarex.tappmarket.ui.support;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.perf.metrics.AppStartTrace;
import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.models.user.User;
import com.dorsarex.tappmarket.ui.BaseTopLevelActivity;

public class SupportActivity extends BaseTopLevelActivity implements SupportFragment.HoursListener {
    @BindView(R.id.fab)
    FloatingActionButton fab;
    @BindView(R.id.support_working_hours)
    TextView workingHoursTextView;

    public static void start(Context context) {
        context.startActivity(new Intent(context, SupportActivity.class));
    }

    private void setUpFab() {
        // The click stream is composed with the activity's lifecycle transformer before
        // subscribing. Visibility is decided once here, from whether a current user exists at that
        // moment.
        com.jakewharton.rxbinding.view.RxView.clicks(this.fab).map(SupportActivityCallback.create(this)).compose(this.lifecycleTransformer()).subscribe(SupportActivityUserCallback.create(this));
        this.updateFabBehavior(getAppComponent().getUserRepository().getCurrentUser() != null);
    }

    /**
     * When visible is true, the button gets the default FloatingActionButton behavior and anchors
     * to the app bar. When false, both are cleared (null behavior, NO_ID anchor) and the button is
     * GONE, so it no longer follows the app bar. The params are set back on the button so the
     * change is applied.
     */
    private void updateFabBehavior(boolean visible) {
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) this.fab.getLayoutParams();
        layoutParams.setBehavior(visible ? new FloatingActionButton.Behavior() : null);
        layoutParams.setAnchorId(visible ? R.id.app_bar_layout : View.NO_ID);
        this.fab.setLayoutParams(layoutParams);
        this.fab.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * The click value is ignored, and the user is read fresh from the repository each time, so the
     * result is null when nobody is signed in.
     */
    User currentUser(Void click) {
        return super.getAppComponent().getUserRepository().getCurrentUser();
    }

    void onUserResolved(User user) {
        // A null user is logged with id 0, so a chat start is still recorded.
        super.getAppComponent().getAnalyticsTracker().pushSupportChatStarted(user == null ? 0L : user.userId);
        SupportRequestActivity.start(this);
    }

    @Override
    public void setHoursDescription(String description) {
        this.workingHoursTextView.setText(description);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_activity_support;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Each lifecycle hook here records its time with AppStartTrace before calling super.
        AppStartTrace.setLauncherActivityOnCreateTime("com.dorsarex.tappmarket.ui.support.SupportActivity");
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        this.setUpFab();
        // On API 21 and up the toolbar elevation is set to zero; older versions call
        // resetToolbarTranslation instead.
        if (Build.VERSION.SDK_INT >= 21) {
            this.getToolbar().setElevation(0.0F);
        } else {
            this.resetToolbarTranslation();
        }

        // Only on a fresh start: after recreation the fragment manager restores the existing
        // SupportFragment, so adding it again would stack a second one, and the screen view would
        // be logged twice.
        if (savedInstanceState == null) {
            User user = super.getAppComponent().getUserRepository().getCurrentUser();
            if (user != null) {
                this.intentHandler.pushScreenViewed("help-page", user.userId);
            }

            this.getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, new SupportFragment()).commit();
        }

    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("com.dorsarex.tappmarket.ui.support.SupportActivity");
        super.onResume();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.dorsarex.tappmarket.ui.support.SupportActivity");
        super.onStart();
    }
}
