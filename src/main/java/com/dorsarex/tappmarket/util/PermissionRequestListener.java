/*
 * Dialog button listener that, when clicked, asks the system for one permission with the request
 * code it was created with. PermissionUtils attaches it to the positive button of its rationale
 * dialog.
 */
package com.dorsarex.tappmarket.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v4.app.ActivityCompat;

final class PermissionRequestListener implements DialogInterface.OnClickListener
{
	private final Activity activity;
	private final String permissionKey;
	private final int requestCode;

	private PermissionRequestListener(Activity activity, String permissionKey, int requestCode)
	{
		this.activity = activity;
		this.permissionKey = permissionKey;
		this.requestCode = requestCode;
	}

	public static DialogInterface.OnClickListener create(Activity activity, String permissionKey, int requestCode)
	{
		return new PermissionRequestListener(activity, permissionKey, requestCode);
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		// The result goes to the activity's onRequestPermissionsResult with requestCode, and the
		// clicked button index is not used.
		ActivityCompat.requestPermissions(activity, new String[]{ permissionKey },
				requestCode);
	}
}
