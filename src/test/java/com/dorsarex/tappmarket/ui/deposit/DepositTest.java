package com.dorsarex.tappmarket.ui.deposit;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.testing.BackendTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class DepositTest extends BackendTest {

    private static DepositActivity openTab(int tab) {
        ShadowLog.stream = System.out;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DepositActivity.class)
                .putExtra("TAB_INDEX", tab);
        DepositActivity activity = Robolectric.buildActivity(DepositActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private static long balance() {
        return app().getTappMarketService().loadBalance().toBlocking().single().balance;
    }

    private static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private static void redeem(DepositActivity activity, String code) {
        ((EditText) activity.findViewById(R.id.promo_code_edit_text)).setText(code);
        activity.findViewById(R.id.redeem_button).performClick();
        idle();
    }

    @Test
    public void promoCodeAddsBalanceOnce() {
        signIn("agent", "agent123");
        long before = balance();
        DepositActivity activity = openTab(1);

        redeem(activity, "TAPPHEMAT");
        assertEquals(before + 25000, balance());
        String accepted = dialogMessage();

        redeem(activity, "TAPPHEMAT");
        assertEquals(before + 25000, balance());
        String refused = activity.getString(R.string.fragment_deposit_code_not_accepted_message);
        assertEquals(refused, dialogMessage());
        assertTrue(!accepted.equals(refused));

        redeem(activity, "NOSUCHCODE");
        assertEquals(before + 25000, balance());
        assertEquals(refused, dialogMessage());
    }
}
