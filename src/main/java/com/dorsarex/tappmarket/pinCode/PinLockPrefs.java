/*
 * Stores a per-user PIN lock in the app's default shared preferences: the PIN's hashCode and
 * length, a failed-attempt counter, and a fingerprint toggle. Each per-user key is a fixed prefix
 * followed by user.userId, so users' entries stay separate within the same preferences file. Each
 * read or write fetches the preferences again from the stored context. Instances are made only
 * inside the package and by the static isPinSet check.
 */
package com.dorsarex.tappmarket.pinCode;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.preference.PreferenceManager;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.models.user.User;

public final class PinLockPrefs {
    private final Context context;
    private final User user;

    PinLockPrefs(final Context context, final User user) {
        this.context = context;
        this.user = user;
    }

    /**
     * A null user gives false before any instance is made. Otherwise a stored hash of 0 counts as
     * no PIN, because 0 is also the default returned for a missing key.
     */
    public static boolean isPinSet(final Context context, final User user) {
        return user != null && new PinLockPrefs(context, user).getPinHash() != 0;
    }

    private String pinHashKey() {
        return "p_lck" + user.userId;
    }

    private String pinLengthKey() {
        return "p_lck_l" + user.userId;
    }

    private String failedAttemptsKey() {
        return "p_at_c" + user.userId;
    }

    private SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Returns 0 when no PIN has been saved or after savePin(null).
     */
    int getPinLength() {
        return prefs().getInt(pinLengthKey(), 0);
    }

    // Only the PIN's hash and length are kept; a null PIN clears both.
    void savePin(final String pin) {
        // Hash and length are changed through one editor, so they are applied together.
        final SharedPreferences.Editor editor = PinLockPrefs.this.prefs().edit();
        if (pin == null) {
            editor.remove(pinHashKey());
            editor.remove(pinLengthKey());
        } else {
            editor.putInt(pinHashKey(), pin.hashCode());
            editor.putInt(pinLengthKey(), pin.length());
        }
        editor.apply();
    }

    int getPinHash() {
        return prefs().getInt(pinHashKey(), 0);
    }

    int getFailedAttempts() {
        return prefs().getInt(failedAttemptsKey(), 0);
    }

    void resetFailedAttempts() {
        prefs().edit().remove(failedAttemptsKey()).apply();
    }

    void incrementFailedAttempts() {
        // A missing key counts as 0, so the first failure stores 1 and a stored 2 becomes 3.
        final int currentFailedAttemptCount = prefs().getInt(failedAttemptsKey(), 0);
        prefs().edit().putInt(failedAttemptsKey(), (currentFailedAttemptCount + 1)).apply();
    }

    boolean isFingerprintEnabled() {
        // The key comes from a string resource rather than from userId, so all users share this
        // toggle. It defaults to true while the toggle has never been set.
        return prefs().getBoolean(context.getResources().getString(R.string.pref_key_fingerprint_toggle), true);
    }
}
