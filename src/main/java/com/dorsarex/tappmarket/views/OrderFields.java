/*
 * Fills an order status screen from a ShippableOrderStatus, switching parts on or off depending on
 * whether the viewer is the consumer. setup is the single entry point: it sets the status, then
 * either the merchant and product breakdown or the QR-sale label, then the customer block, then
 * the payment totals. Last, it shows a QR code or hides it. A QR sale (qrItemId set, no
 * customerOrderId) gets a QR code for every viewer, while the QR-sale label that replaces the
 * product list only appears for non-consumers. Lists are cleared before they are filled, so setup
 * can be called again on the same view.
 */
package com.dorsarex.tappmarket.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.zxing.WriterException;
import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.models.paymentHistory.ShippableOrderStatus;
import com.dorsarex.tappmarket.money.Money;
import com.dorsarex.tappmarket.util.QrCodeGenerator;
import com.dorsarex.tappmarket.util.ScreenUtils;
import com.dorsarex.tappmarket.util.ViewUtils;

public class OrderFields extends LinearLayout {
    private static final String LOG_TAG = OrderFields.class.getSimpleName();

    @BindView(R.id.statusImage)
    ImageView statusImage;

    @BindView(R.id.saleStatusLabel)
    TextView saleStatusLabelTextView;

    @BindView(R.id.statusTextView)
    TextView statusTextView;

    @BindView(R.id.shippable_order_id)
    TextView shippableOrderIdTextView;

    @BindView(R.id.orderMerchants)
    LinearLayout orderMerchantsLinearLayout;

    @BindView(R.id.qrCode)
    ImageView qrCodeImageView;

    @BindView(R.id.qr_code_sale_textview)
    TextView qrCodeSaleTextView;

    @BindView(R.id.qrCodeLinearLayout)
    LinearLayout qrCodeLinearLayout;

    @BindView(R.id.qrCodeDescription)
    TextView qrCodeDescriptionTextView;

    @BindView(R.id.qrCodeCompletedTextView)
    TextView qrCodeCompletedTextView;

    @BindView(R.id.shippingFees)
    TextView shippingFeesTextView;

    @BindView(R.id.totalPriceTextLabel)
    TextView totalPriceTextLabel;

    @BindView(R.id.totalPriceTextView)
    TextView totalPaymentAmount;

    @BindView(R.id.totalPriceLinearLayout)
    LinearLayout totalPriceLinearLayout;

    @BindView(R.id.totalSaleAmount)
    TextView totalSaleAmountTextView;

    @BindView(R.id.saleCommission)
    TextView saleCommissionTextView;

    @BindView(R.id.saleCommissionTitle)
    TextView saleCommissionTitleTextView;

    @BindView(R.id.time_of_payment)
    TextView paymentTime;

    @BindView(R.id.customerTitle)
    TextView customerTitleTextView;

    @BindView(R.id.customerNameTextView)
    TextView customerNameTextView;

    @BindView(R.id.emailAddressTextView)
    TextView emailAddressTextView;

    @BindView(R.id.phoneNumberTextView)
    TextView phoneNumberTextView;

    @BindView(R.id.customerDivider)
    View customerDivider;

    @BindView(R.id.customerNameLabel)
    TextView customerNameLabel;

    @BindView(R.id.emailAddressLabel)
    TextView emailAddressLabel;

    @BindView(R.id.phoneNumberLabel)
    TextView phoneNumberLabel;

    public OrderFields(final Context context) {
        super(context);
        initView();
    }

    public OrderFields(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);
        initView();
    }


    /**
     * Shorthand for looking up a string resource through the view's context.
     */
    private String getString3(final int id){
        return getContext().getString(id);
    }

    private void initView()
    {
        // Orientation is set before inflating, so the inflated children stack vertically in this
        // layout.
        setOrientation(VERTICAL);
        inflate(getContext(), R.layout.layout_order_status_fields, this);
        ButterKnife.bind(this);
    }

    private void setUpQrCodeView(String qrCodeJsonData, ShippableOrderStatus shippableOrderStatus)
    {

        Bitmap qrCodeBitmap;
        final String TAPPMARKET_ORDER_URI_SCHEME = "tappmarket://order?";
        //use tappmarket scheme to build the uri
        final String formattedQrCodeData = TAPPMARKET_ORDER_URI_SCHEME + qrCodeJsonData;

        try {
            // The bitmap size comes from ScreenUtils for the current screen. If encoding fails,
            // the exception is only logged and the QR layout keeps its previous visibility.
            qrCodeBitmap = QrCodeGenerator.generateQrCode(formattedQrCodeData, ScreenUtils.getQrSize(getContext()));
            qrCodeLinearLayout.setVisibility(View.VISIBLE);
            qrCodeImageView.setImageBitmap(qrCodeBitmap);
            // The amount under the QR code is the total sale amount in the payment's currency.
            totalPaymentAmount.setText(Money.formatAmount(shippableOrderStatus.payment.currency, shippableOrderStatus.payment.totalSaleAmount));
        } catch (WriterException e) {
            Log.e(LOG_TAG, "setUpQrCodeView: " + e.getMessage());
        }
    }

    /**
     * True only when a QR item exists and there is no customer order id. This decides whether
     * setup draws the QR code.
     */
    private boolean isQrSale(final ShippableOrderStatus shippableOrderStatus)
    {
        return shippableOrderStatus.qrItemId != null && shippableOrderStatus.customerOrderId == null;
    }

    private void setupQrCodeSaleLabel(){
        final String qrCodeSaleLabel = getString3(R.string.model_order_qr_code_sale);
        ViewUtils.setTextOrHide(qrCodeSaleTextView, qrCodeSaleLabel);

    }

    /**
     * Consumers and merchants see different wording for the status label, while the status text
     * and icon come from the same order status.
     */
    private void setupStatus(final ShippableOrderStatus shippableOrderStatus,
                             final boolean               isConsumer)
    {
        String status;
        final Resources resources;

        resources = getResources();
        status = isConsumer ?
                getString3(R.string.model_order_history_status_consumer) :
                getString3(R.string.model_order_history_status);

        saleStatusLabelTextView.setText(status);
        statusTextView.setText(resources.getText(ShippableOrderStatusResources.getStatusTextResId(shippableOrderStatus)));
        statusImage.setImageResource(ShippableOrderStatusResources.getStatusIconResId(shippableOrderStatus));
    }

    /**
     * The customer block is hidden completely when there is no customer or when the consumer is
     * viewing the order. Otherwise every field is shown, and a missing name, phone or email is
     * replaced by a placeholder string.
     */
    private void setupCustomer(final ShippableOrderStatus shippableOrderStatus,
                               final boolean             isConsumer)
    {
        String customerName;
        String customerPhone;
        String customerEmail;

        if(shippableOrderStatus.customer == null ||
                isConsumer){
            customerName = null;
            customerPhone = null;
            customerEmail = null;

            // Passing null to setTextOrHide hides each of these views. The labels below are also
            // given the null name so that they are hidden along with their values.
            ViewUtils.setTextOrHide(customerTitleTextView, customerName);
            ViewUtils.setTextOrHide(customerNameTextView, customerName);
            ViewUtils.setTextOrHide(phoneNumberTextView, customerPhone);
            ViewUtils.setTextOrHide(emailAddressTextView, customerEmail);

            customerDivider.setVisibility(GONE);

            ViewUtils.setTextOrHide(customerNameLabel, customerName);
            ViewUtils.setTextOrHide(emailAddressLabel, customerName);
            ViewUtils.setTextOrHide(phoneNumberLabel, customerName);
        }
        else{
            customerName = shippableOrderStatus.customer.customerName == null ? getString3(R.string.fragment_sale_status_success_no_customer_name) : shippableOrderStatus.customer.customerName;
            customerPhone = shippableOrderStatus.customer.customerPhone == null ? getString3(R.string.fragment_sale_status_success_no_customer_phone) : shippableOrderStatus.customer.customerPhone;
            customerEmail = shippableOrderStatus.customer.customerEmail == null ? getString3(R.string.fragment_sale_status_success_no_email_address) : shippableOrderStatus.customer.customerEmail;

            ViewUtils.setTextOrHide(customerTitleTextView, getString3(R.string.fragment_order_status_success_customer));
            ViewUtils.setTextOrHide(customerNameTextView, customerName);
            ViewUtils.setTextOrHide(phoneNumberTextView, customerPhone);
            ViewUtils.setTextOrHide(emailAddressTextView, customerEmail);

            customerDivider.setVisibility(VISIBLE);

            ViewUtils.setTextOrHide(customerNameLabel, getString3(R.string.fragment_order_status_success_customer_name));
            ViewUtils.setTextOrHide(emailAddressLabel, getString3(R.string.fragment_order_status_success_customer_email));
            ViewUtils.setTextOrHide(phoneNumberLabel, getString3(R.string.fragment_order_status_success_customer_phone));
        }
    }

    /**
     * Shipping fees are summed across all shippable orders, so fees of 300, 0 and 150 give 450,
     * formatted in the payment currency. A null orders list would throw here.
     */
    private void setupPayment(final ShippableOrderStatus shippableOrderStatus,
                              final boolean             isConsumer)
    {
        int shippingFeesTotal;

        shippingFeesTotal = 0;
        for(final ShippableOrderStatus.ShippableOrder order : shippableOrderStatus.orders) {
            shippingFeesTotal += order.shippingFee;
        }

        // A consumer looking at a QR sale does not see the commission; in every other case the
        // commission and its title are shown.
        if (shippableOrderStatus.qrItemId != null && isConsumer){
            ViewUtils.setTextOrHide(saleCommissionTextView, null);
            ViewUtils.setTextOrHide(saleCommissionTitleTextView, null);
        }
        else{
            ViewUtils.setTextOrHide(saleCommissionTextView, Money.formatAmount(shippableOrderStatus.payment.currency, shippableOrderStatus.payment.totalCommission));
            ViewUtils.setTextOrHide(saleCommissionTitleTextView, getString3(R.string.fragment_order_status_success_sale_commision));
        }
        totalSaleAmountTextView.setText(Money.formatAmount(shippableOrderStatus.payment.currency, shippableOrderStatus.payment.totalSaleAmount));
        shippingFeesTextView.setText(Money.formatAmount(shippableOrderStatus.payment.currency, shippingFeesTotal));

        // Date and time each follow the device's own format settings, and they are joined with a
        // single space.
        paymentTime.setText(String.format("%s %s",
                DateFormat.getDateFormat(getContext()).format(shippableOrderStatus.createdAt),
                DateFormat.getTimeFormat(getContext()).format(shippableOrderStatus.createdAt)));
    }

    /**
     * The order number is always updated. After that, the view shows either the QR-sale label or
     * the per-merchant product breakdown, never both.
     */
    private void setupDetails(final ShippableOrderStatus shippableOrderStatus,
                              final boolean             isConsumer)
    {
        setupOrderNumber(shippableOrderStatus);

        if(isQrCodeDisplayed(shippableOrderStatus, isConsumer)){
            // Merchant rows from an earlier setup are removed, so a QR sale does not show an old
            // product list.
            orderMerchantsLinearLayout.removeAllViews();
            setupQrCodeSaleLabel();
        }
        else {
            setupProductsDetails(shippableOrderStatus);
        }
    }

    /**
     * This differs from isQrSale: it ignores customerOrderId and depends only on the viewer not
     * being the consumer.
     */
    private boolean isQrCodeDisplayed(final ShippableOrderStatus shippableOrderStatus,
                                      final boolean              isConsumer)
    {
        return shippableOrderStatus.qrItemId != null && !isConsumer;
    }

    private void setupOrderNumber(final ShippableOrderStatus shippableOrderStatus)
    {
        String orderNumber;

        orderNumber = null;
        if(shippableOrderStatus.customerOrderId != null) {
            // For example, a customer order id 1234 gives "<order label> 1234"; with no id, the
            // view is hidden.
            orderNumber = getResources().getString(R.string.model_order_status_order) + " " + shippableOrderStatus.customerOrderId;
        }

        ViewUtils.setTextOrHide(shippableOrderIdTextView, orderNumber);
    }

    private void setupProductsDetails(final ShippableOrderStatus shippableOrderStatus)
    {
        OrderMerchantFields merchantFields;

        // Hides the QR-sale label in case an earlier setup showed it.
        ViewUtils.setTextOrHide(qrCodeSaleTextView, null);

        orderMerchantsLinearLayout.removeAllViews();
        // Each shippable order gets its own OrderMerchantFields block, added in list order after
        // the old blocks are cleared.
        for(final ShippableOrderStatus.ShippableOrder shippableOrder : shippableOrderStatus.orders) {
            merchantFields = new OrderMerchantFields(getContext());
            merchantFields.setupShippableOrder(shippableOrder);
            orderMerchantsLinearLayout.addView(merchantFields);
        }
    }

    public void setup(final ShippableOrderStatus shippableOrderStatus,
                      final boolean             isConsumer)
    {
        setupStatus(shippableOrderStatus, isConsumer);
        setupDetails(shippableOrderStatus, isConsumer);
        setupCustomer(shippableOrderStatus, isConsumer);
        setupPayment(shippableOrderStatus, isConsumer);

        // The QR decision uses isQrSale and not isConsumer, so a QR sale shows its code to every
        // viewer. Otherwise the QR block is hidden and its amount is cleared.
        if (isQrSale(shippableOrderStatus)){
            setUpQrCodeView(shippableOrderStatus.qrItemId, shippableOrderStatus);
        }
        else {
            qrCodeLinearLayout.setVisibility(View.GONE);
            totalPaymentAmount.setText(null);
        }
    }
}
