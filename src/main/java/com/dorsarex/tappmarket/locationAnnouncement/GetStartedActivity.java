/*
 * Shows an introductory screen with a fixed, non-interactive map and one button that leads on to
 * MyLocationActivity. onCreate binds the views, wires the button and toolbar, then either asks for
 * fine location permission or sets up the map at once; a granted permission result sets the map up
 * later. Each activity lifecycle call is passed on to the MapView, which needs them to draw and to
 * release its resources. Pressing the button clears a first-time flag in AppPrefs, closes this
 * screen and opens MyLocationActivity.
 */
package com.dorsarex.tappmarket.locationAnnouncement;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.fragments.RetainedComponentFragment;
import com.dorsarex.tappmarket.ui.BaseTopLevelActivity;
import com.dorsarex.tappmarket.util.AppPrefs;
import com.dorsarex.tappmarket.util.LocationUtils;

import java.util.Arrays;
import java.util.List;

public class GetStartedActivity extends BaseTopLevelActivity {

    private static final String logTag = GetStartedActivity.class.getSimpleName();
    @BindView(R.id.button_get_started)
    Button buttonGetStarted;
    @BindView(R.id.map_view)
    MapView mapView;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_get_started;
    }

    @Override
    protected void injectComponent() {
        super.injectComponent();
        RetainedComponentFragment.getComponent(this, ActivityInjector.class).inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Records this screen's onCreate time in Firebase Performance's app start trace under this
        // class name; onStart and onResume do the same for their own steps.
        AppStartTrace.setLauncherActivityOnCreateTime("com.dorsarex.tappmarket.locationAnnouncement.GetStartedActivity");
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The MapView must get onCreate from its host before it is used; passing null starts the
        // map without restoring any saved map state.
        mapView.onCreate((Bundle) null);
        buttonGetStarted.setOnClickListener(GetStartedClickListener.create(this));
        setSearchVisible(false);
        setBasketEnabled(false);
        showCloseIcon();
        getToolbar().setTitle(R.string.activity_announce_location);
        // Runs after ButterKnife.bind, because setting up the map reads mapView.
        requestPermissionOrSetUpMap();
    }

    private void setUpMap(Activity activity) {
        // The map is handed over later to the callback, so map settings have to wait for it rather
        // than run here.
        mapView.getMapAsync(GetStartedMapReadyCallback.create(this, activity));
        com.google.android.gms.maps.MapsInitializer.initialize(mapView.getContext());
    }

    private void requestPermissionOrSetUpMap() {
        if (!LocationUtils.hasLocationPermission(this, "android.permission.ACCESS_FINE_LOCATION")) {
            LocationUtils.requestLocationPermission(this, "android.permission.ACCESS_FINE_LOCATION");
        } else {
            setUpMap(this);
        }
    }

    @Override
    public void onDestroy() {
        // mapView is null if binding never happened, so the check keeps teardown from throwing.
        if (mapView != null) {
            mapView.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        mapView.onLowMemory();
        super.onLowMemory();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home, shown as the close icon, finishes the screen; returning true marks every item as
        // handled, and any other item then does nothing.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    @Override
    public void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {
            // Only request code 128 is handled; results for other codes are ignored.
            case 128: {
                // An empty result array, as on a cancelled request, counts as a denial; on denial
                // the map is never set up and only a debug line is logged.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    setUpMap(this);
                } else {
                    Log.d(logTag, "onRequestPermissionsResult: no!");
                }
            }
        }
    }

    @Override
    public void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("com.dorsarex.tappmarket.locationAnnouncement.GetStartedActivity");
        mapView.onResume();
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outstate, PersistableBundle outPersistentState) {
        mapView.onSaveInstanceState(outstate);
        super.onSaveInstanceState(outstate, outPersistentState);
    }

    @Override
    public void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.dorsarex.tappmarket.locationAnnouncement.GetStartedActivity");
        mapView.onStart();
        super.onStart();
    }

    @Override
    public void onStop() {
        mapView.onStop();
        super.onStop();
    }

    void configureMap(Activity activity, com.google.android.gms.maps.GoogleMap map) {
        // The cast needs an activity that is a FragmentActivity; any other Activity throws
        // ClassCastException here.
        LocationUtils.enableMyLocation((FragmentActivity) activity, map);
        // Centres the map on LocationUtils.DEFAULT_LATLNG rather than on the device's position.
        LocationUtils.moveCameraToLocation(mapView, new LatLng(LocationUtils.DEFAULT_LATLNG.latitude, LocationUtils.DEFAULT_LATLNG.longitude));
        // With every gesture off, the map cannot be panned or zoomed and acts as a still backdrop.
        map.getUiSettings().setAllGesturesEnabled(false);
    }

    void onGetStartedClicked(View v) {
        openMyLocation();
    }

    private void openMyLocation() {
        AppPrefs.instance.clearLocationFirstTime(this);
        // finish() only marks the activity to close, so the next line still runs; the new screen
        // replaces this one, and going back from it does not return here.
        finish();
        MyLocationActivity.start2(this);
    }

    @Override
    public List<Object> getFragmentList() {
      return  Arrays.asList (
              DaggerLocationAnnouncementComponent.builder()
                                                 .appComponent(getAppComponent())
                                                 .build(),
            DaggerLocationAnnouncementComponent.builder()
                .appComponent(getAppComponent())
                .build()
      );
    }
}
