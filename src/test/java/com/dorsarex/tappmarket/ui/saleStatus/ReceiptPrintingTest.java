/*
 * Drives the sale status, order status and receipt printing screens under Robolectric against the
 * backend BackendTest provides, with a sign-in before each test. A sale is made through the
 * service. Its screen is then reached from the payment history or built directly, and toolbar
 * items are chosen through clickMenu, which every path shares. Receipts are checked at two ends.
 * One is the print framework, through the PrintSpooler shadow, which each test must enable with
 * Config. The other is Bluetooth, where the printer comes from a simulated discovery and the bytes
 * written to its socket are captured. Each helper relies on the screen the step before it opened.
 */
package com.dorsarex.tappmarket.ui.saleStatus;

import static com.dorsarex.tappmarket.testing.SaleStatusScreen.assertShowsSale;
import static com.dorsarex.tappmarket.testing.ShopScreens.follow;
import static com.dorsarex.tappmarket.testing.Taps.tap;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.chat.Screens;
import com.dorsarex.tappmarket.chat.SupportChatActivity;
import com.dorsarex.tappmarket.chat.models.SupportIssue;
import com.dorsarex.tappmarket.models.products.SaleRequest;
import com.dorsarex.tappmarket.testing.BackendTest;
import com.dorsarex.tappmarket.testing.PrintSpooler;
import com.dorsarex.tappmarket.ui.bluetoothSearch.BluetoothDiscoveryActivity;
import com.dorsarex.tappmarket.ui.orderStatusHistory.OrderStatusHistoryActivity;
import com.dorsarex.tappmarket.ui.salesHistory.PaymentHistoryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PipedOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J23, J24 and J25: a sale's status from the history, its receipt printed through the print
 * framework and to a paired printer, an order's receipt too, and support about a sale.
 */
public class ReceiptPrintingTest extends BackendTest {

    /**
     * Makes a new sale and returns its id, a random UUID, so each test has a sale that no earlier
     * run could have made. toBlocking().firstOrDefault(null) blocks until the Rx call ends, so the
     * sale exists on the backend before any screen asks for it; the response itself is dropped.
     */
    private static String sellTopUp() {
        String saleId = UUID.randomUUID().toString();
        app().getTappMarketService().sellProduct(saleId,
                new SaleRequest(101, "6281311117777", null, "device", 10250L, null)).toBlocking().firstOrDefault(null);
        return saleId;
    }

    /**
     * Builds the status screen straight from the intent its own createIntent makes for the sale,
     * without going through the history. idle() lets queued work settle before the caller reads
     * the screen.
     */
    private static PaymentStatusActivity openStatus(String saleId) {
        PaymentStatusActivity status = Robolectric.buildActivity(PaymentStatusActivity.class,
                PaymentStatusActivity.createIntent(RuntimeEnvironment.getApplication(), saleId, false)).setup().get();
        idle();
        return status;
    }

    /** Chooses an item of the screen's toolbar menu. */
    private static void clickMenu(AppCompatActivity activity, int itemId) {
        // Invalidating and then idling rebuilds the toolbar menu, so items whose visibility
        // changed after the screen was created are up to date before they are looked up.
        activity.supportInvalidateOptionsMenu();
        idle();
        Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        // The item must exist, be visible and be handled by performIdentifierAction; the message
        // names the id if any of the three fails.
        assertTrue("no menu item " + itemId, menu.findItem(itemId) != null && menu.findItem(itemId).isVisible()
                && menu.performIdentifierAction(itemId, 0));
        // This idle() lets the screen or work that the action started run before the caller checks
        // it.
        idle();
    }

    /** Opens the payment history and taps the first row with the title, as the user does. */
    public static PaymentHistoryActivity tapHistoryRow(String title) {
        // The history is built fresh and idled so its first page of rows has been asked for before
        // the list is touched.
        PaymentHistoryActivity history = Robolectric.buildActivity(PaymentHistoryActivity.class).setup().get();
        idle();
        RecyclerView list = history.findViewById(R.id.recycler_view);
        // Rx answers at once here, so the list's next page lands inside its first layout; the
        // next frame takes it in, as on a phone.
        list.requestLayout();
        idle();
        View row;
        // The user scrolls down to the row.
        for (int scrolls = 0; (row = Screens.find(list, title)) == null && scrolls < 20; scrolls++) {
            list.scrollBy(0, 100);
            idle();
        }
        // The found view may be nested inside a row, so this climbs to the list's direct child,
        // the item view that takes the tap.
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        tap(row);
        return history;
    }

    @Test
    @Config(shadows = PrintSpooler.class)
    public void saleFromHistoryShowsItsStatusAndPrintsItsReceipt() throws Exception {
        signIn("agent", "agent123");
        String saleId = sellTopUp();
        // The sale is reached as a user would reach it: the row with the top-up's title is tapped
        // in the history, and follow takes the status screen that tap opens. assertShowsSale then
        // checks the title and the amount shown.
        PaymentStatusActivity status = follow(tapHistoryRow("Telkomsel 10.000"), PaymentStatusActivity.class);
        assertShowsSale(status, "Telkomsel 10.000", 11000);
        // The transaction id field must show exactly the UUID that sellTopUp made, which ties the
        // tapped row to this test's sale.
        assertEquals(saleId, ((TextView) status.findViewById(R.id.transactionIdTextView)).getText().toString());

        String pdf = printReceipt(status, saleId);
        assertTrue(pdf.contains(saleId));
    }

    /** Chooses the receipt: it is downloaded and handed to the print framework, whose document this returns. */
    public static String printReceipt(AppCompatActivity activity, String id) throws Exception {
        // Menu item 1 starts the print job. The PrintSpooler shadow records the job's name, which
        // must contain the sale or order id, and the assertion shows the name when it does not.
        clickMenu(activity, 1);
        assertTrue(PrintSpooler.jobName(), PrintSpooler.jobName().contains(id));
        // The document bytes are decoded as ISO-8859-1, which maps every byte to exactly one char.
        // The binary PDF thus survives as a String, and its header and plain text can be searched
        // with startsWith and contains.
        String pdf = new String(PrintSpooler.printedDocument(new File(activity.getCacheDir(), "printed.pdf")),
                StandardCharsets.ISO_8859_1);
        assertTrue(pdf.startsWith("%PDF"));
        return pdf;
    }

    @Test
    public void contactSupportOpensTheSalesSupportChat() {
        signIn("agent", "agent123");
        PaymentStatusActivity status = openStatus(sellTopUp());
        // Menu item 3 opens the support chat for this sale; the issue is read from the chat
        // intent's SupportIssue extra, keyed by the class's simple name.
        clickMenu(status, 3);
        SupportChatActivity conversation = follow(status, SupportChatActivity.class);
        SupportIssue issue = conversation.getIntent().getParcelableExtra(SupportIssue.class.getSimpleName());
        assertTrue(Screens.shows(conversation.getWindow().getDecorView(), "Our support team will answer here."));

        // Asked again, support opens the same issue.
        clickMenu(status, 3);
        // The second choice of the item is read as the next started intent, without building the
        // chat again. Its issue id must equal the first one, so asking twice does not open a new
        // issue.
        Intent again = shadowOf(status).getNextStartedActivity();
        assertEquals(issue.id, ((SupportIssue) again.getParcelableExtra(SupportIssue.class.getSimpleName())).id);
    }

    /** Picks the printer found by a search, prints, and returns what the printer received. */
    private static String printOnFoundPrinter(ReceiptPrintingActivity printing) throws Exception {
        // Both the older Bluetooth permissions and the newer connect and scan ones are granted,
        // plus coarse location, so the screen's permission checks pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_SCAN);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // The default adapter is enabled and a device with a fixed address is made from it. That
        // same BluetoothDevice is later broadcast as found and used to make the captured socket.
        adapter.enable();
        BluetoothDevice printer = adapter.getRemoteDevice("00:11:22:33:44:55");

        // No printer yet, which the screen says rather than that Bluetooth is missing: search, and pick the one found.
        List<String> shown = Screens.texts(printing.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains(printing.getString(R.string.payment_status_no_printer)));
        assertFalse(shown.toString(), shown.contains(printing.getString(R.string.printing_no_bluetooth_module)));
        tap(printing.findViewById(R.id.printing_action_search_printers));
        // Tapping search starts discovery for a result; the test builds the discovery screen
        // itself from that intent, since Robolectric records started activities instead of running
        // them.
        ShadowActivity.IntentForResult search = shadowOf(printing).getNextStartedActivityForResult();
        BluetoothDiscoveryActivity discovery = Robolectric.buildActivity(BluetoothDiscoveryActivity.class, search.intent).setup().get();
        idle();
        // A single ACTION_FOUND broadcast carrying the device is the search's only find.
        discovery.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, printer));
        idle();
        RecyclerView list = discovery.findViewById(R.id.recyclerView);
        // The list is measured and laid out at 480 by 800 by hand; without a layout pass the
        // RecyclerView has no child views, and getChildAt(0) would be null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        // Tapping the only row picks the printer and must finish discovery.
        tap(list.getChildAt(0));
        assertTrue(discovery.isFinishing());
        // Discovery's result code and intent are handed to the printing screen with the original
        // request intent, as the system would deliver a result.
        shadowOf(printing).receiveResult(search.intent, shadowOf(discovery).getResultCode(), shadowOf(discovery).getResultIntent());
        idle();

        // The printer's side of its Bluetooth socket (one socket per device here) keeps what arrives.
        ByteArrayOutputStream received = new ByteArrayOutputStream();
        // This socket's output stream is replaced before print is tapped, so whatever the screen
        // writes to the device's socket ends up in received.
        BluetoothSocket socket = printer.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
        // The subclass copies both kinds of write into received and makes flush and close do
        // nothing. No pipe ever needs connecting, and closing the socket after printing loses
        // nothing.
        shadowOf(socket).setOutputStream(new PipedOutputStream() {
            @Override
            public void write(int b) {
                received.write(b);
            }

            @Override
            public void write(byte[] b, int off, int len) {
                received.write(b, off, len);
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
        tap(printing.findViewById(R.id.printing_action_print));
        idle();
        // ISO-8859-1 keeps every received byte as one char, so bytes that are not text do not stop
        // the searched strings from being found.
        return new String(received.toByteArray(), StandardCharsets.ISO_8859_1);
    }

    @Test
    public void receiptPrintedToPairedPrinter() throws Exception {
        signIn("agent", "agent123");
        String saleId = sellTopUp();
        PaymentStatusActivity status = openStatus(saleId);
        // Menu item 2 opens the Bluetooth printing screen for the sale. The printout must carry
        // the sale id, the shop name and the product title.
        clickMenu(status, 2);
        String printed = printOnFoundPrinter(follow(status, ReceiptPrintingActivity.class));
        assertTrue(printed, printed.contains(saleId));
        assertTrue(printed, printed.contains("Toko Budi"));
        assertTrue(printed, printed.contains("Telkomsel 10.000"));
    }

    @Test
    @Config(shadows = PrintSpooler.class)
    public void orderReceiptPrintedThroughPrintFrameworkAndToPairedPrinter() throws Exception {
        signIn("agent", "agent123");
        // An order row in the history opens the order status screen rather than the sale screen.
        OrderStatusHistoryActivity order = follow(tapHistoryRow("Beras Pandan Wangi 5 kg"), OrderStatusHistoryActivity.class);
        // The same menu items print the order. Its number, 5501, must appear in the job name and
        // on both receipts.
        String pdf = printReceipt(order, "5501");
        assertTrue(pdf, pdf.contains("Order: 5501") && pdf.contains("Budi Santoso"));
        clickMenu(order, 2);
        String printed = printOnFoundPrinter(follow(order, ReceiptPrintingActivity.class));
        assertTrue(printed, printed.contains("5501"));
        assertTrue(printed, printed.contains("Budi Santoso"));
        assertTrue(printed, printed.contains("Toko Budi"));
    }
}
