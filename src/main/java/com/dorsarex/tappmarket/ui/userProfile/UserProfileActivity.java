/*
 * Hosts the user profile screen, placing a MainUserProfileFragment in the fragment container on
 * first creation and acting as the listener for the text, region, date and change-password
 * dialogs. Each dialog result is routed to the main profile fragment or to the
 * BusinessDetailsFragment nested in its child fragment manager, and dropped when that fragment is
 * not present. Password changes are sent through TappMarketService while a progress dialog is
 * shown, and the outcome becomes a snackbar or an error dialog. Firebase Performance start times
 * are recorded in onCreate, onStart and onResume before the base class runs.
 */
package com.dorsarex.tappmarket.ui.userProfile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.MenuItem;

import com.google.firebase.perf.metrics.AppStartTrace;
import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.errors.ApiException;
import com.dorsarex.tappmarket.errors.ErrorMessageResolver;
import com.dorsarex.tappmarket.fragments.RetainedComponentFragment;
import com.dorsarex.tappmarket.fragments.dialogs.ErrorDialogFragment;
import com.dorsarex.tappmarket.fragments.dialogs.TitledProgressDialogFragment;
import com.dorsarex.tappmarket.models.user.Region;
import com.dorsarex.tappmarket.models.user.User;
import com.dorsarex.tappmarket.network.TappMarketService;
import com.dorsarex.tappmarket.ui.BaseTopLevelActivity;
import com.dorsarex.tappmarket.ui.address.RegionDialogFragment;
import com.dorsarex.tappmarket.ui.becomeAgent.AgentFormFragment;
import com.dorsarex.tappmarket.ui.datePicker.DatePickerFragment;
import com.dorsarex.tappmarket.util.ResponseBodyParser;
import com.dorsarex.tappmarket.util.SimpleDate;
import com.dorsarex.tappmarket.views.EditTextDialogFragment;

import java.util.Collections;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action0;
import rx.functions.Action1;

public class UserProfileActivity extends BaseTopLevelActivity
        implements RegionDialogFragment.OnRegionSelectedListener, DatePickerFragment.DateSetListener,
        MainUserProfileFragment.ChangePasswordDialogFragment.ChangePasswordListener, EditTextDialogFragment.EditTextListener {
    /**
     * Launches this activity from any Context with a plain explicit intent carrying no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, UserProfileActivity.class);
        context.startActivity(intent);
    }

    /**
     * The container holds either the main profile or the agent form, so this decides how the home
     * button behaves.
     */
    private boolean isAgentFormShown() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        return fragment instanceof AgentFormFragment;
    }

    private MainUserProfileFragment getMainUserProfileFragment() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Returns null while another fragment, such as the agent form, fills the container, so
        // callers must handle null.
        return fragment instanceof MainUserProfileFragment ? (MainUserProfileFragment) fragment : null;
    }

    private BusinessDetailsFragment getBusinessDetailsFragment() {
        MainUserProfileFragment mainProfileFragment = getMainUserProfileFragment();
        if (mainProfileFragment == null) {
            return null;
        }
        // The business details fragment lives inside the main profile fragment, so it is looked up
        // in that fragment's child manager; null if either is absent.
        Fragment fragment = mainProfileFragment.getChildFragmentManager().findFragmentById(R.id.businessDetailsFragment);
        return fragment instanceof BusinessDetailsFragment ? (BusinessDetailsFragment) fragment : null;
    }

    @Override
    public void onTextConfirmed(int id, String n) {
        // With no main profile fragment the result is dropped before the switch, so even an
        // unknown id does not throw then.
        MainUserProfileFragment fragment = getMainUserProfileFragment();
        if (fragment == null) {
            return;
        }
        // the id tells which field the dialog edited
        switch (id) {
            case 0:
                fragment.saveName(n);
                break;
            case 1:
                fragment.savePhoneNumber(n);
                break;
            case 2:
                fragment.saveEmail(n);
                break;
            case 3:
                // A business name is silently dropped when the nested business details fragment is
                // missing.
                BusinessDetailsFragment businessDetailsFragment = getBusinessDetailsFragment();
                if (businessDetailsFragment != null) {
                    businessDetailsFragment.saveBusinessName(n);
                }
                break;
            default:
                throw new IllegalArgumentException("Unexpected key:" + id);
        }
    }

    @Override
    public void onRegionSelected(Region region) {
        // Region and date results only concern business details and are ignored when that fragment
        // is not attached.
        BusinessDetailsFragment businessDetailsFragment = (getBusinessDetailsFragment());
        if (businessDetailsFragment != null) {
            businessDetailsFragment.saveRegion(region);
        }
    }

    @Override
    public void onDateSelected(String tag, int year, int month, int dayOfMonth) {
        BusinessDetailsFragment businessDetailsFragment = (getBusinessDetailsFragment());
        if (businessDetailsFragment != null) {
            // The date tag is unused and the year, month and day are passed to SimpleDate as
            // received.
            businessDetailsFragment.saveDateOfBirth(new SimpleDate(year, month, dayOfMonth));
        }
    }

    @Override
    public void onPasswordChanged(String oldPassword, String newPassword) {
        // The dialog tag must match the one dismissChangePasswordProgress looks up, or the
        // progress dialog would stay on screen.
        TitledProgressDialogFragment.newInstance("", getString(R.string.activity_user_profile_changing_password))
                .show(getSupportFragmentManager(), "changePasswordProgress");
        TappMarketService service = getAppComponent().getTappMarketService();
        // doOnUnsubscribe runs once the subscription ends, whether by success, by error or through
        // the lifecycle transformer, so the progress dialog is removed on every path.
        service.updateUserPassword(new User.PasswordUpdate(oldPassword, newPassword))
                .compose(lifecycleTransformer())
                .doOnUnsubscribe(dismissChangePasswordProgress())
                .subscribe(passwordChangeSucceeded(), passwordChangeFailed());
    }

    /**
     * Maps a failed password change to a dialog: 401 means the old password did not match, 400 may
     * carry an error-details type of password-too-simple, and other API errors use
     * ErrorMessageResolver.
     */
    Action1<Throwable> passwordChangeFailed() {
        return new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                if (throwable instanceof ApiException) {
                    ApiException apiException = (ApiException) throwable;
                    if (apiException.isUnauthorized()) {
                        ErrorDialogFragment
                                .newInstance(getString(R.string.activity_user_profile_password_mismatch))
                                .show(getSupportFragmentManager(), "passwordChangeError");
                    } else if (apiException.isBadRequest()) {
                        // failures while reporting the error are ignored
                        try {
                            try {
                                // A bad request without a response body shows no dialog at all.
                                if (apiException.getResponse() != null) {
                                    JSONObject jsonObject = ResponseBodyParser.parseJsonBody((ResponseBody) apiException.getResponse().body());
                                    JSONObject errorDetails = jsonObject.getJSONObject("error-details");
                                    // Any other error-details type falls back to the generic
                                    // resolved message.
                                    if (errorDetails != null && errorDetails.getString("type").equals("password-too-simple")) {
                                        ErrorDialogFragment
                                                .newInstance(getString(R.string.controller_register_user_error_password_too_simple))
                                                .show(getSupportFragmentManager(), "passwordChangeError");
                                    } else {
                                        ErrorDialogFragment
                                                .newInstance(ErrorMessageResolver.getMessage(getResources(), apiException))
                                                .show(getSupportFragmentManager(), "passwordChangeError");
                                    }
                                }
                            } catch (JSONException e) {
                                // A body lacking the expected JSON keys ends here with only a log
                                // entry and no dialog.
                                Log.e(UserProfileActivity.class.getName(), String.valueOf(e.getLocalizedMessage()));
                            }
                        } catch (Throwable ignored) {
                        }
                    } else {
                        ErrorDialogFragment
                                .newInstance(ErrorMessageResolver.getMessage(getResources(), apiException))
                                .show(getSupportFragmentManager(), "passwordChangeError");
                    }
                } else {
                    // Failures that are not ApiException are only logged, so the user sees no
                    // error dialog for them.
                    Log.e(UserProfileActivity.class.getName(), "unexpected error changing password", throwable);
                }
            }
        };
    }

    Action1<Void> passwordChangeSucceeded() {
        return new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The snackbar is anchored to the fragment container, so the container must be in
                // the layout.
                Snackbar.make(findViewById(R.id.fragment_container), R.string.activity_user_profile_password_changed, Snackbar.LENGTH_SHORT).show();
            }
        };
    }

    Action0 dismissChangePasswordProgress() {
        return new Action0() {
            @Override
            public void call() {
                // Looking up by tag copes with the dialog being gone already, for example after
                // recreation, by then doing nothing.
                Fragment fragment = getSupportFragmentManager().findFragmentByTag("changePasswordProgress");
                if (fragment != null) {
                    getSupportFragmentManager().beginTransaction().remove(fragment).commit();
                }
            }
        };
    }

    @Override
    protected void injectComponent() {
        // The base injection runs first, then UserProfileComponent is fetched through
        // RetainedComponentFragment to inject this activity.
        super.injectComponent();
        RetainedComponentFragment.<UserProfileComponent>getComponent(this,
                UserProfileComponent.class).injectUserProfileActivity(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppStartTrace.setLauncherActivityOnCreateTime("com.dorsarex.tappmarket.ui.userProfile.UserProfileActivity");
        super.onCreate(savedInstanceState);

        // On recreation the fragment manager restores the existing fragment, so adding another
        // would create a duplicate.
        if (savedInstanceState == null)
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragment_container, new MainUserProfileFragment())
                    .commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        // Only while the agent form is shown is the home button turned into a back press;
        // otherwise the base class decides.
        if (item.getItemId() == android.R.id.home && isAgentFormShown()) {
            onBackPressed();
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("com.dorsarex.tappmarket.ui.userProfile.UserProfileActivity");
        super.onResume();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.dorsarex.tappmarket.ui.userProfile.UserProfileActivity");
        super.onStart();
    }

    @Override
    public List<Object> getFragmentList() {
        // Provides a one-element list holding a UserProfileComponent built on the application
        // component.
        return
                Collections.singletonList(UserProfileComponentImpl.builder()
                        .applicationComponent(getAppComponent()).build());
    }
}
