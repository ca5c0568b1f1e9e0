/*
 * Small factories for view intents and "tel:" URIs, used to open links or dial numbers.
 */
package com.dorsarex.tappmarket.util;

import android.content.Intent;
import android.net.Uri;

public class PhoneIntents
{
	public static Intent createViewIntent(Uri uri)
	{
		return new Intent(Intent.ACTION_VIEW, uri);
	}

	public static Uri createDialUri(String number)
	{
		// The number is appended as given, so "123 456" yields the URI tel:123 456 without
		// encoding.
		return Uri.parse("tel:" + number);
	}
}
