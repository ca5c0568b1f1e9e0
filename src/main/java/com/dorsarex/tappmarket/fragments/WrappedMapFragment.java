/*
 * Places the map view produced by the parent fragment inside an inflated FrameLayout wrapper.
 */
package com.dorsarex.tappmarket.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.util.AssertUtils;

public class WrappedMapFragment extends PermissionMapFragment {
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    FrameLayout view = (FrameLayout) inflater.inflate(R.layout.fragment_wrapperd_map, container, false);
    // The wrapper is passed as the parent for layout parameters. Adding the map at index 0 puts it
    // beneath any views the wrapper layout already holds. The layout root must be a FrameLayout,
    // or the cast fails.
    View mapView = AssertUtils.requireNonNull(super.onCreateView(inflater, view, savedInstanceState));
    view.addView(mapView, 0);
    return view;
  }
}
