package com.dorsarex.tappmarket.locationAnnouncement;

import com.dorsarex.tappmarket.ui.datePicker.TimeEditText;

/**
 * When a time picker is requested, this shows the activity's progress indicator rather than
 * opening a picker itself.
 */
final class ShowProgressRequestListener implements TimeEditText.TimePickerRequestListener {
    private final SetOpeningHoursActivity activity;

    private ShowProgressRequestListener(SetOpeningHoursActivity activity) {
        this.activity = activity;
    }

    public static TimeEditText.TimePickerRequestListener create(SetOpeningHoursActivity activity) {
        return new ShowProgressRequestListener(activity);
    }

    @Override
    public void onTimePickerRequested() {
        this.activity.showProgress();
    }
}
