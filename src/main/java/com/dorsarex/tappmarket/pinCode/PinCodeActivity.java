/*
 * Collects a PIN and hands it to one of three PinPresenter states, picked from the MODE extra. The
 * presenter answers through the PinView callbacks, which change the title, show errors or finish
 * with RESULT_OK. Digits reach the EditText as KeypadView key events, and the field ignores
 * touches. With AUTO_DONE, the text is submitted once its length equals the stored PIN length and
 * the enter key is hidden; otherwise the editor action submits it. The presenter is created in
 * onCreate, attached in onResume and detached in onPause, and Builder fills the extras and starts
 * the screen for a result.
 */
package com.dorsarex.tappmarket.pinCode;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewCompat;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.perf.metrics.AppStartTrace;
import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.models.user.User;
import com.dorsarex.tappmarket.pinCode.dialog.FingerprintUnlockDialogFragment;
import com.dorsarex.tappmarket.pinCode.dialog.PinContactSupportDialogFragment;
import com.dorsarex.tappmarket.pinCode.models.PinHolder;
import com.dorsarex.tappmarket.pinCode.state.ChangePinState;
import com.dorsarex.tappmarket.pinCode.state.CreatePinState;
import com.dorsarex.tappmarket.pinCode.state.VerifyPinState;
import com.dorsarex.tappmarket.ui.BaseTopLevelActivity;
import com.dorsarex.tappmarket.ui.home.HomeActivity;
import com.dorsarex.tappmarket.util.EditorActionListeners;
import com.dorsarex.tappmarket.util.KeyboardUtils;
import com.dorsarex.tappmarket.util.StringUtils;
import com.dorsarex.tappmarket.util.ViewUtils;
import com.dorsarex.tappmarket.rx.Mappers;
import com.dorsarex.tappmarket.views.KeypadView;

public class PinCodeActivity extends BaseTopLevelActivity
    implements FingerprintUnlockDialogFragment.PinFallbackListener,
    PinContactSupportDialogFragment.ContactSupportListener, PinContract.PinView,
    KeypadView.KeypadInputListener {

    /**
     * Per-user store for the PIN hash and length, the failed-attempt count and the fingerprint
     * setting. It is built in onCreate before the presenter, which reads the hash from it.
     */
    private PinLockPrefs controller;
    /**
     * Last title the presenter asked for; onPinTextChanged shows it again once the user types
     * after an error text replaced it.
     */
    int titleRes;
    private PinContract.PinPresenter presenter;

    @BindView(R.id.et_pin_code) EditText editTextPinCode;
    @BindView(R.id.keypad_view) KeypadView keypadView;
    @BindView(R.id.pin_request_title) TextView pinRequestTitle;

    /**
     * Mode 161 (withCreateMode) builds CreatePinState, and 902 (withVerifyMode) builds
     * ChangePinState with the current hash. Every other value, including the default 349 and 449
     * from withUnlockMode, builds VerifyPinState. A null pinHolder becomes a new PinHolder in the
     * PinPresenter constructor.
     */
    private void createPresenter(PinHolder pinHolder) {
        if (getMode() == 161) {
            presenter = new CreatePinState(controller, pinHolder);
        } else if (getMode() == 902) {
            presenter = new ChangePinState(controller, pinHolder, controller.getPinHash());
        } else {
            presenter = new VerifyPinState(controller, pinHolder, controller.getPinHash());
        }
    }

    private void showTitleRes(int resId) {
        pinRequestTitle.setText(resId);
    }

    private void showTitle(String text) {
        pinRequestTitle.setText(text);
    }

    /**
     * Colors the field and title red and selects the whole entry, so the next key press replaces
     * the wrong PIN instead of appending to it.
     */
    private void showPinError(int pinError) {
        ViewUtils.applyColorResources(this, this.editTextPinCode, R.color.tapp_red,
            R.color.black_87);
        ViewUtils.applyColorResources(this, this.pinRequestTitle, android.R.color.transparent,
            R.color.tapp_red);
        this.editTextPinCode.selectAll();

        // Error 2 puts the remaining count into the title; for example, after 3 failures it shows
        // 5 - 3 = 2. Error 3 shows the too-short text, and any other value shows the generic
        // invalid text.
        if (pinError == 2) {
            String text =
                getResources().getString(R.string.pin_request_invalid_pin_attempts, this.presenter.getRemainingAttempts());
            showTitle(text);
        } else if (pinError == 3) {
            showTitleRes(R.string.pin_request_invalid_pin_too_short);
        } else {
            showTitleRes(R.string.pin_request_invalid_pin);
        }
    }

    /**
     * RESULT_OK is set before finish so the caller receives it. The pin is saved first; in mode
     * 449 it arrives here as null.
     */
    private void finishWithPin(String pin) {
        KeyboardUtils.hideKeyboard(this);
        setResult(RESULT_OK);
        controller.savePin(pin);
        finish();
    }

    private void clearPinInput() {
        editTextPinCode.setText(null);
    }

    private void selectPinInput() {
        editTextPinCode.selectAll();
    }

    private void resetInputColors() {
        ViewUtils.applyColorResources(this, editTextPinCode, R.color.accent_color, R.color.black_87);
        ViewUtils.applyColorResources(this, pinRequestTitle, android.R.color.transparent, R.color.black_87);
    }

    private void showPinMismatch() {
        resetInputColors();
        clearPinInput();
        Toast toast = Toast.makeText(this, R.string.pin_request_dont_match, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.TOP, 0,
            getResources().getDimensionPixelSize(R.dimen.spacing_extra_small));
        toast.show();
    }

    private void showContactSupport() {
        final PinContactSupportDialogFragment dialogFragment =
            PinContactSupportDialogFragment.newInstance();
        dialogFragment.show(getSupportFragmentManager(), "PinContactSupportDialog");
        getAppComponent().getAnalyticsTracker().pushMaxAttemptsDialogImpression();
    }

    /**
     * Read from the intent on every call. With no MODE extra, the default 349 leads
     * createPresenter to VerifyPinState, the same as Builder's default.
     */
    private int getMode() {
        return getIntent().getIntExtra(Extras.MODE, 349);
    }

    @Override public void onTitleChanged(int resId) {
        this.titleRes = resId;
        showTitleRes(resId);
        clearPinInput();
    }

    /**
     * The title is shown first. For a nonzero pinError, showPinError then overwrites it with an
     * error text, while 0 only restores the normal colors.
     */
    @Override public void onPinError(int titleRes, int pinError) {
        this.titleRes = titleRes;
        showTitleRes(titleRes);

        if (pinError == 0) {
            resetInputColors();
        } else {
            showPinError(pinError);
        }
    }

    @Override
    public void onKeyEvent(KeyEvent event) {
        editTextPinCode.dispatchKeyEvent(event);
    }

    /**
     * The new text itself is ignored; any edit clears the red error styling and brings back the
     * title stored in titleRes.
     */
    void onPinTextChanged(CharSequence charSequence) {
        resetInputColors();
        showTitleRes(this.titleRes);
    }

    @Override public void onPinSubmitted(String pin) {
        controller.resetFailedAttempts();
        if (getMode() == 449) {
            finishWithPin(null);
        } else {
            finishWithPin(pin);
        }

        // finish only schedules the close, so this switch still runs. The default mode 349 matches
        // no case and notifies nothing.
        switch (getMode()) {
            case 161:
            IntentHandler.onPinCreated();
            break;

            case 902:
            IntentHandler.onPinChanged();
            break;

            case 449:
            IntentHandler.onPinUnlocked();
            break;
        }
    }

    /**
     * Text that StringUtils.isBlank rejects is not submitted, but the method returns true either
     * way, so the editor action is always consumed.
     */
    boolean handleEditorAction(TextView v) {
        String text = v.getText().toString();
        if (!StringUtils.isBlank(text)) {
            presenter.submitPin(text);
        }
        return true;
    }

    /**
     * Error 0 restores the colors and empties the field for a fresh entry; any other error keeps
     * the text selected in red.
     */
    @Override
    public void onPinFailed(int titleRes, int pinError) {
        this.titleRes = titleRes;
        showTitleRes(titleRes);
        if (pinError == 0) {
            resetInputColors();
            clearPinInput();
        } else {
            showPinError(pinError);
            selectPinInput();
            // Error 4 also calls showPinMismatch, which resets the colors and clears the field
            // right after the red styling above, then shows a toast near the top.
            if (pinError == 4) {
                showPinMismatch();
            }
        }
    }

    void submitPin(String input) {
        presenter.submitPin(input);
    }

    /**
     * Matches exact length only. With a stored length of 4, the auto-submit filter lets the text
     * through on the fourth digit, but not at 3 or 5 characters.
     */
    Boolean isValidLength(String input) {
        return input.length() == controller.getPinLength();
    }

    public void onClearInput() {
        clearPinInput();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_pin_code;
    }

    /**
     * Logs the event, then opens contact support; onContactSupportClicked goes home.
     */
    @Override public void onMaxAttemptsReached() {
        getAppComponent().getAnalyticsTracker().pushMaxAttemptsCallSupport();
        showContactSupport();
    }

    @Override public void onContactSupportClicked() {
        HomeActivity.Companion.launchDefault(this);
    }

    /**
     * Closes with RESULT_OK directly; unlike onPinSubmitted, it neither resets the failed-attempt
     * count nor saves a PIN.
     */
    @Override public void onFingerprintUnlocked() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        AppStartTrace.setLauncherActivityOnCreateTime("com.dorsarex.tappmarket.pinCode.PinCodeActivity");
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        setNavigationIconTinted(R.drawable.ic_arrow_back_white_24dp, android.support.v4.content.ContextCompat.getColor(this, android.R.color.black));
        ViewCompat.setElevation(getToolbar(), 0);
        getToolbar().setTitle(null);

        User user = (User) getIntent().getSerializableExtra(Extras.INITIAL_USER);

        // Must come before createPresenter, because ChangePinState and VerifyPinState are given
        // the hash read from it.
        controller = new PinLockPrefs(this, user);

        // After recreation, the PinHolder written by saveState under PIN_HOLDER is restored; a
        // fresh start passes null.
        if (savedInstanceState != null) {
            createPresenter((PinHolder) savedInstanceState.getSerializable("PIN_HOLDER"));
        } else {
            createPresenter(null);
        }

        if (presenter.isLockedOut()) {
            showContactSupport();
        }

        keypadView.setListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.presenter.detachView();
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("com.dorsarex.tappmarket.pinCode.PinCodeActivity");
        super.onResume();
        presenter.attachView(this);
        // Consuming all touches keeps taps from placing a cursor or raising the soft keyboard, so
        // digits arrive through the keypad's key events.
        editTextPinCode.setOnTouchListener(ConsumingTouchListener.getInstance());
        editTextPinCode.setOnEditorActionListener(
            EditorActionListeners.createEditorActionListener(PinEditorActionListener.create(this)));

        // RxTextView.textChanges emits the current text on subscription; skip(1) drops that
        // emission so opening the screen does not reset the colors and title.
        com.jakewharton.rxbinding.widget.RxTextView.textChanges(editTextPinCode).skip(1).compose(lifecycleTransformer()).subscribe(PinTextChangeAction.create(this));

        if (getIntent().getBooleanExtra(Extras.AUTO_DONE, false)) {
            // This chain does not skip the first emission, so a field that already holds a
            // full-length PIN on resume is submitted right away.
            com.jakewharton.rxbinding.widget.RxTextView.textChanges(editTextPinCode).map(Mappers.toStringFunc()).filter(PinLengthCheck.create(this)).compose(lifecycleTransformer())
                .subscribe(PinSubmitAction.create(this));

            // The fingerprint dialog needs API 23 or later, supported hardware, the user's
            // fingerprint setting and no lockout, and it is offered only with AUTO_DONE.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && com.multidots.fingerprintauth.FingerPrintUtils.isSupportedHardware(this)
                && controller.isFingerprintEnabled()
                && !presenter.isLockedOut()) {
                final FingerprintUnlockDialogFragment dialogFragment =
                    FingerprintUnlockDialogFragment.newInstance();
                dialogFragment.show(getSupportFragmentManager(), "FingerprintUnlockDialog");
            }
            keypadView.setKeypadButtonEnterVisible(false);
        } else {
            keypadView.setKeypadButtonEnterVisible(true);
        }
        // Shows the same dialog as showContactSupport, but without its analytics event.
        if (getIntent().getBooleanExtra(Extras.NO_MORE_ATTEMPTS, false)) {
            PinContactSupportDialogFragment.newInstance()
                .show(getSupportFragmentManager(), "PinContactSupportDialog");
        }
    }

    @Override protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        presenter.saveState(outState);
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.dorsarex.tappmarket.pinCode.PinCodeActivity");
        super.onStart();
    }

    @Override protected boolean isSearchEnabled() {
        return false;
    }

    @Override protected boolean isDrawerEnabled() {
        return false;
    }

    interface Extras {
        String MODE = "MODE";
        String INITIAL_VALUE = "INITIAL_VALUE";
        String AUTO_DONE = "AUTO_DONE";
        String NO_MORE_ATTEMPTS = "NO_MORE_ATTEMPTS";
        String INITIAL_USER = "INITIAL_USER";
    }

    /**
     * Defaults to mode 349 with AUTO_DONE on; exactly one of activity or fragment is set,
     * depending on the constructor used.
     */
    public static class Builder {
        private int mode = 349;
        private boolean autoDone = true;
        private String initialValue = null;
        private Fragment fragment;
        private Activity activity;
        private User user;

        public Builder(Activity activity, User user) {
            this.activity = activity;
            this.user = user;
        }

        public Builder(Fragment fragment, User user) {
            this.fragment = fragment;
            this.user = user;
        }

        public PinCodeActivity.Builder withCreateMode() {
            mode = 161;
            return this;
        }

        public PinCodeActivity.Builder withVerifyMode() {
            mode = 902;
            return this;
        }

        /**
         * Sets 449. createPresenter builds VerifyPinState for it, and onPinSubmitted passes null
         * to finishWithPin in this mode.
         */
        public PinCodeActivity.Builder withUnlockMode() {
            mode = 449;
            return this;
        }

        public PinCodeActivity.Builder withoutAutoDone() {
            autoDone = false;
            return this;
        }

        /**
         * A fragment, when given, supplies both the intent's context and the
         * startActivityForResult call, so the result comes back to it with request code 421.
         */
        public void start() {
            Intent intent;
            if (fragment != null) {
                intent = new Intent(fragment.getContext(), PinCodeActivity.class);
            } else {
                intent = new Intent(activity, PinCodeActivity.class);
            }
            intent.putExtra(Extras.MODE, mode);
            intent.putExtra(Extras.AUTO_DONE, autoDone);
            intent.putExtra(Extras.INITIAL_VALUE, initialValue);
            intent.putExtra(Extras.INITIAL_USER, user);

            // Checked after the extras are filled but before launch, so a null user stops the
            // start with an exception.
            if (user == null) {
                throw new RuntimeException("User object cannot be null");
            }

            if (fragment != null) {
                fragment.startActivityForResult(intent, 421);
            } else {
                activity.startActivityForResult(intent, 421);
            }
        }
    }
}
