/*
 * Supplies place autocomplete predictions to a list widget through Android's Filter mechanism.
 * performFiltering runs on a worker thread and calls fetchPredictions, which makes a blocking
 * Places query limited to the stored bounds and filter. publishResults then stores the frozen list
 * in predictions on the UI thread. getCount, getItem and getView all read that shared field, so
 * the rows always reflect the last published query. Each row uses the platform two-line layout,
 * with bold spans marking the matched text.
 */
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
import com.google.android.gms.location.places.AutocompletePrediction;
import com.google.android.gms.location.places.Places;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class PlaceAutocompleteAdapter extends ArrayAdapter implements Filterable {

    private static final String TAG = PlaceAutocompleteAdapter.class.getSimpleName();
    /**
     * Shared span passed to getFullText and getPrimaryText so the parts of each prediction that
     * match the query render bold.
     */
    private static final CharacterStyle boldStyle = new StyleSpan(Typeface.BOLD);

    private LatLngBounds bounds;
    private com.google.android.gms.common.api.GoogleApiClient apiClient;
    /**
     * Last published prediction list. It is null until the first filter publishes, and null again
     * after a failed query. It is written only in publishResults.
     */
    private ArrayList<AutocompletePrediction> predictions;
    private AutocompleteFilter filter;

    public PlaceAutocompleteAdapter(Context context,
                                    com.google.android.gms.common.api.GoogleApiClient apiClient,
                                    LatLngBounds bounds,
                                    AutocompleteFilter filter) {
        // The layout provides the text1 and text2 views that getView fills. Nothing in this class
        // adds to ArrayAdapter's own list, so getCount and getItem are overridden to read
        // predictions instead.
        super(context, android.R.layout.simple_expandable_list_item_2, android.R.id.text1);
        this.bounds = bounds;
        this.apiClient = apiClient;
        this.filter = filter;
    }

    /**
     * Blocks the calling thread for up to 60 seconds, so it must not run on the main thread;
     * performFiltering calls it from the filter's worker thread. Returns null when the client is
     * missing or not connected, and when the query status fails.
     */
    private ArrayList<AutocompletePrediction> fetchPredictions(CharSequence constraint) {

        ArrayList<AutocompletePrediction> resultList = null;

        if (apiClient != null && apiClient.isConnected()) {

            com.google.android.gms.location.places.AutocompletePredictionBuffer autocompletePredictions =
                    (com.google.android.gms.location.places.AutocompletePredictionBuffer) Places.GeoDataApi.getAutocompletePredictions(apiClient, constraint.toString(),
                            bounds, filter)
                            .await(60L, TimeUnit.SECONDS);

            // Confirm that the query completed successfully, otherwise return null
            final Status status = autocompletePredictions.getStatus();
            if (!status.isSuccess()) {
                Log.e(TAG, "Error getting place predictions: " + status);
                // The buffer must be released on this failure path, because on success
                // freezeAndClose is what closes it.
                autocompletePredictions.release();
                return null;
            }

            // Copies each prediction out of the buffer into a plain list and closes the buffer, so
            // the items stay usable after it is gone.
            resultList = com.google.android.gms.common.data.DataBufferUtils.freezeAndClose(autocompletePredictions);
        }

        return resultList;
    }

    /**
     * Throws if predictions is null or position is out of range, so positions must come from the
     * current getCount.
     */
    public AutocompletePrediction getPrediction(int position) {
        return predictions.get(position);
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the dropdown is empty before the first query and
        // after a failed one.
        return predictions == null ? 0 : predictions.size();
    }

    @Override
    public Filter getFilter() {

        // A new Filter is created on each call. It captures the adapter and writes the adapter's
        // predictions field.
        return new Filter() {

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                // Text placed in the input when a prediction is chosen: the full text with no
                // styling, since the span is null.
                return ((AutocompletePrediction) resultValue).getFullText(null);
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Skip the autocomplete query if no constraints are given.
                FilterResults results = new FilterResults();

                // A null constraint leaves the results at count 0 with null values, so no query is
                // sent when the field is cleared.
                if (constraint != null) {
                    // Query the autocomplete API for the (constraint) search string.
                    ArrayList<AutocompletePrediction> fetched = fetchPredictions(constraint.toString());

                    if (fetched != null) {
                        // The API successfully returned results.
                        results.values = fetched;
                        results.count = fetched.size();
                    }
                }

                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {

                // Only a non-null constraint replaces the list. With a null constraint the old
                // predictions stay, but count 0 still invalidates the view.
                if (constraint != null) {
                    predictions = (ArrayList<AutocompletePrediction>) results.values;
                }

                // For example, a fetch returning 3 predictions gives count 3 and a redraw of those
                // rows. A failed fetch gives null values and count 0, so the data set is
                // invalidated.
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
        // Returns the prediction object itself, which convertResultToString later casts back.
        return getPrediction(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // The base adapter inflates or reuses a row from the layout given to the constructor; only
        // its two text views are changed here.
        View view = super.getView(position, convertView, parent);
        AutocompletePrediction item = getPrediction(position);

        TextView primaryText = (TextView) view.findViewById(android.R.id.text1);
        TextView secondaryText = (TextView) view.findViewById(android.R.id.text2);

        primaryText.setText(item.getFullText(boldStyle));
        secondaryText.setText(item.getPrimaryText(boldStyle));

        return view;
    }
}
