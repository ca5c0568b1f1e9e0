/*
 * Stand-in for the multidots fingerprint-auth library, which no package registry serves. The
 * fingerprint reader is a device that is not rebuilt here: the helpers ask the platform's
 * FingerprintManager and report what it has.
 */
package com.multidots.fingerprintauth;

import android.hardware.fingerprint.FingerprintManager;

public interface FingerPrintAuthCallback {
    void onNoFingerPrintHardwareFound();

    void onNoFingerPrintRegistered();

    void onBelowMarshmallow();

    void onAuthSuccess(FingerprintManager.CryptoObject cryptoObject);

    void onAuthFailed(int errorCode, String errorMessage);
}
