/*
 * Tests of the transfer tab in deposit: sending part of the balance to another user by phone
 * number. transfer() walks from home to the tab, fills in the amount and number, and continues. It
 * returns the intent the app starts, which is the confirmation screen, or null when the backend
 * refuses and a dialog is shown instead. Balances are checked on the sender and, by signing in as
 * the receiving account, on the receiver.
 */
package com.dorsarex.tappmarket.ui.deposit;

import static com.dorsarex.tappmarket.testing.Taps.tap;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.testing.BackendTest;
import com.dorsarex.tappmarket.testing.ShopScreens;
import com.dorsarex.tappmarket.ui.home.HomeActivity;
import com.dorsarex.tappmarket.ui.home.HomeScreen;
import com.dorsarex.tappmarket.ui.deposit.confirmBalanceTransfer.ConfirmBalanceTransferActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class BalanceTransferTest extends BackendTest {

    /**
     * Opens deposit from the drawer of home, as the launcher starts it, then its transfer tab, fills
     * it in and continues; returns the screen the app opens.
     */
    private static Intent transfer(String amount, String phone) {
        // Runs the flow without pausing the screen.
        return transfer(amount, phone, false);
    }

    /** As above; when pausedWhileAsked, the screen pauses before the answer comes and then resumes. */
    private static Intent transfer(String amount, String phone, boolean pausedWhileAsked) {
        HomeActivity home = HomeScreen.launch();
        idle();
        tap(home.findViewById(R.id.depositButton));
        DepositActivity activity = ShopScreens.follow(home, DepositActivity.class);
        ShopScreens.click(activity, activity.getString(R.string.fragment_deposit_deposit_transfer));
        idle();
        ((TextInputLayout) activity.findViewById(R.id.amountEditText)).getEditText().setText(amount);
        ((TextInputLayout) activity.findViewById(R.id.phoneNumberEditText)).getEditText().setText(phone);
        // The answer comes after the progress dialog is up, as on a phone.
        ShopScreens.mainThreadAsPhone();
        try {
            tap(activity.findViewById(R.id.continue_transfer_button));
            // Pausing, letting the answer arrive while paused and then resuming tests that an
            // answer received in the background still opens its screen.
            if (pausedWhileAsked) {
                InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
                idle();
                InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
            }
            idle();
        } finally {
            ShopScreens.mainThreadImmediate();
        }
        // Null when nothing was started, as happens on a refusal.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void transferConfirmedMovesBalance() {
        signIn("agent", "agent123");
        long before = balance();

        Intent confirm = transfer("75000", "081298765432");
        assertEquals(ConfirmBalanceTransferActivity.class.getName(), confirm.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(ConfirmBalanceTransferActivity.class, confirm).setup().get();
        idle();
        assertEquals("Siti Rahayu", ((TextView) screen.findViewById(R.id.recipientNameTextView)).getText().toString());
        // Opening the confirmation moves no money; only the confirm tap does.
        assertEquals(before, balance());
        tap(screen.findViewById(R.id.button_confirm));
        idle();

        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(before - 75000, balance());
        signIn("consumer", "consumer123");
        // The receiving account started at 250000, so it ends at 325000 after receiving 75000.
        assertEquals(250000 + 75000, balance());
    }

    @Test
    public void transferAnsweredWhilePausedOpensItsConfirmationOnResume() {
        signIn("agent", "agent123");

        Intent confirm = transfer("1000", "081298765432", true);
        assertNotNull(confirm);
        assertEquals(ConfirmBalanceTransferActivity.class.getName(), confirm.getComponent().getClassName());
    }

    @Test
    public void transferPastTheBalanceOrToAnUnknownNumberIsRefused() {
        signIn("agent", "agent123");
        long before = balance();

        // One unit more than the balance is refused as insufficient, and a number that matches no
        // user is refused as an invalid recipient; neither opens a screen or moves money.
        assertNull(transfer(String.valueOf(before + 1), "081298765432"));
        assertEquals(app().getContext().getString(R.string.error_balance_transfer_insufficient_balance), DepositTest.dialogMessage());
        assertNull(transfer("1000", "081200000000"));
        assertEquals(app().getContext().getString(R.string.error_balance_transfer_invalid_recipient), DepositTest.dialogMessage());
        assertEquals(before, balance());
    }
}
