/*
 * Adds location-permission requests and an RxLifecycle event stream to the Google Maps support
 * fragment. requestLocationPermission either reports an existing grant at once or asks the system,
 * whose answer comes back through onRequestPermissionsResult. Both paths end in the overridable
 * onLocationPermissionGranted or onLocationPermissionDenied hooks, which do nothing here. Each
 * lifecycle override pushes its FragmentEvent into one BehaviorSubject that bindToLifecycle
 * exposes.
 */
package com.dorsarex.tappmarket.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import com.trello.rxlifecycle.LifecycleTransformer;
import com.trello.rxlifecycle.android.FragmentEvent;
import com.trello.rxlifecycle.android.RxLifecycleAndroid;

import rx.subjects.BehaviorSubject;

public class PermissionMapFragment extends com.google.android.gms.maps.SupportMapFragment {
  /**
   * Marks this fragment's permission requests; onRequestPermissionsResult ignores results carrying
   * any other code.
   */
  private final int requestCode = 128;
  /**
   * Keeps the latest lifecycle event, so a subscriber that binds late still sees the current
   * stage.
   */
  private final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();

  public void onLocationPermissionGranted(String permissionKey) {
  }

  /**
   * Only the fine and coarse location permissions are accepted; any other key throws
   * IllegalArgumentException. When the permission is already held, the granted hook runs
   * synchronously inside this call.
   */
  protected void requestLocationPermission(String locationPermissionKey) {
    if (locationPermissionKey.equals(Manifest.permission.ACCESS_FINE_LOCATION) ||
        locationPermissionKey.equals(Manifest.permission.ACCESS_COARSE_LOCATION)) {
      if (android.support.v4.content.ContextCompat.checkSelfPermission(getActivity(), locationPermissionKey) != PackageManager.PERMISSION_GRANTED) {
        requestPermissions(new String[]{locationPermissionKey}, requestCode);
      } else {
        onLocationPermissionGranted(locationPermissionKey);
      }
    } else {
      throw new IllegalArgumentException("locationPermissionKey should be ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION");
    }
  }

  /**
   * RxLifecycleAndroid.bindFragment ends the bound stream at the event that pairs with the last
   * one seen. For example, a stream bound after START ends at STOP.
   */
  public <T> LifecycleTransformer<T> bindToLifecycle() {
    return RxLifecycleAndroid.bindFragment(lifecycleSubject);
  }

  public void onLocationPermissionDenied() {
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    lifecycleSubject.onNext(FragmentEvent.ATTACH);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    lifecycleSubject.onNext(FragmentEvent.CREATE);
  }

  @Override
  public void onDestroy() {
    // Teardown events are emitted before the superclass call, while setup events are emitted after
    // it, so bound streams end before the superclass tears down.
    lifecycleSubject.onNext(FragmentEvent.DESTROY);
    super.onDestroy();
  }

  @Override
  public void onDestroyView() {
    lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
    super.onDestroyView();
  }

  @Override
  public void onDetach() {
    lifecycleSubject.onNext(FragmentEvent.DETACH);
    super.onDetach();
  }

  @Override
  public void onPause() {
    lifecycleSubject.onNext(FragmentEvent.PAUSE);
    super.onPause();
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    if (requestCode == this.requestCode) { //check by this fragment request code
      // A cancelled request delivers empty arrays, so the length check sends it to the denied hook
      // without indexing. A single grant for a permission other than fine or coarse location calls
      // neither hook.
      if (permissions.length == 1 &&
          grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        if (permissions[0].equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
          onLocationPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION);
        } else if (permissions[0].equals(Manifest.permission.ACCESS_COARSE_LOCATION)) {
          onLocationPermissionGranted(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
      } else {
        onLocationPermissionDenied();
      }
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    lifecycleSubject.onNext(FragmentEvent.RESUME);
  }

  @Override
  public void onStart() {
    super.onStart();
    lifecycleSubject.onNext(FragmentEvent.START);
  }

  @Override
  public void onStop() {
    lifecycleSubject.onNext(FragmentEvent.STOP);
    super.onStop();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
  }
}
