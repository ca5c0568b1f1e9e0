/*
 * Stores the user as Gson JSON under one preferences key and caches the parsed object in a field.
 * Every method is synchronized on the store, so the cache and the preferences change together.
 * clearUser is simply setUser with null.
 */
package com.dorsarex.tappmarket.application;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.dorsarex.tappmarket.models.user.User;
import com.dorsarex.tappmarket.util.GsonFactory;

/**
 * Keeps the signed-in user as JSON in the shared preferences, with an in-memory copy so that
 * repeated reads do not parse again.
 */
public class PreferenceUserStore implements UserStore {

    /**
     * TokenStore opens the same preferences file, which is why the keys must stay distinct from
     * its session token key.
     */
    private static final String PREFERENCES = "TappMarket";
    private static final String KEY_USER = "current_user";

    private final SharedPreferences preferences;
    private final Gson gson = GsonFactory.createGson();

    /**
     * A null value means either nothing has been loaded yet or no user is stored; getUser cannot
     * tell these apart and reads the preferences again.
     */
    private User user;

    public PreferenceUserStore(Context context) {
        this.preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    @Override
    public synchronized User getUser() {
        // While no user is stored, every call reads the preferences again, because nothing is ever
        // written into the cache field.
        if (user == null) {
            String json = preferences.getString(KEY_USER, null);
            if (json != null) {
                try {
                    user = gson.fromJson(json, User.class);
                } catch (JsonParseException e) {
                    // A user saved by an older version that no longer parses counts as signed out.
                    preferences.edit().remove(KEY_USER).apply();
                }
            }
        }
        return user;
    }

    @Override
    public synchronized void setUser(User user) {
        // The cache is updated before the write so that getUser sees the new value right away,
        // while apply writes to disk in the background.
        this.user = user;
        if (user == null) {
            preferences.edit().remove(KEY_USER).apply();
        } else {
            preferences.edit().putString(KEY_USER, gson.toJson(user)).apply();
        }
    }

    @Override
    public synchronized void clearUser() {
        setUser(null);
    }
}
