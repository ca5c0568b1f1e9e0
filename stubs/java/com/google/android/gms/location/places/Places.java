/* Stand-in for Google Play services (com.google.android.gms), which no package registry serves for the support library; only the members that the app calls. Places are looked up with the platform Geocoder. */
package com.google.android.gms.location.places;

import android.location.Address;
import android.location.Geocoder;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public final class Places {
    public static final Api<Void> GEO_DATA_API = new Api<>("Places.GEO_DATA_API");
    public static final GeoDataApi GeoDataApi = new GeoDataApi();

    /** A place id here is the position itself, "latitude,longitude", with the address after a bar. */
    public static final class GeoDataApi {
        /**
         * The filter is ignored and at most five Geocoder matches come back, looked up right away
         * on the calling thread; Play services queries the Places service in the background.
         */
        public PendingResult<AutocompletePredictionBuffer> getAutocompletePredictions(GoogleApiClient client,
                String query, LatLngBounds bounds, AutocompleteFilter filter) {
            List<AutocompletePrediction> predictions = new ArrayList<>();
            try {
                List<Address> found = bounds == null
                        ? new Geocoder(client.getContext()).getFromLocationName(query, 5)
                        : new Geocoder(client.getContext()).getFromLocationName(query, 5,
                                bounds.southwest.latitude, bounds.southwest.longitude,
                                bounds.northeast.latitude, bounds.northeast.longitude);
                for (Address address : found == null ? Collections.<Address>emptyList() : found) {
                    String line = address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : query;
                    String id = String.format(Locale.US, "%f,%f|%s", address.getLatitude(), address.getLongitude(), line);
                    predictions.add(new AutocompletePrediction(id, address.getFeatureName() == null ? line : address.getFeatureName(), line));
                }
                return new PendingResult<>(new AutocompletePredictionBuffer(new Status(Status.SUCCESS), predictions));
            } catch (IOException | IllegalArgumentException e) {
                return new PendingResult<>(new AutocompletePredictionBuffer(new Status(Status.ERROR), predictions));
            }
        }

        /**
         * Nothing is looked up and the client is ignored; the position is read back out of each
         * id.
         */
        public PendingResult<PlaceBuffer> getPlaceById(GoogleApiClient client, String... placeIds) {
            List<Place> places = new ArrayList<>();
            try {
                for (String id : placeIds) {
                    String[] parts = id.split("\\|", 2);
                    String[] position = parts[0].split(",");
                    places.add(new Place(id, parts.length > 1 ? parts[1] : parts[0],
                            new LatLng(Double.parseDouble(position[0]), Double.parseDouble(position[1]))));
                }
                return new PendingResult<>(new PlaceBuffer(new Status(Status.SUCCESS), places));
            } catch (RuntimeException e) {
                return new PendingResult<>(new PlaceBuffer(new Status(Status.ERROR), new ArrayList<Place>()));
            }
        }
    }
}
