/*
 * Shows a sign-in form, checks that username and password are filled in, and reports sign-in,
 * forgotten password or a switch to account creation to the hosting activity. Each onResume
 * refills the fields from the arguments made by newInstance, wires the click and editor listeners,
 * and subscribes to both fields' text changes. Validation uses RegistrationValidator with the same
 * per-field error handling as the register form, but a valid form calls onSignIn without a
 * country.
 */
package com.dorsarex.tappmarket.ui.signInAndRegister;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.fragments.BaseFragment;
import com.dorsarex.tappmarket.util.EditorActionListeners;
import com.dorsarex.tappmarket.util.KeyboardUtils;

public class SignInFragment extends BaseFragment {
    public interface SignInListener {
        void onSignIn(String username, String password);

        void onForgotPassword(String username);

        void onCreateAccount(String username, String password);
    }

    /**
     * Lower-case keys, unlike RegisterFragment's, so the two fragments' argument bundles are not
     * interchangeable.
     */
    private static final String USERNAME = "username";
    private static final String PASSWORD = "password";

    @BindView(R.id.login_username_et) EditText username;
    @BindView(R.id.login_password_et) EditText password;
    @BindView(R.id.login_username) TextInputLayout usernameTextInputLayout;
    @BindView(R.id.login_password) TextInputLayout passwordTextInputLayout;
    @BindView(R.id.login_sign_in_button) Button signInButton;
    @BindView(R.id.login_forgot_password) View forgotPassword;
    @BindView(R.id.login_need_an_account) View needAnAccount;

    /**
     * Null when the activity does not implement SignInListener; every callback below is then
     * skipped.
     */
    private SignInListener listener;

    public SignInFragment() {
    }

    /**
     * Unlike RegisterFragment, the text stored here is applied in onResume, not onViewCreated.
     */
    public static SignInFragment newInstance(String username, String password) {
        SignInFragment signInFragment = new SignInFragment();
        Bundle arguments = new Bundle();
        arguments.putString(USERNAME, username);
        arguments.putString(PASSWORD, password);
        signInFragment.setArguments(arguments);
        return signInFragment;
    }

    /**
     * Clears the error once the field has text. The subscriptions below fire for the current
     * text too, because they do not skip the first emission.
     */
    void updatePasswordError(Boolean passwordTextNotEmpty) {
        if (passwordTextNotEmpty) {
            passwordTextInputLayout.setError(null);
        }
    }

    void updateUsernameError(Boolean usernameTextNotEmpty) {
        if (usernameTextNotEmpty) {
            usernameTextInputLayout.setError(null);
        }
    }

    void onForgotPasswordClick(View view) {
        if (listener != null) {
            listener.onForgotPassword(username.getText().toString());
        }
    }

    /**
     * Passes both current values unvalidated, so empty fields arrive as empty strings.
     */
    void onNeedAccountClick(View view) {
        if (listener != null) {
            listener.onCreateAccount(username.getText().toString(), password.getText().toString());
        }
    }

    /**
     * Same path as the sign-in button; returns false whatever the validation outcome.
     */
    boolean onEditorAction(TextView v) {
        validateInput();
        return false;
    }

    void onSignInClick(View view) {
        validateInput();
    }

    private void validateInput() {
        RegistrationValidator.ValidationResult validationResult = RegistrationValidator.validate(username.getText().toString(), getPassword());
        String errorMessage = RegistrationValidator.getErrorMessage(getResources(), validationResult);
        switch (validationResult) {
            case PASSWORD_REQUIRED:
                updateFieldErrors(false, true);
                passwordTextInputLayout.setError(errorMessage);
                break;
            case USERNAME_REQUIRED:
                updateFieldErrors(true, false);
                usernameTextInputLayout.setError(errorMessage);
                break;
            // Each layout gets its own single-field message instead of the combined one computed
            // above.
            case USERNAME_PASSWORD_REQUIRED:
                updateFieldErrors(true, true);
                usernameTextInputLayout.setError(RegistrationValidator.getErrorMessage(getResources(), RegistrationValidator.ValidationResult.USERNAME_REQUIRED));
                passwordTextInputLayout.setError(RegistrationValidator.getErrorMessage(getResources(), RegistrationValidator.ValidationResult.PASSWORD_REQUIRED));
                break;
            // Any result other than the three REQUIRED ones clears both errors, hides the keyboard
            // and hands the credentials to the host.
            default:
                updateFieldErrors(false, false);
                KeyboardUtils.hideKeyboardFromView(getActivity(), password);
                if (listener != null) {
                    listener.onSignIn(username.getText().toString(), getPassword());
                }
                break;
        }

    }

    /**
     * True leaves the layout's error for the caller to set; false clears it.
     */
    private void updateFieldErrors(boolean isUsernameError, boolean isPasswordError) {
        if(!isUsernameError) {
            this.usernameTextInputLayout.setError(null);
        }

        if(!isPasswordError) {
            this.passwordTextInputLayout.setError(null);
        }
    }

    /**
     * The typed username without surrounding spaces.
     */
    static String normalizeText(CharSequence text) {
        // Text must be non-null; trim drops leading and trailing spaces, so "  ann " becomes
        // "ann".
        return text.toString().trim();
    }

    /**
     * The typed username in lower case, so the same account matches however it was typed.
     */
    static String lowercaseText(CharSequence text) {
        // Uses the device's default locale, so some letters can lower-case differently between
        // locales; "Ann" gives "ann".
        return text.toString().toLowerCase(java.util.Locale.getDefault());
    }

    private String getPassword() {
        return password.getText().toString();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sign_in, container, false);
        bindViews(this, view);
        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof SignInListener) {
            listener = (SignInListener) activity;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so argument values replace whatever was typed before the fragment
        // was paused.
        if (getArguments() != null) {
            username.setText(getArguments().getString(USERNAME));
            password.setText(getArguments().getString(PASSWORD));
        }
        // Listeners are set again on each resume; each call replaces the view's previous listener.
        needAnAccount.setOnClickListener(NeedAnAccountClickListener.create(this));

        forgotPassword.setOnClickListener(ForgotPasswordClickListener.create(this));
        signInButton.setOnClickListener(SignInButtonClickListener.create(this));
        password.setOnEditorActionListener(EditorActionListeners.createEditorActionListener(SignInEditorActionListener.create(this)));
        // No skip here, so each subscription first receives the current text, then every later
        // edit.
        RxTextView.textChanges(username)
                .map(TextNotEmptyFunc.getInstance())
                .compose(transformer())
                .subscribe(UpdateUsernameErrorAction.create(this));
        RxTextView.textChanges(password)
                .map(TextPresenceFunc.getInstance())
                .compose(transformer())
                .subscribe(UpdatePasswordErrorAction.create(this));
    }
}
