/*
 * A stateless dialog button listener shared as one instance; each click forwards the dialog and
 * the button id to the static MyLocationActivity.onDialogClick.
 */
package com.dorsarex.tappmarket.locationAnnouncement;

import android.content.DialogInterface;

final class DialogClickListener implements android.content.DialogInterface.OnClickListener {

    private static final DialogClickListener INSTANCE = new DialogClickListener();

    private DialogClickListener() {}

    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onClick(android.content.DialogInterface di, int id) {
        MyLocationActivity.onDialogClick(di, id);
    }
}
