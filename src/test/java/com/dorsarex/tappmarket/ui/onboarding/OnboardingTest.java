/*
 * Checks the first-run tour. A launch before onboarding is marked makes home finish and start the
 * tour. Leaving the tour by Skip or by its last-page button returns to home, and later launches
 * stay on home. These tests build home from launcherIntent directly instead of HomeScreen.launch,
 * so whether the tour shows depends only on what the app itself stored.
 */
package com.dorsarex.tappmarket.ui.onboarding;

import static com.dorsarex.tappmarket.testing.Taps.tap;

import android.content.Intent;
import android.view.View;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.testing.BackendTest;
import com.dorsarex.tappmarket.testing.ShopScreens;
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
        // On a first run home closes at once and starts the tour instead.
        assertTrue(first.isFinishing());
        Intent tour = shadowOf(first).getNextStartedActivity();
        assertEquals(OnboardingActivity.class.getName(), tour.getComponent().getClassName());

        OnboardingActivity onboarding = Robolectric.buildActivity(OnboardingActivity.class, tour).setup().get();
        tap(onboarding.findViewById(R.id.onboarding_skip));
        assertTrue(onboarding.isFinishing());
        // Skip closes the tour and starts home.
        Intent back = shadowOf(onboarding).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), back.getComponent().getClassName());

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, back).setup().get();
        assertFalse(home.isFinishing());
        // Home built from the tour's intent starts nothing, so onboarding is marked as shown by
        // then.
        assertNull(shadowOf(home).getNextStartedActivity());
        HomeActivity again = Robolectric.buildActivity(HomeActivity.class, HomeScreen.launcherIntent()).setup().get();
        assertFalse(again.isFinishing());
        // A fresh launch now stays open and shows the Deals tab.
        assertTrue(HomeScreen.shownTab(again) instanceof com.dorsarex.tappmarket.ui.home.toppicks.TopPicksFragment);
    }

    /** J01: Next pages the tour to its last page, which leaves it by its own button, not by Next. */
    @Test
    public void lastPageLeavesByItsButton() {
        HomeActivity first = Robolectric.buildActivity(HomeActivity.class, HomeScreen.launcherIntent()).setup().get();
        OnboardingActivity onboarding = ShopScreens.follow(first, OnboardingActivity.class);
        // Until the last page the button waits off screen, beside Skip and Next.
        View market = onboarding.findViewById(R.id.open_market_container);
        // The button is shifted right by exactly its own width. Requiring width > 0 keeps the
        // check from passing as 0 == 0 before layout.
        assertTrue(market.getWidth() > 0 && market.getTranslationX() == market.getWidth());
        // Four Next taps move from the first page to the fifth.
        for (int page = 1; page < 5; page++) {
            tap(onboarding.findViewById(R.id.onboarding_next));
            idle();
        }
        // On the last page the button has slid fully into place; the delta of 0 requires an exact
        // match.
        assertEquals(0, market.getTranslationX(), 0);
        tap(onboarding.findViewById(R.id.onboarding_open_market));
        idle();
        assertTrue(onboarding.isFinishing());
        assertEquals(HomeActivity.class.getName(), shadowOf(onboarding).getNextStartedActivity().getComponent().getClassName());
    }
}
