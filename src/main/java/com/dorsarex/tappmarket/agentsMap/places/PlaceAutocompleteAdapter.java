package com.dorsarex.tappmarket.agentsMap.places;

import android.content.Context;
import android.graphics.Typeface;
import android.text.style.CharacterStyle;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.location.places.b_2;
import com.google.android.gms.location.places.o;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Suggestion list backed by the places API; the rows come from the predictions field, not from
 * ArrayAdapter's own storage.
 */
public class PlaceAutocompleteAdapter extends ArrayAdapter implements Filterable {

    private static final String TAG = PlaceAutocompleteAdapter.class.getSimpleName();
    private static final CharacterStyle boldStyle = new StyleSpan(Typeface.BOLD);

    private LatLngBounds bounds;
    private com.google.android.gms.common.api.c_2 apiClient;
    private ArrayList<b_2> predictions;
    private AutocompleteFilter filter;

    public PlaceAutocompleteAdapter(Context context,
                                    com.google.android.gms.common.api.c_2 apiClient,
                                    LatLngBounds bounds,
                                    AutocompleteFilter filter) {
        super(context, android.R.layout.simple_expandable_list_item_2, android.R.id.text1);
        this.bounds = bounds;
        this.apiClient = apiClient;
        this.filter = filter;
    }

    /**
     * Blocks for up to 60 seconds, so it must run off the main thread, as Filter.performFiltering
     * does. Returns null when the client is missing or not connected, or when the query fails.
     */
    private ArrayList<b_2> fetchPredictions(CharSequence constraint) {

        ArrayList<b_2> resultList = null;

        if (apiClient != null && apiClient.i()) {

            com.google.android.gms.location.places.c_2 autocompletePredictions =
                    (com.google.android.gms.location.places.c_2) o.e.a(apiClient, constraint.toString(),
                            bounds, filter)
                            .a(60L, TimeUnit.SECONDS);

            // Confirm that the query completed successfully, otherwise return null
            final Status status = autocompletePredictions.a();
            if (!status.d()) {
                Log.e(TAG, "Error getting place predictions: " + status);
                autocompletePredictions.b();
                return null;
            }

            // The predictions are copied into a list before being returned.
            resultList = com.google.android.gms.common.data.c_2.a(autocompletePredictions);
        }

        return resultList;
    }

    /**
     * Throws if no query has completed yet, because predictions is still null.
     */
    public b_2 getPrediction(int position) {
        return predictions.get(position);
    }

    @Override
    public int getCount() {
        // Zero rows until a query has completed.
        return predictions == null ? 0 : predictions.size();
    }

    @Override
    public Filter getFilter() {

        return new Filter() {

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                // Text put into the input when a suggestion is chosen; null style means plain
                // text.
                return ((b_2) resultValue).a(null);
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Skip the autocomplete query if no constraints are given.
                FilterResults results = new FilterResults();

                if (constraint != null) {
                    // Query the autocomplete API for the (constraint) search string.
                    predictions = fetchPredictions(constraint.toString());

                    if (predictions != null) {
                        // The API successfully returned results.
                        results.values = predictions;
                        results.count = predictions.size();
                    }
                }

                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {

                // An empty or failed result invalidates the list so the dropdown is hidden.
                if (results != null && results.count > 0) {
                    // The API returned at least one result, update the data.
                    notifyDataSetChanged();
                } else {
                    // The API did not return any results, invalidate the data set.
                    notifyDataSetInvalidated();
                }
            }
        };
    }

    @Override
    public Object getItem(int position) {
        return getPrediction(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // The two-line system layout supplies text1 and text2, which are overwritten below with
        // the styled texts.
        View view = super.getView(position, convertView, parent);
        b_2 item = getPrediction(position);

        TextView primaryText = (TextView) view.findViewById(android.R.id.text1);
        TextView secondaryText = (TextView) view.findViewById(android.R.id.text2);

        primaryText.setText(item.a(boldStyle));
        secondaryText.setText(item.b(boldStyle));

        return view;
    }
}
