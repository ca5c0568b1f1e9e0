package com.dorsarex.tappmarket.ui.onboarding;

import static com.dorsarex.tappmarket.testing.Taps.tap;

import android.content.Intent;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.testing.BackendTest;
import com.dorsarex.tappmarket.ui.home.HomeActivity;
import com.dorsarex.tappmarket.ui.home.HomeScreen;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OnboardingTest extends BackendTest {

    /** J01: the first launch shows the tour, which comes back to home; later launches go straight home. */
    @Test
    public void onboardingShowsOnFirstRunOnly() {
        HomeActivity first = Robolectric.buildActivity(HomeActivity.class, HomeScreen.launcherIntent()).setup().get();
        assertTrue(first.isFinishing());
        Intent tour = shadowOf(first).getNextStartedActivity();
        assertEquals(OnboardingActivity.class.getName(), tour.getComponent().getClassName());

        OnboardingActivity onboarding = Robolectric.buildActivity(OnboardingActivity.class, tour).setup().get();
        tap(onboarding.findViewById(R.id.onboarding_skip));
        assertTrue(onboarding.isFinishing());
        Intent back = shadowOf(onboarding).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), back.getComponent().getClassName());

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, back).setup().get();
        assertFalse(home.isFinishing());
        assertNull(shadowOf(home).getNextStartedActivity());
        HomeActivity again = Robolectric.buildActivity(HomeActivity.class, HomeScreen.launcherIntent()).setup().get();
        assertFalse(again.isFinishing());
        assertTrue(HomeScreen.shownTab(again) instanceof com.dorsarex.tappmarket.ui.home.toppicks.TopPicksFragment);
    }
}
