/*
 * Gathers helpers the sell tests share on top of BackendTest. They check which screens were
 * started, find and confirm dialog fragments by tag, and drain an agent's balance through the API.
 * The dialog helpers idle before they look, so fragments shown by the last tap are in place.
 */
package com.dorsarex.tappmarket.ui.products;

import static com.dorsarex.tappmarket.testing.Taps.tap;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;

import com.dorsarex.tappmarket.models.products.SaleRequest;
import com.dorsarex.tappmarket.testing.BackendTest;

import java.util.UUID;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Steps shared by the sell tests: checking started screens and answering dialogs. */
abstract class SellTestSupport extends BackendTest {

    /** Fails when any screen started since the last look is the given one. */
    static void assertNotStarted(Activity from, Class<? extends Activity> screen) {
        // Each call takes the next started intent off the activity's queue, so the loop consumes
        // everything started so far; a later check sees only screens started after this one.
        for (Intent started; (started = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (screen.getName().equals(started.getComponent().getClassName())) {
                throw new AssertionError(screen.getSimpleName() + " started");
            }
        }
    }

    /** The dialog that the dialog fragment under the tag shows. */
    static AlertDialog dialog(FragmentActivity activity, String tag) {
        // Idling first runs pending fragment transactions, so a dialog shown by the last tap can
        // be found.
        idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull("no dialog " + tag, dialog);
        // The fragment's dialog is cast to AlertDialog, so callers can look up its buttons.
        return (AlertDialog) dialog.getDialog();
    }

    /** Presses the positive button of the dialog fragment shown under the tag. */
    static void confirmDialog(FragmentActivity activity, String tag) {
        tap(dialog(activity, tag).getButton(DialogInterface.BUTTON_POSITIVE));
        idle();
    }

    /** Sells 50.000 top-ups through the API until the balance is below the amount. */
    static void spendBalanceBelow(long amount) {
        // Each pass sells the 49,800 product while the balance covers it, else the 10,250 one:
        // from 70,000, one 49,800 sale leaves 20,200, one 10,250 sale leaves 9,950, and the loop
        // stops.
        while (balance() >= amount) {
            long price = balance() >= 49800 ? 49800 : 10250;
            app().getTappMarketService().sellProduct(UUID.randomUUID().toString(),
                    new SaleRequest(price == 49800 ? 102 : 101, "6281311110000", null, "device", price, null))
                    .toBlocking().firstOrDefault(null);
        }
    }
}
