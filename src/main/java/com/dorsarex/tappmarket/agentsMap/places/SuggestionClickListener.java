/*
 * Adapts the list's item-click callback to the controller by passing every argument unchanged to
 * the package-private onSuggestionClicked. The private constructor and create factory hand it out
 * typed only as OnItemClickListener.
 */
package com.dorsarex.tappmarket.agentsMap.places;

import android.view.View;
import android.widget.AdapterView;

final class SuggestionClickListener implements AdapterView.OnItemClickListener {

    private final PlacesAutocompleteController owner;

    private SuggestionClickListener(PlacesAutocompleteController owner) {
        this.owner = owner;
    }

    public static AdapterView.OnItemClickListener create(PlacesAutocompleteController owner) {
        return new SuggestionClickListener(owner);
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int position, long id) {
        owner.onSuggestionClicked(adapterView, view, position, id);
    }
}
