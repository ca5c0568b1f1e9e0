/*
 * Pager adapter with one page per string in the list. Each page is a new ImageFragment built from
 * that string and the shared local flag.
 */
package com.dorsarex.tappmarket.views;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

public class ProductImagePagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
    /**
     * Kept as given and not copied, and getCount reads its current size on each call.
     */
    private final List<String> fragments;
    private final boolean local;

    public ProductImagePagerAdapter(FragmentManager fm, List<String> fragments, boolean local) {
        super(fm);
        this.fragments = fragments;
        this.local = local;
    }

    @Override
    public Fragment getItem(int i) {
        // i runs from 0 to getCount() - 1, so for a list of 3 strings the pager asks for items 0,
        // 1 and 2.
        return ImageFragment.newInstance(fragments.get(i), local);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
