/*
 * A single shared dialog button listener that closes its dialog; PermissionUtils uses it for the
 * only button of the denied-permission dialog.
 */
package com.dorsarex.tappmarket.util;

import android.content.DialogInterface;

final class DismissDialogOnClickListener implements DialogInterface.OnClickListener
{
	/**
	 * It keeps no state, so every caller receives this same instance.
	 */
	private static final DismissDialogOnClickListener INSTANCE = new DismissDialogOnClickListener();

	private DismissDialogOnClickListener()
	{
	}

	public static DialogInterface.OnClickListener getInstance()
	{
		return INSTANCE;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
