/*
 * Shows a registration form with a country selector, checks the username and password locally, and
 * passes valid input plus the chosen country to the hosting activity. A presenter drives the
 * screen through the View2 callbacks: showLoading, showCountries and showError each switch the
 * ViewAnimator to one child, and picking a country writes back into countryCode. Field text,
 * country and two field errors start from the arguments built by the factory methods, and after
 * recreation saved state takes over the country and errors. The presenter is attached with the
 * current country in onResume and detached in onPause, so it has to be set before the first
 * resume.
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
import android.widget.ViewAnimator;

import butterknife.BindView;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.errors.ApiException;
import com.dorsarex.tappmarket.errors.ErrorMessageResolver;
import com.dorsarex.tappmarket.fragments.BaseFragment;
import com.dorsarex.tappmarket.fragments.RetainedComponentFragment;
import com.dorsarex.tappmarket.models.country.Country;
import com.dorsarex.tappmarket.util.EditorActionListeners;
import com.dorsarex.tappmarket.util.KeyboardUtils;

import java.util.List;

public class RegisterFragment extends BaseFragment
        implements CountrySelectorView.Listener, SignInContract.View2 {

    /**
     * These keys serve both the arguments bundle and saved state, so onViewCreated reads country
     * and errors under the same name from each.
     */
    private static final String COUNTRY = "COUNTRY";
    private static final String USERNAME_ERROR = "USERNAME_ERROR";
    private static final String PASSWORD_ERROR = "PASSWORD_ERROR";
    private static final String USERNAME = "USERNAME";
    private static final String PASSWORD = "PASSWORD";

    @BindView(R.id.view_animator) ViewAnimator viewAnimator;
    @BindView(R.id.view_country_selector) CountrySelectorView countrySelectorView;
    @BindView(R.id.progress_bar) View progressBar;
    @BindView(R.id.button_try_again) View tryAgainButton;
    @BindView(R.id.view_error) View errorView;
    @BindView(R.id.errorTextView) TextView errorTextView;
    @BindView(R.id.login_username_et) EditText username;
    @BindView(R.id.login_password_et) EditText password;
    @BindView(R.id.login_username) TextInputLayout usernameTextInputLayout;
    @BindView(R.id.login_password) TextInputLayout passwordTextInputLayout;
    @BindView(R.id.login_register) Button registerButton;
    @BindView(R.id.login_already_have_account) View haveAnAccount;
    @BindView(R.id.content_view) View contentView;

    /**
     * Must be set before the first onResume; onResume, onPause and onLoginClick call it without a
     * null check.
     */
    SignInContract.Presenter presenter;

    /**
     * Sent to the presenter on each resume and to the host on a valid submit; null until
     * arguments, saved state or the selector provide one.
     */
    private String countryCode;
    /**
     * Applied to the layouts in onViewCreated and written back in onSaveInstanceState;
     * validateInput sets layout errors directly and leaves these fields unchanged.
     */
    private String usernameError;
    private String passwordError;
    /**
     * Stays null when the activity does not implement RegisterListener; the methods that use it
     * then do nothing.
     */
    private RegisterListener listener;

    public RegisterFragment() {
    }

    public static RegisterFragment newInstance(String username, String password,
                                               String countryCode) {
        // Passes null for both errors, so the form opens with no field error shown.
        return newInstanceWithErrors(username, password, countryCode, null, null);
    }

    public static RegisterFragment newInstanceWithErrors(String username,
                                                         String password,
                                                         String countryCode,
                                                         String usernameError,
                                                         String passwordError) {
        // Every value, null included, goes into the arguments bundle; onViewCreated reads them
        // back once the view exists.
        RegisterFragment registerFragment = new RegisterFragment();
        Bundle arguments = new Bundle();
        arguments.putString(USERNAME, username);
        arguments.putString(PASSWORD, password);
        arguments.putString(COUNTRY, countryCode);
        arguments.putString(USERNAME_ERROR, usernameError);
        arguments.putString(PASSWORD_ERROR, passwordError);
        registerFragment.setArguments(arguments);
        return registerFragment;
    }

    /**
     * Clears the error once the field has text. An empty field keeps whatever error validation
     * last set.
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

    void onLoginClick(View view) {
        presenter.retry();
    }

    /**
     * Hands the current text to the host without validating it, so empty fields arrive as empty
     * strings.
     */
    void onTryAgainClick(View view) {
        if (listener != null) {
            listener.onAlreadyHaveAccount(username.getText().toString(), getPassword());
        }
    }

    void onRegisterClick(View view) {
        validateInput();
    }

    /**
     * Same validation and host callback as the register button; returns false whatever the
     * outcome.
     */
    boolean onEditorAction(TextView v) {
        validateInput();
        return false;
    }

    @Override
    public void onCountryChanged(Country country) {
        // Only stores the code: the presenter sees it at the next onResume, the host at the next
        // valid submit.
        countryCode = country.getCountryCode();
    }

    @Override
    public void showError(Throwable e) {
        String errorMessage;
        // An ApiException gets a message from ErrorMessageResolver; any other throwable, such as a
        // dropped connection, shows the generic network-failure text.
        if (e instanceof ApiException) {
            errorMessage = ErrorMessageResolver.getMessage(getResources(), (ApiException) e);
        } else {
            errorMessage = getString(R.string.generic_error_network_failed);
        }
        viewAnimator.setDisplayedChild(viewAnimator.indexOfChild(errorView));
        errorTextView.setText(errorMessage);
    }

    @Override
    public void showLoading() {
        viewAnimator.setDisplayedChild(viewAnimator.indexOfChild(progressBar));
    }

    @Override
    public void showCountries(List<Country> countries, Country selected) {
        // Registers this fragment with the selector on every call, so later selections update
        // countryCode.
        viewAnimator.setDisplayedChild(viewAnimator.indexOfChild(contentView));
        countrySelectorView.setListener(this);
        countrySelectorView.setCountries(countries, selected);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof RegisterListener) {
            listener = (RegisterListener) activity;
        }
    }

    private void validateInput() {
        RegistrationValidator.ValidationResult validationResult =
                RegistrationValidator.validate(username.getText().toString(), getPassword());
        String errorMessage = RegistrationValidator.getErrorMessage(getResources(), validationResult);
        // Only the three REQUIRED results mark a field; any other result falls to default and is
        // treated as valid input.
        switch (validationResult) {
            case PASSWORD_REQUIRED:
                updateFieldErrors(false, true);
                passwordTextInputLayout.setError(errorMessage);
                break;
            case USERNAME_REQUIRED:
                updateFieldErrors(true, false);
                usernameTextInputLayout.setError(errorMessage);
                break;
            // Each layout gets its single-field message, fetched by asking the validator for
            // USERNAME_REQUIRED and PASSWORD_REQUIRED, rather than the combined message computed
            // above.
            case USERNAME_PASSWORD_REQUIRED:
                updateFieldErrors(true, true);
                usernameTextInputLayout.setError(RegistrationValidator.getErrorMessage(
                        getResources(), RegistrationValidator.ValidationResult.USERNAME_REQUIRED));
                passwordTextInputLayout.setError(RegistrationValidator.getErrorMessage(
                        getResources(), RegistrationValidator.ValidationResult.PASSWORD_REQUIRED));
                break;
            // Clears both errors and hides the keyboard before handing off; countryCode can still
            // be null if no country was chosen or restored.
            default:
                updateFieldErrors(false, false);
                KeyboardUtils.hideKeyboardFromView(getActivity(), password);
                if (listener != null) {
                    listener.onRegisterWithCountry(username.getText().toString(), getPassword(), countryCode);
                }
                break;
        }

    }

    private String getPassword() {
        return password.getText().toString();
    }

    /**
     * True keeps the layout's current error so the caller can set a new one; false clears it.
     * Example: (false, true) clears the username error and leaves the password error to the
     * caller.
     */
    private void updateFieldErrors(boolean isUsernameError, boolean isPasswordError) {
        if(!isUsernameError) {
            this.usernameTextInputLayout.setError(null);
        }

        if(!isPasswordError) {
            this.passwordTextInputLayout.setError(null);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup parent, Bundle savedInstanceState) {
        View view = layoutInflater.inflate(R.layout.fragment_register, parent, false);
        // Binding here fills the @BindView fields before onViewCreated uses them.
        bindViews(this, view);
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with attach in onResume, so the presenter is released from this view while paused.
        presenter.detach();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Attaches with the country current at this moment, so a selection made before a pause is
        // what the presenter receives.
        presenter.attach(this, countryCode);
        // The first emission is the current text; skip it.
        RxTextView.textChanges(username)
                .skip(1)
                .map(TextNotEmptyFunc.getInstance())
                .compose(transformer())
                .subscribe(RegisterVisibilityAction.create(this));
        RxTextView.textChanges(password)
                .skip(1)
                .map(TextPresenceFunc.getInstance())
                .compose(transformer())
                .subscribe(RegisterFragmentBooleanAction.create(this));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the country and the two stored errors are saved here, not the field text.
        outState.putString(COUNTRY, countryCode);
        outState.putString(USERNAME_ERROR, usernameError);
        outState.putString(PASSWORD_ERROR, passwordError);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        haveAnAccount.setOnClickListener(RegisterFragmentClickListener.create(this));
        registerButton.setOnClickListener(RegisterLinkClickListener.create(this));
        password.setOnEditorActionListener(EditorActionListeners.createEditorActionListener(
                RegisterEditorActionListener.create(this)));

        tryAgainButton.setOnClickListener(RegisterSubmitClickListener.create(this));

        // Arguments give the starting text, country and errors; the saved-state block runs
        // afterwards so restored values win.
        Bundle arguments = getArguments();
        if (arguments != null) {
            username.setText(arguments.getString(USERNAME));
            password.setText(arguments.getString(PASSWORD));
            countryCode = arguments.getString(COUNTRY);
            usernameError = arguments.getString(USERNAME_ERROR);
            passwordError = arguments.getString(PASSWORD_ERROR);
        }
        if (savedInstanceState != null) {
            // getString with a default returns the argument value when the key is missing or saved
            // as null; arguments country "A" with a saved null keeps "A".
            countryCode = savedInstanceState.getString(COUNTRY, countryCode);
            usernameError = savedInstanceState.getString(USERNAME_ERROR, usernameError);
            passwordError = savedInstanceState.getString(PASSWORD_ERROR, passwordError);
        }
        // Applied after both sources are read; a null error clears the layout.
        usernameTextInputLayout.setError(usernameError);
        passwordTextInputLayout.setError(passwordError);
    }

    @Override
    protected void onInitialize() {
        super.onInitialize();
        // Gets the RegistrationComponent through RetainedComponentFragment for this activity and
        // lets it inject this fragment.
        RetainedComponentFragment.getComponent(getActivity(), RegistrationComponent.class).injectRegisterFragment(this);
    }

    /**
     * onAttach picks this up from the activity; the fragment calls it with the current field text,
     * plus the country code when registering.
     */
    public interface RegisterListener {
        void onAlreadyHaveAccount(String username, String password);

        void onRegisterWithCountry(String username, String password, String country);
    }

    /**
     * True when the field holds any text; the username stream maps its text through this.
     */
    static boolean isNotEmpty(CharSequence text) {
        // Null and empty both give false; "a" gives true.
        return text != null && text.length() > 0;
    }

    /**
     * True when a password has been typed; the password stream maps its text through this.
     */
    static boolean isPresent(CharSequence text) {
        return isNotEmpty(text);
    }
}
