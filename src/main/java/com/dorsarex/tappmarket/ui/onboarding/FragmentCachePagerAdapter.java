/*
 * Extends the support FragmentPagerAdapter with a map from page position to the fragment currently
 * instantiated there, so callers can reach live pages and trigger their animations.
 * instantiateItem records each fragment the superclass returns. destroyItem removes the entry
 * before the superclass detaches the fragment. animateInPage and animateOutPages look fragments up
 * by position and call OnboardingAnimatable methods on those that implement it.
 */
package com.dorsarex.tappmarket.ui.onboarding;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.ViewGroup;

import java.util.WeakHashMap;

public abstract class FragmentCachePagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

    public FragmentCachePagerAdapter(final FragmentManager fm) {
        super(fm);
    }

    private WeakHashMap<Integer, Fragment> fragmentCache = new WeakHashMap<>();

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        return createFragment(container, position);
    }

    @Override
    public void destroyItem(final ViewGroup container, final int position, final Object object) {
        // Drops the cache entry first so getFragment stops returning a page that is being
        // destroyed.
        removeFragment(position);
        super.destroyItem(container, position, object);
    }

    public Fragment createFragment(final ViewGroup container, final int position) {
        // The superclass either reuses the fragment already attached for this position or creates
        // one via getItem. Either way the result is cached.
        final Fragment f = (Fragment) super.instantiateItem(container, position);
        putFragment(position, f);
        return f;
    }

    protected void putFragment(final int position, final Fragment fragment) {
        fragmentCache.put(position, fragment);
    }

    protected void removeFragment(final int position) {
        fragmentCache.remove(position);
    }

    public Fragment getFragment(final int position) {
        return fragmentCache.get(position);
    }

    public void animateInPage(final int position) {
        final Fragment fragment = getFragment(position);
        // A position with no cached fragment yields null, which fails the instanceof check, so
        // nothing happens.
        if (fragment instanceof OnboardingAnimatable) {
            ((OnboardingAnimatable) fragment).animateIn();
        }
    }

    /**
     * Each position is checked on its own, so one missing or non-animatable page doesn't stop the
     * other from animating out.
     */
    public void animateOutPages(final int position1, final int position2) {
        final Fragment fragment1 = getFragment(position1);
        final Fragment fragment2 = getFragment(position2);

        if (fragment1 instanceof OnboardingAnimatable) {
            ((OnboardingAnimatable) fragment1).animateOut();
        }

        if (fragment2 instanceof OnboardingAnimatable) {
            ((OnboardingAnimatable) fragment2).animateOut();
        }
    }
}
