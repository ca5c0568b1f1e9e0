package com.dorsarex.tappmarket.ui.support.models;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.dorsarex.tappmarket.util.PhoneIntents;

/**
 * Row for a phone number; a click opens the number.
 */

class PhoneRow extends Row {

    /**
     * The phone number is the title and the label is the description, so a row shows the number
     * first.
     */
    PhoneRow(FragmentActivity activity, String phone, String label, View.OnLongClickListener onLongClickListener) {
        // The dial URI is built only at click time, from the phone captured here.
        super(phone, label, view -> activity.startActivity(PhoneIntents.createViewIntent(PhoneIntents.createDialUri(phone))), onLongClickListener);
    }
}
