/*
 * Prompts the user to turn on location services and opens the system location settings screen.
 * showIfLocationDisabled checks the network and GPS providers and shows the dialog only when
 * neither is enabled. The dialog's single positive button routes to openLocationSettings.
 */
package com.dorsarex.tappmarket.fragments.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.util.Dialogs;

public class LocationServicesDialogFragment extends DialogFragment {

  public static void showIfLocationDisabled(FragmentActivity activity) {
    LocationManager lm = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
    // Either provider is enough; for example, with GPS off and network location on, no dialog is
    // shown.
    boolean isLocationEnabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ||
        lm.isProviderEnabled(LocationManager.GPS_PROVIDER);

    if(!isLocationEnabled) {
      show(activity.getSupportFragmentManager());
    }
  }

  public static void show(FragmentManager fragmentManager) {
    new LocationServicesDialogFragment().show(fragmentManager, "PleaseEnableLocationServicesDialog");
  }

  /**
   * Its parameters match DialogInterface.OnClickListener so it can serve as the button's method
   * reference; both parameters are ignored.
   */
  void openLocationSettings(DialogInterface dialog, int which) {
    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
    startActivity(intent);
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    FragmentActivity activity = getActivity();
    // getActivity returns null once the fragment is detached, so the dialog cannot be built at
    // that point.
    if(activity == null) {
      throw new IllegalStateException("Null activity, can not create location services dialog");
    }
    return Dialogs.createBuilder(activity)
            .setCancelable(false)
            .setTitle(R.string.dialog_location_disabled_title)
            .setMessage(getString(R.string.dialog_location_disabled_message))
            .setPositiveButton(getString(R.string.dialog_location_disabled_enable), this::openLocationSettings)
            .create();
  }
}
