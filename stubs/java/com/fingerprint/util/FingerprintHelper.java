/* Stand-in for the fingerprint utility library that the settings screen names; no registry serves it. */
package com.fingerprint.util;

import android.content.Context;

import com.multidots.fingerprintauth.FingerPrintUtils;

public final class FingerprintHelper {
    public static boolean isAvailable(Context context) {
        return FingerPrintUtils.isSupportedHardware(context);
    }
}
