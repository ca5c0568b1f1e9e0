/*
 * Smoke tests against BackendTest's backend: the home activity comes up, and the seeded agent
 * account signs in as user 1001.
 */
package com.dorsarex.tappmarket;

import com.dorsarex.tappmarket.models.user.User;
import com.dorsarex.tappmarket.testing.BackendTest;
import com.dorsarex.tappmarket.ui.home.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

public class AppStartTest extends BackendTest {
    @Test
    public void homeStarts() {
        // setup() drives the activity through create, start and resume, so a crash in any of them
        // fails the test.
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertNotNull(activity);
    }

    @Test
    public void agentSignsIn() {
        User user = signIn("agent", "agent123");
        assertEquals(1001, user.userId);
        // The repository's current user must be the same one that signIn returned.
        assertEquals(1001, app().getUserRepository().getCurrentUser().userId);
    }
}
