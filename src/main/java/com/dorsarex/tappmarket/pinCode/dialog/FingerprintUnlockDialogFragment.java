/*
 * Shows a fingerprint prompt as a dialog and reports a recognised finger to the hosting context
 * through PinFallbackListener. onCreateDialog inflates the layout, binds the status text and
 * icons, and creates the FingerPrintAuthHelper with this fragment as the callback. onResume starts
 * listening and onPause stops it, so the helper must already exist by the first resume. Each
 * callback recolours the icon background and status text, and success waits 700 ms on the main
 * thread before notifying the listener. The positive button cancels the dialog, so the user can
 * return to PIN entry.
 */
package com.dorsarex.tappmarket.pinCode.dialog;

import android.app.Dialog;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.multidots.fingerprintauth.FingerPrintAuthCallback;
import com.multidots.fingerprintauth.FingerPrintAuthHelper;
import com.multidots.fingerprintauth.FingerPrintUtils;
import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.util.ViewUtils;

public class FingerprintUnlockDialogFragment extends DialogFragment implements FingerPrintAuthCallback {
    @BindView(R.id.fingerprint_status) TextView fingerprintStatus;
    @BindView(R.id.fingerprint_icon_background) AppCompatImageView fingerprintIconBackground;
    @BindView(R.id.fingerprint_icon) AppCompatImageView fingerprintIcon;

    private Unbinder unbinder;
    private FingerPrintAuthHelper authenticator;
    /**
     * Set only when the host context implements PinFallbackListener. Otherwise success is shown on
     * screen but nobody is notified.
     */
    private PinFallbackListener listener;

    public static FingerprintUnlockDialogFragment newInstance() {
        return new FingerprintUnlockDialogFragment();
    }

    /**
     * Reached only after onNoFingerPrintRegistered wires the icon click. It opens the system
     * security settings and cancels the dialog.
     */
    void onCancelClick(final View v) {
        FingerPrintUtils.openSecuritySettings(getContext());
        getDialog().cancel();
    }

    /**
     * Only notifies the listener. This method itself never dismisses the dialog.
     */
    void dismissAndUnlock() {
        if (listener != null) listener.onFingerprintUnlocked();
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        if (context instanceof PinFallbackListener) {
            listener = (PinFallbackListener) context;
        }
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        final View dialog = View.inflate(getContext(), R.layout.dialog_fingerprint_unlock, null);
        // Binding uses the freshly inflated view rather than a fragment view, so the fields can be
        // used as soon as onCreateDialog returns.
        unbinder = ButterKnife.bind(this, dialog);
        authenticator = FingerPrintAuthHelper.getHelper(getContext(), this);
        return new AlertDialog.Builder(getContext(), R.style.Theme_AppTheme_Dialog)
                .setTitle(R.string.dialog_fingerprint_title)
                .setView(dialog)
                .setCancelable(true)
                .setPositiveButton(R.string.dialog_fingerprint_use_pin, (dialogInterface, which) -> dialogInterface.cancel())
                .create();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) unbinder.unbind();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Listening stops whenever the fragment leaves the foreground, and onResume restarts it,
        // so each resume begins a new attempt.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) authenticator.stopAuth();
    }

    @Override
    public void onResume() {
        super.onResume();
        authenticator.startAuth();
    }

    @Override
    public void onAuthFailed(int errorCode, String error) {
        // Error code 566 leaves the dialog unchanged
        if (errorCode != 566) {
            // Every other error code switches to the failure look: failure colour, an
            // exclamation-mark icon and a try-again message.
            ViewUtils.setImageTintRes(fingerprintIconBackground, getContext(), R.color.fingerprint_failure);
            fingerprintIcon.setImageResource(R.drawable.ic_exclamation_mark_black_24px);
            fingerprintStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.fingerprint_failure));
            fingerprintStatus.setText(R.string.dialog_fingerprint_try_again);
        }
    }

    @Override
    public void onAuthSuccess(FingerprintManager.CryptoObject cryptoObject) {
        ViewUtils.setImageTintRes(fingerprintIconBackground, getContext(), R.color.fingerprint_success);
        fingerprintIcon.setImageResource(R.drawable.ic_done_thin_black_24dp);
        fingerprintStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.fingerprint_success));
        fingerprintStatus.setText(R.string.dialog_fingerprint_recognized);
        // The delay keeps the success icon visible for 700 ms before dismissAndUnlock tells the
        // listener.
        new Handler(Looper.getMainLooper()).postDelayed(this::dismissAndUnlock, 700);
    }

    /**
     * Both cases leave the dialog in its initial, unchanged state.
     */
    @Override public void onNoFingerPrintHardwareFound() { }
    @Override public void onBelowMarshmallow() { }

    @Override
    public void onNoFingerPrintRegistered() {
        ViewUtils.setImageTintRes(fingerprintIconBackground, getContext(), R.color.fingerprint_default);
        fingerprintIcon.setImageResource(R.drawable.ic_fingerprint_white_24dp);
        fingerprintStatus.setText(R.string.dialog_fingerprint_no_enrolled_fingerprints);

        // From now on, tapping the icon opens the security settings through onCancelClick, so
        // fingerprints can be enrolled.
        fingerprintIcon.setOnClickListener(v -> FingerprintUnlockDialogFragment.this.onCancelClick(v));
    }

    /**
     * Implemented by the host context, which onAttach checks with instanceof.
     */
    public interface PinFallbackListener {
        void onFingerprintUnlocked();
    }
}
