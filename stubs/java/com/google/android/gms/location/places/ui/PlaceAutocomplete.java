/* Stand-in for Google Play services (com.google.android.gms), which no package registry serves for the support library; only the members that the app calls. Places are looked up with the platform Geocoder. */
package com.google.android.gms.location.places.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.Places;

/** The full-screen place search of Places; its result carries the picked place id. */
public final class PlaceAutocomplete {
    public static final int MODE_FULLSCREEN = 1;
    public static final int MODE_OVERLAY = 2;
    private static final String EXTRA_PLACE_ID = "place_id";

    public static Place getPlace(Context context, Intent intent) {
        String id = intent == null ? null : intent.getStringExtra(EXTRA_PLACE_ID);
        if (id == null) {
            return null;
        }
        return Places.GeoDataApi.getPlaceById(null, id).await().get(0);
    }

    public static class IntentBuilder {
        protected final Intent intent = new Intent("com.google.android.gms.location.places.ui.PICK_PLACE");

        public IntentBuilder(int mode) {
            intent.putExtra("mode", mode);
        }

        /**
         * Returns the intent without checking for Play services, which the real builder checks and
         * throws on.
         */
        public Intent build(Activity activity) throws GooglePlayServicesRepairableException, GooglePlayServicesNotAvailableException {
            return intent;
        }
    }
}
