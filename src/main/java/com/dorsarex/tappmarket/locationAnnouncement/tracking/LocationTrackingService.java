/*
 * Sticky background service that, once started for a signed-in user, loads the user's location
 * record from the API and retries network failures every three seconds. If the record's schedule
 * says to track now, the service keeps the record, goes foreground with a notification, sets an
 * alarm to stop at closing time, and connects the Google API client. Once connected, it requests
 * fused location updates. Each update is geocoded and uploaded as a moving location, and the
 * resulting Position is posted on the event bus as a PositionEvent. The small classes in this
 * package are Rx callbacks that route results back into the package-private methods here.
 */
package com.dorsarex.tappmarket.locationAnnouncement.tracking;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;
import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.application.TappMarketApplication;
import com.dorsarex.tappmarket.application.UserRepository;
import com.dorsarex.tappmarket.events.EventBus;
import com.dorsarex.tappmarket.events.PositionEvent;
import com.dorsarex.tappmarket.errors.ApiException;
import com.dorsarex.tappmarket.locationAnnouncement.MyLocationActivity;
import com.dorsarex.tappmarket.models.location.LocationSchedule;
import com.dorsarex.tappmarket.models.location.Position;
import com.dorsarex.tappmarket.models.location.RequestValidUntilSchedule;
import com.dorsarex.tappmarket.models.location.UserLocation;
import com.dorsarex.tappmarket.models.location.ValidUntilSchedule;
import com.dorsarex.tappmarket.network.TappMarketService;
import com.dorsarex.tappmarket.util.LocationUtils;
import com.dorsarex.tappmarket.util.ViewUtils;

import java.io.IOException;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public class LocationTrackingService extends Service implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, LocationListener {
    private static final String TAG = LocationTrackingService.class.getSimpleName();

    private GoogleApiClient apiClient;
    private TappMarketService apiService;
    private UserRepository appSession;
    /**
     * Set by handleUserLocation before apiClient.connect(), so uploadLocation can read its
     * schedule once location updates arrive.
     */
    private UserLocation userLocation;
    private EventBus eventBus;

    /**
     * Keeps repeated start requests to the running service from subscribing to the user location a
     * second time.
     */
    private boolean started;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onConnected(Bundle bundle) {
        // 0 is the granted result, and either fine or coarse permission is enough; without either,
        // no updates are requested.
        if (ActivityCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == 0 ||
                ActivityCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
            // An update is delivered only after the device moves at least 100 m, and at most once
            // every five minutes.
            LocationRequest intervalLocationRequest = new LocationRequest()
                    .setInterval(TimeUnit.MINUTES.toMillis(5))
                    .setFastestInterval(TimeUnit.MINUTES.toMillis(5))
                    .setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)
                    .setSmallestDisplacement(100.0F);

            LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, intervalLocationRequest, this);
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Log.e(TAG, "onConnectionFailed: " + connectionResult.getErrorMessage());
    }

    @Override
    public void onConnectionSuspended(int i) {
        // Reconnecting leads back to onConnected, which requests the updates again.
        apiClient.connect();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        apiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();

        apiService = TappMarketApplication.getComponent().getTappMarketService();
        appSession = TappMarketApplication.getComponent().getUserRepository();
        eventBus = TappMarketApplication.getComponent().getEventBus();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disconnecting the client stops delivery of the location updates requested through it.
        if (apiClient != null) {
            apiClient.disconnect();
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // The Geocoder lookup in createPosition can throw IOException; that update is logged and
        // skipped, and the next one tries again.
        try {
            uploadLocation(location);
        } catch (IOException e) {
            Log.e(TAG, e.getLocalizedMessage());
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // With no current user, the service stops instead of tracking. START_STICKY asks the
        // system to recreate the service after it is killed, which runs this check again.
        if (!started) {
            if (appSession.getCurrentUser() != null) {
                subscribeUserLocation();
                started = true;
            } else {
                stopSelf();
            }
        }
        return START_STICKY;
    }

    /**
     * A ValidUntilSchedule is sent as a RequestValidUntilSchedule holding only the hour and minute
     * of its time in the device time zone, so 18:30 local becomes (18, 30); any other schedule
     * passes through unchanged.
     */
    private LocationSchedule toRequestSchedule(LocationSchedule schedule) {
        if (schedule instanceof ValidUntilSchedule) {
            ValidUntilSchedule validUntilSchedule = (ValidUntilSchedule) schedule;
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(validUntilSchedule.time);
            schedule = new RequestValidUntilSchedule(
                    calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
        }
        return schedule;
    }

    private void subscribeUserLocation() {
        // handleUserLocation runs on the main thread. An error that outlives retryWhen is
        // swallowed, and nothing further happens.
        apiService.loadUserLocation()
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(RetryWhenFunc.create(this))
                .subscribe(UserLocationConsumer.create(this), TrackingErrorIgnorer.getInstance());
    }

    private void uploadLocation(Location location) throws IOException {
        Position position = createPosition(location);

        // The update call is zipped with a reverse geocode of the same fix, and PositionCombiner
        // drops the API result. This reads userLocation.schedule, so it depends on
        // handleUserLocation having run first.
        apiService.updateUserLocation(UserLocation.createMoving(position, toRequestSchedule(userLocation.schedule)))
                .zipWith(LocationUtils.reverseGeocodeAddress(this,
                        new LatLng(location.getLatitude(), location.getLongitude())),
                        PositionCombiner.create(location))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(PositionConsumer.create(this), LocationErrorIgnorer.getInstance());
    }

    private Position createPosition(Location location) throws IOException {
        // This is a blocking lookup of at most one address; no result or no first address line
        // gives an empty string.
        Geocoder geocoder = new Geocoder(getApplicationContext(), Locale.getDefault());
        List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
        String address;
        if (addresses == null || addresses.isEmpty() || addresses.get(0).getAddressLine(0) == null) {
            address = "";
        } else {
            address = addresses.get(0).getAddressLine(0);
        }
        return new Position(location.getLatitude(), location.getLongitude(), address);
    }

    private void showForegroundNotification(UserLocation location) {
        Intent myLocationIntent = new Intent(this, MyLocationActivity.class);
        // Tapping the notification opens MyLocationActivity; the request code is 0 and no flags
        // are set.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, myLocationIntent, 0);

        // The notification's timestamp is set the schedule's remaining time ahead of now.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(ViewUtils.getLogoResId())
                .setContentTitle(getString(R.string.notification_tracking_main))
                .setContentText(getString(R.string.notification_tracking_info))
                .setSubText(getString(R.string.notification_tracking_header))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis() + location.schedule.remainingTime)
                .setShowWhen(true);
        // The fixed id means a later call replaces the same foreground notification.
        startForeground(1234, mBuilder.build());
    }

    private boolean shouldTrack(UserLocation location) {
        // A missing record, position or schedule means no tracking.
        if (location == null || location.position == null || location.schedule == null) {
            return false;
        }

        return location.schedule.shouldTrackLocationNow();
    }

    // Network failures are retried after three seconds, other errors are passed on
    Observable retryAfterDelay(Observable attempts) {
        // Each timer emission makes retryWhen resubscribe to loadUserLocation, with no attempt
        // limit. An error emission ends the sequence and reaches the error action.
        return attempts.flatMap(new Func1<Throwable, Observable<?>>() {
            @Override
            public Observable<?> call(Throwable throwable) {
                ApiException cause = (ApiException) throwable;
                if (cause.isNetworkError()) {
                    return Observable.timer(3, TimeUnit.SECONDS);
                }
                return Observable.error(throwable);
            }
        });
    }

    /**
     * PositionConsumer calls this on the main thread for each combined upload result.
     */
    void postPositionEvent(Position position) {
        eventBus.post(new PositionEvent(position));
    }

    void handleUserLocation(UserLocation location) {
        // The order matters: the record is stored before connect so uploads can read its schedule.
        // The cast assumes every trackable schedule is a ValidUntilSchedule.
        if (shouldTrack(location)) {
            this.userLocation = location;
            showForegroundNotification(location);
            TrackingAlarms.scheduleAlarm(this, (ValidUntilSchedule) location.schedule);
            apiClient.connect();
            return;
        }
        stopSelf();
    }
}
