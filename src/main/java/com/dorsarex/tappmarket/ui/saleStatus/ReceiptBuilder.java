/*
 * Assembles a receipt by writing each section through one EscPosPrinter, in the order the add
 * methods are called. The caller picks a Bluetooth device with setBluetoothDevice, calls begin,
 * chains any add methods and finishes with print, which closes the printer. Every add method
 * returns this, so the calls can be chained. Labels come from the Context given to begin, and the
 * last printer address can be saved to and read back from shared preferences.
 */
package com.dorsarex.tappmarket.ui.saleStatus;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.models.paymentHistory.ShippableOrderStatus;
import com.dorsarex.tappmarket.models.products.Payment;
import com.dorsarex.tappmarket.models.specificInput.Input;
import com.dorsarex.tappmarket.money.Money;
import com.dorsarex.tappmarket.util.CountryUtils;
import com.dorsarex.tappmarket.util.TimeFormatter;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.Date;
import java.util.Locale;

class ReceiptBuilder {

    /**
     * One printer per builder, created with the builder; it holds the device, the connection and
     * the formatting state shared by every section.
     */
    private EscPosPrinter printer = new EscPosPrinter();
    /**
     * Set only in begin, so any add method that reads a string resource before begin has run fails
     * with a NullPointerException.
     */
    private Context context;

    private String getString2(int id) {
        return context.getString(id);
    }

    private String formatMoney(String currency, long money) {
        return Money.formatLabeledAmount(currency, money);
    }

    /**
     * Turns a resource label into a printed key, e.g. a label "Customer" becomes "Customer: " so
     * the value follows on the same line.
     */
    private String getLabel(int id) {
        return withColon(getString2(id));
    }

    private String withColon(String label) {
        return label + ": ";
    }

    /**
     * Centers three footer lines, then prints the link underlined and turns underline off so it
     * does not leak into later output. Three blank lines close the footer. Alignment stays
     * centered afterwards.
     */
    ReceiptBuilder addFooter() throws IOException {
        printer.feedLines(1)
                .setAlignment(EscPosPrinter.Alignment.CENTER)
                .printLine(getString2(R.string.receipt_footer_text_line_1))
                .printLine(getString2(R.string.receipt_footer_text_line_2))
                .printLine(getString2(R.string.receipt_footer_text_line_3))
                .setUnderline(true)
                .printLine(getString2(R.string.receipt_footer_link))
                .setUnderline(false)
                .feedLines(3);

        return this;
    }

    /**
     * Must run before any add method, because it stores the context used for every label and then
     * connects and initializes the printer.
     */
    public ReceiptBuilder begin(Context context) throws InvocationTargetException,
                                      NoSuchMethodException,
                                      IllegalAccessException,
                                      IOException {

        // The builder refuses to start unless the printer already reports isConnected(); the
        // message names setBluetoothDevice as the step that comes first.
        if (!printer.isConnected()) throw new IllegalStateException("Have you forgot to setBluetoothDevice()?");
        this.context = context;
        printer.connect()
                .initializePrinter()
                .setDebug(false);

        return this;
    }

    /**
     * Prints an order summary: the order and customer lines, then one block per shippable order
     * separated by dividers, then the sale total and the shipping fee in the payment's currency.
     */
    ReceiptBuilder addShippableOrder(ShippableOrderStatus shippableOrderStatus) throws IOException {
        printer.setAlignment(EscPosPrinter.Alignment.CENTER)
                .printLine(getString2(R.string.activity_purchase_name).toUpperCase(Locale.getDefault()))
                .setAlignment(EscPosPrinter.Alignment.DEFAULT);

        // This key gets a trailing space instead of a colon, so the value reads directly after the
        // label.
        printer.printPair(getString2(R.string.model_order_status_order) + " ", shippableOrderStatus.customerOrderId);

        // A missing customer does not stop printing; a null name is handed to printPair as the
        // value.
        printer.printPair(getLabel(R.string.model_order_history_customer),
                shippableOrderStatus.customer == null ? null : shippableOrderStatus.customer.customerName);

        for (ShippableOrderStatus.ShippableOrder shippableOrder : shippableOrderStatus.orders) {
            printer.printDivider();

            printer.printPair(getString2(R.string.model_order_status_shippable_order) + " ", shippableOrder.shippableOrderId);

            // Builds a comma list, e.g. items Rice x2 and Tea give "Rice (x2), Tea, ". The list
            // needs at least one item, because on an empty list length()-2 is -2 and the substring
            // call throws StringIndexOutOfBoundsException.
            String items = "";
            for (ShippableOrderStatus.ShippableItem item : shippableOrder.items) {
                items += item.productName;
                // A quantity of 1 or less prints the name alone; only larger counts get the "(x
                // n)" suffix.
                if (item.quantity > 1) items += " (x" + item.quantity + ")";
                items += ", ";
            }
            // Drop the trailing ", " separator
            printer.printPair(getLabel(R.string.products), items.substring(0, items.length() - 2));
        }

        printer.printDivider();
        printer.printPair(getLabel(R.string.total_sale_amount), formatMoney(shippableOrderStatus.payment.currency, shippableOrderStatus.payment.totalSaleAmount))
                .printPair(getLabel(R.string.shipping_fee), formatMoney(shippableOrderStatus.payment.currency, shippableOrderStatus.getShippingFee()));

        // Resets font styles and alignment so the next section starts from default formatting.
        printer.clearFormatting()
                .setAlignment(EscPosPrinter.Alignment.DEFAULT);

        return this;
    }

    /**
     * Prints the purchase section. The branch depends on whether payment.studentId is set: student
     * payments and other payments use different labels. Bill sales print a fuller block than plain
     * product sales. Serial number and voucher code follow only when they are present.
     */
    ReceiptBuilder addPayment(Payment payment) throws IOException {
        printer.setAlignment(EscPosPrinter.Alignment.CENTER)
                .printLine(getString2(R.string.activity_purchase_name).toUpperCase(Locale.getDefault()))
                .setAlignment(EscPosPrinter.Alignment.DEFAULT);


        // For a student payment the product name is printed as the school and dynamic inputs are
        // skipped; otherwise it is printed as the receipt subject, followed by each dynamic
        // input's localized label and value.
        if(payment.studentId != null){
            printer.printPair(getLabel(R.string.label_school), payment.localizedProductName);
        }else {
            printer.printPair(getLabel(R.string.receipt_for), payment.localizedProductName);

            if (payment.dynamicInput != null) {
                for (Input input : payment.dynamicInput) {
                    printer.printPair(withColon(input.getLocalizedLabel()), input.getInputValue());
                }
            }
        }

        // Bill sales print tariff, meter and bill date for ordinary customers, or student details
        // and bills paid for student payments. Both then end with bill amount, fee and total in
        // payment.currency.
        if (payment.isBillSale()) {
            if(payment.studentId == null) {
                printer.printPair(getLabel(R.string.receipt_tariff_capacity), payment.getTariffCapacity())
                        .printPair(getLabel(R.string.bill_payments_customer_name), payment.customerName)
                        .printPair(getLabel(R.string.bill_payments_customer_id), payment.buyerId)
                        .printPair(getLabel(R.string.bill_date), payment.getBillDate())
                        .printPair(getLabel(R.string.receipt_kwh_meter), payment.getKwhMeter())
                        .printPair(getLabel(R.string.bill_payments_bill_amount), formatMoney(payment.currency, payment.billAmount))
                        .printPair(getLabel(R.string.bill_payments_fee), formatMoney(payment.currency, payment.billingFee))
                        .printPair(getLabel(R.string.bill_payments_total_charge), formatMoney(payment.currency, payment.getTotal())
                        );
            }else {
                printer.printPair(getLabel(R.string.student_name), payment.customerName)
                        .printPair(getLabel(R.string.student_id), payment.studentId)
                        .printPair(getLabel(R.string.hint_student_phone_number), payment.studentPhone)
                        .printPair(getLabel(R.string.reference_number), payment.referenceNumber)
                        .printPair(getLabel(R.string.bills_paid), payment.getFormattedBillsPaid())
                        .printPair(getLabel(R.string.bill_payments_bill_amount), formatMoney(payment.currency, payment.billAmount))
                        .printPair(getLabel(R.string.bill_payments_fee), formatMoney(payment.currency, payment.billingFee))
                        .printPair(getLabel(R.string.bill_payments_total_charge), formatMoney(payment.currency, payment.getTotal()));
            }
        } else {
            // Non-bill sales print only the denomination, using denominationCurrency when it is
            // set and falling back to the payment currency when it is null.
            printer.printPair(
                    getLabel(R.string.receipt_product_denomintaion),
                    formatMoney(
                            payment.denominationCurrency == null ? payment.currency : payment.denominationCurrency,
                            payment.denomination)
            );
        }

        if (payment.serialNumber != null)
            printer.printPair(getLabel(R.string.fragment_sale_status_success_serial_number), payment.serialNumber);

        // The voucher code goes on its own line, centered in large type, below its label.
        if (payment.voucherCode != null) {
            printer.printLine(getLabel(R.string.fragment_sale_status_success_code))
                    .setFontStyle(EscPosPrinter.FontStyle.SMALL)
                    .setFontStyle(EscPosPrinter.FontStyle.LARGE)
                    .setAlignment(EscPosPrinter.Alignment.CENTER)
                    .printLine(payment.voucherCode);
        }

        printer.clearFormatting()
                .setAlignment(EscPosPrinter.Alignment.DEFAULT);

        return this;
    }

    /**
     * Prints a centered title made of the app string and the localized country name, then a blank
     * line, and restores default alignment.
     */
    ReceiptBuilder addHeader(String country) throws IOException {

        String countryName = getString2(CountryUtils.getCountryNameRes(country));
        printer.setAlignment(EscPosPrinter.Alignment.CENTER)
                .printLine(getString2(R.string.tapp) + " " + countryName)
                .feedLines(1)
                .setAlignment(EscPosPrinter.Alignment.DEFAULT);

        return this;
    }

    /**
     * Prints a centered customer heading, then the phone and email values; null values are passed
     * on to printPair as they are.
     */
    ReceiptBuilder addCustomer(String phoneNumber, String email) throws IOException {
        printer.newLine()
                .setAlignment(EscPosPrinter.Alignment.CENTER)
                .printLine(getString2(R.string.fragment_sell_product_customer).toUpperCase(Locale.getDefault()))
                .setAlignment(EscPosPrinter.Alignment.DEFAULT)
                .printPair(getLabel(R.string.fragment_user_profile_phone_number_hint), phoneNumber)
                .printPair(getLabel(R.string.fragment_user_profile_email_address_hint), email);

        return this;
    }

    /**
     * Formats the time with the app's shared date-time format before printing it next to the
     * transaction id.
     */
    ReceiptBuilder addTransaction(Date transactionTime, String transactionId) throws IOException {
        String transactionTimeString = TimeFormatter.getDateTimeFormat().format(transactionTime);
        printer.printPair(getLabel(R.string.transaction_time), transactionTimeString)
                .printPair(getLabel(R.string.fragment_sale_status_success_transaction_id), transactionId);

        return this;
    }

    /**
     * Stores the printer's current address under a fixed key; apply() writes the change
     * asynchronously, so a read straight afterwards still sees the new value in memory.
     */
    void saveBluetoothAddress(Activity activity) {
        activity.getSharedPreferences("SHARED_PREFS_BLUETOOTH", 0)
                .edit()
                .putString("SHARED_KEY_BLUETOOTH_ADDRESS", printer.getAddress())
                .apply();
    }

    void setBluetoothDevice(BluetoothDevice device) {
        printer.withDevice(device);
    }

    /**
     * Returns without printing anything unless CountryUtils recognizes the country as the
     * Philippines; otherwise prints one fixed centered line and a blank line.
     */
    ReceiptBuilder addTin(String country) throws IOException {
        if (!CountryUtils.isPhilippines(country)) return this;
        printer.setAlignment(EscPosPrinter.Alignment.CENTER)
                .printLine("TIN No. 009-191-270-000")
                .feedLines(1)
                .setAlignment(EscPosPrinter.Alignment.DEFAULT);
        return this;
    }

    /**
     * The whole agent block is skipped when displayName is null; a null address alone still prints
     * the block.
     */
    ReceiptBuilder addAgent(String displayName, String address) throws IOException {
        if (displayName != null) {
            printer.newLine()
                    .setAlignment(EscPosPrinter.Alignment.CENTER)
                    .printLine(getString2(R.string.agent).toUpperCase(Locale.getDefault()))
                    .setAlignment(EscPosPrinter.Alignment.DEFAULT)
                    .printPair(getLabel(R.string.fragment_user_profile_name_hint), displayName)
                    .printPair(getLabel(R.string.fragment_network_member_location), address);
        }

        return this;
    }

    /**
     * Returns null when no address has been saved yet.
     */
    String loadBluetoothAddress(Activity activity) {
        return activity.getSharedPreferences("SHARED_PREFS_BLUETOOTH", 0)
                .getString("SHARED_KEY_BLUETOOTH_ADDRESS", null);
    }

    /**
     * Ends the session by closing the printer, so no add method should follow it.
     */
    public void print() throws IOException {
        printer.close();
    }

    /**
     * Reflects the printer's connection state, the same check begin requires.
     */
    public boolean isReady() {
        return printer.isConnected();
    }
}
