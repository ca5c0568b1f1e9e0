/*
 * Keeps one phone number in private SharedPreferences for later retrieval. Only valid numbers are
 * saved, and reading the number also removes it, so each saved number can be read once.
 */
package com.dorsarex.tappmarket.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorsarex.tappmarket.models.validation.PhoneNumberValidation;

public class PhoneNumberStorage
{
	public static String getSavedPhoneNumber(Context context)
	{
		// The stored number is cleared right after reading, so a second call returns null.
		String savedPhoneNumber = getPreferences(context).getString(KEY_SEARCH_PHONE_NUMBER, null);

		clearPhoneNumber(context);
		return savedPhoneNumber;
	}

	public static void savePhoneNumber(Context context, String phoneNumber)
	{
		// Invalid numbers are silently ignored, and any number saved earlier stays in place.
		if(PhoneNumberValidation.isValidPhoneNumber(phoneNumber))
		{
			putPhoneNumber(context, phoneNumber);
		}
	}

	private static final String KEY_SEARCH_PHONE_NUMBER = "SEARCH_PHONE_NUMBER";

	private static void putPhoneNumber(Context context, String phoneNumber)
	{
		getPreferences(context).edit().putString(KEY_SEARCH_PHONE_NUMBER, phoneNumber).apply();
	}

	private static SharedPreferences getPreferences(Context context)
	{
		return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	private static final String PREFS_NAME = "PHONE_NUMBER_KEEPER";

	public static void clearPhoneNumber(Context context)
	{
		// Putting a null string into SharedPreferences removes the key, which is what makes the
		// value read back as null.
		putPhoneNumber(context, null);
	}
}
