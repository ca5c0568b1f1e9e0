/*
 * Tests of the deposit screen: promo codes redeemed from a link or typed in, bank transfers
 * started and then confirmed or discarded, and online deposits paid through a web page. openTab
 * builds the screen on a given tab through the TAB_INDEX extra. startDeposit picks a spinner
 * option, types an amount and returns the intent the app starts, or null. The online flow is
 * completed without a browser: pay posts to the page's URL, and the location it returns is handed
 * to the WebView's client as if the page had gone there. Results on the backend's side, such as
 * balance, transfer status and history, are read back through the service.
 */
package com.dorsarex.tappmarket.ui.deposit;

import static com.dorsarex.tappmarket.testing.Taps.tap;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.balanceTrail.BalanceTrailListActivity;
import com.dorsarex.tappmarket.balanceTrail.BalanceTrailTransactionActivity;
import com.dorsarex.tappmarket.chat.Screens;
import com.dorsarex.tappmarket.testing.BackendTest;
import com.dorsarex.tappmarket.testing.ShopScreens;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.webkit.WebView;
import android.widget.Spinner;

import com.dorsarex.tappmarket.models.transferHistory.BankDepositTransferHistoryEntry;
import com.dorsarex.tappmarket.ui.deposit.balanceDeposit.BalanceDepositWebViewActivity;
import com.dorsarex.tappmarket.ui.deposit.bankTransferDetails.BankTransferDetailsActivity;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

public class DepositTest extends BackendTest {

    private static DepositActivity openTab(int tab) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DepositActivity.class)
                .putExtra("TAB_INDEX", tab);
        // Builds the screen straight from the intent, skipping home, and lets its first loads
        // finish.
        DepositActivity activity = Robolectric.buildActivity(DepositActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /** The message of the dialog on screen. */
    public static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails unless the newest dialog is still showing, then reads the standard message view of
        // that dialog.
        assertTrue(dialog.isShowing());
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private static void redeem(DepositActivity activity, String code) {
        ((EditText) activity.findViewById(R.id.promo_code_edit_text)).setText(code);
        tap(activity.findViewById(R.id.redeem_button));
        idle();
    }

    @Test
    public void promoCodeFromItsLinkAddsBalanceOnce() {
        signIn("agent", "agent123");
        long before = balance();
        // A link to the top-up promo path goes to DeepLinkActivity, which starts the deposit
        // screen with the code from the link.
        Intent link = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://shop.example/app/top-up-promo/TAPPHEMAT"));
        Activity deepLink = Robolectric.buildActivity(com.dorsarex.tappmarket.deeplink.DeepLinkActivity.class, link).setup().get();
        Intent deposit = shadowOf(deepLink).getNextStartedActivity();
        DepositActivity activity = Robolectric.buildActivity(DepositActivity.class, deposit).setup().get();
        idle();

        // The link's code is filled in on the promo code tab.
        EditText code = activity.findViewById(R.id.promo_code_edit_text);
        assertEquals("TAPPHEMAT", code.getText().toString());
        tap(activity.findViewById(R.id.redeem_button));
        idle();
        // Redeeming the code adds 25000, and the dialog shown is not the refusal message.
        assertEquals(before + 25000, balance());
        String refused = activity.getString(R.string.fragment_deposit_code_not_accepted_message);
        assertFalse(refused.equals(dialogMessage()));

        // The same code redeemed again is refused and adds nothing, so a code counts once per
        // account.
        redeem(activity, "TAPPHEMAT");
        assertEquals(before + 25000, balance());
        assertEquals(refused, dialogMessage());

        // An unknown code gets the same refusal message.
        redeem(activity, "NOSUCHCODE");
        assertEquals(before + 25000, balance());
        assertEquals(refused, dialogMessage());

        // The balance trail's row names the redemption and opens its detail, which ends with the code's end.
        Activity trail = Robolectric.buildActivity(BalanceTrailListActivity.class).setup().get();
        idle();
        String type = trail.getString(R.string.balance_trail_transaction_type_code_redeem);
        // The assert's message lists every text on screen, so a failure shows what the trail did
        // show.
        assertTrue(Screens.texts(trail.getWindow().getDecorView()).toString(), Screens.shows(trail.getWindow().getDecorView(), type));
        Screens.click(trail.findViewById(R.id.recyclerView), type);
        Activity detail = ShopScreens.follow(trail, BalanceTrailTransactionActivity.class);
        // The detail shows only the end of the code, after an ellipsis character.
        assertTrue(Screens.shows(detail.getWindow().getDecorView(), "\u2026MAT"));
    }

    /** A redeem that fails, here for want of a connection, says so and lets the user try again. */
    @Test
    public void failedRedeemCanBeTriedAgain() {
        signIn("agent", "agent123");
        DepositActivity activity = openTab(1);
        // With the backend stopped, the redeem fails as a network error instead of as a refused
        // code.
        backend.stop();
        try {
            redeem(activity, "TAPPHEMAT");
            assertEquals(activity.getString(R.string.generic_error_network_failed), dialogMessage());
            // Both the field and the button stay enabled after the failure, so the user can try
            // again.
            assertTrue(activity.findViewById(R.id.promo_code_edit_text).isEnabled());
            assertTrue(activity.findViewById(R.id.redeem_button).isEnabled());
        } finally {
            // Restarts the backend through BackendTest whatever the asserts do, so later tests
            // have a backend again.
            stopBackend();
            startBackend();
        }
    }

    /** Picks the spinner item, types the amount and starts; returns the screen the app opens. */
    private static Intent startDeposit(DepositActivity activity, int option, String amount) {
        ((Spinner) activity.findViewById(R.id.deposit_kinds_spinner)).setSelection(option);
        // idle() after the selection lets the form update for the chosen kind before the amount is
        // typed.
        idle();
        ((android.support.design.widget.TextInputLayout) activity.findViewById(R.id.amount_to_deposit)).getEditText().setText(amount);
        tap(activity.findViewById(R.id.startTransferButton));
        idle();
        // Null when the app shows a dialog instead of starting a screen, as the online option
        // does.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static BankDepositTransferHistoryEntry bankTransfer(Intent details) {
        // The details screen receives the whole history entry as a serializable extra.
        return (BankDepositTransferHistoryEntry) details.getSerializableExtra("transfer_history_entry");
    }

    private static String status(String transferId) {
        return app().getTappMarketService().getBankTransfer(transferId).toBlocking().single().getStatus();
    }

    @Test
    public void bankTransferConfirmedAndDiscarded() {
        signIn("agent", "agent123");
        DepositActivity activity = openTab(0);

        // Option 0 is a bank transfer; confirming it leaves the transfer pending on the backend.
        Intent details = startDeposit(activity, 0, "200000");
        assertEquals(BankTransferDetailsActivity.class.getName(), details.getComponent().getClassName());
        BankDepositTransferHistoryEntry entry = bankTransfer(details);
        assertEquals("BCA", entry.getBankName());
        assertEquals(200000, entry.getTransferAmount());
        Activity screen = Robolectric.buildActivity(BankTransferDetailsActivity.class, details).setup().get();
        idle();
        tap(screen.findViewById(R.id.button_confirm));
        idle();
        assertTrue(screen.isFinishing());
        assertEquals("pending", status(entry.getBankTransferId()));

        // Option 1 is a transfer to another bank; discarding it marks the transfer canceled.
        details = startDeposit(activity, 1, "50000");
        entry = bankTransfer(details);
        assertEquals("Bank Mandiri", entry.getBankName());
        screen = Robolectric.buildActivity(BankTransferDetailsActivity.class, details).setup().get();
        idle();
        tap(screen.findViewById(R.id.discardButton));
        idle();
        assertTrue(screen.isFinishing());
        assertEquals("canceled", status(entry.getBankTransferId()));
    }

    /** An amount with more digits than the app counts keeps Deposit off; corrected, it is the one sent. */
    @Test
    public void overlongAmountCorrectedSendsTheCorrectedAmount() {
        signIn("agent", "agent123");
        DepositActivity activity = openTab(0);
        ((android.support.design.widget.TextInputLayout) activity.findViewById(R.id.amount_to_deposit)).getEditText()
                .setText("10000000000000000000");
        assertFalse(activity.findViewById(R.id.startTransferButton).isEnabled());

        // Typing 200000 over the overlong amount must send 200000, with no trace of the old text.
        Intent details = startDeposit(activity, 0, "200000");
        assertEquals(200000, bankTransfer(details).getTransferAmount());
    }

    @Test
    public void onlineDepositCompletedOnThePaymentPage() throws Exception {
        signIn("agent", "agent123");
        long before = balance();
        DepositActivity activity = openTab(0);

        // Option 2 opens a summary dialog rather than a screen, so no intent is started yet.
        assertEquals(null, startDeposit(activity, 2, "100000"));
        AlertDialog summary = (AlertDialog) ShadowDialog.getLatestDialog();
        tap(summary.getButton(AlertDialog.BUTTON_POSITIVE));
        idle();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(BalanceDepositWebViewActivity.class.getName(), page.getComponent().getClassName());

        BalanceDepositWebViewActivity payment = Robolectric.buildActivity(BalanceDepositWebViewActivity.class, page).setup().get();
        idle();
        WebView webView = payment.findViewById(R.id.web_view);
        // The first URL the web view loads is the payment page.
        String startUrl = shadowOf(webView).getLastLoadedUrl();
        // The payer pays on the page, which then leads to the flow's end URL.
        String endUrl = pay(startUrl);
        // Reaching the end URL finishes the page with depositStatus 2 in its result, and the
        // balance rises by the 100000 deposited.
        shadowOf(webView).getWebViewClient().onPageStarted(webView, endUrl, null);
        idle();

        assertTrue(payment.isFinishing());
        assertEquals(2, shadowOf(payment).getResultIntent().getIntExtra("depositStatus", 0));
        assertEquals(before + 100000, balance());
    }


    /** A blank page or a page that fails to load on the way leaves the payment page open. */
    @Test
    public void blankOrFailedPageKeepsThePaymentOpen() {
        signIn("agent", "agent123");
        DepositActivity activity = openTab(0);
        startDeposit(activity, 2, "100000");
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        idle();
        Intent page = shadowOf(activity).getNextStartedActivity();
        BalanceDepositWebViewActivity payment = Robolectric.buildActivity(BalanceDepositWebViewActivity.class, page).setup().get();
        idle();
        WebView webView = payment.findViewById(R.id.web_view);
        String startUrl = shadowOf(webView).getLastLoadedUrl();

        // Neither a blank page nor a failed host lookup on the start URL is taken as the end of
        // the flow.
        shadowOf(webView).getWebViewClient().onPageStarted(webView, "about:blank", null);
        shadowOf(webView).getWebViewClient().onReceivedError(webView, -2, "net::ERR_NAME_NOT_RESOLVED", startUrl);
        idle();
        assertFalse(payment.isFinishing());
    }

    private static String pay(String pageUrl) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(pageUrl).openConnection();
        // The POST stands in for the payer's action on the page and must be answered with 200.
        connection.setRequestMethod("POST");
        assertEquals(200, connection.getResponseCode());
        try (InputStream in = connection.getInputStream(); Scanner scanner = new Scanner(in, "UTF-8")) {
            // With \A as the delimiter, the scanner returns the whole body as one token; its JSON
            // holds the end URL under "location".
            String body = scanner.useDelimiter("\\A").next();
            return new com.google.gson.JsonParser().parse(body).getAsJsonObject().get("location").getAsString();
        }
    }

    @Test
    public void cancelledSummaryCancelsTheOnlineDeposit() {
        signIn("agent", "agent123");
        long before = balance();
        DepositActivity activity = openTab(0);

        startDeposit(activity, 2, "100000");
        // The summary's negative button opens no page and cancels the deposit on the backend.
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE));
        idle();

        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        BankDepositTransferHistoryEntry latest = (BankDepositTransferHistoryEntry)
                app().getTappMarketService().loadTransferHistory().toBlocking().single().get(0);
        assertEquals("virtual-account", latest.getKind());
        assertEquals("canceled", latest.getStatus());
        assertEquals(before, balance());
    }

    @Test
    public void amountAndCodeEnableTheirButtons() {
        signIn("agent", "agent123");
        DepositActivity activity = openTab(1);
        EditText amount = ((android.support.design.widget.TextInputLayout) activity.findViewById(R.id.amount_to_deposit)).getEditText();
        // An amount of 0 keeps the start button off, while 5 turns it on.
        amount.setText("0");
        assertFalse(activity.findViewById(R.id.startTransferButton).isEnabled());
        amount.setText("5");
        assertTrue(activity.findViewById(R.id.startTransferButton).isEnabled());

        EditText code = activity.findViewById(R.id.promo_code_edit_text);
        // Three characters of code keep Redeem off, while four turn it on.
        code.setText("ABC");
        assertFalse(activity.findViewById(R.id.redeem_button).isEnabled());
        code.setText("ABCD");
        assertTrue(activity.findViewById(R.id.redeem_button).isEnabled());
    }
}
