/*
 * Covers both ends of the QR purchase flow under Robolectric. On the consumer side, the sell
 * screen produces a QR image, which readQr decodes with ZXing so the test can check that the code
 * names a stored purchase. On the agent side, consumerPurchase creates a purchase through the API
 * as the consumer, and the tests then sign in as the agent. There, scan feeds the code to the home
 * screen as if the scanner app had answered, and scanAndConfirm finishes the sale. The tests check
 * the balance and status rows, a second sale of the same purchase, and a scanned sale request
 * whose product cannot load.
 */
package com.dorsarex.tappmarket.ui.products;

import static com.dorsarex.tappmarket.testing.SaleStatusScreen.assertShowsSale;
import static com.dorsarex.tappmarket.testing.SaleStatusScreen.textUnder;
import static com.dorsarex.tappmarket.testing.ShopScreens.follow;
import static com.dorsarex.tappmarket.testing.Taps.tap;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.models.products.Product;
import com.dorsarex.tappmarket.models.products.ProductCategory;
import com.dorsarex.tappmarket.models.products.Purchase;
import com.dorsarex.tappmarket.models.products.SalePurchaseRequest;
import com.dorsarex.tappmarket.models.products.SaleRequest;
import com.dorsarex.tappmarket.testing.ShopScreens;
import com.dorsarex.tappmarket.ui.home.HomeActivity;
import com.dorsarex.tappmarket.ui.home.HomeScreen;
import com.dorsarex.tappmarket.ui.products.prepaid.PrepaidProductActivity;
import com.dorsarex.tappmarket.ui.products.prepaid.ProductConsumerQRActivity;
import com.dorsarex.tappmarket.ui.saleStatus.PaymentStatusActivity;
import com.dorsarex.tappmarket.util.GsonFactory;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J15: a consumer gets a QR code for a product; J13: an agent scans one and completes the sale. */
public class QrPurchaseTest extends SellTestSupport {

    @Test
    public void consumerGetsQrForTopUp() throws Exception {
        signIn("consumer", "consumer123");
        // The product page needs the product and category as extras, so both are loaded through
        // the service first.
        Product product = app().getTappMarketService().loadProduct(101).toBlocking().first();
        ProductCategory category = app().getTappMarketService().loadProductCategoryById(11).toBlocking().first();
        PrepaidProductActivity page = Robolectric.buildActivity(PrepaidProductActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PrepaidProductActivity.class)
                        .putExtra("PRODUCT", product).putExtra("PRODUCT_CATEGORY", category)).setup().get();
        idle();
        tap(page.findViewById(R.id.buy_now_btn));
        SellProductActivity sell = follow(page, SellProductActivity.class);
        ((EditText) sell.findViewById(R.id.phone_number)).setText("081311119999");
        idle();
        // The consumer taps the QR button rather than the confirm button; it leads to the screen
        // that holds the code image.
        tap(sell.findViewById(R.id.confirmButtonQr));
        ProductConsumerQRActivity qr = follow(sell, ProductConsumerQRActivity.class);

        String code = readQr((ImageView) qr.findViewById(R.id.qrCode));
        // The code is a URI whose query is the purchase id, so stripping the prefix gives the id
        // that getPurchase looks up.
        assertTrue(code, code.startsWith("tappmarket://purchase?"));
        Purchase purchase = app().getTappMarketService()
                .getPurchase(code.substring("tappmarket://purchase?".length())).toBlocking().first();
        assertEquals(Long.valueOf(101), purchase.getProductId());
        // Only the digits after the typed leading zero are compared, so the check passes whether
        // the stored phone keeps the 0 or carries another prefix.
        assertTrue(purchase.getBuyerPhone(), purchase.getBuyerPhone().endsWith("81311119999"));
    }

    /** A consumer's pending purchase of the 50.000 top-up, made as the consumer's QR screen makes it. */
    private static String consumerPurchase() {
        // Leaves the consumer signed in; callers sign in as the agent afterwards, so the purchase
        // is the consumer's and the sale is the agent's.
        signIn("consumer", "consumer123");
        Purchase wanted = new Purchase();
        wanted.setProductId(102L);
        wanted.setBuyerPhone("081311118888");
        wanted.setBuyerEmail("siti@mail.example");
        // Blocks until the purchase is created and returns its id, which the QR code carries after
        // the purchase prefix.
        return app().getTappMarketService().createPurchase(wanted).toBlocking().first().getId();
    }

    /** The Agent tab's QR icon opens the scanner, which answers with the QR code; the sell screen opens. */
    private static SellProductActivity scan(String code) {
        HomeActivity home = HomeScreen.launch();
        idle();
        ShopScreens.pressBack(home);
        // Registers an app for the scanner's action, so the QR icon's intent resolves to an
        // installed scanner.
        ShopScreens.installApp("com.google.zxing.client.android", new IntentFilter("com.google.zxing.client.android.SCAN"));
        tap(home.findViewById(R.id.qrIcon));
        // Only the scanner's launch is checked; no scanner runs, so its answer is handed to the
        // home screen directly below.
        assertEquals("com.google.zxing.client.android.SCAN", ShopScreens.nextStarted().getAction());
        // The result goes to the home screen's result handler with RESULT_OK, carrying the code
        // and its format under the extra keys the ZXing scanner uses.
        shadowOf(home).callOnActivityResult(0xC0DE, Activity.RESULT_OK,
                new Intent().putExtra("SCAN_RESULT", code).putExtra("SCAN_RESULT_FORMAT", "QR_CODE"));
        idle();
        return follow(home, SellProductActivity.class);
    }

    /** Scans the purchase's QR code; the fast-buy screen opens and is confirmed. */
    private static SellProductActivity scanAndConfirm(String purchaseId) {
        // Builds the code in the same form the consumer's QR screen produces, so the fast-buy
        // screen opens for that purchase.
        SellProductActivity sell = scan("tappmarket://purchase?" + purchaseId);
        tap(sell.findViewById(R.id.buyFastSellProductConfirmButton));
        idle();
        return sell;
    }

    @Test
    public void agentScansPurchaseAndSells() {
        String id = consumerPurchase();
        signIn("agent", "agent123");
        long before = balance();
        SellProductActivity sell = scanAndConfirm(id);

        PaymentStatusActivity status = follow(sell, PaymentStatusActivity.class);
        // 49,800 leaves the balance while the status shows 51,000, so the agent pays 1,200 less
        // than the shown price.
        assertEquals(before - 49800, balance());
        assertShowsSale(status, "Telkomsel 50.000", 51000);
        // The sale keeps the email address that the buyer gave.
        assertEquals("siti@mail.example", textUnder(status, R.string.fragment_order_status_success_customer_email));
    }

    @Test
    public void purchaseIsSoldOnlyOnce() {
        String id = consumerPurchase();
        signIn("agent", "agent123");
        // Confirms the purchase through the API first, so the scan that follows finds a purchase
        // that is already sold.
        app().getTappMarketService().confirmPurchase(new SalePurchaseRequest(id, "device")).toBlocking().first();
        long before = balance();
        SellProductActivity sell = scanAndConfirm(id);

        // The second confirm must not reach the status screen and must not move the balance; the
        // sell screen shows the generic request-failed text instead.
        assertNotStarted(sell, PaymentStatusActivity.class);
        assertEquals(before, balance());
        assertEquals(sell.getString(R.string.generic_error_api_request_failed),
                ((TextView) sell.findViewById(R.id.errorTextView)).getText().toString());
    }

    /** A scanned sale request for a product that the catalog lacks shows the load error and its retry button. */
    @Test
    public void scannedSaleOfAnUnknownProductShowsTheLoadError() {
        signIn("agent", "agent123");
        // The scan result here is not a purchase URI but a SaleRequest serialised with the app's
        // Gson setup, for product 999999 with only a phone number filled in.
        SellProductActivity sell = scan(GsonFactory.createGson().toJson(
                new SaleRequest(999999, "081311118888", null, null, null, null)));
        assertTrue(sell.findViewById(R.id.productLoadingErrorView).isShown());
        assertTrue(sell.findViewById(R.id.tryAgainProductLoadingButton).isShown());
    }

    private static String readQr(ImageView view) throws Exception {
        // The image view must hold a BitmapDrawable, or the cast fails; its bitmap is copied row
        // by row into ARGB ints for ZXing.
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // PURE_BARCODE tells the reader that the image holds only an unrotated code, which suits a
        // generated bitmap; decode throws when it finds no code, failing the test.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels))),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
    }
}
