/*
 * Reports whether the device declares camera or Bluetooth support, as listed by the package
 * manager.
 */
package com.dorsarex.tappmarket.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class HardwareFeatures {
    public static boolean hasCamera(Context context) {
        return hasFeature(context, PackageManager.FEATURE_CAMERA);
    }

    private static boolean hasFeature(Context context, String feature) {
        PackageManager packageManager = context.getPackageManager();
        // A null package manager counts as the feature being absent instead of throwing.
        return packageManager != null && packageManager.hasSystemFeature(feature);
    }

    public static boolean hasBluetooth(Context context) {
        return hasFeature(context, PackageManager.FEATURE_BLUETOOTH);
    }
}
