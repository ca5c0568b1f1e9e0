/*
 * Draws agent markers on a Google Map for whatever region is visible. Camera positions and manual
 * refresh() calls are merged into one stream. Each emission fetches agents for the current visible
 * region through the MarkerSource, and the newest result is applied on the main thread. Applying a
 * result first deletes markers whose agent is no longer returned, then adds markers for agents
 * that have none yet. markerAgents is the shared record of which marker stands for which agent.
 */
package com.dorsarex.tappmarket.agentsMap;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.models.map.AgentLocation;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.BehaviorSubject;

// Keeps the map's markers in sync with the agents loaded for the visible region
class AgentMarkerManager<T> {
    /**
     * Looked up by marker in getAgent and refreshMarkerIcon, and scanned by value when diffing a
     * new agent list.
     */
    private Map<Marker, T> markerAgents = new HashMap<>();
    /**
     * Emits only to re-trigger a load for the latest camera position; the emitted value itself is
     * never used.
     */
    private BehaviorSubject<Void> refreshSubject = BehaviorSubject.create();
    private final GoogleMap map;
    private final MapController.MarkerSource<T> renderer;

    AgentMarkerManager(GoogleMap map, MapController.MarkerSource<T> markerSource) {
        this.map = map;
        this.renderer = markerSource;
        map.setInfoWindowAdapter(markerSource.createInfoWindowAdapter(this));
        // Returning true suppresses the map's default marker handling; this listener shows the
        // info window and centres the camera itself.
        map.setOnMarkerClickListener((Marker marker) -> {
            marker.showInfoWindow();
            map.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLng(marker.getPosition()));
            return true;
        });
    }

    static int getMarkerIcon(AgentLocation agentLocation) {
        return agentLocation.positionType.equals("moving") ? R.drawable.moving_agent_active : R.drawable.static_agent_active;
    }

    /**
     * Survivors keep their existing marker, because containsAgent still finds them when the add
     * pass runs.
     */
    private void updateMarkers(List<T> list) {
        removeStaleMarkers(list);
        addNewMarkers(list);
    }

    private boolean containsAgent(T t) {
        // A linear scan that uses T.equals, so agents that compare equal are treated as already
        // drawn.
        return this.markerAgents.values().contains(t);
    }

    private static int getShadowIcon(AgentLocation agentLocation) {
        return agentLocation.positionType.equals("moving") ? R.drawable.moving_agent_shadow : R.drawable.static_agent_shadow;
    }

    private void addNewMarkers(List<T> list) {
        for (T t : list) {
            if (!containsAgent(t)) {
                Marker marker = this.map.addMarker(new MarkerOptions().position(this.renderer.getPosition(t)));
                // AgentLocation agents get a shadow icon chosen by position type; every other T
                // gets the static shadow.
                if (t instanceof AgentLocation) {
                    marker.setIcon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(getShadowIcon((AgentLocation) t)));
                } else {
                    marker.setIcon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(R.drawable.static_agent_shadow));
                }
                this.markerAgents.put(marker, t);
            }
        }
    }

    private void removeStaleMarkers(List<T> list) {
        Iterator<Map.Entry<Marker, T>> it = this.markerAgents.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Marker, T> next = it.next();
            Marker marker = next.getKey();
            if (!list.contains(next.getValue())) {
                marker.remove();
                // Removes the entry through the iterator, which keeps the map iteration valid
                // while entries are being deleted.
                it.remove();
            }
        }
    }

    T getAgent(Marker marker) {
        return this.markerAgents.get(marker);
    }

    /**
     * The camera position argument is ignored; the region comes from the map's current projection
     * when this runs.
     */
    Observable<List<T>> loadAgents(CameraPosition cameraPosition) {
        return this.renderer.fetchAgents(this.map.getProjection().getVisibleRegion());
    }

    void refresh() {
        this.refreshSubject.onNext(null);
    }

    void bindCameraChanges(Observable<CameraPosition> observable) {
        // startWith lets the first camera position trigger a load without a refresh. switchMap
        // drops a pending fetch when a newer position or refresh arrives. retry resubscribes after
        // a fetch error, and observeOn moves marker changes onto the main thread.
        Observable.combineLatest(this.refreshSubject.startWith((Void) null), observable, (ignored, position) -> position)
                .switchMap(this::loadAgents)
                .retry()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateMarkers);
    }

    void refreshMarkerIcon(Marker marker) {
        // Casts to AgentLocation, so this assumes T is AgentLocation. A marker this manager
        // doesn't track is left as it is.
        AgentLocation agentLocation = (AgentLocation) this.markerAgents.get(marker);
        if (agentLocation != null) {
            marker.setIcon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(getShadowIcon(agentLocation)));
        }
    }
}
