/*
 * Shows the settings as a stack of preference screens in one container, each a SettingsFragment
 * tagged with its root key, and serves as that fragment's callbacks for sub-screens, help, sharing
 * and sign-out. onCreate registers a back-stack listener before the first screen is pushed, so
 * every push or pop calls updateToolbarTitle. Back presses and the home arrow pop one screen while
 * more than one is stacked and otherwise close the activity. After a successful activity result,
 * the visible screen gets the current user again so its PIN-dependent items are recalculated.
 */
package com.dorsarex.tappmarket.settings;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.MenuItem;

import com.google.firebase.perf.metrics.AppStartTrace;
import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.invitation.ShareInvitationAction;
import com.dorsarex.tappmarket.models.user.User;
import com.dorsarex.tappmarket.ui.BaseTopLevelActivity;
import com.dorsarex.tappmarket.ui.home.HomeActivity;
import com.dorsarex.tappmarket.ui.support.SupportActivity;

public class SettingsActivity extends BaseTopLevelActivity implements SettingsFragment.SettingsFragmentCallbacks {

    /**
     * Does nothing when no user is signed in, so no screen is pushed. The tag is the root key,
     * which updateToolbarTitle later reads to pick the toolbar title.
     */
    private void openFragment(String preferenceRootKey) {
        User user = userManager.getCurrentUser();
        if (user != null) {
            getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out)
                    .replace(R.id.fragment_container, SettingsFragment.newInstance(preferenceRootKey, user), preferenceRootKey)
                    .addToBackStack("SettingsFragment" + preferenceRootKey)
                    .commit();
        }
    }

    private void goBack() {
        // More than one entry means a sub-screen is on top; the single remaining entry is the root
        // screen from onCreate, and popping it would leave the container empty.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        } else if (isDrawerOpen()) {
            openDrawer();
        } else {
            finish();
        }
    }

    final void updateToolbarTitle() {
        Fragment settingsFragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (settingsFragment != null) {
            // Only the PIN screen gets its own title and a back arrow. The comparison works
            // because openFragment tags each fragment with its root key, and the root screen's
            // null tag falls through to the plain settings title.
            if (getString(R.string.pref_key_pin_screen).equals(settingsFragment.getTag())) {
                showBackArrow();
                getToolbar().setTitle(R.string.activity_name_pin_code);
            } else {
                getToolbar().setTitle(R.string.settings);
            }
        }
    }

    @Override
    public void openPreferenceScreen(String preferenceRootKey) {
        openFragment(preferenceRootKey);
    }

    @Override
    public void openHelp() {
        SupportActivity.start(this);
    }

    @Override
    public void shareApp() {
        User user = userManager.getCurrentUser();

        if (user != null) {
            new ShareInvitationAction(marketService, intentHandler, user.name)
                    .setChooserTitle(getString(R.string.activity_share_app_share_app)).send(this);
        }
    }

    @Override
    public void signOut() {
        getAppComponent().getAppConfig().signOut();

        // After sign-out the user is sent to the home screen.
        HomeActivity.Companion.launchDefault(this);
    }

    @Override
    protected boolean isDrawerEnabled() {
        return false;
    }

    @Override
    protected boolean isSearchEnabled() {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK triggers the refresh; the user is read again so any change made by the
        // finished activity is picked up.
        if (resultCode == RESULT_OK) {
            User user = userManager.getCurrentUser();
            if (user != null) {
                intentHandler.pushScreenViewed("settings", user.userId);

                Fragment preferencesFragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
                // setUser calls updatePreferenceStates, which uses getActivity and getString, so
                // it is only called while the fragment is attached.
                if (preferencesFragment instanceof SettingsFragment && preferencesFragment.isAdded()) {
                    ((SettingsFragment) preferencesFragment).setUser(user);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Reports this activity's onCreate time to Firebase Performance's start trace before the
        // superclass runs.
        AppStartTrace.setLauncherActivityOnCreateTime("com.dorsarex.tappmarket.settings.SettingsActivity");
        super.onCreate(savedInstanceState);
        showBackArrow();
        getSupportFragmentManager().addOnBackStackChangedListener(SettingsBackStackListener.create(this));
        // On a fresh start the null root key opens the top-level screen. After recreation the
        // fragment manager restores the stack itself and the listener reports no change, so the
        // title is set here.
        if (savedInstanceState == null) {
            openFragment(null);
        } else {
            updateToolbarTitle();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;

        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            // With only the root screen stacked, the home arrow finishes at once instead of going
            // through goBack.
            if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
                finish();
            } else {
                goBack();
            }
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("com.dorsarex.tappmarket.settings.SettingsActivity");
        super.onResume();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.dorsarex.tappmarket.settings.SettingsActivity");
        super.onStart();
    }
}
