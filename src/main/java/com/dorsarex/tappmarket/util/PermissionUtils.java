/*
 * Runtime permission helpers. They request a permission directly or after a rationale dialog, show
 * a message after a denial, and check whether a permission is granted. The dialogs use
 * DismissDialogListener, DismissDialogOnClickListener and PermissionRequestListener as button
 * handlers.
 */
package com.dorsarex.tappmarket.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;

import com.dorsarex.tappmarket.R;

public class PermissionUtils
{
	public static void requestPermissionWithRationale(Activity activity, String permissionKey, int requestCode, String rationaleMessage)
	{
		// The system reports that a rationale should be shown after an earlier refusal that was
		// not permanent. In that case the user first sees the message, and the request is made
		// only from the positive button.
		if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permissionKey))
		{
			AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
			alertDialog.setMessage(rationaleMessage);
			// The negative button reuses the navigation drawer's close string as its label.
			alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, activity.getResources().getString(R.string.navigation_drawer_close),
					DismissDialogListener.getInstance());
			alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, activity.getResources().getString(R.string.grant),
					PermissionRequestListener.create(activity, permissionKey, requestCode));
			alertDialog.show();

			return;
		}

		// Without a rationale, the system permission prompt is shown straight away.
		ActivityCompat.requestPermissions(activity, new String[]{ permissionKey }, requestCode);
	}

	public static void showDeniedPermissionMessage(Activity activity, String permissionKey, String deniedMessage)
	{
		// isPermissionDenied is also true before the first request, so this is meant for use after
		// a denial result, where it catches permanent refusals.
		if (isPermissionDenied(activity, permissionKey))
		{
			showPermissionDialog(activity, deniedMessage);
		}
	}

	private static boolean isPermissionDenied(Activity activity, String permissionKey)
	{
		return !ActivityCompat.shouldShowRequestPermissionRationale(activity, permissionKey);
	}

	public static boolean hasPermission(Context context, String permissionKey)
	{
		// Below JELLY_BEAN the check is skipped and true is returned.
		return Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN
				|| ContextCompat.checkSelfPermission(context, permissionKey) == PackageManager.PERMISSION_GRANTED;
	}

	private static void showPermissionDialog(Activity activity, String deniedMessage)
	{
		AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
		alertDialog.setMessage(deniedMessage);
		alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, activity.getResources().getString(R.string.navigation_drawer_close),
				DismissDialogOnClickListener.getInstance());
		alertDialog.show();
	}
}
