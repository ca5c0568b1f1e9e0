/*
 * Lets the user pick one location from a list passed in through the "location_list" extra and
 * narrow it by typing a name prefix into the search box. The chosen Location goes back to the
 * caller as the "location" extra with result code 1. onCreate binds the views before
 * setupLocations, because setupLocations uses the bound list view. The "route-entry" extra chooses
 * whether the toolbar title and search hint are the "from" or "to" versions.
 */
package com.dorsarex.tappmarket.busTickets.views;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.busTickets.adapters.LocationAdapter;
import com.dorsarex.tappmarket.busTickets.models.Location;
import com.dorsarex.tappmarket.ui.BaseChildActivity;
import com.dorsarex.tappmarket.util.SerializableCollection;

import java.util.ArrayList;
import java.util.List;

public class BusTicketRouteActivity extends BaseChildActivity {
    /**
     * The list the adapter shows; it is edited in place while filtering.
     */
    private List<Location> filteredLocations;
    /**
     * Full copy of the incoming locations that each search filters from.
     */
    private List<Location> allLocations;
    private LocationAdapter adapter;
    @BindView(R.id.et_search)
    EditText search;
    @BindView(R.id.lv_locations)
    ListView lvLocation;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    private void returnLocation(Location location) {
        Intent intent = new Intent();
        intent.putExtra("location", location);
        // Callers must check for 1, which equals Activity.RESULT_FIRST_USER, rather than
        // RESULT_OK.
        int resultCode = 1;
        setResult(resultCode, intent);
    }

    @Override
    protected boolean isDrawerEnabled() {
        return false;
    }

    private void setupLocations() {
        SerializableCollection locations = (SerializableCollection) getIntent().getExtras().get("location_list");
        // A missing list becomes an empty one, so the screen opens with no rows instead of
        // failing.
        filteredLocations = (List) (locations != null ? locations.getItems() : new ArrayList<>());
        allLocations = new ArrayList<>();
        // A separate copy is needed because onSearch clears filteredLocations; without it the
        // first keystroke would lose every location.
        allLocations.addAll(filteredLocations);
        adapter = new LocationAdapter(filteredLocations);
        lvLocation.setFastScrollEnabled(true);
        lvLocation.setAdapter(adapter);
        lvLocation.setOnItemClickListener(BusTicketRouteActivityItemClickListener.create(this));
        getToolbar().setNavigationOnClickListener(BusTicketRouteActivityClickListener.create(this));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_bus_ticket_routes_picker;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setupLocations();
        // Any value other than 1 or 2, including the default 0 when the extra is absent, leaves
        // the layout's own title and hint.
        if(getIntent().getIntExtra("route-entry", 0)==1) {
                toolbarTitle.setText(getString(R.string.bus_route_toolbar_title_from));
                search.setHint(getString(R.string.bus_route_search_hint_from));

        }else if(getIntent().getIntExtra("route-entry", 0)==2){

                toolbarTitle.setText(getString(R.string.bus_route_toolbar_title_to));
                search.setHint(getString(R.string.bus_route_toolbar_title_to));

        }
        final Drawable searchIcon = VectorDrawableCompat.create(getResources(), R.drawable.ic_search_gray_34dp, search.getContext().getTheme());
        // The relative-start form puts the icon on the right in right-to-left layouts; below API
        // 17 no icon is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            search.setCompoundDrawablesRelativeWithIntrinsicBounds(searchIcon, null, null, null);
        }
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            Window window =getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // The translucent flag must be cleared and system bar drawing enabled for
            // setStatusBarColor to take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this,R.color.darker_blue));
        }
    }

    @Override
    protected boolean isSearchEnabled() {
        return false;
    }

    @OnTextChanged(R.id.et_search)
    public void onSearch(CharSequence charSequence, int start, int before, int count) {
        // The list is cleared in place, not replaced, because the adapter holds this same list
        // object.
        filteredLocations.clear();
        for (Location location : allLocations) {
            // This is a case-insensitive prefix match. "ber" matches "Berlin". A query longer than
            // the name fails, and an empty query matches every location.
            if (location.getName().regionMatches(true, 0, charSequence.toString(), 0, charSequence.length())) {
                filteredLocations.add(location);
            }
        }
        adapter.notifyDataSetChanged();
    }

    void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes the filtered list, which is the list the adapter is showing.
        returnLocation(filteredLocations.get(position));
        finish();
    }


    void onBackClick(View view) {
        finish();
    }

}
