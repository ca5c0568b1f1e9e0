/*
 * Shows one screen of the shared preferences XML, chosen by a root key stored in the arguments
 * next to the user, and turns taps into actions. Nested screens are not opened in place:
 * onPreferenceStartScreen passes the screen's key to the host, which pushes a new fragment of this
 * class with that key. PIN items start PinCodeActivity in a mode chosen from the stored PIN state,
 * while help, share and sign-out go through the host callbacks. updatePreferenceStates derives the
 * PIN titles and enabled states from the user, on create and again whenever setUser is called.
 */
package com.dorsarex.tappmarket.settings;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceFragmentCompat;
import android.support.v7.preference.PreferenceScreen;

import com.fingerprint.util.FingerprintHelper;
import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.models.user.User;
import com.dorsarex.tappmarket.pinCode.PinCodeActivity;
import com.dorsarex.tappmarket.pinCode.PinLockPrefs;

public class SettingsFragment extends PreferenceFragmentCompat
        implements PreferenceFragmentCompat.OnPreferenceStartScreenCallback {

    private SettingsFragmentCallbacks callbacks;
    private User user;

    public static SettingsFragment newInstance(String preferenceRootKey, User user) {
        SettingsFragment fragment = new SettingsFragment();

        Bundle args = new Bundle();
        // Both values go into the arguments so a recreated fragment gets them back; a null root
        // key selects the top-level screen.
        args.putSerializable("ROOT_KEY", preferenceRootKey);
        args.putSerializable("USER", user);
        fragment.setArguments(args);

        return fragment;
    }

    private String resolveString(int id) {
        return getString(id);
    }

    private boolean isPinEnabled() {
        // Reads the stored PIN state for the user field, which onCreate fills from the arguments
        // and setUser replaces.
        return PinLockPrefs.isPinSet(getActivity(), this.user);
    }

    private String getRootKey() {
        return getArguments().getString("ROOT_KEY");
    }

    public void updatePreferenceStates() {
        // With a PIN set, the toggle reads as disable and the change and fingerprint items are
        // enabled; without one, it reads as enable and both are disabled. The fingerprint item is
        // shown only where FingerprintHelper reports fingerprint support.
        int pinTitle = isPinEnabled()
                ? R.string.pref_pin_disable
                : R.string.pref_pin_enable;

        getPreferenceManager().findPreference(resolveString(R.string.pref_key_pin_enable_disable)).setTitle(pinTitle);
        getPreferenceManager().findPreference(resolveString(R.string.pref_key_pin_change)).setEnabled(isPinEnabled());
        getPreferenceManager().findPreference(resolveString(R.string.pref_key_fingerprint_toggle)).setEnabled(isPinEnabled());
        getPreferenceManager().findPreference(resolveString(R.string.pref_key_fingerprint_toggle)).setVisible(FingerprintHelper.isAvailable(getActivity()));
    }

    public void setUser(User user) {
        this.user = user;
        updatePreferenceStates();
    }

    @Override
    public Fragment getCallbackFragment() {
        return this;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // If the host does not implement the callbacks, the field stays null: help, share and
        // sign-out taps are then consumed without action.
        if (context instanceof SettingsFragmentCallbacks) {
            this.callbacks = (SettingsFragmentCallbacks) context;
        }
    }

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        if (getArguments() != null) {
            this.user = (User) getArguments().getSerializable("USER");
        }
        updatePreferenceStates();
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        String preferences;

        String newKey = getRootKey();
        // The argument key takes precedence over the rootKey supplied by the library; when both
        // are null, the whole XML is loaded.
        if (newKey != null) {
            preferences = newKey;
        } else {
            preferences = rootKey;
        }

        setPreferencesFromResource(R.xml.preferences, preferences);
    }

    @Override
    public boolean onPreferenceStartScreen(PreferenceFragmentCompat caller, PreferenceScreen preferenceScreen) {
        boolean handled;

        // With no host callbacks, the nested screen is reported as unhandled.
        if (this.callbacks != null) {
            this.callbacks.openPreferenceScreen(preferenceScreen.getKey());
            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public boolean onPreferenceTreeClick(Preference preference) {
        String key = preference.getKey();
        boolean handled;

        if (resolveString(R.string.pref_key_pin_enable_disable).equals(key)) {
            // A set PIN opens the PIN screen in unlock mode, otherwise in create mode, both
            // without auto-done.
            if (isPinEnabled()) {
                new PinCodeActivity.Builder(getActivity(), this.user)
                        .withUnlockMode()
                        .withoutAutoDone()
                        .start();
            } else {
                new PinCodeActivity.Builder(getActivity(), this.user)
                        .withCreateMode()
                        .withoutAutoDone()
                        .start();
            }
            handled = true;
        } else if (resolveString(R.string.pref_key_pin_change).equals(key)) {
            // Changing the PIN opens the PIN screen in verify mode.
            new PinCodeActivity.Builder(getActivity(), this.user)
                    .withVerifyMode()
                    .withoutAutoDone()
                    .start();
            handled = true;
        } else if (resolveString(R.string.pref_key_help).equals(key)) {
            if (this.callbacks != null) {
                this.callbacks.openHelp();
            }
            // The tap counts as handled even when there are no callbacks, so the library does
            // nothing further with it.
            handled = true;
        } else if (resolveString(R.string.pref_key_share).equals(key)) {
            if (this.callbacks != null) {
                this.callbacks.shareApp();
            }
            handled = true;
        } else if (resolveString(R.string.pref_key_sign_out).equals(key)) {
            if (this.callbacks != null) {
                this.callbacks.signOut();
            }
            handled = true;
        } else {
            // Any other key falls back to the library's default handling.
            handled = super.onPreferenceTreeClick(preference);
        }

        return handled;
    }

    /**
     * Implemented by the host activity. openHelp, shareApp and signOut are used for
     * help, share and sign-out.
     */
    public interface SettingsFragmentCallbacks {
        void openPreferenceScreen(String preferenceRootKey);

        void openHelp();

        void shareApp();

        void signOut();
    }
}
