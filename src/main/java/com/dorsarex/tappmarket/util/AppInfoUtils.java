/*
 * Reads this app's version code and version name from the package manager, and checks whether
 * another package is installed on the device.
 */
package com.dorsarex.tappmarket.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.dorsarex.tappmarket.application.TappMarketApplication;

public class AppInfoUtils {

  private static PackageInfo getPackageInfo2(Context context) {
    try {
      return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
    } catch (PackageManager.NameNotFoundException e) {
      // The app's own package is expected to exist, so a lookup failure is rethrown as an
      // unchecked IllegalStateException.
      throw new IllegalStateException(e);
    }
  }

  public static boolean isPackageInstalled(String packageName) {
    try {
      TappMarketApplication.getInstance().getAppContext().getPackageManager().getApplicationInfo(packageName, 0);
      return true;
    } catch (PackageManager.NameNotFoundException e) {
      return false;
    }
  }

  public static String getVersionCode(Context context) {
    PackageInfo packageInfo = getPackageInfo2(context);
    int versionCode = packageInfo.versionCode;
    return Integer.toString(versionCode);
  }

  public static String getVersionName(Context context) {
    PackageInfo packageInfo = getPackageInfo2(context);
    return packageInfo.versionName;
  }
}
