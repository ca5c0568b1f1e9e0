package com.dorsarex.tappmarket.ui.saleStatus;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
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
import java.io.InputStream;
import java.lang.reflect.Field;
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

    private static Object field(Object owner, String name) {
        try {
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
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

        shadowOf(status).clickMenuItem(1);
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
                Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.ACCESS_COARSE_LOCATION);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        adapter.enable();
        BluetoothDevice printer = adapter.getRemoteDevice("00:11:22:33:44:55");

        // A history row opens the sale's status; its menu prints the receipt.
        PaymentStatusActivity status = Robolectric.buildActivity(PaymentStatusActivity.class,
                PaymentStatusActivity.createIntent(RuntimeEnvironment.getApplication(), saleId, false)).setup().get();
        idle();
        shadowOf(status).clickMenuItem(2);
        ReceiptPrintingActivity printing = follow(status, ReceiptPrintingActivity.class);

        // No printer yet: search, and pick the one found.
        printing.findViewById(R.id.printing_no_printers_layout).performClick();
        ShadowActivity.IntentForResult search = shadowOf(printing).getNextStartedActivityForResult();
        BluetoothDiscoveryActivity discovery = Robolectric.buildActivity(BluetoothDiscoveryActivity.class, search.intent).setup().get();
        idle();
        discovery.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, printer));
        idle();
        RecyclerView list = discovery.findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.getChildAt(0).performClick();
        assertTrue(discovery.isFinishing());
        shadowOf(printing).receiveResult(search.intent, shadowOf(discovery).getResultCode(), shadowOf(discovery).getResultIntent());
        idle();

        // The printer's side of the Bluetooth socket reads what the app writes.
        ReceiptPrintingFragment fragment = (ReceiptPrintingFragment) printing.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
        Object escPos = field(fragment.printerManager, "printer");
        ByteArrayOutputStream received = new ByteArrayOutputStream();
        Thread printerSide = new Thread(() -> {
            try {
                BluetoothSocket socket;
                while ((socket = (BluetoothSocket) field(escPos, "socket")) == null) {
                    Thread.sleep(5);
                }
                InputStream in = shadowOf(socket).getOutputStreamSink();
                for (int b; (b = in.read()) >= 0; ) {
                    received.write(b);
                }
            } catch (Exception e) {
                // the app closed the socket
            }
        });
        printerSide.start();
        printing.findViewById(R.id.print_button).performClick();
        idle();
        printerSide.join(5000);
        String printed = new String(received.toByteArray(), StandardCharsets.ISO_8859_1);
        assertTrue(printed, printed.contains(saleId));
        assertTrue(printed, printed.contains("Toko Budi"));
        assertTrue(printed, printed.contains("Telkomsel 10.000"));
    }
}
