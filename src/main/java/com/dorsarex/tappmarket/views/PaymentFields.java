/*
 * Renders the details and status of one payment on a sale-status screen; it is inflated vertically
 * from layout_sale_status_fields, with its views bound once at construction. A caller shows either
 * just the status through showPaymentStatus or everything through showPaymentDetails. Each routes
 * the Payment through private setup helpers that set text and toggle visibility field by field.
 * While a sale awaits confirmation, showPendingState reveals the progress bar and timeout text,
 * updateProgress refreshes them, and showConfirmationFailed swaps in a failure message and the
 * support button. Setting the status again hides all of these.
 */
package com.dorsarex.tappmarket.views;

import android.content.Context;
import android.content.res.Resources;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.models.products.Payment;
import com.dorsarex.tappmarket.models.specificInput.Input;
import com.dorsarex.tappmarket.models.user.Balance;
import com.dorsarex.tappmarket.models.user.User;
import com.dorsarex.tappmarket.models.validation.PhoneNumberValidation;
import com.dorsarex.tappmarket.money.Money;
import com.dorsarex.tappmarket.util.CountryUtils;
import com.dorsarex.tappmarket.util.StringUtils;

import java.util.ArrayList;

public class PaymentFields extends LinearLayout {

    @BindView(R.id.textview_price_label)
    TextView priceLabelTextView;

    @BindView(R.id.priceTextView)
    TextView priceTextView;

    @BindView(R.id.textview_agent_commission_label)
    TextView agentCommissionLabelTextView;

    @BindView(R.id.agentCommissionTextView)
    TextView agentCommissionTextView;

    @BindView(R.id.currentBalanceLayout)
    LinearLayout balanceLayout;

    @BindView(R.id.currentBalanceTextView)
    TextView balanceCurrentValue;

    @BindView(R.id.statusTextView)
    TextView statusTextView;

    @BindView(R.id.statusImage)
    ImageView statusImage;

    @BindView(R.id.saleTimeTextView)
    TextView saleTimeTextView;

    @BindView(R.id.saleMessageTextViewLabel)
    TextView saleMessageLabel;

    @BindView(R.id.saleMessageTextView)
    TextView saleMessageTextView;

    @BindView(R.id.billCustomerId)
    TextView billCustomerId;

    @BindView(R.id.billCustomerIdLayout)
    View billCustomerIdLayout;

    @BindView(R.id.billDate)
    TextView billDate;

    @BindView(R.id.billDate_title)
    TextView billDateTitle;

    @BindView(R.id.billKwhMeter)
    TextView billKwhMeter;

    @BindView(R.id.billKwhMeter_title)
    TextView billKwhMeterTitle;

    @BindView(R.id.billTariffCapacity)
    TextView billTariffCapacity;

    @BindView(R.id.billTariffCapacity_title)
    TextView billTariffCapacityTitle;

    @BindView(R.id.sale_status_bill_breakdown)
    View billBreakdownLayout;

    @BindView(R.id.billAmount)
    TextView billAmountTextView;

    @BindView(R.id.feeAmount)
    TextView feeAmountTextView;

    @BindView(R.id.totalCharge)
    TextView totalChargeTextView;

    @BindView(R.id.customerIdLayout)
    LinearLayout customerIdLayout;

    @BindView(R.id.phoneNumberTextView)
    TextView customerPhoneNumberTextView;

    @BindView(R.id.emailAddressTextView)
    TextView emailAddressTextView;

    @BindView(R.id.productNameTextView)
    TextView productNameTextView;

    @BindView(R.id.serialNumberTextView)
    TextView serialNumberTextView;

    @BindView(R.id.serialNumberContainer)
    LinearLayout serialNumberContainer;

    @BindView(R.id.saleTimeoutText)
    TextView timeoutText;

    @BindView(R.id.transactionIdTextView)
    TextView transactionIDTextView;

    @BindView(R.id.codeTextView)
    TextView codeTextView;

    @BindView(R.id.codeExpiresTextView)
    TextView codeExpiresTextView;

    @BindView(R.id.textview_reference_number)
    TextView referenceNumberTextView;

    @BindView(R.id.textview_reference_number_label)
    View referenceNumberTextViewLabel;

    @BindView(R.id.voucherCodeCell)
    LinearLayout voucherCodeCell;

    @BindView(R.id.progressBar)
    ProgressBar refreshButtonProgress;

    @BindView(R.id.contactSupport)
    Button contactSupportButton;

    @BindView(R.id.button_sell_again)
    Button sellAgainButton;

    public PaymentFields(Context context) {
        super(context);
        setUpViews();
    }

    /**
     * Rounds to a multiple of ten by integer division, with halves going down. For example, 15
     * gives 19/10*10 = 10, 16 gives 20, and 4 gives 0.
     */
    private long roundToNearestTen(long num) {
        return (4 + num) / 10 * 10;
    }

    public PaymentFields(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUpViews();
    }

    /**
     * A null value hides both the value and its title; any non-null string, even an empty one,
     * shows both.
     */
    private void setOptionalText(String fieldText, TextView textView, TextView titleTextView) {
        if (fieldText != null) {
            textView.setText(fieldText);
            textView.setVisibility(VISIBLE);
            titleTextView.setVisibility(VISIBLE);
        } else {
            textView.setVisibility(GONE);
            titleTextView.setVisibility(GONE);
        }
    }

    /**
     * Vertical orientation stacks the inflated children, and binding must follow inflation so the
     * bound ids exist.
     */
    private void setUpViews() {
        setOrientation(VERTICAL);
        inflate(getContext(), R.layout.layout_sale_status_fields, this);
        ButterKnife.bind(this);
    }

    /**
     * Hides the commission and price text views and their labels directly, not the rows that
     * contain them.
     */
    private void hideCommissionAndPrice() {
        agentCommissionTextView.setVisibility(GONE);
        agentCommissionLabelTextView.setVisibility(GONE);
        priceTextView.setVisibility(GONE);
        priceLabelTextView.setVisibility(GONE);
    }

    /**
     * Hides the progress bar, timeout text and support button that showPendingState and
     * showConfirmationFailed reveal.
     */
    private void hideProgressAndActions() {
        refreshButtonProgress.setVisibility(GONE);
        timeoutText.setVisibility(GONE);
        contactSupportButton.setVisibility(GONE);
    }

    /**
     * Non-bill sales leave the breakdown section untouched, so it keeps whatever visibility it
     * already had. The customer id text is set even when blank, but its row is hidden in that
     * case. Bill date, tariff capacity and kWh meter each show only when non-null.
     */
    private void setupBillBreakdown(Payment payment) {
        if (payment.isBillSale()) {
            billBreakdownLayout.setVisibility(VISIBLE);
            billCustomerId.setText(payment.buyerId);
            billCustomerIdLayout.setVisibility(StringUtils.isBlank(payment.buyerId) ? GONE : VISIBLE);
            billAmountTextView.setText(payment.getFormattedBillAmount());
            feeAmountTextView.setText(payment.getFormattedBillingFee());
            totalChargeTextView.setText(payment.getFormattedTotal());

            setOptionalText(payment.getBillDate(), billDate, billDateTitle);
            setOptionalText(payment.getTariffCapacity(), billTariffCapacity, billTariffCapacityTitle);
            setOptionalText(payment.getKwhMeter(), billKwhMeter, billKwhMeterTitle);
        }
    }


    /**
     * Clearing the text when there is no expiry stops a value from a previously shown payment from
     * lingering.
     */
    private void setupCodeExpireTextView(Payment payment) {
        if (payment.expires != null) {
            codeExpiresTextView.setVisibility(VISIBLE);
            codeExpiresTextView.setText(getResources().getString(R.string.fragment_sale_status_expires, payment.expires));
        } else {
            codeExpiresTextView.setVisibility(GONE);
            codeExpiresTextView.setText(null);
        }

    }

    private void setupCustomerIdLayout(Payment payment) {
        // Removing the old rows first lets this run again for another payment without duplicating
        // rows.
        customerIdLayout.removeAllViews();

        ArrayList<Input> dynamicInput = payment.dynamicInput;
        // A null list hides the section, while a non-null empty list still shows it with no rows.
        if (dynamicInput != null) {
            for (Input input : dynamicInput) {
                PairTextView pairTextView = new PairTextView(getContext());
                pairTextView.setInput(input);
                customerIdLayout.addView(pairTextView);
            }
            customerIdLayout.setVisibility(VISIBLE);
        } else {
            customerIdLayout.setVisibility(GONE);
        }
    }

    private void setupCustomerPhoneNumber(Payment payment) {
        customerPhoneNumberTextView.setText(payment.customerPhoneNumber);
        // Electricity payments use 14sp text and every other payment uses 18sp.
        if (payment.isElectricity()) {
            customerPhoneNumberTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
        } else {
            customerPhoneNumberTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f);
        }
    }

    private void setupEmailAddress(Payment payment) {
        String emailAddress = payment.customerEmailAddress;
        // A null, empty or whitespace-only address is replaced by a placeholder string.
        if (emailAddress == null || emailAddress.trim().length() == 0) {
            emailAddress = getResources().getString(R.string.fragment_sale_status_success_no_email_address);
        }
        emailAddressTextView.setText(emailAddress);
    }

    /**
     * The label and value are shown together only when the message is non-null; an empty string
     * still shows both.
     */
    private void setupSaleMessage(Payment payment) {
        saleMessageTextView.setText(payment.message);
        saleMessageLabel.setVisibility(payment.message != null ? VISIBLE : GONE);
        saleMessageTextView.setVisibility(payment.message == null ? GONE : VISIBLE);
    }

    /**
     * Status text and icon come from PaymentStatusResources. The pending widgets are then hidden,
     * so calling this after showPendingState ends the pending display.
     */
    private void setupSaleStatus(Payment payment) {
        Resources r = getResources();

        statusTextView.setText(r.getText(PaymentStatusResources.getOrderStatusTextResId(payment)));
        statusImage.setImageResource(PaymentStatusResources.getOrderStatusIconResId(payment));
        hideProgressAndActions();
    }

    private void setupSerialNumber(Payment payment) {
        // A null serial number hides the whole serial number container.
        if (payment.serialNumber == null) {
            serialNumberContainer.setVisibility(View.GONE);
        } else {
            serialNumberTextView.setText(payment.serialNumber);
        }
    }

    /**
     * Shows the progress bar and timeout text for a sale awaiting confirmation, and keeps the
     * support button hidden until showConfirmationFailed.
     */
    public void showPendingState() {
        refreshButtonProgress.setVisibility(VISIBLE);
        timeoutText.setVisibility(VISIBLE);
        contactSupportButton.setVisibility(GONE);
    }

    /**
     * progress is a fraction that is scaled to the bar's 0 to 100 range and truncated, so 0.456
     * sets 45. The seconds are rounded to ten first, so 37 becomes 40, which is passed both as the
     * plural quantity and as the format argument.
     */
    public void updateProgress(double progress, long secondsTillTimeout) {
        long num = roundToNearestTen(secondsTillTimeout);
        if (num % 10 == 0) {
            String text = getResources().getQuantityString(
                    R.plurals.sale_status_timeout_message_plurals, (int) num, num);
            timeoutText.setText(text);
        }
        refreshButtonProgress.setProgress((int) (progress * 100));
    }

    /**
     * Updates only the status text and icon and leaves every other field as it was.
     */
    public void showPaymentStatus(Payment payment) {
        setupSaleStatus(payment);
    }

    /**
     * Fills every field from the payment, with the status set first. The price text is set before
     * the later checks decide whether the price is hidden.
     */
    public void showPaymentDetails(Payment payment, User user) {
        setupSaleStatus(payment);
        setupCustomerPhoneNumber(payment);
        setupCustomerIdLayout(payment);
        setupBillBreakdown(payment);
        setupEmailAddress(payment);

        productNameTextView.setText(payment.localizedProductName);

        // The commission row is the commission view's parent, cast to LinearLayout. It shows only
        // for agents whose country is not Indonesia, and a null user hides it.
        if (user != null && user.isAgent() && !CountryUtils.isIndonesia(user.country)) {
            agentCommissionTextView.setText(payment.getFormattedAgentCommission());
            ((LinearLayout) agentCommissionTextView.getParent()).setVisibility(VISIBLE);
        } else {
            ((LinearLayout) agentCommissionTextView.getParent()).setVisibility(View.GONE);
        }

        // Consumers never see the progress bar, timeout text or support button.
        if (user != null && user.isConsumer()) {
            hideProgressAndActions();
        }

        priceTextView.setText(Money.formatAmount(payment.currency, payment.price));
        // For bill payments where isEngineCallFail or isGemilangCallFailed is true, the price and
        // commission views are hidden even though the price text was just set.
        if (payment.isBillPayment() && (payment.isEngineCallFail() || payment.isGemilangCallFailed())) {
            hideCommissionAndPrice();
        }
        voucherCodeCell.setVisibility(payment.voucherCode != null ? VISIBLE : GONE);
        codeTextView.setText(payment.voucherCode);
        setupCodeExpireTextView(payment);
        transactionIDTextView.setText(payment.id);
        // A non-blank reference number shows its row. In that case a failed engine or Gemilang
        // call also hides price and commission, whatever the payment type.
        if (!StringUtils.isBlank(payment.referenceNumber)) {
            referenceNumberTextView.setText(payment.referenceNumber);
            referenceNumberTextView.setVisibility(VISIBLE);
            referenceNumberTextViewLabel.setVisibility(VISIBLE);
            if (payment.isEngineCallFail() || payment.isGemilangCallFailed()) {
                hideCommissionAndPrice();
            }
        } else {
            referenceNumberTextView.setVisibility(GONE);
            referenceNumberTextViewLabel.setVisibility(GONE);
        }

        setupSerialNumber(payment);
        // The sale time is written with the device's locale date format followed by its time
        // format, joined by one space, both applied to the same getSaleTime value.
        saleTimeTextView.setText(String.format("%s %s", DateFormat.getDateFormat(getContext()).format(payment.getSaleTime()),
                DateFormat.getTimeFormat(getContext()).format(payment.getSaleTime())));
        setupSaleMessage(payment);
    }

    /**
     * Ends the pending display on failure: the progress bar is hidden, and the timeout text keeps
     * its visibility but now shows the failure message. The support button appears.
     */
    public void showConfirmationFailed() {
        refreshButtonProgress.setVisibility(GONE);
        timeoutText.setText(R.string.couldnt_confirm_sale);
        contactSupportButton.setVisibility(VISIBLE);
    }

    /**
     * A null balance hides the balance row; otherwise the amount is formatted in the balance's own
     * currency.
     */
    public void setBalance(Balance balance) {
        if (balance == null) {
            balanceLayout.setVisibility(GONE);
        } else {
            balanceCurrentValue.setText(Money.formatAmount(balance.currency, balance.balance));
            balanceLayout.setVisibility(VISIBLE);
        }
    }

    public void setContactButtonClickListener(OnClickListener onClickListener) {
        contactSupportButton.setOnClickListener(onClickListener);
    }


    /**
     * The label is buy_again for a known non-agent user and sell_again otherwise, including when
     * user is null.
     */
    public void setSellAgainButtonClickListener(User user, final Payment payment, OnClickListener onClickListener) {
        int sellAgainText = R.string.sell_again;
        if (user != null && !user.isAgent()) {
            sellAgainText = R.string.buy_again;
        }
        sellAgainButton.setText(sellAgainText);

        // The button shows only for digital, non-insurance payments with a valid customer phone
        // number. The payment must also be a success, have a failed engine or Gemilang call, or
        // have been canceled by an admin.
        final boolean display = (payment.isSuccess() ||
                payment.isEngineCallFail() || payment.isGemilangCallFailed() ||
                payment.isCanceledByAdmin()) &&
                payment.isDigital() && !payment.isInsurance()
                && PhoneNumberValidation.isValidPhoneNumber(payment.customerPhoneNumber);
        sellAgainButton.setVisibility(display ? VISIBLE : GONE);
        // The listener is attached even when the button is hidden.
        sellAgainButton.setOnClickListener(onClickListener);
    }
}
