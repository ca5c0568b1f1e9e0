/*
 * Supplies four pages to a pager through the caching base adapter. Position 2 gets a
 * DeviceScreenQrFragment, and every other position gets a DeviceScreenFragment built for its own
 * index.
 */
package com.dorsarex.tappmarket.ui.onboarding;

import android.support.v4.app.FragmentManager;

import com.dorsarex.tappmarket.fragments.BaseFragment;

public class DeviceScreenPagerAdapter extends FragmentCachePagerAdapter {

    public DeviceScreenPagerAdapter(final FragmentManager fm) {
        super(fm);
    }

    @Override
    public android.support.v4.app.Fragment getItem(final int position) {
        BaseFragment fragment;
        switch (position) {
            case 2:
                fragment = DeviceScreenQrFragment.newInstance();
                break;
            // Positions 0, 1 and 3 land here, each passing its index to newInstance.
            default:
                fragment = DeviceScreenFragment.newInstance(position);
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return 4;
    }
}
