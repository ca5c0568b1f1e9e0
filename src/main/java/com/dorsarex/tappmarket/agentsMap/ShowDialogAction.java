/*
 * Permission denied callback given to each map controller. It runs when the my-location button is
 * pressed while both the network and GPS providers are off, and it shows the location services
 * dialog through the map fragment's fragment manager.
 */
package com.dorsarex.tappmarket.agentsMap;

import com.dorsarex.tappmarket.fragments.dialogs.LocationServicesDialogFragment;

import rx.functions.Action0;

final class ShowDialogAction implements Action0{

    private final com.google.android.gms.maps.SupportMapFragment mapFragment;

    private ShowDialogAction(com.google.android.gms.maps.SupportMapFragment mapFragment) {
        this.mapFragment = mapFragment;
    }

    public static Action0 create(com.google.android.gms.maps.SupportMapFragment mapFragment) {
        return new ShowDialogAction(mapFragment);
    }

    @Override
    public void call() {
        LocationServicesDialogFragment.show(mapFragment.getFragmentManager());
    }
}
