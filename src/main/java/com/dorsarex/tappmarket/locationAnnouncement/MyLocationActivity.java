/*
 * Drives the sales location screen through the presenter's View callbacks. onResume attaches the
 * view, the presenter answers with loading, error or loaded states, and the share, stop and retry
 * actions call back into it. The screen keeps its own closing hour and minute, the schedule
 * spinner's choice and a preview MapView whose lifecycle it forwards. Picker activities return an
 * updated UserLocation, which is pushed into the presenter before being drawn again, and starting
 * or stopping a moving share also starts or stops the tracking service and its alarm.
 */
package com.dorsarex.tappmarket.locationAnnouncement;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.SwitchCompat;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.ButterKnife;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.analytics.AnalyticsTracker;
import com.dorsarex.tappmarket.errors.ApiException;
import com.dorsarex.tappmarket.errors.ErrorMessageResolver;
import com.dorsarex.tappmarket.events.EventBus;
import com.dorsarex.tappmarket.fragments.RetainedComponentFragment;
import com.dorsarex.tappmarket.locationAnnouncement.tracking.LocationTrackingService;
import com.dorsarex.tappmarket.locationAnnouncement.tracking.TrackingAlarms;
import com.dorsarex.tappmarket.models.location.OpeningTimesSchedule;
import com.dorsarex.tappmarket.models.location.Position;
import com.dorsarex.tappmarket.models.location.UserLocation;
import com.dorsarex.tappmarket.models.location.ValidUntilSchedule;
import com.dorsarex.tappmarket.ui.BaseTopLevelActivity;
import com.dorsarex.tappmarket.ui.datePicker.TimeEditText;
import com.dorsarex.tappmarket.ui.datePicker.TimePickerFragment;
import com.dorsarex.tappmarket.util.LocationUtils;
import com.dorsarex.tappmarket.util.SnackbarHelper;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The agent's sales location: where it is, until when it is shared (today only, until a closing
 * time, or by opening hours) and whether it follows the phone. Sharing, stopping and loading go
 * through the presenter, which keeps its state while the screen is recreated.
 */
public class MyLocationActivity extends BaseTopLevelActivity implements LocationAnnouncementContract.View, TimePickerFragment.TimeSetListener {

    private static final String logTag = MyLocationActivity.class.getSimpleName();
    /**
     * Tag that routes a TimePickerFragment result back to the closing-time field in
     * onTimeSelected.
     */
    private static final String TIME_PICKER_VALID_UNTIL = "validUntil";
    /**
     * Spinner positions; they must follow the order of the list built in onCreate and the order of
     * setHourViewAnimator's children.
     */
    private static final int SCHEDULE_ONLY_TODAY = 0;
    private static final int SCHEDULE_OPENING_HOURS = 1;
    /**
     * Child indexes of buttonsViewAnimator for the share button, the stop button and the progress
     * view.
     */
    private static final int BUTTON_SHARE = 0;
    private static final int BUTTON_STOP = 1;
    private static final int BUTTON_PROGRESS = 2;
    /**
     * Request codes accepted in onActivityResult; both expect the updated location under the
     * "user_location" extra.
     */
    private static final int REQUEST_SELECT_LOCATION = 130;
    private static final int REQUEST_OPENING_HOURS = 129;

    LocationAnnouncementContract.Presenter presenter;
    AnalyticsTracker userManager2;
    EventBus locationRepository;

    View addressLayout;
    TextView validUntilLabel;
    TimeEditText validUntilCloseTimeEditText;
    TextView trackingSwitchLabel;
    SwitchCompat trackingSwitch;
    Button setHoursButton;
    View shareStatusLayout;
    TextView salesLocationStatusTextView;
    TextView staticShareStatus;
    Button shareLocationButton;
    Button stopSharingButton;
    ViewAnimator buttonsViewAnimator;
    MapView mapView;
    ImageView centerMarker;
    ViewAnimator viewAnimatorParent;
    View mainLayout;
    View errorLayout;
    View loadingView;
    TextView errorTextView;
    Button tryAgainButton;
    TextView myLocationLabel;
    TextView currentAddressTextView;
    TextView openingHoursLabel;
    AppCompatSpinner locationTypeSpinner;
    ViewAnimator setHourViewAnimator;
    LinearLayout onlyTodayLayout;
    LinearLayout openingHourLayout;
    TextView selectedOpeningHours;
    TextView editLink;
    TextView countDownTextView;

    /**
     * Closing time for "only today", in hours and minutes; it defaults to the end of the day.
     */
    private int validUntilHour = 23;
    private int validUntilMinute = 59;

    /**
     * Opens this screen directly, without the first-time introduction.
     */
    public static void start2(Context context) {
        // Starts this screen with a plain intent and no extras.
        context.startActivity(new Intent(context, MyLocationActivity.class));
    }

    /**
     * Map setup for the preview map; with enabled false the map only shows the position.
     */
    static void onMapReady(boolean enabled, Activity activity, GoogleMap googleMap) {
        // The my-location layer is turned on only when the flag is set, while gestures are
        // switched on or off to match the flag in both cases.
        if (enabled) {
            LocationUtils.enableMyLocation((FragmentActivity) activity, googleMap);
        }
        googleMap.getUiSettings().setAllGesturesEnabled(enabled);
    }

    static void onError(Throwable throwable) {
        // String.valueOf keeps a null message from failing the log call; it logs the text "null".
        Log.d(logTag, String.valueOf(throwable.getLocalizedMessage()));
    }

    static void onDialogClick(DialogInterface dialog, int id) {
        dialog.dismiss();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_location;
    }

    @Override
    protected boolean isSearchEnabled() {
        return false;
    }

    @Override
    protected void injectComponent() {
        super.injectComponent();
        // The base class injects first; then the retained component's ActivityInjector injects
        // this activity.
        RetainedComponentFragment.getComponent(this, ActivityInjector.class).inject(this);
    }

    @Override
    public List<Object> getFragmentList() {
        // A single component, built on the app component, is offered as the fragment list.
        return Collections.<Object>singletonList(DaggerLocationAnnouncementComponent.builder()
                .appComponent(getAppComponent())
                .build());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The map gets a null bundle, so it restores no saved state of its own.
        mapView.onCreate((Bundle) null);
        setSearchVisible(false);
        setBasketEnabled(false);
        getToolbar().setTitle(R.string.activity_set_sales_location);

        addressLayout.setOnClickListener(LocationPickerClickListener.create(this));
        setHoursButton.setOnClickListener(ViewClickListener.create(this));
        editLink.setOnClickListener(EditHoursClickListener.create(this));
        shareLocationButton.setOnClickListener(EditClickListener.create(this));
        stopSharingButton.setOnClickListener(DayClickListener.create(this));
        tryAgainButton.setOnClickListener(ShareClickListener.create(this));
        trackingSwitch.setOnCheckedChangeListener(ToggleCheckListener.create(this));
        validUntilCloseTimeEditText.setTimePickerRequestListener(TimePickerRequestAdapter.create(this));
        // Fills the time field with the default 23:59 before any location is loaded.
        showValidUntilTime();

        ArrayAdapter<String> scheduleTypes = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                Arrays.asList(getString(R.string.my_location_schedule_only_today), getString(R.string.my_location_schedule_opening_hours)));
        scheduleTypes.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        locationTypeSpinner.setAdapter(scheduleTypes);
        locationTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner position is used directly as the animator's child index.
                setHourViewAnimator.setDisplayedChild(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        mapView.getMapAsync(MapReadyCallback.create(false, this));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // MapView needs each activity lifecycle call forwarded to it, here and in the callbacks
        // below.
        mapView.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        // A fresh presenter loads the location here; a kept one redraws its last state.
        presenter.attachView(this);
    }

    @Override
    protected void onPause() {
        // The view is detached before the map pauses and is attached again on each resume.
        presenter.detachView();
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        mapView.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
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
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's home button closes this screen.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The presenter gets the new location before onLocationLoaded runs, since that method and
        // showSharingStatus read the presenter's state.
        if ((requestCode == REQUEST_SELECT_LOCATION || requestCode == REQUEST_OPENING_HOURS)
                && resultCode == Activity.RESULT_OK && data != null) {
            UserLocation location = (UserLocation) data.getSerializableExtra("user_location");
            presenter.setLocation(location);
            onLocationLoaded(location);
        }
    }

    void openLocationPicker(View view) {
        UserLocation location = presenter.getLocation();
        // Nothing opens until a location has been loaded; the same holds for the opening hours
        // editor.
        if (location != null) {
            SelectLocationActivity.start(this, location);
        }
    }

    void openOpeningHours(View view) {
        // Delegates to editOpeningHours, so both entry points share its null check.
        editOpeningHours(view);
    }

    void editOpeningHours(View view) {
        UserLocation location = presenter.getLocation();
        if (location != null) {
            SetOpeningHoursActivity.start(this, location);
        }
    }

    void openTimePicker() {
        // The dialog opens at the current closing time and reports back under the validUntil tag.
        TimePickerFragment.showDialog(getSupportFragmentManager(), TIME_PICKER_VALID_UNTIL, validUntilHour, validUntilMinute);
    }

    @Override
    public void onTimeSelected(String tag, int hour, int minute) {
        // Results from pickers with other tags are ignored.
        if (TIME_PICKER_VALID_UNTIL.equals(tag)) {
            validUntilHour = hour;
            validUntilMinute = minute;
            showValidUntilTime();
        }
    }

    private void showValidUntilTime() {
        // Uses today's date with the chosen hour and minute, formatted with the device's 12- or
        // 24-hour setting; for example 18 and 30 shows as 18:30 or 6:30 PM.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, validUntilHour);
        calendar.set(Calendar.MINUTE, validUntilMinute);
        validUntilCloseTimeEditText.setText(android.text.format.DateFormat.getTimeFormat(this).format(calendar.getTime()));
    }

    void startSharing(View view) {
        // Without a loaded location the button does nothing.
        if (presenter.getLocation() == null) {
            return;
        }
        // Example: "only today" with 18:30 calls updateLocation(18, 30); the opening hours choice
        // calls shareLocation with no time.
        if (locationTypeSpinner.getSelectedItemPosition() == SCHEDULE_ONLY_TODAY) {
            presenter.updateLocation(validUntilHour, validUntilMinute);
        } else {
            presenter.shareLocation();
        }
    }

    void stopSharing(View view) {
        // Stopping and retrying go straight to the presenter; their results arrive through the
        // View callbacks below.
        presenter.deleteLocation();
    }

    void retryLocation(View view) {
        presenter.loadLocation();
    }

    void onTrackingChanged(CompoundButton buttonView, boolean isChecked) {
        UserLocation location = presenter.getLocation();
        if (location != null) {
            // Changes positionType on the object the presenter returns; with no location loaded,
            // only the dialog check below runs.
            location.positionType = isChecked ? UserLocation.TYPE_MOVING : UserLocation.TYPE_STATIONARY;
        }
        // Turning tracking on while location services are off offers to open the system settings.
        if (isChecked && !LocationUtils.isLocationEnabled(this)) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.dialog_location_disabled_title)
                    .setMessage(R.string.dialog_location_disabled_message)
                    .setPositiveButton(R.string.dialog_location_disabled_enable, MyLocationDialogClickListener.create(this))
                    .setNegativeButton(android.R.string.cancel, DialogClickListener.getInstance())
                    .show();
        }
    }

    void openLocationSettings(DialogInterface dialog, int which) {
        // The dialog and button arguments are unused; this only opens the system location
        // settings.
        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    /**
     * A position without an address, e.g. one the tracking service just uploaded.
     */
    void setManualPosition(double latitude, double longitude, String address) {
        // Unlike updateStationaryPosition, this only moves the map and label and leaves the
        // presenter untouched.
        showAddress(new Position(latitude, longitude, address));
    }

    /**
     * The position of a stationary location, with its address now looked up.
     */
    void updateStationaryPosition(double latitude, double longitude, String address) {
        Position position = new Position(latitude, longitude, address);
        // The presenter receives the position before it is shown.
        presenter.setPosition(position);
        showAddress(position);
    }

    void handleNetworkError(Throwable throwable) {
        // Shown as a snackbar, leaving the current layout in place.
        SnackbarHelper.showSnackbar(this, errorMessage(throwable), null, 0, null);
    }

    private void showAddress(Position position) {
        // Shows the address text and centres the map on the coordinates.
        currentAddressTextView.setText(position.address);
        LocationUtils.moveCameraToLocation(mapView, new LatLng(position.latitude, position.longitude));
    }

    private String errorMessage(Throwable error) {
        // API errors get their resolved message; anything else uses the generic string with the
        // error's text, which reads "null" when there is no message.
        if (error instanceof ApiException) {
            return ErrorMessageResolver.getMessage(getResources(), (ApiException) error);
        }
        return getString(R.string.generic_error_wtf, String.valueOf(error.getLocalizedMessage()));
    }

    private void showMain() {
        viewAnimatorParent.setDisplayedChild(viewAnimatorParent.indexOfChild(mainLayout));
    }

    private void showSharingStatus(boolean sharing) {
        // Example: sharing true shows the stop button and the status block; false shows the share
        // button and hides the block.
        buttonsViewAnimator.setDisplayedChild(sharing ? BUTTON_STOP : BUTTON_SHARE);
        shareStatusLayout.setVisibility(sharing ? View.VISIBLE : View.GONE);
        UserLocation location = presenter.getLocation();
        // The shared-until text needs both a loaded location and a schedule; otherwise it is
        // cleared.
        if (sharing && location != null && location.schedule != null) {
            countDownTextView.setText(LocationUtils.formatScheduleText(this, location.schedule, getString(R.string.my_location_shared_until)));
        } else {
            countDownTextView.setText(null);
        }
    }

    @Override
    public void showProgressIndicator() {
        // Only switches the buttons; the rest of the screen stays as it was.
        buttonsViewAnimator.setDisplayedChild(BUTTON_PROGRESS);
    }

    @Override
    public void showPosition(Position position) {
        // A null or empty address is looked up on the io scheduler and the result is handled on
        // the main thread; errors go to ThrowableLogAction.
        if (position.address == null || position.address.isEmpty()) {
            LocationUtils.reverseGeocodeAddress(this, new LatLng(position.latitude, position.longitude))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(CoordinateStringAction.create(this, position.latitude, position.longitude), ThrowableLogAction.getInstance());
        } else {
            showAddress(position);
        }
    }

    @Override
    public void showErrorState(Throwable t) {
        errorTextView.setText(errorMessage(t));
        // Switches the whole screen to the error layout, unlike onLoadError and onSaveError, which
        // keep the main layout and show a snackbar.
        viewAnimatorParent.setDisplayedChild(viewAnimatorParent.indexOfChild(errorLayout));
    }

    /**
     * Sharing failed; the share button comes back.
     */
    @Override
    public void onLoadError(Throwable t) {
        // The buttons follow the presenter's sharing flag, replacing the progress view set by
        // onSharingInProgress.
        showSharingStatus(presenter.isSharing());
        handleNetworkError(t);
    }

    /**
     * Stopping failed; the location is still shared.
     */
    @Override
    public void onSaveError(Throwable t) {
        // Forces the stop button and status block back, regardless of the presenter's flag.
        showSharingStatus(true);
        handleNetworkError(t);
    }

    @Override
    public void showLoadingState() {
        // Picks the loading view by its index among the children, so the layout order of the three
        // states doesn't matter.
        viewAnimatorParent.setDisplayedChild(viewAnimatorParent.indexOfChild(loadingView));
    }

    @Override
    public void onLocationLoaded(UserLocation userLocation) {
        showMain();
        // A null location still switches to the main layout but leaves every field as it was.
        if (userLocation == null) {
            return;
        }
        // setChecked notifies the switch's change listener when the value actually changes.
        trackingSwitch.setChecked(UserLocation.TYPE_MOVING.equals(userLocation.positionType));
        if (userLocation.schedule instanceof OpeningTimesSchedule) {
            locationTypeSpinner.setSelection(SCHEDULE_OPENING_HOURS);
            // The animator is set directly as well as through the spinner selection.
            setHourViewAnimator.setDisplayedChild(SCHEDULE_OPENING_HOURS);
            selectedOpeningHours.setText(((OpeningTimesSchedule) userLocation.schedule).buildOpeningScheduleString(this));
        } else if (userLocation.schedule instanceof ValidUntilSchedule) {
            Calendar calendar = Calendar.getInstance();
            // Hour and minute are read in the device's time zone; for example a local time of
            // 17:45 sets 17 and 45.
            calendar.setTime(((ValidUntilSchedule) userLocation.schedule).time);
            validUntilHour = calendar.get(Calendar.HOUR_OF_DAY);
            validUntilMinute = calendar.get(Calendar.MINUTE);
            showValidUntilTime();
        }
        if (userLocation.position != null) {
            showAddress(userLocation.position);
        } else {
            // Without a saved position the default one is shown until its address is found.
            Position position = LocationUtils.getDefaultPosition(this);
            showAddress(position);
            // The looked-up address is delivered on the main thread to CoordinateLabelAction with
            // the same coordinates; errors go to ThrowableAction.
            LocationUtils.reverseGeocodeAddress(this, new LatLng(position.latitude, position.longitude))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(CoordinateLabelAction.create(this, position.latitude, position.longitude), ThrowableAction.create(this));
        }
        // The buttons are set last, from the presenter's flag, whichever path above ran.
        showSharingStatus(presenter.isSharing());
    }

    /**
     * Sharing has started but not finished yet.
     */
    @Override
    public void onSharingInProgress() {
        showProgressIndicator();
    }

    @Override
    public void onSharingStarted(String positionType) {
        showSharingStatus(true);
        // The status text and the tracking service both depend on whether the position type is
        // moving.
        salesLocationStatusTextView.setText(UserLocation.TYPE_MOVING.equals(positionType)
                ? R.string.my_location_status_moving : R.string.my_location_status_stationary);
        if (UserLocation.TYPE_MOVING.equals(positionType)) {
            // Only moving shares start the tracking service, and only a closing-time schedule gets
            // an alarm from TrackingAlarms.
            startService(new Intent(this, LocationTrackingService.class));
            UserLocation location = presenter.getLocation();
            if (location != null && location.schedule instanceof ValidUntilSchedule) {
                TrackingAlarms.scheduleAlarm(this, (ValidUntilSchedule) location.schedule);
            }
        }
    }

    @Override
    public void onSharingStopped() {
        showSharingStatus(false);
        // The service stop and alarm cancel run for every stop, whatever the position type was.
        stopService(new Intent(this, LocationTrackingService.class));
        TrackingAlarms.cancelAlarm(this);
    }
}
