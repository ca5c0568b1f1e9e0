/*
 * Shows one still image inside the onboarding device frame. newInstance stores the page index in
 * the fragment arguments under "POSITION", and onViewCreated reads it back to pick the image once
 * the view is inflated and bound.
 */
package com.dorsarex.tappmarket.ui.onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.fragments.BaseFragment;

public class DeviceScreenFragment extends BaseFragment {
    @BindView(R.id.device_outline_content)
    ImageView screenContent;

    public DeviceScreenFragment() {
        // Required empty public constructor
    }

    public static DeviceScreenFragment newInstance(int pageIndex) {
        Bundle args = new Bundle();
        args.putInt("POSITION", pageIndex);

        DeviceScreenFragment fragment = new DeviceScreenFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Index 1 gives the map image and 3 the sale image; 0, 2 and any other value fall through to
     * the browse image.
     */
    private int idForPosition(int position) {
        switch (position) {
            case 1:
                return R.drawable.bg_onboarding_map;
            case 3:
                return R.drawable.bg_onboarding_sale;
            case 0:
            default:
                return R.drawable.bg_onboarding_browse;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_onboarding_device_content, container, false);
        bindViews(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Without arguments the image view keeps whatever its layout sets.
        if (getArguments() != null) {
            int pageIndex = getArguments().getInt("POSITION");
            screenContent.setImageResource(idForPosition(pageIndex));
        }
    }
}
