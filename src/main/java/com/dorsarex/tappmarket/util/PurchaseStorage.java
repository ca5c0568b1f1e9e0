/*
 * Saves one Purchase as JSON under a fixed key in private SharedPreferences through the
 * application context, and reads it back. Each save replaces the previous purchase.
 */
package com.dorsarex.tappmarket.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.dorsarex.tappmarket.application.TappMarketApplication;
import com.dorsarex.tappmarket.models.products.Purchase;

public class PurchaseStorage {
    private static Gson gson= new Gson();
    private static String PREFS_NAME = "pref-purchase";
    private static String CURRENT_PURCHASE_KEY = "current-purchase";

    public static Purchase getCurrentPurchase(){
        SharedPreferences prefs = TappMarketApplication.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // A missing key reads as the empty default, which is reported as no purchase (null).
        String json = prefs.getString(CURRENT_PURCHASE_KEY, "");
        return json.length() > 0 ? gson.fromJson(json, Purchase.class) : null;
    }

    public static void saveCurrentPurchase(Purchase p) {
        SharedPreferences prefs = TappMarketApplication.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String json = gson.toJson(p);
        // apply writes asynchronously, but reads in the same process see the new value at once.
        prefs.edit().putString(CURRENT_PURCHASE_KEY, json).apply();
    }
}
