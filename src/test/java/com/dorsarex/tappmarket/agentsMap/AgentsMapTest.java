/*
 * Opens the Map tab and takes the GoogleMap the fragment hands out. It then moves the camera three
 * times, and after each move compares the set of marker positions with the seeded agents that
 * should be in view. Markers follow the visible region, so each check comes after idle() lets the
 * map and the fragment finish reacting to the move.
 */
package com.dorsarex.tappmarket.agentsMap;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.testing.BackendTest;
import com.dorsarex.tappmarket.testing.ShopScreens;
import com.dorsarex.tappmarket.ui.home.HomeActivity;
import com.dorsarex.tappmarket.ui.home.HomeScreen;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import org.junit.Test;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;

public class AgentsMapTest extends BackendTest {

    /** J39: the Map tab puts the stand-in's agents in the region shown on the map as markers. */
    @Test
    public void mapTabShowsAgentLocations() {
        HomeActivity home = HomeScreen.launch();
        ShopScreens.pressBack(home);
        HomeScreen.tab(home, R.id.action_map);
        AgentsMapFragment tab = (AgentsMapFragment) HomeScreen.shownTab(home);
        // A one-element array is used because the lambda can only capture an effectively final
        // local; the callback stores the map into it.
        GoogleMap[] map = new GoogleMap[1];
        tab.getMapAsync(ready -> map[0] = ready);
        // The map arrives through a callback, and idle() runs that callback before map[0] is used.
        idle();

        // the user moves the map to central Jakarta, at the zoom that a found position gets, where two
        // of the four seeded agents are on screen
        map[0].moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(-6.2276, 106.823), 12));
        idle();
        // Comparing sets ignores marker order, and LatLng equality is by its coordinates.
        assertEquals(new HashSet<>(Arrays.asList(new LatLng(-6.1951, 106.8325), new LatLng(-6.2607, 106.8137))),
                positions(map[0]));
        // zoomed in on one of them, the other goes off screen
        map[0].moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(-6.1951, 106.8325), 15));
        idle();
        // At zoom 15 the view spans far less than at 12, so the second central agent, about 0.066
        // degrees (roughly 7 km) further south, leaves it.
        assertEquals(new HashSet<>(Arrays.asList(new LatLng(-6.1951, 106.8325))), positions(map[0]));
        // and on to Bandung: the Jakarta markers go, the agent there comes
        map[0].moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(-6.9175, 107.6191), 10));
        idle();
        assertEquals(new HashSet<>(Arrays.asList(new LatLng(-6.9175, 107.6191))), positions(map[0]));
    }

    /**
     * Collects every marker's position into a set, so two markers at one position count once.
     */
    private static Set<LatLng> positions(GoogleMap map) {
        Set<LatLng> positions = new HashSet<>();
        for (Marker marker : map.getMarkers()) {
            positions.add(marker.getPosition());
        }
        return positions;
    }
}
