/*
 * Lets the user choose a location by moving the map under a fixed centre marker, by searching for
 * a place, or by jumping to the device's current position. The caller starts it through start()
 * with a UserLocation extra; onCreate reads that extra, centres the camera on its position and
 * shows its address. userLocation is the shared state: a place search result and updateAddress
 * replace its position, and onContinueClicked hands it back to the caller. When the camera comes
 * to rest, onCameraIdle reverse-geocodes the centre off the main thread and delivers the address
 * on the main thread.
 */
package com.dorsarex.tappmarket.locationAnnouncement;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.models.location.Position;
import com.dorsarex.tappmarket.models.location.UserLocation;
import com.dorsarex.tappmarket.ui.BaseTopLevelActivity;
import com.dorsarex.tappmarket.util.LocationUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SelectLocationActivity extends BaseTopLevelActivity implements LocationListener {
    static final String logTag = SelectLocationActivity.class.getSimpleName();

    @BindView(R.id.textview_address)
    TextView textViewAddress;
    @BindView(R.id.mapview)
    MapView mapView;
    @BindView(R.id.center_marker)
    ImageView centerMarker;
    @BindView(R.id.button_continue)
    Button buttonContinue;
    @BindView(R.id.button_my_location)
    View myLocationButton;
    @BindView(R.id.layout_search_address)
    LinearLayout searchAddressLayout;
    @BindView(R.id.layout_map)
    FrameLayout layoutMap;
    /**
     * The location being edited; bindUserLocation sets it from the intent, and it must be set
     * before any handler that reads userLocation.position runs.
     */
    private UserLocation userLocation;

    /**
     * Request code for the place search; onActivityResult ignores results with any other code.
     */
    private final int placeRequestCode = 129;

    /**
     * Place search intent builder that also lets the caller set the search screen's colours and
     * its starting query, by putting extras on the builder's intent before build.
     */
    public static class ColorIntentBuilder extends com.google.android.gms.location.places.ui.PlaceAutocomplete.IntentBuilder {
        ColorIntentBuilder(int mode) {
            super(mode);
        }

        SelectLocationActivity.ColorIntentBuilder setPrimaryColor(int color) {
            intent.putExtra("primary_color", color);
            return this;
        }

        SelectLocationActivity.ColorIntentBuilder setPrimaryColorDark(int color) {
            intent.putExtra("primary_color_dark", color);

            return this;
        }

        /**
         * The place search opens with this text already typed in.
         */
        SelectLocationActivity.ColorIntentBuilder setInitialQuery(String query) {
            intent.putExtra("initial_query", query);
            return this;
        }

    }

    static void logError(Throwable error) {
        Log.d(logTag, error.getLocalizedMessage());
    }

    /**
     * Turns on the my-location layer but hides the map's own my-location button; the custom button
     * shown in showMyLocationButton stands in for it.
     */
    static void setUpMyLocation(com.google.android.gms.maps.GoogleMap map) {
        map.setMyLocationEnabled(true);
        map.getUiSettings().setMyLocationButtonEnabled(false);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_select_location;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled searches and results under other request codes leave both the camera and
        // userLocation unchanged.
        if (requestCode == placeRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                com.google.android.gms.location.places.Place place = com.google.android.gms.location.places.ui.PlaceAutocomplete.getPlace(this, data);
                LocationUtils.animateCameraToLocation(mapView, place.getLatLng());
                // The new position takes the place's coordinates and address together, so the pair
                // always belongs to the chosen place.
                userLocation.position = Position.createPositionFromLatLngAndAddress(place.getLatLng(), (String) place.getAddress());
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        com.google.firebase.perf.metrics.AppStartTrace.setLauncherActivityOnCreateTime("com.dorsarex.tappmarket.locationAnnouncement.SelectLocationActivity");
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        showBackArrow();
        // bindUserLocation must run before the camera move below, because it reads userLocation from
        // the intent.
        mapView.onCreate((Bundle) null);
        bindUserLocation();
        LocationUtils.animateCameraToLocation(mapView, new LatLng(userLocation.position.latitude, userLocation.position.longitude));
        // loadMap calls getMapAsync, which relies on mapView.onCreate having run above.
        loadMap();
        // Runs after bindUserLocation has attached the listeners, since an already granted
        // permission shows the my-location button at once.
        checkLocationPermission();
        getToolbar().setTitle(getString(R.string.activity_set_sales_location));
        setSearchVisible(false);
        setBasketEnabled(false);
    }

    @Override
    public void onDestroy() {
        if (mapView != null) {
            mapView.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onLocationChanged(Location location) {
        // Called by the single update asked for in requestSingleLocationUpdate; the camera jumps
        // to the fix without animation.
        LocationUtils.moveCameraToLocation(mapView, new LatLng(location.getLatitude(), location.getLongitude()));
    }

    @Override
    public void onLowMemory() {
        mapView.onLowMemory();
        super.onLowMemory();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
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

    /**
     * Required by LocationListener; nothing here reacts to provider state changes.
     */
    @Override
    public void onProviderDisabled(String provider) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            // Only request code 128 is handled; on denial or an empty result array the custom
            // my-location button is not shown.
            case 128: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    showMyLocationButton();
                }
            }
        }
    }

    @Override
    public void onResume() {
        com.google.firebase.perf.metrics.AppStartTrace.setLauncherActivityOnResumeTime("com.dorsarex.tappmarket.locationAnnouncement.SelectLocationActivity");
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
        com.google.firebase.perf.metrics.AppStartTrace.setLauncherActivityOnStartTime("com.dorsarex.tappmarket.locationAnnouncement.SelectLocationActivity");
        mapView.onStart();
        super.onStart();
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onStop() {
        mapView.onStop();
        super.onStop();
    }

    private void checkLocationPermission() {
        if (!LocationUtils.hasLocationPermission(this, "android.permission.ACCESS_FINE_LOCATION")) {
            LocationUtils.requestLocationPermission(this, "android.permission.ACCESS_FINE_LOCATION");
        } else {
            showMyLocationButton();
        }
    }

    private void showMyLocationButton() {
        mapView.getMapAsync(MapConfigureListener.getInstance());
        // The button becomes visible only here, so it appears only once fine location permission
        // is known to be granted.
        myLocationButton.setVisibility(View.VISIBLE);
    }

    private void bindUserLocation() {
        // Without an intent there is no location to edit, so the screen refuses to start.
        if (getIntent() == null) {
            throw new RuntimeException("Missing user location, createIntent this activity by calling startActivityFromResult in this class");
        }

        // If the "user_location" extra is absent, userLocation is null and the next line throws
        // NullPointerException.
        userLocation = (UserLocation) getIntent().getSerializableExtra("user_location");
        textViewAddress.setText(userLocation.position.address);
        // Click listeners are wired after userLocation is set, since the continue and search
        // handlers use it.
        buttonContinue.setOnClickListener(ConfirmClickListener.create(this));
        searchAddressLayout.setOnClickListener(SearchAddressClickListener.create(this));
        myLocationButton.setOnClickListener(MyLocationClickListener.create(this));
    }

    private void requestSingleLocationUpdate() {
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);

        boolean gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        // With both the GPS and network providers off, no update is requested, so the my-location
        // button does nothing.
        if (gpsEnabled == false && networkEnabled == false) {
        } else {
            Criteria criteria = new Criteria();
            // Fine accuracy is asked for only when GPS is on; for example, GPS off and network on
            // gives ACCURACY_COARSE.
            if (gpsEnabled) {
                criteria.setAccuracy(Criteria.ACCURACY_FINE);
            } else {
                criteria.setAccuracy(Criteria.ACCURACY_COARSE);
            }

            // A null Looper makes the update arrive on the calling thread's looper, here the main
            // thread, so onLocationChanged can move the camera directly.
            locationManager.requestSingleUpdate(criteria, this, null);
        }
    }

    private void loadMap() {
        mapView.getMapAsync(MapLoadedListener.create(this));
        // Initialises the Maps API for the view's context so that its factory classes can be used.
        com.google.android.gms.maps.MapsInitializer.initialize(mapView.getContext());
    }

    void onMyLocationClicked(View v) {
        requestSingleLocationUpdate();
    }

    public static void start(Activity activity, UserLocation userLocation) {
        Intent i = new Intent(activity, SelectLocationActivity.class);
        i.putExtra("user_location", userLocation);
        // Request code 130 identifies this screen's result in the caller's onActivityResult; the
        // result carries the edited location under the same "user_location" key.
        activity.startActivityForResult(i, 130);
    }

    void setUpMapListeners(com.google.android.gms.maps.GoogleMap map) {
        map.setOnCameraMoveListener(CameraMoveListener.create(this));
        map.setOnCameraIdleListener(CameraIdleListener.create(this, map));
    }

    void updateAddress(CameraPosition camera, String address) {
        // camera.target is the point under the fixed centre marker, so the stored position is
        // where the marker sits, paired with its geocoded address.
        userLocation.position = Position.createPositionFromLatLngAndAddress(camera.target, address);
        textViewAddress.setText(userLocation.position.address);
    }

    void onSearchAddressClicked(View v) {
        try {
            // The search opens already filled with the current address, with white as the primary
            // colour and dove_gray as the dark variant.
            Intent intent = new ColorIntentBuilder(1)
                .setPrimaryColor(android.support.v4.content.ContextCompat.getColor(this, android.R.color.white))
                .setPrimaryColorDark(android.support.v4.content.ContextCompat.getColor(this, R.color.dove_gray))
                .setInitialQuery(userLocation.position.address)
                .build(this);
            this.startActivityForResult(intent, placeRequestCode);
        } catch (com.google.android.gms.common.GooglePlayServicesRepairableException | com.google.android.gms.common.GooglePlayServicesNotAvailableException googlePlayException) {
            // When Play services are missing or need repair, the error is only logged and no
            // search screen opens.
            Log.d(logTag, googlePlayException.getLocalizedMessage());
        }
    }

    void onCameraIdle(com.google.android.gms.maps.GoogleMap map) {
        // The shadowed marker shows the camera has stopped; onCameraMove puts back the marker without
        // a shadow while the camera moves.
        centerMarker.setImageResource(R.drawable.static_agent_shadow);
        // The camera position is captured now, so the address that arrives later is paired with
        // this target even if the map has moved since.
        CameraPosition camera = map.getCameraPosition();
        // Geocoding runs on the io scheduler and is observed on the main thread, so the result
        // handler runs where views may be touched; failures go to SelectLocationErrorAction.
        LocationUtils.reverseGeocodeAddress(this, camera.target)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                AddressResultAction.create(this, camera),
                SelectLocationErrorAction.create()
            );
    }

    void onContinueClicked(View v) {
        Intent data = new Intent();
        // Returns userLocation as last set by onActivityResult or updateAddress, or as read from
        // the intent if neither has run.
        data.putExtra("user_location", userLocation);

        this.setResult(Activity.RESULT_OK, data);
        this.finish();
    }

    void onCameraMove() {
        centerMarker.setImageResource(R.drawable.static_agent_noshadow);
    }
}
