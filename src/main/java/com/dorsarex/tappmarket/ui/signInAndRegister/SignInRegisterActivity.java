/*
 * Runs the sign-in and registration flow in one screen: it swaps fragments into a single
 * container, keeps a header and an error line in step with the shown fragment, and returns the
 * signed-in or registered user to the caller as an activity result. Fragments report user actions
 * through the listener interfaces it implements, and it forwards credentials to userFromResult,
 * whose callbacks show progress, errors or the next step. Google sign-in runs as two chained
 * activity results, first an account pick and then the sign-in intent, while Facebook results go
 * to the callback manager. userFromResult is attached in onResume and onActivityResult and
 * detached in onPause.
 */
package com.dorsarex.tappmarket.ui.signInAndRegister;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.perf.metrics.AppStartTrace;
import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.errors.ApiException;
import com.dorsarex.tappmarket.fragments.RetainedComponentFragment;
import com.dorsarex.tappmarket.models.user.User;
import com.dorsarex.tappmarket.models.user.UserRegistration;
import com.dorsarex.tappmarket.ui.BaseActionBarActivity;
import com.dorsarex.tappmarket.ui.passwordReset.PasswordResetFragment;
import com.dorsarex.tappmarket.util.SignInHelper;
import com.dorsarex.tappmarket.util.StringUtils;

import java.util.Collections;
import java.util.List;

public class SignInRegisterActivity extends BaseActionBarActivity implements com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener, PasswordResetFragment.Listener, CompleteRegistrationFragment.RegistrationListener, RegisterFragment.RegisterListener, SignInFragment.SignInListener, SignInVariantsFragment.Listener, SignInPresenter.SignInPresenter_Callbacks {
	/**
	 * Read in onCreate on a fresh start; ACTION_REGISTER opens the register form, and any other
	 * value or a missing extra opens the sign-in choices.
	 */
	public static final String EXTRA_ACTION_TO_SHOW = "ActionToShow";
	public static final String EXTRA_USER = "User";
	public static final String EXTRA_OPERATION = "Operation";
	/**
	 * Request code used by start and startForRegistration; callers of startForResult choose their
	 * own.
	 */
	private static final int INTENT_REQUEST_CODE = 1337;
	/**
	 * Request codes for the two Google steps; onActivityResult tells the steps apart by them, so
	 * the two must differ.
	 */
	private static final int REQUEST_CODE_PICK_ACCOUNT = 48946;
	private static final int REQUEST_CODE_USER_SELECTED = 48945;
	/**
	 * Bundle keys for the header and error state written in onSaveInstanceState and read back in
	 * onCreate.
	 */
	private static final String KEY_TITLE = "TITLE";
	private static final String KEY_TITLE_VISIBILITY = "TITLE_VISIBILITY";
	private static final String KEY_ERROR_VISIBILITY = "ERROR_VISIBILITY";
	private static final String KEY_ERROR_TEXT = "ERROR_TEXT";
	/**
	 * Operation codes written into the result intent so callers can tell a sign-in from a
	 * registration.
	 */
	private static final int OPERATION_REGISTER = 2;
	private static final int OPERATION_SIGN_IN = 1;
	private static final int ACTION_REGISTER = 2;
	@BindView(R.id.text_sign_in_header)
	TextView currentStageHeader;
	@BindView(R.id.layout_sign_in_header)
	View signInHeader;
	@BindView(R.id.sign_in_error)
	TextView errorView;
	/**
	 * Receives sign-in, registration and social sign-in calls; it is attached and detached with
	 * the activity lifecycle.
	 */
	SignInPresenter.SignInPresenter_View userFromResult;
	/**
	 * Created once in onCreate with auto-manage enabled; a new client is built from it for each
	 * picked Google account.
	 */
	private com.google.android.gms.common.api.GoogleApiClient.Builder googleApiBuilder;
	private com.google.android.gms.common.api.GoogleApiClient googleApiClient;
	/**
	 * Every activity result is forwarded to it in onActivityResult before the Google branches run.
	 */
	com.facebook.CallbackManager callbackManager;

	/**
	 * Returns null for a null intent or when the user extra is null, as after a back press.
	 */
	public static User getUserFromIntent(Intent data) {
		return data == null ? null : (User) data.getSerializableExtra(EXTRA_USER);
	}

	public static void start(Activity activity) {
		startForResult(activity, INTENT_REQUEST_CODE);
	}

	private void showHeaderStringRes(int headerStringRes) {
		setHeaderText(getString(headerStringRes));
	}

	public static void startForResult(Activity activity, int requestCode) {
		activity.startActivityForResult(new Intent(activity, SignInRegisterActivity.class), requestCode);
	}

	private void showFragment(Fragment fragment) {
		showFragment(fragment, null);
	}

	/**
	 * Replaces the container content and records the transaction on the back stack, then sets the
	 * header from the fragment's type. userName matters only for CompleteRegistrationFragment,
	 * where a blank name gives the plain welcome text. Any other type, such as
	 * SignInVariantsFragment, hides the header layout, and only the progress fragment also hides
	 * the stage header text.
	 */
	private void showFragment(Fragment fragment, String userName) {
		getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.fade_in, R.anim.fade_out).replace(R.id.fragment_container, fragment).addToBackStack((String) null).commit();
		int visibility = View.GONE;
		if (fragment instanceof SignInFragment) {
			showHeaderStringRes(R.string.tapp_common_sign_in);
			visibility = View.VISIBLE;
		} else if (fragment instanceof RegisterFragment) {
			showHeaderStringRes(R.string.register_new_user);
			visibility = View.VISIBLE;
		} else if (fragment instanceof PasswordResetFragment) {
			showHeaderStringRes(R.string.activity_password_reset);
			visibility = View.VISIBLE;
		} else if (fragment instanceof CompleteRegistrationFragment) {
			setHeaderText(StringUtils.isBlank(userName) ? getString(R.string.welcome) : getString(R.string.welcome_username, userName));
			visibility = View.VISIBLE;
		}
		signInHeader.setVisibility(visibility);
		if (fragment instanceof SignInRegistrationProgressFragment) {
			int hide = View.GONE;
			currentStageHeader.setVisibility(hide);
		} else {
			currentStageHeader.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * A non-blank message is shown as given; otherwise a generic failure text is chosen by whether
	 * an account was being created.
	 */
	private void showError(String errorMessage, boolean isCreatingAccount) {
		if (!StringUtils.isBlank(errorMessage)) {
			errorView.setText(errorMessage);
		} else if (isCreatingAccount) {
			errorView.setText(R.string.oops_unable_to_register);
		} else {
			errorView.setText(R.string.oops_unable_to_sign_in);
		}
		errorView.setVisibility(View.VISIBLE);
	}

	/**
	 * A back press gives RESULT_CANCELED and operation 0, so both this and isRegisterResult return
	 * false then.
	 */
	public static boolean isSignInResult(int resultCode, Intent data) {
		return resultCode == RESULT_OK && hasOperation(data, OPERATION_SIGN_IN);
	}

	private static boolean hasOperation(Intent data, int opertation) {
		// A missing extra reads as 0, which matches neither operation code.
		return data != null && data.getIntExtra(SignInRegisterActivity.EXTRA_OPERATION, 0) == opertation;
	}

	public static void startForRegistration(Activity activity) {
		Intent intent = new Intent(activity, SignInRegisterActivity.class);
		intent.putExtra(EXTRA_ACTION_TO_SHOW, ACTION_REGISTER);
		activity.startActivityForResult(intent, INTENT_REQUEST_CODE);
	}

	public static boolean isRegisterResult(int resultCode, Intent data) {
		return resultCode == RESULT_OK && hasOperation(data, OPERATION_REGISTER);
	}

	/**
	 * A null user means cancellation: the result code becomes RESULT_CANCELED, though the intent
	 * still carries the user extra and the operation.
	 */
	private void finishWithResult(User user, int operation) {
		Intent data = new Intent();
		data.putExtra(EXTRA_USER, user);
		data.putExtra(EXTRA_OPERATION, operation);
		setResult(user == null ? RESULT_CANCELED : RESULT_OK, data);
		finish();
	}

	private void setHeaderText(String text) {
		currentStageHeader.setText(text);
	}

	private void hideError() {
		errorView.setVisibility(View.GONE);
	}

	@Override
	public void showCompleteRegistrationWithFacebook(com.facebook.AccessToken accessToken, String userName) {
		showFragment(CompleteRegistrationFragment.createWithFacebook(accessToken), userName);
	}

	@Override
	public void onSignedIn(User user) {
		finishWithResult(user, OPERATION_SIGN_IN);
	}

	@Override
	public void onRegistrationReady(UserRegistration userRegistration) {
		userFromResult.completeRegistration(userRegistration);
	}

	@Override
	public void showSignInError(String errorMessage) {
		showError(errorMessage, false);
	}

	@Override
	public void onAlreadyHaveAccount(String userName, String password) {
		hideError();
		showFragment(SignInFragment.newInstance(userName, password));
	}

	@Override
	public void onRegisterWithCountry(String userName, String password, String countryIso) {
		userFromResult.register(userName, password, countryIso);
	}

	@Override
	public void onSocialSignInFailed(Throwable exception) {
		// A null message selects the generic sign-in failure text, and the user returns to the
		// choice of sign-in methods.
		showError(null, false);
		showFragment(SignInVariantsFragment.newInstance());
	}

	@Override
	public void onSignInFailed(Throwable exception, String userName, String password) {
		// The typed credentials are passed back so the re-shown form keeps them.
		showError(null, false);
		showFragment(SignInFragment.newInstance(userName, password));
	}

	/**
	 * Splits the failure by the parser's category. A username or password issue from an
	 * ApiException with a message becomes that field's error on the re-shown form, and anything
	 * else shows the generic registration failure in the error line. Example: an ApiException in
	 * category PASSWORD_ISSUE with message m gives passwordError m and usernameError null, and
	 * showError is not called.
	 */
	@Override
	public void onRegistrationFailed(Throwable throwable, String username, String Password, String countryIso) {
		String usernameError = null;
		String passwordError = null;
		RegistrationErrorParser paser = new RegistrationErrorParser(getResources(), throwable);
		String errorMessage = paser.getErrorMessage();
		RegistrationErrorParser.RegistrationErrorType errorType = paser.getErrorCategory();
		if (throwable instanceof ApiException && errorMessage != null) {
			if (errorType != RegistrationErrorParser.RegistrationErrorType.USERNAME_ISSUE) {
				if (errorType == RegistrationErrorParser.RegistrationErrorType.PASSWORD_ISSUE) {
					passwordError = errorMessage;
				} else {
					showError(null, true);
				}
			} else {
				usernameError = errorMessage;
			}
		} else {
			showError(null, true);
		}
		// Whichever branch ran, the form is rebuilt with the entered values.
		showFragment(RegisterFragment.newInstanceWithErrors(username, Password, countryIso, usernameError, passwordError));
	}

	@Override
	public void onRegistered(User user) {
		hideError();
		finishWithResult(user, OPERATION_REGISTER);
	}

	@Override
	public void onForgotPassword(String userName) {
		showHeaderStringRes(R.string.activity_password_reset);
		hideError();
		showFragment(PasswordResetFragment.newInstance(userName));
	}

	@Override
	public void onSignIn(String username, String password) {
		userFromResult.signIn(username, password);
	}

	@Override
	public void onSocialRegistrationFailed(Throwable throwable) {
		showError(null, true);
		showFragment(SignInVariantsFragment.newInstance());
	}

	@Override
	public void onPasswordResetSent() {
		Toast.makeText(this, R.string.message_sent, Toast.LENGTH_LONG).show();
		// No result is set before finishing, so the caller receives RESULT_CANCELED.
		finish();
	}

	@Override
	public void onCreateAccount(String userName, String password) {
		hideError();
		showFragment(RegisterFragment.newInstance(userName, password, null));
	}

	@Override
	public void continueWithFacebook() {
		hideError();
		// Facebook's result returns through onActivityResult, which passes it to callbackManager.
		userFromResult.signInWithFacebook(this, callbackManager);
	}

	@Override
	public void showCompleteRegistrationWithGoogle(String token, String userName) {
		showFragment(CompleteRegistrationFragment.createWithGoogle(token), userName);
	}

	@Override
	public void continueWithGoogle() {
		hideError();
		// The first Google step; the chosen account is handled under REQUEST_CODE_PICK_ACCOUNT in
		// onActivityResult.
		Intent googleIntent = SignInHelper.newAccountPickerIntent();
		startActivityForResult(googleIntent, REQUEST_CODE_PICK_ACCOUNT);
	}

	@Override
	public void signIn() {
		showHeaderStringRes(R.string.tapp_common_sign_in);
		hideError();
		showFragment(SignInFragment.newInstance(null, null));
	}

	@Override
	public void register() {
		showHeaderStringRes(R.string.register_new_user);
		hideError();
		showFragment(RegisterFragment.newInstance(null, null, null));
	}

	@Override
	public void showSignInProgress() {
		hideError();
		showFragment(SignInRegistrationProgressFragment.newInstance(R.string.signing_in));
	}

	@Override
	protected void injectComponent() {
		super.injectComponent();
		// The component is looked up through RetainedComponentFragment for this activity and then
		// injects the activity's fields.
		RegistrationComponent Registrationcomponent = RetainedComponentFragment.getComponent(this, RegistrationComponent.class);
		Registrationcomponent.injectSignInRegisterActivity(this);
	}

	@Override
	public void showRegistrationProgress() {
		hideError();
		showFragment(SignInRegistrationProgressFragment.newInstance(R.string.registering));
	}

	@Override
	public void showSocialSignInProgress() {
		hideError();
		showFragment(SignInRegistrationProgressFragment.newInstance(R.string.signing_in));
	}

	@Override
	public void showSocialRegistrationProgress() {
		hideError();
		showFragment(SignInRegistrationProgressFragment.newInstance(R.string.registering));
	}

	@Override
	public void showSignInVariants() {
		hideError();
		showFragment(SignInVariantsFragment.newInstance());
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Attached first because a result arrives before onResume runs again, and the Google
		// branch below calls into userFromResult.
		userFromResult.attachView(this);
		super.onActivityResult(requestCode, resultCode, data);
		// pass the result to facebook
		callbackManager.onActivityResult(requestCode, resultCode, data);
		// Only successful results go further; a cancelled account pick or sign-in leaves the
		// current screen as it is.
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == REQUEST_CODE_PICK_ACCOUNT) {
				String email = data.getStringExtra(android.accounts.AccountManager.KEY_ACCOUNT_NAME);
				// A client from an earlier pick is released first, so only one auto-managed client
				// is tied to this activity.
				if (googleApiClient != null) {
					googleApiClient.stopAutoManage(this);
					googleApiClient.disconnect();
					googleApiClient = null;
				}
				// Sign-in options are built from the picked account name.
				googleApiClient = googleApiBuilder.addApi(com.google.android.gms.auth.api.Auth.GOOGLE_SIGN_IN_API, SignInHelper
						.buildSignInOptions(getResources(), email)).build();

				// Second step; its result comes back under REQUEST_CODE_USER_SELECTED.
				Intent signInIntent = com.google.android.gms.auth.api.Auth.GoogleSignInApi.getSignInIntent(googleApiClient);
				startActivityForResult(signInIntent, REQUEST_CODE_USER_SELECTED);
			} else if (requestCode == REQUEST_CODE_USER_SELECTED) {
				// The parsed result goes to userFromResult whether or not it reports success.
				com.google.android.gms.auth.api.signin.GoogleSignInResult result = com.google.android.gms.auth.api.Auth.GoogleSignInApi.getSignInResultFromIntent(data);
				userFromResult.signInWithGoogle(result);
			}
		}
	}

	@Override
	public void onBackPressed() {
		// Back leaves the whole flow with a cancelled result instead of popping the fragment back
		// stack.
		finishWithResult(null, 0);
	}

	@Override
	public void onConnectionFailed(com.google.android.gms.common.ConnectionResult connectionResult) {
		hideError();
		showFragment(SignInVariantsFragment.newInstance());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		AppStartTrace.setLauncherActivityOnCreateTime("com.dorsarex.tappmarket.ui.signInAndRegister.SignInRegisterActivity");
		super.onCreate(savedInstanceState);
		supportRequestWindowFeature(Window.FEATURE_NO_TITLE); // No Title Bar
		setContentView(R.layout.activity_sign_in_register);
		ButterKnife.bind(this);
		// Auto-manage ties client connections to this activity's lifecycle and reports failures to
		// onConnectionFailed.
		googleApiBuilder = new com.google.android.gms.common.api.GoogleApiClient.Builder(this).enableAutoManage(this, this);
		// Only a fresh start picks the first fragment; after recreation the fragment manager
		// restores it, and only the header and error state are restored here.
		if (savedInstanceState == null) {
			Intent startIntent = getIntent();
			// The default 1 is not ACTION_REGISTER, so a plain start shows the sign-in choices.
			int startingAction = startIntent.getIntExtra(SignInRegisterActivity.EXTRA_ACTION_TO_SHOW, 1);
			if (startingAction == ACTION_REGISTER) {
				showFragment(RegisterFragment.newInstance(null, null, null));
			} else {
				showFragment(SignInVariantsFragment.newInstance());
			}
		} else {
			// Falls back to the generic title when none was saved.
			String title = savedInstanceState.getString(KEY_TITLE, getString(R.string.sign_in_to_tapp_market));
			currentStageHeader.setText(title);
			if (savedInstanceState.getBoolean(KEY_TITLE_VISIBILITY, false)) {
				signInHeader.setVisibility(View.VISIBLE);
			} else {
				signInHeader.setVisibility(View.GONE);
			}
			String errorText = savedInstanceState.getString(KEY_ERROR_TEXT);
			if (savedInstanceState.getBoolean(KEY_ERROR_VISIBILITY, false)) {
				// Restored as a sign-in error, so a blank saved text shows the generic sign-in
				// failure.
				showError(errorText, false);
			} else {
				hideError();
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The field is set only after a Google account pick, so otherwise there is nothing to
		// release.
		if (googleApiClient != null) {
			googleApiClient.stopAutoManage(this);
			googleApiClient.disconnect();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Detached while paused; onResume or onActivityResult attaches it again.
		userFromResult.detachView();
	}

	@Override
	protected void onResume() {
		AppStartTrace.setLauncherActivityOnResumeTime("com.dorsarex.tappmarket.ui.signInAndRegister.SignInRegisterActivity");
		super.onResume();
		userFromResult.attachView(this);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The header and error views are saved by hand so onCreate can restore them next to the
		// fragment the fragment manager restores.
		outState.putString(KEY_TITLE, currentStageHeader.getText().toString());
		outState.putBoolean(KEY_TITLE_VISIBILITY, signInHeader.getVisibility() == View.VISIBLE);
		outState.putBoolean(KEY_ERROR_VISIBILITY, errorView.getVisibility() == View.VISIBLE);
		outState.putString(KEY_ERROR_TEXT, errorView.getText().toString());
	}

	@Override
	protected void onStart() {
		AppStartTrace.setLauncherActivityOnStartTime("com.dorsarex.tappmarket.ui.signInAndRegister.SignInRegisterActivity");
		super.onStart();
	}

	@Override
	public List<Object> getFragmentList() {
		// Builds the sign-in component on top of the application component and returns it as the
		// only list element.
		return Collections.<Object>singletonList(DaggerSignInRegisterComponent.builder().applicationComponent(getAppComponent()).build
				());
	}

}
