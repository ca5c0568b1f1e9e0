/*
 * Runs the device picker screen: it checks permissions, makes sure Bluetooth exists and is on,
 * scans, lists each device found and returns the tapped one to the hosting Activity. onCreateView
 * builds the controller and the adapter around one shared devices list, and onViewCreated then
 * checks permissions and starts scanning. Controller callbacks add devices and toggle the progress
 * bar, and onDeviceSelected puts the device under EXTRA_BLUETOOTH_DEVICE and finishes. Denied
 * permissions lead to a dialog that either finishes or asks again. onPause cancels discovery and
 * onDestroyView unregisters the receiver.
 */
package com.dorsarex.tappmarket.ui.bluetoothSearch;

import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.fragments.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class BluetoothDiscoveryFragment extends BaseFragment implements BluetoothDevicesAdapter.DeviceSelectionListener, BluetoothController.BluetoothControllerListener {
    BluetoothDevicesAdapter adapter;
    BluetoothController controller;
    /**
     * Shared with the adapter: onDeviceFound appends here and the adapter reads this same list.
     */
    List<BluetoothDevice> devices;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    public static BluetoothDiscoveryFragment newInstance() {
        return new BluetoothDiscoveryFragment();
    }

    /**
     * When nothing is missing, it starts scanning at once and returns true. Otherwise it requests
     * the missing permissions with code 12 and returns false, leaving onRequestPermissionsResult
     * to carry on.
     */
    private boolean checkPermissions() {
        ArrayList<String> permissions = this.controller.getMissingPermissions(getActivity());
        if (permissions.isEmpty()) {
            startScanning();
            return true;
        }
        requestPermissions((String[]) permissions.toArray(new String[permissions.size()]), 12);
        return false;
    }

    /**
     * The button passed as -2 finishes the activity. The button passed as -1 calls
     * checkPermissions again, which re-requests whatever is still missing.
     */
    private void showPermissionRationale() {
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
        alertDialog.setMessage(getString(R.string.permissions_reason_why_bluetooth_needed));
        alertDialog.setButton(-2, getString(R.string.navigation_drawer_close), (dialog, which) -> cancelAndFinish(dialog, which));
        alertDialog.setButton(-1, getString(R.string.grant), (dialog, which) -> retryPermissions(dialog, which));
        alertDialog.show();
    }

    /**
     * The receiver is registered before discovery starts so that the discovery-started broadcast
     * can reach onDiscoveryStarted.
     */
    private void startScanning() {
        this.controller.registerReceiver(getActivity());
        this.controller.startDiscovery();
    }

    private void showNoBluetoothDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
        alertDialog.setMessage(getString(R.string.printing_no_bluetooth_module));
        alertDialog.setButton(-1, getString(17039370), (dialog, which) -> dismissAndFinish(dialog, which));
        alertDialog.show();
    }

    private void requestBluetoothEnable() {
        // Asks the system to turn Bluetooth on, under request code 21.
        startActivityForResult(new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE"), 21);
    }

    @Override // com.dorsarex.tappmarket.ui.bluetoothSearch.BluetoothController.BluetoothControllerListener
    public void onConnectionStateChanged() {
        startScanning();
    }

    @Override // com.dorsarex.tappmarket.ui.bluetoothSearch.BluetoothDevicesAdapter.DeviceSelectionListener
    public void onDeviceSelected(BluetoothDevice device) {
        Intent data = new Intent();
        data.putExtra("EXTRA_BLUETOOTH_DEVICE", device);
        // The activity that called start gets result code -1 with the device under
        // EXTRA_BLUETOOTH_DEVICE.
        getActivity().setResult(-1, data);
        getActivity().finish();
    }

    @Override // com.dorsarex.tappmarket.ui.bluetoothSearch.BluetoothController.BluetoothControllerListener
    public void onDiscoveryStarted() {
        this.progressBar.setVisibility(View.VISIBLE);
    }

    @Override // com.dorsarex.tappmarket.ui.bluetoothSearch.BluetoothController.BluetoothControllerListener
    public void onDeviceFound(BluetoothDevice device) {
        // contains uses BluetoothDevice equality, which compares addresses, so a device reported
        // twice is listed once. The adapter is told to redraw either way.
        if (!this.devices.contains(device)) {
            this.devices.add(device);
        }
        this.adapter.notifyDataSetChanged();
    }

    @Override // com.dorsarex.tappmarket.ui.bluetoothSearch.BluetoothController.BluetoothControllerListener
    public void onDiscoveryFinished() {
        this.progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(false);
        View view = inflater.inflate(R.layout.fragment_bluetooth_device_selection, container, false);
        bindViews(this, view);
        // Built here because onViewCreated, which runs next, reads the controller in
        // checkPermissions.
        this.controller = new BluetoothController();
        this.controller.setListener(this);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        this.devices = new ArrayList<>();
        this.adapter = new BluetoothDevicesAdapter(this.devices);
        this.adapter.setListener(this);
        this.recyclerView.setAdapter(this.adapter);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering throws IllegalArgumentException when the receiver was never registered, as
        // when permissions were missing or Bluetooth was off. That case is caught and ignored.
        try {
            this.controller.unregisterReceiver(getActivity());
        } catch (IllegalArgumentException e) {
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Discovery is cancelled each time the fragment pauses; the receiver stays registered
        // until onDestroyView.
        this.controller.stopDiscovery();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Any permission whose result is not 0 shows the rationale; scanning starts only when
        // every result is 0. With an empty permissions array the loop runs zero times and scanning
        // starts.
        if (requestCode == 12) {
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != 0) {
                    showPermissionRationale();
                    return;
                }
            }
            startScanning();
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // checkPermissions returns false when it had to ask, so the Bluetooth checks below run
        // only when every permission was already held. They then show the no-hardware dialog, ask
        // to enable Bluetooth, or scan.
        if (checkPermissions()) {
            if (!this.controller.isAvailable()) {
                showNoBluetoothDialog();
            } else if (!this.controller.isEnabled()) {
                requestBluetoothEnable();
            } else {
                startScanning();
            }
        }
    }

    void cancelAndFinish(DialogInterface dialog, int which) {
        getActivity().finish();
    }

    void dismissAndFinish(DialogInterface dialog, int which) {
        dialog.dismiss();
        getActivity().finish();
    }

    void retryPermissions(DialogInterface dialog, int which) {
        checkPermissions();
    }
}
