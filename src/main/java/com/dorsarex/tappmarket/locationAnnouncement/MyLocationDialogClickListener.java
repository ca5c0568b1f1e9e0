/*
 * Routes a dialog click to MyLocationActivity.openLocationSettings, forwarding both the dialog and
 * the which value.
 */
package com.dorsarex.tappmarket.locationAnnouncement;

import android.content.DialogInterface;

final class MyLocationDialogClickListener implements DialogInterface.OnClickListener {
    private final MyLocationActivity activity;

    private MyLocationDialogClickListener(MyLocationActivity activity) {
        this.activity = activity;
    }

    /**
     * The constructor is private, so this factory is the only way to obtain the listener.
     */
    public static DialogInterface.OnClickListener create(MyLocationActivity activity) {
        return new MyLocationDialogClickListener(activity);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is a button constant such as DialogInterface.BUTTON_POSITIVE (-1) for button
        // dialogs, or an item position for list dialogs.
        this.activity.openLocationSettings(dialog, which);
    }
}
