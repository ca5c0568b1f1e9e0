/*
 * Hosts one product sale flow in a full-screen dialog. Callers build intents with the static
 * factories, which store a transfer mode and the product data as extras. On first creation,
 * onCreate dispatches on that mode to a show method that builds the flow's first fragment, and the
 * tuition callbacks swap in later steps. Every fragment shown through showFragment triggers a
 * viewed-product report when a product extra exists. The toolbar is themed from the mode and
 * resources, confirm and cancel are forwarded to the current fragment, and getFragmentList
 * supplies the dependency component for the mode.
 */
package com.dorsarex.tappmarket.ui.products;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.models.products.Product;
import com.dorsarex.tappmarket.models.products.ProductCategory;
import com.dorsarex.tappmarket.models.products.Purchase;
import com.dorsarex.tappmarket.models.products.Resource;
import com.dorsarex.tappmarket.models.specificInput.DynamicInput;
import com.dorsarex.tappmarket.models.user.User;
import com.dorsarex.tappmarket.tuitionfee.PaymentListener;
import com.dorsarex.tappmarket.tuitionfee.models.Bill;
import com.dorsarex.tappmarket.tuitionfee.models.StartTuitionPaymentResponse;
import com.dorsarex.tappmarket.tuitionfee.models.Student;
import com.dorsarex.tappmarket.tuitionfee.views.BillOverviewFragment;
import com.dorsarex.tappmarket.tuitionfee.views.BillsSelectionFragment;
import com.dorsarex.tappmarket.tuitionfee.views.StudentDetailFragment;
import com.dorsarex.tappmarket.ui.BaseFullScreenDialogActivity;
import com.dorsarex.tappmarket.ui.payment.PaymentConfirmationListener;
import com.dorsarex.tappmarket.ui.products.billsInquiry.BillInquiryComponentImpl;
import com.dorsarex.tappmarket.ui.products.billsInquiry.BillInquiryFragment;
import com.dorsarex.tappmarket.ui.products.billsNoInquiry.DaggerNoInquiryBillComponent;
import com.dorsarex.tappmarket.ui.products.billsNoInquiry.NoInquiryBillFragment;
import com.dorsarex.tappmarket.ui.products.fastbuy.FastBuySellProductFragment;
import com.dorsarex.tappmarket.ui.sells.prepaid.PrepaidSellComponent;
import com.dorsarex.tappmarket.ui.sells.prepaid.SellProductFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;

public class SellProductActivity extends BaseFullScreenDialogActivity
        implements PaymentListener, PaymentConfirmationListener {

    /**
     * Values of the transferMode extra; any other value, including the -1 read when the extra is
     * absent, makes onCreate throw.
     */
    private static final int TRANSFER_MODE_PREPAID = 0;
    private static final int TRANSFER_MODE_PURCHASE = 1;
    private static final int TRANSFER_MODE_BILL_INQUIRY = 2;
    private static final int TRANSFER_MODE_BILL_NO_INQUIRY = 3;
    private static final int TRANSFER_MODE_TUITION_FEE = 4;
    private static final int TRANSFER_MODE_BUS_TICKET = 5;

    /**
     * Extra keys; the remaining keys are written inline as literals and must match between the
     * intent builders and the readers.
     */
    private static final String TRANSFER_MODE = "transferMode";
    private static final String PURCHASE = "PURCHASE";

    /**
     * Plain variant with no invitee phone, email or dynamic inputs.
     */
    public static Intent createIntent(Context context, long productId, Product product, ProductCategory category) {
        return createIntentWithDetails(context, productId, product, null, null, null, category);
    }

    /**
     * Non-bill products and a null product use the prepaid mode. For bill payments the no-inquiry
     * check runs first, then tuition, then bus ticket, and any other bill uses inquiry. A non-null
     * product's own id replaces the productId argument.
     */
    public static Intent createIntentWithDetails(Context context, long productId,
                                                 Product product, String inviteePhone, String emailAddress,
                                                 ArrayList<DynamicInput> dynamicInputs, ProductCategory category) {
        Intent intent = new Intent(context, SellProductActivity.class);
        int transferMode = TRANSFER_MODE_PREPAID;
        if (product != null && product.isBillPayment()) {
            if (product.isNoInquiryBillPayment()) {
                transferMode = TRANSFER_MODE_BILL_NO_INQUIRY;
            } else if (product.isTuitionProduct()) {
                transferMode = TRANSFER_MODE_TUITION_FEE;
            } else if (product.isBusTicket()) {
                transferMode = TRANSFER_MODE_BUS_TICKET;
            } else {
                transferMode = TRANSFER_MODE_BILL_INQUIRY;
            }
        }
        intent.putExtra(TRANSFER_MODE, transferMode);
        intent.putExtra("PRODUCT_CATEGORY", category);
        intent.putExtra("productId", product != null ? product.getProductId() : productId);
        intent.putExtra("product", product);
        intent.putExtra("emailAddress", emailAddress);
        intent.putExtra("inviteePhone", inviteePhone);
        intent.putExtra("dynamicInputs", dynamicInputs);
        return intent;
    }

    /**
     * Purchase intents carry no product extra, so showFragment reports no view, no analytics event
     * is sent and the toolbar is themed from the category alone.
     */
    public static Intent createPurchaseIntent(Context context, Purchase purchase, ProductCategory category) {
        Intent intent = new Intent(context, SellProductActivity.class);
        intent.putExtra(TRANSFER_MODE, TRANSFER_MODE_PURCHASE);
        intent.putExtra(PURCHASE, purchase);
        intent.putExtra("PRODUCT_CATEGORY", category);
        return intent;
    }

    /**
     * Each call with a product extra sends a viewed-product report, including the tuition steps,
     * not only the first screen. The stream starts from the current user, maps it through
     * ViewedProductFunc, is bound to the activity lifecycle, ignores results and logs errors.
     */
    private void showFragment(Fragment fragment) {
        Product product = (Product) getIntent().getSerializableExtra("product");
        if (product != null) {
            Observable.just(getAppComponent().getUserRepository().getCurrentUser())
                    .flatMap(ViewedProductFunc.create(this, product))
                    .compose(bindToLifecycle())
                    .subscribe(VoidResultAction.getInstance(), ErrorLogAction.getInstance());
        }
        // The replacement is not added to the back stack, so each step takes the previous step's
        // place in the container.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commit();
    }

    private void closeActivity() {
        finish();
    }

    private void showStudentDetail() {
        StudentDetailFragment fragment = StudentDetailFragment.newInstance((Product) getIntent().getSerializableExtra("product"));
        showFragment(fragment);
    }

    private void showFastBuy() {
        FastBuySellProductFragment fragment = FastBuySellProductFragment.newInstance((Purchase) getIntent().getSerializableExtra(PURCHASE),
                (ProductCategory) getIntent().getSerializableExtra("PRODUCT_CATEGORY"));
        showFragment(fragment);
    }

    private void showPrepaidSell() {
        Product product = (Product) getIntent().getSerializableExtra("product");
        // productId falls back to 0 when the extra is missing. For details intents it equals the
        // product's id whenever a product was given.
        SellProductFragment fragment = SellProductFragment.newInstance(getIntent().getLongExtra("productId", 0), product,
                getIntent().getStringExtra("inviteePhone"),
                (ArrayList<DynamicInput>) getIntent().getSerializableExtra("dynamicInputs"),
                (ProductCategory) getIntent().getSerializableExtra("PRODUCT_CATEGORY"));
        showFragment(fragment);
    }

    @SuppressWarnings("ConstantConditions")
    private void showBillInquiry() {
        Product product = (Product) getIntent().getSerializableExtra("product");
        ProductCategory category = (ProductCategory) getIntent().getSerializableExtra("PRODUCT_CATEGORY");
        // Bill modes are only set when a product exists, which the suppression relies on. The
        // category's resource takes precedence over the product's here, the reverse of
        // ProductViewHelper.resolveResource.
        BillInquiryFragment fragment = BillInquiryFragment.newInstance(product,
                category == null ? product.res : category.res);
        showFragment(fragment);
    }

    @SuppressWarnings("ConstantConditions")
    private void showNoInquiryBill() {
        Product product = (Product) getIntent().getSerializableExtra("product");
        ProductCategory category = (ProductCategory) getIntent().getSerializableExtra("PRODUCT_CATEGORY");
        NoInquiryBillFragment fragment = NoInquiryBillFragment.newInstance(product,
                category == null ? product.res : category.res);
        showFragment(fragment);
    }

    /**
     * Returns an empty stream when there is no current user, so nothing is reported. It is
     * package-private so ViewedProductFunc can call it.
     */
    Observable fetchViewedProduct(Product product, User user) {
        return user == null
                ? Observable.empty()
                : getAppComponent().getTappMarketService().viewedProduct(product.getProductId());
    }

    /**
     * Bill modes take colors from the category only, even when the product has its own resource.
     * Bus tickets get a fixed azure background, with -1 passed as the text color. Every other mode
     * resolves the resource and uses its secondary colors for the background, the text and the
     * tinted close icon.
     */
    public void configureToolbar(ProductCategory category, Product product) {
        int transferMode = getIntent().getIntExtra(TRANSFER_MODE, -1);

        if (transferMode == TRANSFER_MODE_BILL_INQUIRY || transferMode == TRANSFER_MODE_BILL_NO_INQUIRY) {
            applyResourceColors(category == null ? null : category.res);
            return;
        }

        if (transferMode == TRANSFER_MODE_BUS_TICKET) {
            showBackArrow();
            setTitle(R.string.bus_ticket_toolbar_title);
            int background = ContextCompat.getColor(getApplicationContext(), R.color.azure);
            applyToolbarColors(background, -1);
            return;
        }

        Resource resource = ProductViewHelper.resolveResource(category, product);
        int textColor = ProductViewHelper.secondaryTextColorOf(resource);
        int backgroundColor = ProductViewHelper.secondaryColorOf(resource);
        applyToolbarColors(backgroundColor, textColor);
        setNavigationIconTinted(R.drawable.ic_close_white_24dp, textColor);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fragments and the analytics event are set up only on first creation; after recreation
        // the fragment manager restores the existing fragment.
        if (savedInstanceState == null) {
            int transferMode = getIntent().getIntExtra(TRANSFER_MODE, -1);
            switch (transferMode) {
                case TRANSFER_MODE_PREPAID:
                    showPrepaidSell();
                    break;
                case TRANSFER_MODE_PURCHASE:
                    showFastBuy();
                    break;
                case TRANSFER_MODE_BILL_INQUIRY:
                    showBillInquiry();
                    break;
                case TRANSFER_MODE_BILL_NO_INQUIRY:
                    showNoInquiryBill();
                    break;
                case TRANSFER_MODE_TUITION_FEE:
                    showStudentDetail();
                    break;
                // Bus ticket intents close the activity at once without showing a fragment.
                case TRANSFER_MODE_BUS_TICKET:
                    closeActivity();
                    break;
                // Reached by intents not built with the factories, since the missing extra reads
                // as -1.
                default:
                    throw new IllegalArgumentException("Use helper functions in " + SellProductActivity.class.getSimpleName() + " to create intent.");
            }
            // The event needs a product extra, and 0 is sent as the user id when there is no
            // current user.
            Product product = (Product) getIntent().getSerializableExtra("product");
            long productId = getIntent().getLongExtra("productId", 0L);
            User user = getAppComponent().getUserRepository().getCurrentUser();
            if (product != null) {
                getAppComponent().getAnalyticsTracker().pushContentViewed(product.localizedDescription, productId, product.type, user != null ? user.userId : 0);
            }
        }

        // Toolbar theming runs on every creation, including restores, unlike the fragment setup
        // above.
        if (getIntent() != null) {
            configureToolbar((ProductCategory) getIntent().getSerializableExtra("PRODUCT_CATEGORY"),
                    (Product) getIntent().getSerializableExtra("product"));
        }
    }

    /**
     * Tuition flow callback that shows the bill overview for the started payment in the same
     * container.
     */
    @Override
    public void onPaymentStarted(Student student, StartTuitionPaymentResponse response, Product product) {
        BillOverviewFragment fragment = BillOverviewFragment.newInstance(student, response, product);
        showFragment(fragment);
    }

    /**
     * Tuition flow callback that shows bill selection for the confirmed bills and amount.
     */
    @Override
    public void onBillsConfirmed(Student student, ArrayList<Bill> bills, Product product, long amount) {
        BillsSelectionFragment fragment = BillsSelectionFragment.newInstance(student, bills, product, amount);
        showFragment(fragment);
    }

    @Override
    public void reload() {
        // Do nothing.
    }

    /**
     * Confirmation goes to the fragment currently in the container if it implements the listener;
     * otherwise it is dropped silently.
     */
    @Override
    public void onConfirm() {
        Fragment activeFragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (activeFragment instanceof PaymentConfirmationListener) {
            PaymentConfirmationListener listener = (PaymentConfirmationListener) activeFragment;
            listener.onConfirm();
        }
    }

    @Override
    public void onCancel() {
        Fragment activeFragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (activeFragment instanceof PaymentConfirmationListener) {
            PaymentConfirmationListener listener = (PaymentConfirmationListener) activeFragment;
            listener.onCancel();
        }
    }

    /**
     * Supplies one component matching the mode. Purchase, tuition, bus ticket and unknown modes
     * all receive the prepaid component.
     */
    @Override
    public List<Object> getFragmentList() {
        List<Object> components;
        int transferMode = getIntent().getIntExtra(TRANSFER_MODE, -1);
        switch (transferMode) {
            case TRANSFER_MODE_BILL_INQUIRY:
                components = Collections.singletonList(BillInquiryComponentImpl.builder()
                        .appComponent(getAppComponent())
                        .build());
                break;
            case TRANSFER_MODE_BILL_NO_INQUIRY:
                components = Collections.singletonList(DaggerNoInquiryBillComponent.builder()
                        .setAppComponent(getAppComponent())
                        .build());
                break;
            case TRANSFER_MODE_PREPAID:
            default:
                components = Collections.singletonList(PrepaidSellComponent.builder()
                        .appComponent(getAppComponent())
                        .build());
                break;
        }
        return components;
    }
}
