/*
 * Runs the become-agent flow in one fragment container: SignInMethodFragment for someone not
 * signed in, AgentFormFragment once signed in. Sign-in and registration happen in
 * SignInRegisterActivity, and their result switches the container to the form. The region dialog
 * reports to this activity, which passes the pick on to the form. The action-bar title is
 * refreshed on back-stack changes and after the switch to the form.
 */
package com.dorsarex.tappmarket.ui.becomeAgent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.models.user.Region;
import com.dorsarex.tappmarket.models.user.User;
import com.dorsarex.tappmarket.ui.BaseActionBarActivity;
import com.dorsarex.tappmarket.ui.address.RegionDialogFragment;
import com.dorsarex.tappmarket.ui.home.HomeActivity;
import com.dorsarex.tappmarket.ui.signInAndRegister.SignInRegisterActivity;

/**
 * Agent registration. Someone who is not signed in first picks how to sign in
 * (SignInMethodFragment); once signed in or registered, the agent form is shown. After a successful
 * registration the app returns home, or, when started with returnToCaller, to the screen that
 * started it (for example an invitation to join a network, which needs an agent).
 */
public class BecomeAgentActivity extends BaseActionBarActivity
        implements RegionDialogFragment.OnRegionSelectedListener, AgentFormFragment.AgentFormListener {

    /**
     * Intent extra keys. Both read as false when absent.
     */
    private static final String EXTRA_SIGNED_IN = "signed_in";
    private static final String EXTRA_RETURN_TO_CALLER = "return_to_caller";

    public static void start(Context context, boolean signedIn) {
        start(context, signedIn, false);
    }

    /**
     * With returnToCaller set, the context must be an Activity, because it is cast for
     * startActivityForResult.
     */
    public static void start(Context context, boolean signedIn, boolean returnToCaller) {
        Intent intent = new Intent(context, BecomeAgentActivity.class);
        intent.putExtra(EXTRA_SIGNED_IN, signedIn);
        intent.putExtra(EXTRA_RETURN_TO_CALLER, returnToCaller);
        // The caller (an invitation's steps) reloads the user on request code 301.
        if (returnToCaller) {
            ((Activity) context).startActivityForResult(intent, 301);
        } else {
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_become_agent);
        setupToolbar();
        showBackArrow();

        getSupportFragmentManager().addOnBackStackChangedListener(BecomeAgentBackStackListener.create(this));

        // After a recreation the fragment manager restores the step that was shown.
        if (savedInstanceState == null) {
            // A caller that omits the extra gets the sign-in choice.
            if (getIntent().getBooleanExtra(EXTRA_SIGNED_IN, false)) {
                showFragment(AgentFormFragment.newInstance());
            } else {
                showFragment(SignInMethodFragment.newInstance());
            }
        }
        // After a recreation, this sets the title for the restored step.
        handleBackStackChanged();
    }

    private void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commit();
    }

    private Fragment getCurrentFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /**
     * Keeps the title in step with the shown step: the form is titled "Agent", the sign-in choice
     * has none.
     */
    void handleBackStackChanged() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getCurrentFragment() instanceof SignInMethodFragment ? "" : getString(R.string.agent));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Signing in or registering in SignInRegisterActivity moves on to the agent form.
        if (SignInRegisterActivity.isSignInResult(resultCode, data) || SignInRegisterActivity.isRegisterResult(resultCode, data)) {
            showFragment(AgentFormFragment.newInstance());
            // Runs the replace now, so that handleBackStackChanged finds the form and sets the
            // Agent title.
            getSupportFragmentManager().executePendingTransactions();
            handleBackStackChanged();
        }
    }

    @Override
    public void onRegionSelected(Region region) {
        Fragment fragment = getCurrentFragment();
        // A region that arrives while another step is shown is dropped.
        if (fragment instanceof AgentFormFragment) {
            ((AgentFormFragment) fragment).setRegion(region);
        }
    }

    @Override
    public void onAgentRegistered(User user) {
        // Without returnToCaller the home screen is opened first. In both cases this activity
        // finishes, so a caller that started it for a result regains control.
        if (!getIntent().getBooleanExtra(EXTRA_RETURN_TO_CALLER, false)) {
            HomeActivity.Companion.launchDefault(this);
        }
        finish();
    }
}
