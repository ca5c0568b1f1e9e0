/*
 * Tests for network invitation links opened through DeepLinkActivity. openLink builds the link
 * from an invitation id, lets DeepLinkActivity resolve it and follows it to
 * AcceptNetworkInvitationActivity. The tests cover an agent accepting after the invitation was
 * already used elsewhere, back after leaving and returning to the app, a consumer who becomes an
 * agent through the stepper, and a signed-out user who signs in as an existing member. Results of
 * the sign-in and become-agent screens are passed back by hand with receiveResult, as Robolectric
 * does not deliver them.
 */
package com.dorsarex.tappmarket.networkinvitation;

import static com.dorsarex.tappmarket.testing.Taps.tap;

import android.content.Intent;
import android.net.Uri;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.deeplink.DeepLinkActivity;
import com.dorsarex.tappmarket.networkinvitation.models.NetworkInvitationAccept;
import com.dorsarex.tappmarket.networkinvitation.views.NetworkActivity;
import com.dorsarex.tappmarket.testing.ShopScreens;
import com.dorsarex.tappmarket.ui.becomeAgent.BecomeAgentActivity;
import com.dorsarex.tappmarket.ui.becomeAgent.BecomeAgentTest;
import com.dorsarex.tappmarket.ui.signInAndRegister.SignInRegisterActivity;
import com.dorsarex.tappmarket.ui.signInAndRegister.SignInRegisterTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static com.dorsarex.tappmarket.testing.ShopScreens.nextStarted;
import static com.dorsarex.tappmarket.testing.ShopScreens.pressBack;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Invitation links: the agent (user 1001, in no network) opens the one sent to its phone, a consumer the network's shared one. */
public class InvitationLinkTest extends NetworkScreens {

    /** Opens the invitation's link, as the SMS app hands it over, on the screen that the link starts. */
    private static AcceptNetworkInvitationActivity openLink(String invitationId) {
        // The invitation id is the last part of the link's path.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://invite.shop.example/n/" + invitationId));
        DeepLinkActivity opened = Robolectric.buildActivity(DeepLinkActivity.class, link).setup().get();
        // Idling lets DeepLinkActivity finish resolving the link before the screen it started is
        // followed.
        idle();
        return ShopScreens.follow(opened, AcceptNetworkInvitationActivity.class);
    }

    /** The link used on another phone since the agent signed in here still joins here and opens the network. */
    @Test
    public void acceptInvitationLink() {
        signIn("agent", "agent123");
        AcceptNetworkInvitationActivity activity = openLink("n501budi");
        assertTrue(shows(activity.getWindow().getDecorView(), "Jaringan Warung Sari"));
        // Meanwhile the agent accepts it on another phone; this phone's session still says no network.
        app().getTappMarketService().acceptInvitation(new NetworkInvitationAccept("n501budi")).toBlocking().first();
        tap(activity.findViewById(R.id.button_accept));
        idle();
        // The screen must not show the generic request error, even though the invitation was
        // already accepted.
        assertFalse(shows(activity.getWindow().getDecorView(), activity.getString(R.string.generic_error_api_request_failed)));
        assertEquals(NetworkActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The backend now reports network 501 for the agent, and the local current user is marked
        // as a member.
        assertEquals(501, app().getTappMarketService().loadNetwork().toBlocking().first().networkId);
        assertTrue(app().getUserRepository().getCurrentUser().networkMember);
    }

    /** Back from the invitation, after the agent went to another app and came back to it, leaves it. */
    @Test
    public void backLeavesTheInvitationAfterComingBackToIt() {
        signIn("agent", "agent123");
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://invite.shop.example/n/n501budi"));
        DeepLinkActivity opened = Robolectric.buildActivity(DeepLinkActivity.class, link).setup().get();
        idle();
        // The accept screen is built from the intent DeepLinkActivity started, through a
        // controller, so its lifecycle can be driven by hand.
        ActivityController<AcceptNetworkInvitationActivity> screen =
                Robolectric.buildActivity(AcceptNetworkInvitationActivity.class, shadowOf(opened).getNextStartedActivity()).setup();
        idle();
        // Pause, stop, restart, start and resume is the sequence of leaving for another app and
        // coming back.
        screen.pause().stop().restart().start().resume();
        idle();
        AcceptNetworkInvitationActivity activity = screen.get();
        assertTrue(shows(activity.getWindow().getDecorView(), "Jaringan Warung Sari"));
        pressBack(activity);
        // Back must finish the invitation screen after that round trip.
        assertTrue(activity.isFinishing());
    }

    /** A consumer becomes an agent from the invitation's steps and, back on them, is in the network. */
    @Test
    public void consumerBecomesAnAgentFromTheStepsAndJoins() {
        signIn("consumer", "consumer123");
        // The network's shared link, which is for anyone.
        AcceptNetworkInvitationActivity activity = openLink("SARI501");
        tap(activity.findViewById(R.id.button_accept));
        idle();
        // Step 3's first summary button is the one that asks a consumer to become an agent.
        tap(activity.findViewById(R.id.stepper_step_3).findViewById(R.id.stepper_step_summary_button_one));
        ShadowActivity.IntentForResult becomeAgent = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(BecomeAgentActivity.class.getName(), becomeAgent.intent.getComponent().getClassName());
        BecomeAgentActivity form = Robolectric.buildActivity(BecomeAgentActivity.class, becomeAgent.intent).setup().get();
        // BecomeAgentTest.register fills and submits the form, after which the form must finish
        // with a result.
        BecomeAgentTest.register(form);
        assertTrue(form.isFinishing());
        // The form's result code and intent are handed back to the invitation screen, which then
        // goes on with the join.
        shadowOf(activity).receiveResult(becomeAgent.intent, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        idle();

        // The welcome text with the network's name shows that joining finished after the consumer
        // became an agent.
        assertTrue(shows(activity.getWindow().getDecorView(),
                activity.getString(R.string.invitation_stepper_summary_welcome, "Jaringan Warung Sari")));
        assertTrue(app().getUserRepository().getCurrentUser().networkMember);
    }

    /** Signed out, joining asks to sign in first; a member of the network who signs in is taken to it. */
    @Test
    public void linkOpensTheNetworkForAMemberWhoSignsIn() {
        // No sign-in happens here, so accepting leads into the sign-in step.
        AcceptNetworkInvitationActivity activity = openLink("n501budi");
        tap(activity.findViewById(R.id.button_accept));
        idle();
        // Step 2's first summary button opens the sign-in screen for a result.
        tap(activity.findViewById(R.id.stepper_step_2).findViewById(R.id.stepper_step_summary_button_one));
        ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
        SignInRegisterActivity screen = Robolectric.buildActivity(SignInRegisterActivity.class, signIn.intent).setup().get();
        // The sign-in button is tapped before the credentials are entered through signInWith.
        tap(screen.findViewById(R.id.button_sign_in));
        idle();
        // This account already belongs to the network, so the invitation screen must not join
        // again.
        SignInRegisterTest.signInWith(screen, "kios-andi", "agent123");
        shadowOf(activity).receiveResult(signIn.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        idle();

        // A member gets a toast saying so, is taken to the network screen and the invitation
        // screen finishes.
        assertEquals(activity.getString(R.string.fragment_accept_network_invitation_already_member), ShadowToast.getTextOfLatestToast());
        assertEquals(NetworkActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
