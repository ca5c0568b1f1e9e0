/*
 * Stand-in for the multidots fingerprint-auth library (see FingerPrintAuthCallback.java): it
 * listens to the platform's FingerprintManager and reports to the callback.
 */
package com.multidots.fingerprintauth;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;

public final class FingerPrintAuthHelper {
    public static final int NON_RECOVERABLE_ERROR = 566;
    private final Context context;
    private final FingerPrintAuthCallback callback;
    private CancellationSignal cancellation;

    private FingerPrintAuthHelper(Context context, FingerPrintAuthCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public static FingerPrintAuthHelper getHelper(Context context, FingerPrintAuthCallback callback) {
        return new FingerPrintAuthHelper(context, callback);
    }

    public boolean startAuth() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            callback.onBelowMarshmallow();
            return false;
        }
        if (!FingerPrintUtils.isSupportedHardware(context)) {
            callback.onNoFingerPrintHardwareFound();
            return false;
        }
        if (!FingerPrintUtils.hasEnrolledFingerprints(context)) {
            callback.onNoFingerPrintRegistered();
            return false;
        }
        cancellation = new CancellationSignal();
        FingerprintManager manager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
        // No CryptoObject is passed, so onAuthSuccess receives null, and help messages go
        // unreported; the library authenticates with a keystore cipher.
        manager.authenticate(null, cancellation, 0, new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                callback.onAuthFailed(NON_RECOVERABLE_ERROR, String.valueOf(errString));
            }

            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                callback.onAuthSuccess(result.getCryptoObject());
            }

            @Override
            public void onAuthenticationFailed() {
                callback.onAuthFailed(456, "Fingerprint not recognised");
            }
        }, null);
        return true;
    }

    public void stopAuth() {
        if (cancellation != null) {
            cancellation.cancel();
            cancellation = null;
        }
    }
}
