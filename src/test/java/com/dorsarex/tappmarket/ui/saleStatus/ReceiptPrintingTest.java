package com.dorsarex.tappmarket.ui.saleStatus;

import static com.dorsarex.tappmarket.testing.Taps.tap;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.models.products.SaleRequest;
import com.dorsarex.tappmarket.testing.BackendTest;
import com.dorsarex.tappmarket.ui.bluetoothSearch.BluetoothDiscoveryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PipedOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.UUID;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J23 and J24: a sale's status from the history, and its receipt printed to a paired printer. */
public class ReceiptPrintingTest extends BackendTest {

    private static String sellTopUp() {
        String saleId = UUID.randomUUID().toString();
        app().getTappMarketService().sellProduct(saleId,
                new SaleRequest(101, "6281311117777", null, "device", 10250L, null)).toBlocking().firstOrDefault(null);
        return saleId;
    }

    private static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(expected, next).setup().get();
        idle();
        return activity;
    }

    /** Chooses an item of the screen's toolbar menu. */
    private static void clickMenu(PaymentStatusActivity activity, int itemId) {
        activity.supportInvalidateOptionsMenu();
        idle();
        Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        assertTrue("no menu item " + itemId, menu.performIdentifierAction(itemId, 0));
        idle();
    }

    @Test
    public void saleStatusAndReceipt() throws Exception {
        signIn("agent", "agent123");
        String saleId = sellTopUp();
        PaymentStatusActivity status = Robolectric.buildActivity(PaymentStatusActivity.class,
                PaymentStatusActivity.createIntent(RuntimeEnvironment.getApplication(), saleId, false)).setup().get();
        idle();
        View fields = status.findViewById(R.id.saleFields);
        assertEquals(status.getString(R.string.model_order_status_success),
                ((TextView) fields.findViewById(R.id.statusTextView)).getText().toString());

        clickMenu(status, 1);
        idle();
        String pdf = new String(Files.readAllBytes(new File(status.getCacheDir(), "receipt.pdf").toPath()),
                StandardCharsets.ISO_8859_1);
        assertTrue(pdf.startsWith("%PDF"));
        assertTrue(pdf.contains(saleId));
    }

    @Test
    public void receiptPrintedToPairedPrinter() throws Exception {
        signIn("agent", "agent123");
        String saleId = sellTopUp();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_SCAN);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        adapter.enable();
        BluetoothDevice printer = adapter.getRemoteDevice("00:11:22:33:44:55");

        // A history row opens the sale's status; its menu prints the receipt.
        PaymentStatusActivity status = Robolectric.buildActivity(PaymentStatusActivity.class,
                PaymentStatusActivity.createIntent(RuntimeEnvironment.getApplication(), saleId, false)).setup().get();
        idle();
        clickMenu(status, 2);
        ReceiptPrintingActivity printing = follow(status, ReceiptPrintingActivity.class);

        // No printer yet: search, and pick the one found.
        tap(printing.findViewById(R.id.printing_action_search_printers));
        ShadowActivity.IntentForResult search = shadowOf(printing).getNextStartedActivityForResult();
        BluetoothDiscoveryActivity discovery = Robolectric.buildActivity(BluetoothDiscoveryActivity.class, search.intent).setup().get();
        idle();
        discovery.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, printer));
        idle();
        RecyclerView list = discovery.findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        tap(list.getChildAt(0));
        assertTrue(discovery.isFinishing());
        shadowOf(printing).receiveResult(search.intent, shadowOf(discovery).getResultCode(), shadowOf(discovery).getResultIntent());
        idle();

        // The printer's side of its Bluetooth socket (one socket per device here) keeps what arrives.
        ByteArrayOutputStream received = new ByteArrayOutputStream();
        BluetoothSocket socket = printer.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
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
        String printed = new String(received.toByteArray(), StandardCharsets.ISO_8859_1);
        assertTrue(printed, printed.contains(saleId));
        assertTrue(printed, printed.contains("Toko Budi"));
        assertTrue(printed, printed.contains("Telkomsel 10.000"));
    }
}
