package com.dorsarex.tappmarket.ui.aceInsurance;

import android.content.Context;

import com.dorsarex.tappmarket.util.LocaleUtils;

import java.util.Map;

class LocalizedText {
    // "in" is the legacy Java language code for Indonesian
    static String getLocalizedText(Context context, Map<String, String> texts) {
        // Any language other than Indonesian falls back to the "en" entry; a missing key yields
        // null.
        return LocaleUtils.getLocale(context).getLanguage().equals("in") ?
                texts.get("id") : texts.get("en");
    }
}
