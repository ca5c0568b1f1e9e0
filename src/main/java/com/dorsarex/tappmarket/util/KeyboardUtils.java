/*
 * Soft keyboard helpers that act on the activity's focused view, plus a check that an intent has
 * an activity to handle it.
 */
package com.dorsarex.tappmarket.util;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils
{
	public static void hideKeyboard(Activity activity)
	{
		View currentFocus = activity.getCurrentFocus();
		// With no focused view, the helper below does nothing, so the keyboard may stay visible.
		hideKeyboardFromView(activity, currentFocus);
	}

	public static void hideKeyboardFromView(Activity activity, View view)
	{
		if (view != null)
		{
			// The window token of any attached view in the window identifies the window whose
			// keyboard is hidden.
			InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	private static void toggleKeyboardFromView(InputMethodManager inputMethodManager, View view)
	{
		if (view != null)
		{
			// Toggles rather than forces, so calling showKeyboard while the keyboard is already up
			// may hide it.
			inputMethodManager.toggleSoftInputFromWindow(view.getWindowToken(), InputMethodManager.SHOW_IMPLICIT, 0);
		}
	}

	public static void showKeyboard(Activity activity)
	{
		InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
		View currentFocus = activity.getCurrentFocus();
		toggleKeyboardFromView(inputMethodManager, currentFocus);
	}

	public static boolean canResolveIntent(Intent intent, PackageManager packageManager)
	{
		// resolveActivity returns null when no installed activity matches, which lets callers
		// avoid an ActivityNotFoundException on startActivity.
		return intent.resolveActivity(packageManager) != null;
	}
}
