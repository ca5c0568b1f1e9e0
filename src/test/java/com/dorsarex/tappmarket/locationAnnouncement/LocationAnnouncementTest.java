/*
 * Robolectric tests that drive the location-announcement screens against the backend. They cover
 * reaching the screen from the drawer and from a link, picking a position, setting opening hours,
 * sharing a stationary or moving location, the tracking service with its stop alarm, and stopping
 * sharing. Setup grants location permissions, turns on both providers, pins the default time zone,
 * signs the agent in and clears any stored location, so every test starts with nothing announced.
 * Tests check the result through held(), which reads the stored location back from the backend
 * instead of trusting the screen. simulate() feeds a fix to the shadow LocationManager and then
 * idles, so listeners and requests finish before the asserts run.
 */
package com.dorsarex.tappmarket.locationAnnouncement;

import static com.dorsarex.tappmarket.testing.Taps.tap;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.deeplink.DeepLinkActivity;
import com.dorsarex.tappmarket.locationAnnouncement.tracking.LocationTrackingService;
import com.dorsarex.tappmarket.locationAnnouncement.tracking.StopTrackingAlarmReceiver;
import com.dorsarex.tappmarket.models.location.OpeningTimesSchedule;
import com.dorsarex.tappmarket.models.location.UserLocation;
import com.dorsarex.tappmarket.models.location.ValidUntilSchedule;
import com.dorsarex.tappmarket.testing.BackendTest;
import com.dorsarex.tappmarket.ui.home.HomeActivity;
import com.dorsarex.tappmarket.ui.home.HomeScreen;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LocationAnnouncementTest extends BackendTest {

    private Application app;
    /**
     * Holds the JVM-wide default zone found at setup, so restoreZone can put it back; without that
     * the Jakarta zone would leak into later test classes.
     */
    private TimeZone deviceZone;

    @Before
    public void agentWithLocationOn() {
        app = RuntimeEnvironment.getApplication();
        // The phone keeps the agent's own time zone, in which the backend reads times of day.
        deviceZone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Jakarta"));
        // Both fine and coarse permissions are granted, so whichever one the screens and the
        // service check will pass.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Location is switched on and both providers enabled, because the picker test feeds a GPS
        // fix and the tracking test feeds a network fix.
        shadowOf(manager).setLocationEnabled(true);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        // Signing in comes first because the delete below runs under the agent's session.
        signIn("agent", "agent123");
        // Clearing the stored location makes each test independent of what an earlier test shared;
        // any RuntimeException from the blocking call is swallowed.
        try {
            app().getTappMarketService().deleteUserLocation().toBlocking().subscribe();
        } catch (RuntimeException nothingAnnounced) {
            // the backend answers 404 when no location is held
        }
    }

    @After
    public void restoreZone() {
        // Runs after every test, even a failed one, so the zone set in setup never outlives the
        // test.
        TimeZone.setDefault(deviceZone);
    }

    /** J40: the drawer leads to get started the first time, get started to my location; later the drawer and the deep link go there at once. */
    @Test
    public void getStartedLeadsToMyLocation() {
        // On the first visit the drawer item must lead to the get-started screen, not straight to
        // my location.
        HomeActivity home = HomeScreen.launch();
        clickDrawer(home);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(GetStartedActivity.class.getName(), next.getComponent().getClassName());

        GetStartedActivity getStarted = Robolectric.buildActivity(GetStartedActivity.class, next).setup().get();
        tap(getStarted.findViewById(R.id.button_get_started));
        assertEquals(MyLocationActivity.class.getName(), shadowOf(getStarted).getNextStartedActivity().getComponent().getClassName());
        // Get started finishes itself once it opens my location, so back from my location skips
        // it.
        assertTrue(getStarted.isFinishing());

        // The second click on the same home now goes straight to my location, which shows that
        // tapping get started recorded the first visit.
        clickDrawer(home);
        assertEquals(MyLocationActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // Opening this link through DeepLinkActivity must also reach my location directly once get
        // started has been passed.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/app/location/my"));
        DeepLinkActivity deepLink = Robolectric.buildActivity(DeepLinkActivity.class, link).setup().get();
        assertEquals(MyLocationActivity.class.getName(), shadowOf(deepLink).getNextStartedActivity().getComponent().getClassName());
    }

    /** J40: the picker takes the phone's position and its address; sharing it stores them at the backend. */
    @Test
    public void pickPositionAndShare() {
        MyLocationActivity screen = Robolectric.buildActivity(MyLocationActivity.class).setup().get();
        tap(screen.findViewById(R.id.layout_address));
        // The picker is started for a result, so the chosen address comes back through
        // onActivityResult rather than shared state.
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(SelectLocationActivity.class.getName(), pick.getComponent().getClassName());

        SelectLocationActivity picker = Robolectric.buildActivity(SelectLocationActivity.class, pick).setup().get();
        tap(picker.findViewById(R.id.button_my_location));
        // The fix is fed only after tapping my-location, because the picker takes a position only
        // once asked; an earlier fix would not reach the address field.
        simulate(LocationManager.GPS_PROVIDER, -6.9147, 107.6098);
        // The address is read back from the picker, so the test compares the same text end to end
        // instead of relying on one exact formatted string.
        String address = text(picker, R.id.textview_address);
        tap(picker.findViewById(R.id.button_continue));
        // Robolectric never delivers results by itself, so the picker's result intent is handed to
        // the screen by hand.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals(address, text(screen, R.id.textview_current_address));

        tap(screen.findViewById(R.id.button_share_location));
        UserLocation held = held();
        // A delta of 1e-9 means the coordinates must reach the backend unchanged, with no rounding
        // along the way.
        assertEquals(-6.9147, held.position.latitude, 1e-9);
        assertEquals(107.6098, held.position.longitude, 1e-9);
        assertEquals(address, held.position.address);
        // With the tracking switch off and the default schedule type, sharing gives a stationary
        // location with a valid-until schedule.
        assertEquals(UserLocation.TYPE_STATIONARY, held.positionType);
        assertTrue(held.schedule instanceof ValidUntilSchedule);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layout_share_status).getVisibility());
        assertEquals(screen.getString(R.string.my_location_status_stationary), text(screen, R.id.textview_sales_location_status));
    }

    /** J40: opening hours set on their screen are shown and shared as the location's schedule. */
    @Test
    public void setOpeningHoursAndShare() {
        MyLocationActivity screen = Robolectric.buildActivity(MyLocationActivity.class).setup().get();
        ((android.widget.Spinner) screen.findViewById(R.id.spinner_choose_schedule_type)).setSelection(1);
        tap(screen.findViewById(R.id.button_set_hours));
        Intent hoursIntent = shadowOf(screen).getNextStartedActivityForResult().intent;
        SetOpeningHoursActivity hours = Robolectric.buildActivity(SetOpeningHoursActivity.class, hoursIntent).setup().get();
        // Save stays disabled until at least one row of opening times has been added.
        assertFalse(hours.findViewById(R.id.button_save).isEnabled());
        tap(hours.findViewById(R.id.monday));
        tap(hours.findViewById(R.id.tuesday));
        tap(hours.findViewById(R.id.button_add_opening_times));
        // After Monday and Tuesday go into a row, Monday's toggle is disabled, so one day cannot
        // appear in two rows.
        assertFalse(hours.findViewById(R.id.monday).isEnabled());
        tap(hours.findViewById(R.id.button_save));
        shadowOf(screen).receiveResult(hoursIntent, Activity.RESULT_OK, shadowOf(hours).getResultIntent());
        String shown = text(screen, R.id.textview_selected_opening_hours);
        // No time is typed, so 08:00 - 21:00 is the default a new row gets; the shown text is
        // passed as the message, so a failure prints it.
        assertTrue(shown, shown.startsWith(screen.getString(R.string.day_of_week_monday_short)) && shown.contains("08:00 - 21:00"));

        tap(screen.findViewById(R.id.button_share_location));
        OpeningTimesSchedule schedule = (OpeningTimesSchedule) held().schedule;
        assertEquals(1, schedule.rows.size());
        // Both days share the single row; they are sorted because the test does not fix the order
        // in which the backend returns them.
        assertEquals(Arrays.asList("mon", "tue"), sorted(schedule.rows.get(0).getDays()));
        // Hours 8 and 21 match the 08:00 - 21:00 shown on the screen, so the stored row and the
        // displayed one agree.
        assertEquals(8, schedule.rows.get(0).getTimeFrom().hour);
        assertEquals(21, schedule.rows.get(0).getTimeTo().hour);
    }

    /** J40: sharing a moving location starts the tracking service, which posts the phone's positions; the stop alarm ends it. */
    @Test
    public void announceWhileMovingThenStopAlarmEndsTracking() {
        MyLocationActivity screen = Robolectric.buildActivity(MyLocationActivity.class).setup().get();
        ((android.widget.CompoundButton) screen.findViewById(R.id.tracking_switch)).setChecked(true);
        tap(screen.findViewById(R.id.button_share_location));
        assertEquals(UserLocation.TYPE_MOVING, held().positionType);
        // Robolectric only records the start request, so the service is built below with that same
        // intent.
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(LocationTrackingService.class.getName(), start.getComponent().getClassName());

        // startCommand(0, 1) passes no flags and start id 1, as a first start would.
        ServiceController<LocationTrackingService> tracking = Robolectric.buildService(LocationTrackingService.class, start).create().startCommand(0, 1);
        Notification notification = shadowOf(tracking.get()).getLastForegroundNotification();
        assertNotNull(notification);
        // Tapping the foreground notification must lead back to my location.
        assertEquals(MyLocationActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

        // A network fix while tracking must be posted by the service, replacing the shared
        // position and keeping the moving type.
        simulate(LocationManager.NETWORK_PROVIDER, -6.2000, 106.8166);
        UserLocation held = held();
        assertEquals(-6.2000, held.position.latitude, 1e-9);
        assertEquals(106.8166, held.position.longitude, 1e-9);
        assertEquals(UserLocation.TYPE_MOVING, held.positionType);

        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        // The stop alarm is due at the valid-until time of the shared schedule, within 1000 ms.
        assertEquals(((ValidUntilSchedule) held.schedule).time.getTime(), alarm.triggerAtTime, 1000);
        Intent stop = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(StopTrackingAlarmReceiver.class.getName(), stop.getComponent().getClassName());
        // The shadow alarm never fires on its own, so the receiver is called directly with the
        // saved intent; it must then stop the tracking service.
        new StopTrackingAlarmReceiver().onReceive(app, stop);
        assertEquals(LocationTrackingService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    /** J40: stop sharing removes the location at the backend; a failed stop keeps the screen sharing. */
    @Test
    public void stopSharing() {
        MyLocationActivity screen = Robolectric.buildActivity(MyLocationActivity.class).setup().get();
        tap(screen.findViewById(R.id.button_share_location));
        // Sharing first gives the stop button something to remove.
        assertNotNull(held().position);

        tap(screen.findViewById(R.id.button_stop_sharing));
        // After stopping, loading still returns a UserLocation, but one with no position.
        assertNull(held().position);
        assertEquals(View.GONE, screen.findViewById(R.id.layout_share_status).getVisibility());
        // Stopping also stops the tracking service, even though this share was a stationary one.
        assertEquals(LocationTrackingService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());

        // A second stop finds nothing at the backend: the stop button stays.
        tap(screen.findViewById(R.id.button_share_location));
        // Deleting straight through the service leaves the screen's own stop request with nothing
        // to remove, so that request fails.
        app().getTappMarketService().deleteUserLocation().toBlocking().subscribe();
        tap(screen.findViewById(R.id.button_stop_sharing));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layout_share_status).getVisibility());
        // The button animator still shows child 1, the one that holds the stop button.
        assertEquals(1, ((android.widget.ViewAnimator) screen.findViewById(R.id.viewanimator_buttons)).getDisplayedChild());
    }

    /** The tracking service (started with the app) stops itself when nothing is announced and when nobody is signed in. */
    @Test
    public void trackingServiceStopsWithoutSomethingToTrack() {
        // Setup left nothing announced, so the service must stop itself and never go to the
        // foreground.
        LocationTrackingService nothing = Robolectric.buildService(LocationTrackingService.class).create().startCommand(0, 1).get();
        assertTrue(shadowOf(nothing).isStoppedBySelf());
        assertNull(shadowOf(nothing).getLastForegroundNotification());

        // After logout, with no session, a fresh service must also stop itself.
        app().getUserRepository().logout();
        LocationTrackingService signedOut = Robolectric.buildService(LocationTrackingService.class).create().startCommand(0, 1).get();
        assertTrue(shadowOf(signedOut).isStoppedBySelf());
    }

    private static void clickDrawer(HomeActivity home) {
        // The tap lands on the item's container view inside the drawer entry, not on the entry
        // itself.
        tap(home.findViewById(R.id.announceLocationItem).findViewById(R.id.drawerItemContainer));
    }

    private UserLocation held() {
        // single() fails unless the call emits exactly one location, so a missing or doubled
        // answer breaks the test.
        return app().getTappMarketService().loadUserLocation().toBlocking().single();
    }

    private void simulate(String provider, double latitude, double longitude) {
        Location location = new Location(provider);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // The fix is stamped with the current time, so it counts as a fresh reading.
        location.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        // Idling runs queued main-thread work, so location callbacks and the requests they start
        // are finished before the caller asserts.
        idle();
    }

    private static String text(Activity activity, int id) {
        // String.valueOf turns the CharSequence into a String; a null text becomes "null".
        return String.valueOf(((TextView) activity.findViewById(id)).getText());
    }

    private static java.util.List<String> sorted(java.util.List<String> days) {
        // Sorting a copy leaves the schedule's own list in its order.
        java.util.List<String> copy = new java.util.ArrayList<>(days);
        Collections.sort(copy);
        return copy;
    }
}
