/*
 * Returns the device's ANDROID_ID secure setting, read through the given context's content
 * resolver; the annotation suppresses the lint warning about hardware identifiers.
 */
package com.dorsarex.tappmarket.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

public class DeviceIds {
    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
