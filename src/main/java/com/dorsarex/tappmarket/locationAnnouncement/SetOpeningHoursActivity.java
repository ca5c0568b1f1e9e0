/*
 * Edits the weekly opening hours of a UserLocation passed in through start() and returns it as the
 * activity result. The user picks a from time and a to time in TimePickerFragment dialogs and
 * checks weekdays; Add stores a row with those times for the checked days and disables those days
 * so they are not added again. scheduleRows, the two time limits and userLocation survive
 * recreation through onSaveInstanceState and initFromState. saveEnabledSubject, created anew on
 * each resume, keeps the save button enabled only while at least one row exists.
 */
package com.dorsarex.tappmarket.locationAnnouncement;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.models.DayOfWeek;
import com.dorsarex.tappmarket.models.location.LocationSchedule;
import com.dorsarex.tappmarket.models.location.OpeningTimeLimit;
import com.dorsarex.tappmarket.models.location.OpeningTimesSchedule;
import com.dorsarex.tappmarket.models.location.UserLocation;
import com.dorsarex.tappmarket.models.location.ValidUntilSchedule;
import com.dorsarex.tappmarket.ui.BaseTopLevelActivity;
import com.dorsarex.tappmarket.ui.datePicker.TimeEditText;
import com.dorsarex.tappmarket.ui.datePicker.TimePickerFragment;
import com.dorsarex.tappmarket.util.TimeFormatter;
import com.dorsarex.tappmarket.views.OpeningTimesView;
import com.dorsarex.tappmarket.views.WeekDaysSelectionView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.subjects.PublishSubject;

public class SetOpeningHoursActivity extends BaseTopLevelActivity implements TimePickerFragment
        .TimeSetListener {
    public static final String logTag = SetOpeningHoursActivity.class.getSimpleName();
    /**
     * Current from and to times; a fresh start sets them to 8:00 and 21:00.
     */
    private OpeningTimeLimit fromLimit;
    private OpeningTimeLimit toLimit;
    @BindView(R.id.from)
    TimeEditText from;
    @BindView(R.id.to)
    TimeEditText to;
    @BindView(R.id.button_clear_chosen_times)
    Button clearOpeningTimes;
    @BindView(R.id.button_add_opening_times)
    Button addOpeningTimes;
    @BindView(R.id.button_save)
    Button saveScheduleButton;
    @BindView(R.id.weekDays)
    WeekDaysSelectionView weekDaysSelectionView;
    @BindView(R.id.selectedOpeningTimes)
    OpeningTimesView selectedOpeningTimes;

    /**
     * When the location already has an opening-times schedule, this is that schedule's own rows
     * list as read in initFromState, so adding and clearing change it in place.
     */
    private List<OpeningTimesSchedule.Row> scheduleRows;
    /**
     * Emits whether saving is allowed; onAddClicked and onClearClicked push a new value after each
     * change.
     */
    private PublishSubject<Boolean> saveEnabledSubject;

    private UserLocation userLocation;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_setup_opening_hours;
    }

    public static void start(Activity activity, UserLocation userLocation) {
        Intent i = new Intent(activity, SetOpeningHoursActivity.class);
        i.putExtra("user_location", userLocation);
        // Request code 129 identifies this screen's result in the caller; the edited location
        // comes back under "user_location".
        activity.startActivityForResult(i, 129);
    }

    void showToTimePicker() {
        // The picker name must match a case in onTimeSelected, and the dialog opens at the current
        // limit.
        TimePickerFragment.showDialog(getSupportFragmentManager(), "openingTimeTo", toLimit.hour, toLimit.minute);
    }

    void showFromTimePicker() {
        TimePickerFragment.showDialog(getSupportFragmentManager(), "openingTimeFrom", fromLimit.hour, fromLimit.minute);
    }

    public void onCreate(Bundle savedInstanceState) {
        com.google.firebase.perf.metrics.AppStartTrace.setLauncherActivityOnCreateTime("com.dorsarex.tappmarket.locationAnnouncement.SetOpeningHoursActivity");
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        showBackArrow();
        getToolbar().setTitle(getString(R.string.set_opening_hours_activity_title));
        setBasketEnabled(false);
        setSearchVisible(false);
        initFromState(savedInstanceState);
    }

    private void initFromState(Bundle savedInstanceState) {
        if (getIntent() == null) {
            throw new RuntimeException("Missing intent, should createIntent this " + "activity by calling startActivityForResult in this class.");
        }

        if (savedInstanceState == null) {
            userLocation = (UserLocation) getIntent().getSerializableExtra("user_location");
            fromLimit = new OpeningTimeLimit(8, 0);
            toLimit = new OpeningTimeLimit(21, 0);
            // A ValidUntilSchedule holds no opening-time rows, so it and a null schedule both
            // start an empty list; any other schedule is treated as an OpeningTimesSchedule.
            if (userLocation.schedule != null && !(userLocation.schedule instanceof ValidUntilSchedule)) {
                scheduleRows = ((OpeningTimesSchedule) userLocation.schedule).rows;
                List<DayOfWeek> checkedDaysOfWeek = ((OpeningTimesSchedule) userLocation.schedule).getDayOfWeekList();
                // Days that already have opening times are disabled so they cannot be added twice.
                weekDaysSelectionView.disableDays(checkedDaysOfWeek);
            } else {
                scheduleRows = new ArrayList<>();
            }
        } else {
            // Restores the values written under the same keys in onSaveInstanceState; the disabled
            // days are not saved, so they are derived again from userLocation.schedule.
            fromLimit = (OpeningTimeLimit) savedInstanceState.getSerializable("opening_times_time_picker_from");
            toLimit = (OpeningTimeLimit) savedInstanceState.getSerializable("opening_times_time_picker_to");
            scheduleRows = (List<OpeningTimesSchedule.Row>) savedInstanceState.getSerializable("scheduleRows");
            userLocation = (UserLocation) savedInstanceState.getSerializable("user_location");
            if (userLocation.schedule != null && !(userLocation.schedule instanceof ValidUntilSchedule)) {
                List<DayOfWeek> dayOfWeekList = ((OpeningTimesSchedule) userLocation.schedule).getDayOfWeekList();
                weekDaysSelectionView.disableDays(dayOfWeekList);
            }
        }

        // Both branches end here, so the time fields and the row list always show the current
        // state.
        setFromTime(fromLimit);
        setToTime(toLimit);

        selectedOpeningTimes.addRows(scheduleRows);

        addOpeningTimes.setOnClickListener(AddOpeningTimesClickListener.create(this));
        clearOpeningTimes.setOnClickListener(ClearOpeningTimesClickListener.create(this));
        saveScheduleButton.setOnClickListener(SaveScheduleClickListener.create(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();

        // unset listeners
        from.setTimePickerRequestListener(null);
        to.setTimePickerRequestListener(null);
    }

    @Override
    protected void onResume() {
        com.google.firebase.perf.metrics.AppStartTrace.setLauncherActivityOnResumeTime("com.dorsarex.tappmarket.locationAnnouncement.SetOpeningHoursActivity");
        super.onResume();

        // Picker listeners are attached only while the screen is resumed; onPause removes them
        // again.
        from.setTimePickerRequestListener(FromTimePickerRequestListener.create(this));
        to.setTimePickerRequestListener(ToTimePickerRequestListener.create(this));

        // A fresh subject on each resume; startWith emits the current state at once, so with two
        // saved rows the button starts enabled and with none it starts disabled.
        saveEnabledSubject = PublishSubject.create();
        Observable<Boolean> observable = saveEnabledSubject
                .compose(lifecycleTransformer())
                .startWith((scheduleRows != null && !scheduleRows.isEmpty()));

        observable.subscribe(ButtonEnabledAction.create(saveScheduleButton));
    }

    @Override
    public void onSaveInstanceState(Bundle bundleToSave) {
        super.onSaveInstanceState(bundleToSave);

        // These keys must match the ones read back in initFromState.
        bundleToSave.putSerializable("opening_times_time_picker_from", fromLimit);
        bundleToSave.putSerializable("opening_times_time_picker_to", toLimit);
        bundleToSave.putSerializable("scheduleRows", (Serializable) scheduleRows);
        bundleToSave.putSerializable("user_location", userLocation);
    }

    @Override
    protected void onStart() {
        com.google.firebase.perf.metrics.AppStartTrace.setLauncherActivityOnStartTime("com.dorsarex.tappmarket.locationAnnouncement.SetOpeningHoursActivity");
        super.onStart();
    }

    void onSaveClicked(View v) {
        // An empty row list saves no schedule at all rather than an empty one.
        if (scheduleRows.isEmpty()) {
            userLocation.schedule = null;
        }

        Intent data = new Intent();
        data.putExtra("user_location", userLocation);

        this.setResult(Activity.RESULT_OK, data);
        this.finish();
    }

    public void setFromTime(OpeningTimeLimit fromLimit) {
        // Replaces the limit with the given object instead of changing the old one, so rows added
        // earlier keep their own times.
        this.fromLimit = fromLimit;
        Date fromDate = OpeningTimeLimit.toDate(fromLimit);
        from.setText(TimeFormatter.format(fromDate));
    }

    @Override
    public void onTimeSelected(String pickerName, int hourOfDay, int minute) {
        switch (pickerName) {
            case "openingTimeFrom":
                // For example, choosing 9:30 in the from picker calls setFromTime with
                // OpeningTimeLimit(9, 30), which updates fromLimit and the text of the from field.
                setFromTime(new OpeningTimeLimit(hourOfDay, minute));
                break;
            case "openingTimeTo":
                setToTime(new OpeningTimeLimit(hourOfDay, minute));
                break;
            default:
                // Only the two picker names used by showFromTimePicker and showToTimePicker are
                // expected.
                throw new IllegalStateException("Unexpected name: " + pickerName);
        }
    }

    void onClearClicked(View v) {
        selectedOpeningTimes.clear();
        scheduleRows.clear();
        // Every day becomes available again, since no row holds any day after clearing.
        weekDaysSelectionView.enableAllDays();

        // update 'saved' button
        saveEnabledSubject.onNext((scheduleRows != null && !scheduleRows.isEmpty()));
    }

    public void setToTime(OpeningTimeLimit toLimit) {
        this.toLimit = toLimit;
        Date toDate = OpeningTimeLimit.toDate(toLimit);
        to.setText(TimeFormatter.format(toDate));
    }

    void onAddClicked(View v) {
        List<DayOfWeek> checkedDaysOfWeek = weekDaysSelectionView.getCheckedDaysOfWeek();
        // With no day checked nothing is added, but the save button state is still pushed.
        if (checkedDaysOfWeek.size() > 0) {
            // only enable days not already set
            weekDaysSelectionView.disableDays(checkedDaysOfWeek);

            List<String> daysOfWeek = OpeningTimesSchedule.convertDaysListToStringRepresentation(checkedDaysOfWeek);
            // Checking Monday and Tuesday with the default limits gives one row from 8:00 to 21:00
            // for both days; the row holds the current fromLimit and toLimit objects.
            OpeningTimesSchedule.Row row = new OpeningTimesSchedule.Row(fromLimit, toLimit, daysOfWeek);

            scheduleRows.add(row);
            selectedOpeningTimes.addRow(row);

            // Rebuilds userLocation.schedule from the current rows after each add, so a restore
            // can derive the disabled days from it.
            userLocation.schedule = createSchedule();
        }

        // update 'saved' button
        saveEnabledSubject.onNext((scheduleRows != null && !scheduleRows.isEmpty()));
    }

    public LocationSchedule createSchedule() {
        return new OpeningTimesSchedule(scheduleRows, 0L, null);
    }

}
