/*
 * Robolectric tests that drive the network screens against the test backend: the member list and
 * its search, money sent or requested between the network's owner and its one member, and
 * invitations by SMS or by a share. Each test signs in through BackendTest and opens screens the
 * way the app chains them. It then follows each started intent with ShopScreens.follow or
 * Robolectric.buildActivity, and calls idle() after every tap so the backend's answer has landed
 * before the asserts. A transfer is checked on both sides: balance() reads the signed-in account,
 * and memberBalance reads a member record of network 501. Request tests end in payInChat, which
 * switches accounts and finishes signed in as the owner again.
 */
package com.dorsarex.tappmarket.networkinvitation;

import static com.dorsarex.tappmarket.testing.Taps.tap;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.balanceTrail.BalanceTrailTest;
import com.dorsarex.tappmarket.chat.ChatActivity;
import com.dorsarex.tappmarket.chat.Screens;
import com.dorsarex.tappmarket.models.user.UserRegistration;
import com.dorsarex.tappmarket.network.TappMarketService;
import com.dorsarex.tappmarket.networkinvitation.models.InvitationRequest;
import com.dorsarex.tappmarket.networkinvitation.models.Network;
import com.dorsarex.tappmarket.networkinvitation.models.NetworkInvitation;
import com.dorsarex.tappmarket.networkinvitation.models.NetworkInvitationAccept;
import com.dorsarex.tappmarket.networkinvitation.transfer.AmountInputActivity;
import com.dorsarex.tappmarket.networkinvitation.transfer.NetworkTransferActivity;
import com.dorsarex.tappmarket.networkinvitation.views.NetworkActivity;
import com.dorsarex.tappmarket.networkinvitation.views.NetworkSearchActivity;
import com.dorsarex.tappmarket.testing.BackendTest;
import com.dorsarex.tappmarket.testing.ShopScreens;
import com.dorsarex.tappmarket.ui.home.HomeScreen;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The network of warung-sari (owner of network 501, with kios-andi as member). */
public class NetworkTest extends BackendTest {

    /** Opens the network screen from the drawer of home, as the launcher starts it. */
    private static NetworkActivity openNetwork() {
        // The drawer item's id picks the screen; the helper hands back the NetworkActivity that
        // the tap starts.
        return HomeScreen.openFromDrawer(R.id.networkItem, NetworkActivity.class);
    }

    @Test
    public void networkShowsDetailsAndMembers() {
        // The owner account of network 501; per the class comment its only member is member id
        // 1004.
        signIn("warung-sari", "agent123");
        NetworkActivity activity = openNetwork();
        assertEquals("Jaringan Warung Sari",
                ((TextView) activity.findViewById(R.id.network_name_textview)).getText().toString());
        LinearLayout holder = activity.findViewById(R.id.network_members_holder);
        // Exactly one member row; the getChildAt(0) calls below rely on it.
        assertEquals(1, holder.getChildCount());
        assertEquals("Andi Wijaya", ((TextView) holder.getChildAt(0).findViewById(R.id.member_name_textview))
                .getText().toString());
        // The row opens the member's profile, its chat icon the chat with the member.
        tap(holder.getChildAt(0).findViewById(R.id.root));
        assertEquals(1004L, ShopScreens.follow(activity, NetworkMemberActivity.class).getIntent().getLongExtra("MEMBER_ID", 0));
        tap(holder.getChildAt(0).findViewById(R.id.layout_start_chat));
        Activity chat = ShopScreens.follow(activity, ChatActivity.class);
        assertEquals("Andi Wijaya", ((TextView) chat.findViewById(R.id.chat_member_name)).getText().toString());
    }

    @Test
    public void searchMembers() {
        signIn("warung-sari", "agent123");
        NetworkActivity network = openNetwork();
        tap(network.findViewById(R.id.network_search_view));
        // Robolectric records the started intent instead of launching it, so the search screen is
        // built by hand from that intent.
        Intent next = shadowOf(network).getNextStartedActivity();
        assertEquals(NetworkSearchActivity.class.getName(), next.getComponent().getClassName());
        NetworkSearchActivity search = Robolectric.buildActivity(NetworkSearchActivity.class, next).setup().get();
        idle();
        EditText query = search.findViewById(R.id.search_edittext);
        RecyclerView members = search.findViewById(R.id.members_recyclerview);

        // The query is sent through the keyboard's search action, and idle() lets the backend's
        // result fill the list.
        query.setText("wijaya");
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        assertEquals(1, members.getAdapter().getItemCount());
        // Lays the list out so its rows exist as views before their text is looked for.
        ShopScreens.layout(members);
        assertTrue(JoinNetworkTest.shows(members, "Andi Wijaya"));

        // A query that matches no member must empty the list rather than keep the previous result.
        query.setText("rahayu");
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        assertEquals(0, members.getAdapter().getItemCount());
    }

    /** The agent's own network of 51 members besides him: a full first page of 50, then one more. */
    @Test
    public void searchKeyThenScrollLoadsTheSecondPage() {
        // Builds a fresh network of 51 members for this account, so the list is one longer than a
        // first page of 50.
        signIn("agent", "agent123");
        TappMarketService service = app().getTappMarketService();
        service.createNetwork(new Network(1001, "Jaringan Agen", "Agen di Bandung", null)).toBlocking().single();
        // A single invitation code is made once and accepted by every new user below, so one code
        // serves many joins.
        String code = service.createInvitation(new InvitationRequest(null, "en", "share")).toBlocking().single().invitationId;
        for (int i = 1; i <= 51; i++) {
            String email = "member" + i + "@example.com";
            service.registerUser(UserRegistration.withUsernameAndPassword(email, "member123", "ID")).toBlocking().single();
            // Accepting joins the signed-in user, so each new user must sign in before calling
            // acceptInvitation.
            signIn(email, "member123");
            service.acceptInvitation(new NetworkInvitationAccept(code)).toBlocking().single();
        }
        // Back as the owner, whose network screen lists the 51 members.
        signIn("agent", "agent123");
        NetworkActivity network = openNetwork();
        tap(network.findViewById(R.id.network_search_view));
        NetworkSearchActivity search = Robolectric.buildActivity(NetworkSearchActivity.class,
                shadowOf(network).getNextStartedActivity()).setup().get();
        idle();
        EditText query = search.findViewById(R.id.search_edittext);
        RecyclerView members = search.findViewById(R.id.members_recyclerview);
        // Only the first page is loaded at first: 50 of the 51 members.
        assertEquals(50, members.getAdapter().getItemCount());

        // The search key reloads the first page; scrolling to its end then brings the 51st member.
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        ShopScreens.layout(members);
        // Scrolls 200 pixels at a time until the count leaves 50; the cap of 100 scrolls ends the
        // loop if the second page never comes, and the assert below then fails.
        for (int scrolls = 0; scrolls < 100 && members.getAdapter().getItemCount() == 50; scrolls++) {
            members.scrollBy(0, 200);
            idle();
        }
        assertEquals(51, members.getAdapter().getItemCount());
    }

    /**
     * Reads the member's balance as network 501 reports it, so it works whichever account is
     * signed in.
     */
    private static long memberBalance(long memberId) {
        return app().getTappMarketService().loadMember(501, memberId).toBlocking().first().getBalance().balance;
    }

    @Test
    public void sendMoneyToMemberMovesBothBalances() {
        signIn("warung-sari", "agent123");
        // Both balances are read before sending, so the asserts below compare against these
        // starting values.
        long sari = balance();
        long andi = memberBalance(1004);
        NetworkTransferActivity transfer = openTransfer(R.id.button_send_money);
        enterAmount(transfer, "50000");
        tap(transfer.findViewById(R.id.button_confirm));
        idle();

        // With 50000 sent, the owner's balance falls by 50000 and the member's rises by the same
        // amount; no fee is taken.
        assertEquals(sari - 50000, balance());
        assertEquals(andi + 50000, memberBalance(1004));
        assertEquals(View.VISIBLE, transfer.findViewById(R.id.container_transfer_succeeded).getVisibility());
        // Done: Confirm can't send the same transfer again.
        assertFalse(transfer.findViewById(R.id.button_confirm).isShown());
        // The newest trail entry is a transfer of -50000 for the sender; after switching accounts,
        // the receiver's newest entry is +50000.
        BalanceTrailTest.assertNewestMove(R.string.balance_trail_transaction_type_transfer, -50000);
        signIn("kios-andi", "agent123");
        BalanceTrailTest.assertNewestMove(R.string.balance_trail_transaction_type_transfer, 50000);
    }

    @Test
    public void requestFromTheProfileIsPaidInTheChat() {
        signIn("warung-sari", "agent123");
        // A request moves no money yet; payInChat has the member pay it.
        NetworkTransferActivity transfer = openTransfer(R.id.button_request_money);
        enterAmount(transfer, "25000");
        tap(transfer.findViewById(R.id.button_confirm));
        idle();

        assertEquals(View.VISIBLE, transfer.findViewById(R.id.container_transfer_succeeded).getVisibility());
        // The success screen's header names the member the request went to.
        assertEquals("Andi Wijaya", ((TextView) transfer.findViewById(R.id.money_transfer_receiver_header)).getText().toString());
        payInChat(25000);
    }

    @Test
    public void requestFromTheChatIsPaidThere() {
        signIn("warung-sari", "agent123");
        NetworkActivity network = openNetwork();
        LinearLayout holder = network.findViewById(R.id.network_members_holder);
        tap(holder.getChildAt(0).findViewById(R.id.layout_start_chat));
        Activity chat = ShopScreens.follow(network, ChatActivity.class);
        // The chat's attach-money icon opens a dialog whose request-money entry starts the
        // transfer screen.
        tap(chat.findViewById(R.id.chat_toolbar_attach_money));
        idle();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.bottom_sheet_request_money));
        idle();
        NetworkTransferActivity transfer = ShopScreens.follow(chat, NetworkTransferActivity.class);
        // The chat must pass its network, 501, so that the request is made within that network.
        assertEquals(501L, transfer.getIntent().getLongExtra("NETWORK_ID", 0));
        enterAmount(transfer, "30000");
        tap(transfer.findViewById(R.id.button_confirm));
        idle();

        assertEquals(View.VISIBLE, transfer.findViewById(R.id.container_transfer_succeeded).getVisibility());
        payInChat(30000);
    }

    /** Andi opens his chat with Sari and accepts her latest request there; the amount moves from him to her. */
    private static void payInChat(long amount) {
        // Both balances are read while still signed in as the owner, because balance() reports
        // whichever account is signed in.
        long sari = balance();
        long andi = memberBalance(1004);
        signIn("kios-andi", "agent123");
        Activity chat = Screens.openChatWith("Sari Wulandari");
        // lastShown picks the newest visible Accept button in the chat, so it is the most recent
        // request that gets paid.
        tap(lastShown(chat.getWindow().getDecorView(), R.id.chat_action_transfer_confirm));
        idle();
        NetworkTransferActivity pay = ShopScreens.follow(chat, NetworkTransferActivity.class);
        tap(pay.findViewById(R.id.button_confirm));
        idle();

        assertEquals(View.VISIBLE, pay.findViewById(R.id.container_transfer_succeeded).getVisibility());
        assertFalse(pay.findViewById(R.id.button_confirm).isShown());
        // Now signed in as the member: their own balance drops by the amount, and the owner's
        // balance, read through her member id 1003, rises by it.
        assertEquals(andi - amount, balance());
        assertEquals(sari + amount, memberBalance(1003));
        BalanceTrailTest.assertNewestMove(R.string.balance_trail_transaction_type_transfer, -amount);

        // Back in the chat the request shows as paid, without Accept; so it does for Sari, synced afresh.
        View paid = Screens.openChatWith("Sari Wulandari").getWindow().getDecorView();
        // The paid request shows it was accepted by the current user and no longer shows a visible
        // Accept button.
        assertTrue(Screens.shows(paid, "Accepted by you") && lastShown(paid, R.id.chat_action_transfer_confirm) == null);
        // As the owner again, the same request reads as accepted by the member, and her trail's
        // newest entry is +amount.
        signIn("warung-sari", "agent123");
        assertTrue(Screens.shows(Screens.openChatWith("Andi Wijaya").getWindow().getDecorView(), "Accepted by Andi Wijaya"));
        BalanceTrailTest.assertNewestMove(R.string.balance_trail_transaction_type_transfer, amount);
    }

    /** The last shown view with the id under the view, as the newest row of a chat. */
    private static View lastShown(View view, int id) {
        // A view counts only if it has the id and is shown; a view that is not shown is passed
        // over.
        View found = view.getId() == id && view.isShown() ? view : null;
        if (view instanceof ViewGroup) {
            // Children are searched depth-first in order, and a later match replaces an earlier
            // one, so of two rows that both hold the button, the second row's button is returned;
            // null means none is shown.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View inChild = lastShown(((ViewGroup) view).getChildAt(i), id);
                found = inChild != null ? inChild : found;
            }
        }
        return found;
    }

    @Test
    public void inviteByPhoneNumber() {
        signIn("warung-sari", "agent123");
        NetworkActivity network = openNetwork();
        AlertDialog choice = inviteChoice(network);
        // Item 0 of the invite dialog is the choice that leads to the send-invitations screen.
        choice.getListView().performItemClick(null, 0, 0);
        Intent next = shadowOf(network).getNextStartedActivity();
        assertEquals(SendInvitationsActivity.class.getName(), next.getComponent().getClassName());

        // An app that takes smsto links is installed and contacts permission is granted before the
        // screen is built, so it can read contacts and the SMS intent can resolve.
        installSmsApp();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        SendInvitationsActivity invite = Robolectric.buildActivity(SendInvitationsActivity.class, next).setup().get();
        idle();
        ((EditText) invite.findViewById(R.id.searchOrPhoneNumber)).setText("0813-7777-8888");
        // A typed number alone enables the invite button next to the field.
        assertTrue(invite.findViewById(R.id.inviteButtonNextToEditText).isEnabled());
        tap(invite.findViewById(R.id.inviteButtonNextToEditText));
        idle();

        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sent.getAction());
        // The number is rewritten for SMS: "0813-7777-8888" loses its dashes, and its leading 0
        // becomes 62, giving 6281377778888.
        assertEquals("smsto:6281377778888", sent.getDataString());
        String text = sent.getStringExtra("sms_body");
        // The invitation code is whatever follows the last slash of the link at the end of the
        // message.
        String code = text.substring(text.lastIndexOf('/') + 1);
        // Loading the code back shows that it names this network and its inviter.
        NetworkInvitation invitation = app().getTappMarketService().loadNetworkInvitation(code).toBlocking().first();
        assertEquals("Jaringan Warung Sari", invitation.name);
        assertEquals("Sari Wulandari", invitation.inviterName);
    }

    @Test
    public void shareInvitationThroughTheChooser() {
        signIn("warung-sari", "agent123");
        NetworkActivity network = openNetwork();
        // Item 1 is the share choice, which starts a chooser instead of a screen.
        inviteChoice(network).getListView().performItemClick(null, 1, 1);
        idle();

        Intent chooser = shadowOf(network).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real share intent, whose text ends with the invitation link.
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        String code = text.substring(text.lastIndexOf('/') + 1);
        assertEquals("Jaringan Warung Sari", app().getTappMarketService().loadNetworkInvitation(code).toBlocking().first().name);
    }

    /** Presses invite on the network screen; the dialog offers contacts or a share. */
    private static AlertDialog inviteChoice(NetworkActivity network) {
        tap(network.findViewById(R.id.mainActionButton));
        idle();
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(choice.getListView().isShown());
        return choice;
    }

    /** An app that sends SMS, as a phone has. */
    private static void installSmsApp() {
        // Matches ACTION_SENDTO intents with the smsto scheme, which is exactly what the invite
        // sends.
        IntentFilter filter = new IntentFilter(Intent.ACTION_SENDTO);
        filter.addDataScheme("smsto");
        ShopScreens.installApp("com.example.sms", filter);
    }

    @Test
    public void sendingMoreThanTheBalanceIsRefused() {
        signIn("warung-sari", "agent123");
        long before = balance();
        NetworkTransferActivity transfer = openTransfer(R.id.button_send_money);
        // One unit more than the whole balance, the smallest amount that must be refused.
        enterAmount(transfer, String.valueOf(before + 1));
        tap(transfer.findViewById(R.id.button_confirm));
        idle();

        // The refusal shows the generic request-failed text, the success panel stays GONE and the
        // balance is unchanged.
        assertTrue(JoinNetworkTest.shows(transfer.getWindow().getDecorView(),
                transfer.getString(R.string.generic_error_api_request_failed)));
        assertEquals(View.GONE, transfer.findViewById(R.id.container_transfer_succeeded).getVisibility());
        assertEquals(before, balance());
        // The receiver's card leads back to the member in the same network.
        tap(transfer.findViewById(R.id.transfer_person_two));
        Intent member = shadowOf(transfer).getNextStartedActivity();
        assertEquals(501L, member.getLongExtra("NETWORK_ID", 0));
        assertEquals(1004L, member.getLongExtra("MEMBER_ID", 0));
    }

    /** Opens kios-andi's profile from his row on the network screen and presses its send or request button. */
    private NetworkTransferActivity openTransfer(int buttonId) {
        NetworkActivity network = openNetwork();
        LinearLayout holder = network.findViewById(R.id.network_members_holder);
        // The member's row opens their profile, and the profile's button opens the transfer screen
        // in send or request mode.
        tap(holder.getChildAt(0).findViewById(R.id.root));
        NetworkMemberActivity member = ShopScreens.follow(network, NetworkMemberActivity.class);
        assertEquals("Andi Wijaya", ((TextView) member.findViewById(R.id.network_member_name)).getText().toString());
        tap(member.findViewById(buttonId));
        return ShopScreens.follow(member, NetworkTransferActivity.class);
    }

    /** Types the amount on the amount screen the transfer screen starts and hands its result back. */
    private void enterAmount(NetworkTransferActivity transfer, String amount) {
        tap(transfer.findViewById(R.id.transfer_amount));
        // The amount screen is started for a result; its intent is reused both to build it and to
        // deliver its result.
        ShadowActivity.IntentForResult forResult = shadowOf(transfer).getNextStartedActivityForResult();
        AmountInputActivity input = Robolectric.buildActivity(AmountInputActivity.class, forResult.intent).setup().get();
        ((EditText) input.findViewById(R.id.amount_input)).setText(amount);
        tap(input.findViewById(R.id.button_done));
        // Done must finish the amount screen, or else no result would be handed back.
        assertTrue(input.isFinishing());
        // Robolectric does not route results between screens built apart, so the amount screen's
        // result intent is delivered to the transfer screen here.
        shadowOf(transfer).receiveResult(forResult.intent, Activity.RESULT_OK, shadowOf(input).getResultIntent());
        idle();
    }
}
