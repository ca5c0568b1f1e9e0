/*
 * Covers the contacts pick flow in two steps: createIntent builds an ACTION_PICK request limited
 * to phone rows, and after the activity result the getters query the returned content URI, one
 * column each. All readers go through queryColumn, which returns null instead of throwing when
 * there is no URI, no cursor or no row. createPickIntent and extractPhoneNumber are aliases with
 * identical results.
 */
package com.dorsarex.tappmarket.util;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

/**
 * Lets the user pick a phone number from the contacts app, and reads the picked entry from the
 * result intent.
 */
public final class ContactPicker {

    private ContactPicker() {
    }

    /**
     * An intent for startActivityForResult that lists the contacts' phone numbers.
     */
    public static Intent createIntent() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        // The phone MIME type makes the picker return a URI to a phone data row, so NUMBER and
        // DISPLAY_NAME can be read from it directly.
        intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
        return intent;
    }

    public static Intent createPickIntent() {
        return createIntent();
    }

    /**
     * The picked phone number, or null when nothing was picked or it cannot be read.
     */
    public static String getPhoneNumber(Context context, Intent data) {
        return queryColumn(context, data, ContactsContract.CommonDataKinds.Phone.NUMBER);
    }

    public static String extractPhoneNumber(Context context, Intent data) {
        return getPhoneNumber(context, data);
    }

    /**
     * The display name of the picked contact, or null.
     */
    public static String getContactName(Context context, Intent data) {
        return queryColumn(context, data, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
    }

    private static String queryColumn(Context context, Intent data, String column) {
        // Covers a cancelled pick, where the result intent is null or carries no URI.
        if (data == null || data.getData() == null) {
            return null;
        }
        Uri uri = data.getData();
        // The projection holds only the requested column, which is why index 0 is read below.
        Cursor cursor = context.getContentResolver().query(uri, new String[]{column}, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            // Only the first row is read, and an empty result gives null. The finally closes the
            // cursor on every path, including when getString throws.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }
}
