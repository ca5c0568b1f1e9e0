/*
 * Connects a place search list to Google Play services and turns a chosen suggestion into map
 * bounds. The constructor builds an auto-managed GoogleApiClient with the Places geo data API,
 * plus an adapter that biases queries to fixed bounds. Clicks arrive through
 * SuggestionClickListener at onSuggestionClicked, which looks the place up by ID. resultCallback
 * then passes the place's viewport, or a small box around its position, to the registered
 * OnBoundsChangedListener. stop must receive the same activity given to the constructor.
 */
package com.dorsarex.tappmarket.agentsMap.places;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.PlaceBuffer;
import com.google.android.gms.location.places.Places;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public class PlacesAutocompleteController implements com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener {

    /**
     * Bias box for autocomplete queries, running from latitude -14 to 30 and longitude 90 to 140,
     * with the southwest corner given first.
     */
    private static final LatLngBounds SOUTHEAST_ASIA_BOUNDS = new LatLngBounds(
            new LatLng(-14, 90), new LatLng(30, 140));

    private com.google.android.gms.common.api.GoogleApiClient apiClient;
    private PlaceAutocompleteAdapter adapter;
    private OnBoundsChangedListener boundsListener;
    /**
     * Runs when the place-by-ID lookup completes. The buffer is released on both the failure and
     * the success path.
     */
    private ResultCallback<PlaceBuffer> resultCallback = new ResultCallback<PlaceBuffer>() {

        @Override
        public void onResult(PlaceBuffer places) {

            if (!places.getStatus().isSuccess()) {
                places.release();
                return;
            }

            // A lookup by a single ID is read as one place, at index 0.
            Place place = places.get(0);
            LatLngBounds bounds = place.getViewport();

            if (bounds == null) {

                // No viewport available, build a small area around the place's position
                LatLng location = place.getLatLng();
                // For example, a place at (1.30, 103.80) gives bounds from (1.20, 103.70) to
                // (1.40, 103.90), which is 0.2 degrees on each axis.
                bounds = new LatLngBounds(
                        new LatLng(location.latitude - 0.1, location.longitude - 0.1),
                        new LatLng(location.latitude + 0.1, location.longitude + 0.1)
                );
            }

            // The listener is optional; if none is set, the resolved bounds are dropped.
            if (boundsListener != null) {
                boundsListener.onBoundsResolved(bounds);
            }

            places.release();
        }
    };
    private AdapterView.OnItemClickListener itemClickListener;

    public PlacesAutocompleteController(FragmentActivity activity, Context context) {

        // The listener holds this controller and only forwards each click to onSuggestionClicked.
        this.itemClickListener = SuggestionClickListener.create(this);

        // enableAutoManage ties connect and disconnect to the activity lifecycle and sends
        // connection failures it cannot resolve to onConnectionFailed.
        apiClient = new com.google.android.gms.common.api.GoogleApiClient.Builder(context)
                .enableAutoManage(activity, this)
                .addApi(Places.GEO_DATA_API)
                .build();

        // A null filter places no restriction on place types.
        adapter = new PlaceAutocompleteAdapter(activity, apiClient, SOUTHEAST_ASIA_BOUNDS, null);
    }

    public AdapterView.OnItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    @Override
    public void onConnectionFailed(com.google.android.gms.common.ConnectionResult connectionResult) {
        Log.e(getClass().getSimpleName(), "Connection to google failed: " + connectionResult.getErrorMessage());
    }

    /**
     * Looks up full place details for a place ID. The result arrives asynchronously through the
     * returned PendingResult.
     */
    public PendingResult<PlaceBuffer> getPredictions(String text) {
        return Places.GeoDataApi.getPlaceById(apiClient, text);
    }

    public com.google.android.gms.location.places.AutocompletePrediction getItem(int index) {
        return adapter.getPrediction(index);
    }

    public PlaceAutocompleteAdapter getAdapter() {
        return adapter;
    }

    /**
     * Stops auto-management for the activity before disconnecting the client.
     */
    public void stop(FragmentActivity activity) {
        apiClient.stopAutoManage(activity);
        apiClient.disconnect();
    }

    void onSuggestionClicked(AdapterView parent, View view, int position, long id) {

        // Position indexes the adapter's current predictions, so it must come from the list that
        // was on screen.
        String placeId = getItem(position).getPlaceId();
        // A prediction without a place ID is ignored, so clicking it resolves no bounds.
        if (placeId != null) {
            getPredictions(placeId).setResultCallback(resultCallback);
        }
    }

    public void setBoundsListener(OnBoundsChangedListener boundsListener) {
        this.boundsListener = boundsListener;
    }

    public interface OnBoundsChangedListener {
        void onBoundsResolved(LatLngBounds bounds);
    }

}
