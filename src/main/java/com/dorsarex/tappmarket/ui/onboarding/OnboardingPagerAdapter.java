/*
 * Supplies the five onboarding pages through the caching base adapter. Each position is paired
 * with a page fragment and with the title and description string resources passed into it. getItem
 * looks up both resource ids first, then builds the fragment type that matches the position.
 * Positions 0 to 4 map in order to the welcome, browse, find, QR and agent pages.
 */
package com.dorsarex.tappmarket.ui.onboarding;

import android.support.v4.app.FragmentManager;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.fragments.BaseFragment;

public class OnboardingPagerAdapter extends FragmentCachePagerAdapter {

    public OnboardingPagerAdapter(final FragmentManager fm) {
        super(fm);
    }

    @Override
    public android.support.v4.app.Fragment getItem(final int position) {
        BaseFragment fragment;
        final int titleId = getTitleRes(position);
        final int descriptionId = getDescriptionRes(position);
        switch (position) {
            // default falls through into case 0, so any position outside 0..4 builds the welcome
            // page. This also guarantees that fragment is always assigned before the return.
            default:
            case 0:
                fragment = OnboardingWelcomeFragment.newInstance(titleId, descriptionId);
                break;
            case 1:
                fragment = OnboardingBrowseFragment.newInstance(titleId, descriptionId);
                break;
            case 2:
                fragment = OnboardingFindFragment.newInstance(titleId, descriptionId);
                break;
            case 3:
                fragment = OnboardingQrFragment.newInstance(titleId, descriptionId);
                break;
            case 4:
                fragment = OnboardingAgentFragment.newInstance(titleId, descriptionId);
                break;
        }

        return fragment;
    }

    @Override
    public int getCount() {
        return 5;
    }

    public int getTitleRes(final int position) {
        switch (position) {
            // Out-of-range positions fall through to the first title, matching the default in
            // getItem.
            default:
            case 0:
                return R.string.onboarding_title_one;
            case 1:
                return R.string.onboarding_title_two;
            case 2:
                return R.string.onboarding_title_three;
            case 3:
                return R.string.onboarding_title_four;
            case 4:
                return R.string.onboarding_title_five;
        }
    }

    public int getDescriptionRes(final int position) {
        switch (position) {
            // Out-of-range positions fall through to the first description, the same way
            // getTitleRes handles them.
            default:
            case 0:
                return R.string.onboarding_description_one;
            case 1:
                return R.string.onboarding_description_two;
            case 2:
                return R.string.onboarding_description_three;
            case 3:
                return R.string.onboarding_description_four;
            case 4:
                return R.string.onboarding_description_five;
        }
    }
}
