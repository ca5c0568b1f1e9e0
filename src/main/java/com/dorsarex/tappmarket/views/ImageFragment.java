/*
 * Each page keeps its image source and local flag in the fragment arguments, so the pager can
 * recreate it after a configuration change. onCreateView binds the views, onViewCreated starts a
 * Picasso load with the progress indicator showing, and the callback hides the progress and, on
 * error, shows the failure view. The callbacks check progressIndicator for null because a load can
 * finish after onDestroyView has unbound the views.
 */
package com.dorsarex.tappmarket.views;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dorsarex.tappmarket.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;

import butterknife.Unbinder;
import butterknife.internal.Finder;

/**
 * One page of a product image pager: loads the image from a URL, or from a local file path when
 * local, showing progress while loading and a message when it fails.
 */
public class ImageFragment extends Fragment {
    private static final String ARG_IMAGE = "image";
    private static final String ARG_LOCAL = "local";

    ImageView plainImage;
    View unableToLoadView;
    View progressIndicator;

    private Unbinder unbinder;

    /**
     * The image must be non-null when local is true, because it becomes a File below and new
     * File(null) throws.
     */
    public static ImageFragment newInstance(String image, boolean local) {
        final ImageFragment fragment = new ImageFragment();
        final Bundle args = new Bundle();
        args.putString(ARG_IMAGE, image);
        args.putBoolean(ARG_LOCAL, local);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_image, container, false);
        unbinder = new ImageFragmentViewBinder<>(this, Finder.VIEW, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final String image = getArguments().getString(ARG_IMAGE);
        final boolean local = getArguments().getBoolean(ARG_LOCAL);
        // Local images go to Picasso as file URIs built from the path, and remote images go as URL
        // strings.
        final RequestCreator request = local
                ? Picasso.with(getContext()).load(Uri.fromFile(new File(image)))
                : Picasso.with(getContext()).load(image);
        // The indicator is reset before every load because onViewCreated runs again whenever this
        // same fragment's view is recreated.
        progressIndicator.setVisibility(View.VISIBLE);
        unableToLoadView.setVisibility(View.GONE);
        request.into(plainImage, new Callback() {
            @Override
            public void onSuccess() {
                if (progressIndicator != null) {
                    progressIndicator.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError() {
                // A failed load swaps the progress indicator for the unable-to-load view.
                if (progressIndicator != null) {
                    progressIndicator.setVisibility(View.GONE);
                    unableToLoadView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds in onDestroyView, not onDestroy, because a pager page can outlive its view.
        unbinder.unbind();
    }
}
