/*
 * Serializable record of one sale or order that stores the values passed to its constructor and
 * derives display text and status flags from them. The constructor bundles the tariff capacity,
 * bill date and kWh meter strings into a private PlnDetails. Contact getters prefer the top-level
 * customer fields and fall back to the nested Customer. Whether orderId and qrItemId are set
 * chooses between a single-product view (price, localized name) and an order view (total price,
 * joined product names), and status predicates match either status or orderStatus.
 */
package com.dorsarex.tappmarket.models.products;

import android.content.Context;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.busTickets.models.BusTicketHistoryDetails;
import com.dorsarex.tappmarket.models.specificInput.Input;
import com.dorsarex.tappmarket.money.Money;
import com.dorsarex.tappmarket.views.PaymentStatusResources;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Payment implements Serializable {

    public final BusTicketHistoryDetails details;
    public final Customer customer;
    public final long productId;
    public final long price;
    public final long denomination;
    public final long agentCommission;
    public final long totalPrice;
    public final String customerName;
    public final String type;
    public final String orderStatus;
    public final String orderId;
    public final ArrayList<Input> dynamicInput;
    public final String id;
    public final String form;
    public final String serialNumber;
    public final String referenceNumber;
    public final String expires;
    public final String buyerId;
    public final String studentId;
    public final String qrItemId;
    public final String localizedProductName;
    public final String status;
    public final String merchant;
    public final String currency;
    public final String studentPhone;
    public final String denominationCurrency;
    public final String customerPhoneNumber;
    public final String customerEmailAddress;
    public final String receiptUrl;
    public final String voucherCode;
    public final String message;
    protected final Date saleTime;
    public final int productImageId;
    /**
     * billAmount and billingFee are the only non-final fields, so getTotal, getFormattedBillAmount
     * and isBillSale reflect any later assignment.
     */
    public long billAmount;
    public long billingFee;
    /**
     * Inside this class Product resolves to the nested Payment.Product (quantity and name), not
     * the catalog Product of this package.
     */
    public final List<Product> products;
    /**
     * Always non-null after construction, since the constructor always builds one; it holds the
     * tariff capacity, bill date and kWh meter strings read by the matching getters.
     */
    private final PlnDetails plnDetails;
    public final List<String> shippableOrderId;
    public final List<String> billIds;
    public final List<ShippingStatistic> shippingStatistics;

    /**
     * Each argument is stored as given, except that billAmount and billingFee arrive as int and
     * widen to long, and tariffCapacity, billDateMonth and kwhMeter are kept only inside the
     * PlnDetails built at the end.
     */
    public Payment(long productId,
                   String id,
                   List<String> shippableOrderId,
                   String customerPhoneNumber,
                   String customerEmailAddress,
                   String localizedProductName,
                   String merchant,
                   long price,
                   long totalPrice,
                   String currency,
                   String voucherCode,
                   String expires,
                   String status,
                   int productImageId,
                   Date saleTime,
                   String serialNumber,
                   String buyerId,
                   String type,
                   String message,
                   int billAmount,
                   int billingFee,
                   String receiptUrl,
                   long agentCommission,
                   String tariffCapacity,
                   String billDateMonth,
                   String kwhMeter,
                   String form,
                   long denomination,
                   String denominationCurrency,
                   String customerName,
                   String studentId,
                   String studentPhone,
                   String referenceNumber,
                   List<String> billIds,
                   String orderId,
                   String orderStatus,
                   Customer customer,
                   List<ShippingStatistic> shippingStatistics,
                   List<Product> products,
                   String qrItemId,
                   ArrayList<Input> dynamicInput,
                   BusTicketHistoryDetails details) {
        this.productId = productId;
        this.type = type;
        this.id = id;
        this.saleTime = saleTime;
        this.voucherCode = voucherCode;
        this.serialNumber = serialNumber;
        this.customerEmailAddress = customerEmailAddress;
        this.localizedProductName = localizedProductName;
        this.status = status;
        this.productImageId = productImageId;
        this.billAmount = billAmount;
        this.price = price;
        this.customerPhoneNumber = customerPhoneNumber;
        this.message = message;
        this.receiptUrl = receiptUrl;
        this.buyerId = buyerId;
        this.expires = expires;
        this.billingFee = billingFee;
        this.currency = currency;
        this.merchant = merchant;
        this.agentCommission = agentCommission;
        this.form = form;
        this.denomination = denomination;
        this.denominationCurrency = denominationCurrency;
        this.customerName = customerName;
        this.studentId = studentId;
        this.studentPhone = studentPhone;
        this.referenceNumber = referenceNumber;
        this.billIds = billIds;
        this.orderId = orderId;
        this.orderStatus = orderStatus;
        this.customer = customer;
        this.shippingStatistics = shippingStatistics;
        this.products = products;
        this.totalPrice = totalPrice;
        this.shippableOrderId = shippableOrderId;
        this.qrItemId = qrItemId;
        this.dynamicInput = dynamicInput;
        this.details = details;
        this.plnDetails = new PlnDetails(tariffCapacity, billDateMonth, kwhMeter);
    }

    /**
     * Builds the order-history label and a space, then delivery status texts looked up through
     * PaymentStatusResources. Statistics are first collapsed into a map keyed by status, so a
     * repeated status keeps only the count of its last entry. With two or more statuses each text
     * is followed by its count in parentheses, joined by ", "; with one status only its text is
     * added, without a count; with none the result is the label and a trailing space. Example:
     * ("a","2"),("b","1") gives "<label> <text a> (2), <text b> (1)".
     */
    private String getDeliveryStatusOfSale(Context context) {
        String salesDeliveryStatus = context.getString(R.string.model_order_history_status) + " ";
        Map<String, String> set = new HashMap<>();

        if (shippingStatistics != null && shippingStatistics.size() > 0) {
            for (int i = 0; i < shippingStatistics.size(); i++) {
                ShippingStatistic shippingStatistic = shippingStatistics.get(i);
                set.put(shippingStatistic.status, shippingStatistic.numberOfOrders);
            }
        }

        // HashMap iteration order is unspecified, so the listed statuses may appear in a different
        // order than in shippingStatistics.
        if (set.size() > 1) { // Multiple value
            for (Map.Entry<String, String> item : set.entrySet())
                salesDeliveryStatus += context.getString(PaymentStatusResources.getDeliveryStatusTextResId(item.getKey())) + " (" + item.getValue() + "), ";
            // Drops the ", " left after the last entry; this branch runs only with at least two
            // entries, so the string always ends with that separator.
            salesDeliveryStatus = salesDeliveryStatus.substring(0, salesDeliveryStatus.length() - 2);
        } else {
            for (Map.Entry<String, String> item : set.entrySet()) { // Single value
                salesDeliveryStatus += context
                        .getString(PaymentStatusResources.getDeliveryStatusTextResId(item.getKey()));
            }
        }

        return salesDeliveryStatus;
    }

    /**
     * Joins the nested products' names with ", ", e.g. names A and B give "A, B"; quantities are
     * ignored, and a null or empty list gives "".
     */
    private String getOrderProductTitle() {
        String productTitle = "";
        if (products != null && products.size() > 0) {
            for (int i = 0; i < products.size(); i++) {
                productTitle += products.get(i).name;
                if (i < products.size() - 1) productTitle += ", ";
            }
        }
        return productTitle;
    }

    public String getBillDate() {
        return plnDetails != null ? plnDetails.billDate : null;
    }

    /**
     * Like getCustomerName and getCustomerPhoneNumber, uses the top-level field when non-null and
     * otherwise the nested Customer's value; null when both are missing.
     */
    public String getCustomerEmailAddress() {
        return customerEmailAddress != null ? customerEmailAddress : (customer != null ? customer.emailAddress : null);
    }

    /**
     * Chooses one identifier to show. Orders paid by QR (qrItemId set) show the phone and other
     * orders show the name; non-orders try name, then phone, then email, so a sale with only an
     * email returns that email. Orders get no fallback, so an order without a name returns null.
     */
    public String getCustomerInfo() {
        String customerInfo;
        if (isOrder()) {
            if (qrItemId != null) {
                customerInfo = getCustomerPhoneNumber();
            } else {
                customerInfo = getCustomerName();
            }
        } else {
            customerInfo = getCustomerName();
            if (customerInfo == null) {
                customerInfo = getCustomerPhoneNumber();
            }
            if (customerInfo == null) {
                customerInfo = getCustomerEmailAddress();
            }
        }
        return customerInfo;
    }

    public String getCustomerName() {
        return customerName != null ? customerName : (customer != null ? customer.customerName : null);
    }

    public String getCustomerPhoneNumber() {
        return (customerPhoneNumber != null ? customerPhoneNumber : (customer != null ? customer.phoneNumber : null));
    }

    public String getCustomerShippableOrderId() {
        return customer != null ? customer.customerShippableOrderId : null;
    }

    public String getDeliveryStatus(Context context) {

        return getDeliveryStatusOfSale(context);

    }

    public String getFormattedAgentCommission() {
        return Money.formatAmount(currency, agentCommission);
    }

    public String getFormattedBillAmount() {
        return Money.formatAmount(currency, billAmount);
    }

    public String getFormattedBillingFee() {
        return Money.formatAmount(currency, billingFee);
    }

    /**
     * Joins billIds with ", ", e.g. ["B1","B2"] gives "B1, B2"; a null or empty list gives "".
     */
    public String getFormattedBillsPaid() {

        String billIdsText = "";

        if (billIds != null) {
            for (int i = 0; i < billIds.size(); i++) {
                if (i == billIds.size() - 1) {
                    billIdsText += billIds.get(i);
                } else {
                    billIdsText += billIds.get(i) + ", ";
                }
            }
        }
        return billIdsText;

    }

    /**
     * Plain sales without an order or QR item show price, while orders and QR sales show
     * totalPrice; the chosen value is widened to double before formatting.
     */
    public String getFormattedPrice() {
        double price;
        if (!isOrder() && qrItemId == null) {
            price = this.price;
        } else {
            price = totalPrice;
        }
        return Money.formatAmount(currency, price);
    }

    public String getFormattedTotal() {
        return Money.formatAmount(currency, getTotal());
    }

    public String getKwhMeter() {
        return (plnDetails != null ? plnDetails.kwhMeter : null);
    }

    /**
     * Same split as getFormattedPrice: plain sales use the localized product name, orders and QR
     * sales use the joined nested product names.
     */
    public String getProductTitle() {
        if (!isOrder() && qrItemId == null) {
            return localizedProductName;
        } else {
            return getOrderProductTitle();
        }

    }

    /**
     * Returns a clone, so callers cannot change the stored sale time through the returned Date.
     */
    public Date getSaleTime() {
        return (Date) saleTime.clone();
    }

    /**
     * Builds the shippable-order label followed by the ids joined with ", ", trimming the
     * separator after the last id; a null or empty list gives "" without the label.
     */
    public String getShippableOrderId(Context context) {

        String shippableOrderIdString = "";
        if (shippableOrderId != null && shippableOrderId.size() > 0) {
            shippableOrderIdString += context.getString(R.string.model_order_status_shippable_order) + " ";
            for (String s : shippableOrderId) {
                shippableOrderIdString += s + ", ";
            }
            shippableOrderIdString = shippableOrderIdString.substring(0, shippableOrderIdString.length() - 2);
        }
        return shippableOrderIdString;
    }

    public String getTariffCapacity() {
        return (plnDetails != null ? plnDetails.tariffCapacity : null);
    }

    /**
     * @return The bill amount plus the billing fee.
     */
    public long getTotal() {
        // Example: billAmount 50000 and billingFee 2500 give 52500, which getFormattedTotal
        // formats in currency.
        return billAmount + billingFee;
    }

    /**
     * This and the other status predicates below test status and orderStatus alike, so a match in
     * either field is enough; && binds tighter than ||, so each null check guards its own
     * comparison.
     */
    public boolean isBalanceCheckFail() {
        return (status != null && status.equals("balance-check-fail")
                || (orderStatus != null && orderStatus.equals("balance-check-fail")));
    }

    public boolean isBillPayment() {
        return "bill-payment".equals(type);
    }

    /**
     * Judged by amount, not type: any nonzero billAmount, positive or negative, counts as a bill
     * sale.
     */
    public boolean isBillSale() {
        return billAmount != 0L;
    }

    public boolean isBusTicket() {
        return "bus-ticket".equals(type);
    }

    public boolean isCanceledByAdmin() {
        return status != null && status.equals("canceled-by-admin")
                || (orderStatus != null && orderStatus.equals("canceled-by-admin"));

    }

    public boolean isConfirmed() {
        return status != null && status.equals("confirmed") || orderStatus != null && orderStatus.equals("confirmed");
    }

    public boolean isDigital() {
        return "digital".equals(form);
    }

    public boolean isElectricity() {
        return type != null && type.equals("electricity");
    }

    public boolean isEngineCallFail() {
        return (status != null && status.equals("engine-call-fail")
                || (orderStatus != null && orderStatus.equals("engine-call-fail")));
    }

    public boolean isGemilangCallFailed() {
        return (status != null && status.equals("gemilang-call-fail")
                || (orderStatus != null && orderStatus.equals("gemilang-call-fail")));
    }

    public boolean isInitialized() {
        return status != null && status.equals("initialized") || orderStatus != null && orderStatus.equals("initialized");
    }

    public boolean isInsurance() {
        return "insurance".equals(type);
    }

    /**
     * A non-null orderId alone makes this an order; together with qrItemId it drives the split
     * used by getFormattedPrice, getProductTitle and getCustomerInfo.
     */
    public boolean isOrder() {
        return orderId != null;
    }

    public boolean isPending() {
        return (status != null && status.equals("pending") || (orderStatus != null && orderStatus.equals("pending")));
    }

    /**
     * A set qrItemId counts as success whatever status and orderStatus hold, so a QR record can
     * report isSuccess and isPending at once.
     */
    public boolean isSuccess() {
        return (status != null && status.equals("success"))
                || (orderStatus != null && orderStatus.equals("success"))
                || qrItemId != null;
    }

    public boolean isTuition() {
        return "tuition".equals(type);
    }

    /**
     * Non-static inner class, so each instance is tied to an enclosing Payment; the contact
     * getters fall back to its fields.
     */
    public class Customer implements Serializable {

        public final String customerName;
        public final String phoneNumber;
        public final String emailAddress;
        public final String customerShippableOrderId;

        public Customer(String customerName, String phoneNumber, String emailAddress, String customerShippableOrderId) {
            this.customerName = customerName;
            this.phoneNumber = phoneNumber;
            this.emailAddress = emailAddress;
            this.customerShippableOrderId = customerShippableOrderId;
        }
    }

    /**
     * Item line of an order; getOrderProductTitle uses only name, and quantity is not read in this
     * class.
     */
    public class Product implements Serializable {

        public final int quantity;
        public final String name;

        public Product(int quantity, String name) {
            this.quantity = quantity;
            this.name = name;
        }
    }

    /**
     * Private holder built by the constructor; billDate comes from the billDateMonth argument.
     */
    private class PlnDetails implements Serializable {

        public final String tariffCapacity;
        public final String billDate;
        public final String kwhMeter;

        private PlnDetails(String tariffCapacity, String billDate, String kwhMeter) {
            this.tariffCapacity = tariffCapacity;
            this.billDate = billDate;
            this.kwhMeter = kwhMeter;
        }
    }

    /**
     * One delivery status with its order count as text; the constructor's numberOfSales argument
     * is stored in numberOfOrders.
     */
    public class ShippingStatistic implements Serializable {

        public final String status;
        public final String numberOfOrders;

        public ShippingStatistic(String status, String numberOfSales) {
            this.status = status;
            this.numberOfOrders = numberOfSales;
        }
    }
}
