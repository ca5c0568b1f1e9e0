/*
 * Shows only a loading progress layout, inflated without attaching it to the container so the
 * fragment manager can add it itself.
 */
package com.dorsarex.tappmarket.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorsarex.tappmarket.R;

public class LoadingFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_loading_progress, container, false);
    }
}
