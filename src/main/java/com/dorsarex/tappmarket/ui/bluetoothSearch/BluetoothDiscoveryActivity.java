/*
 * Hosts the Bluetooth device picker. start opens it for a result with request code 321, and
 * onCreate places a new BluetoothDiscoveryFragment in the fragment container; that fragment sets
 * the result and finishes once a device is chosen. The lifecycle overrides record launcher timing
 * for Firebase Performance before calling super.
 */
package com.dorsarex.tappmarket.ui.bluetoothSearch;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.google.firebase.perf.metrics.AppStartTrace;
import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.ui.BaseChildActivity;

public class BluetoothDiscoveryActivity extends BaseChildActivity {
    public static void start(Activity activity) {
        activity.startActivityForResult(new Intent(activity, BluetoothDiscoveryActivity.class), 321);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppStartTrace.setLauncherActivityOnCreateTime("com.dorsarex.tappmarket.ui.bluetoothSearch.BluetoothDiscoveryActivity");
        super.onCreate(savedInstanceState);
        // Runs on every onCreate, so after recreation any restored fragment is replaced by a new
        // one with an empty device list.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, BluetoothDiscoveryFragment.newInstance()).commit();
    }

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        boolean ret = false;
        // This item id finishes the activity and consumes the event; any other item goes to the
        // superclass.
        if (item.getItemId() == 16908332) {
            finish();
            ret = true;
        } else {
            ret = super.onOptionsItemSelected(item);
        }
        return ret;
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("com.dorsarex.tappmarket.ui.bluetoothSearch.BluetoothDiscoveryActivity");
        super.onResume();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.dorsarex.tappmarket.ui.bluetoothSearch.BluetoothDiscoveryActivity");
        super.onStart();
    }
}
