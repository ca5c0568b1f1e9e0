/*
 * Prepares the final booking summary and sends the ticket payment. restoreState rebuilds the
 * payment details, price lines and totals from the base controller's request and inquiry. It also
 * reads the booking contact, trip type and passenger names under the same keys that
 * PassengerFormsPresenter.saveState writes. submitPayment posts the request's payment to the
 * service, and setPaymentResponse keeps the result so that saveState can pass it on with the
 * journeys, dates, passenger counts and totals.
 */
package com.dorsarex.tappmarket.busTickets.presenters;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.busTickets.models.BusPaymentResponse;
import com.dorsarex.tappmarket.models.products.Product;
import com.dorsarex.tappmarket.money.Money;
import com.dorsarex.tappmarket.network.TappMarketService;
import com.dorsarex.tappmarket.util.TimeFormatter;
import com.dorsarex.tappmarket.rx.AgeAndDateUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.UUID;

import rx.Observable;

public class PaymentPresenter extends BusTicketController implements Serializable {

    /**
     * restoreState replaces this with the result of buildPriceLines.
     */
    private ArrayList<String> priceBreakdown = new ArrayList<>();
    private String departureType;
    private String bookFullName;
    private String bookEmail;
    private String bookPhone;
    private String subtotal;
    private String serviceFee;
    private String total;
    /**
     * The unformatted sum behind total, kept so it can be passed on as a number.
     */
    private long totalFloat;
    private ArrayList<String> passengerNames;
    private BusPaymentResponse paymentResponse;

    public PaymentPresenter(Activity context, TappMarketService service, Product product) {
        super(context, service, product);
    }

    public void restoreState(Parcelable state) {
        Bundle bundle = (Bundle) state;

        // These calls run before any bundle values are read, and the totals below read the payment
        // afterwards, so this order must be kept.
        fillPaymentDetails();

        priceBreakdown = buildPriceLines();

        departureType = bundle.getString("departure-type");
        bookFullName = bundle.getString("book-full-name");
        bookEmail = bundle.getString("book-email");
        bookPhone = bundle.getString("book-full-phone");
        passengerNames = bundle.getStringArrayList("passengers");

        // The displayed total is totalFloat, which adds the supplier fee and the inquiry service
        // fee; for a ticket price of 500, supplier fee 20 and service fee 10, both are 530.
        subtotal = Money.formatAmount(getProduct().currency,
                getRequest().getPayment().getTicketPrice());
        // The service fee shown is the inquiry's fee, not the supplier fee; getInquiry must be
        // non-null here.
        serviceFee = Money.formatAmount(getProduct().currency,
                getInquiry().getServiceFee());
        totalFloat =  getRequest().getPayment().getTicketPrice() +
                        getRequest().getPayment().getSupplierFee() + getInquiry().getServiceFee();
        total = Money.formatAmount(getProduct().currency, totalFloat);
    }

    public void setPaymentResponse(BusPaymentResponse paymentResponse){
        this.paymentResponse = paymentResponse;
    }

    public String getOutboundDateText(String date) {
        // The date string is parsed and re-rendered in display format before it is inserted into
        // the resource string.
        return context.getString(R.string.bus_ticket_outbound_date,
                TimeFormatter.DisplayDateFormat.format(AgeAndDateUtils.parseDate(date)));
    }

    public String getReturnDateText(String date) {
        return context.getString(R.string.bus_ticket_return,
                TimeFormatter.DisplayDateFormat.format(AgeAndDateUtils.parseDate(date)));
    }

    public Observable<BusPaymentResponse> submitPayment() {
        // Each call generates a new random transaction id, so every call to submitPayment,
        // including a retry, sends a different id.
        String transactionId = UUID.randomUUID().toString();
        return service.payTicket(getRequest().getRequestId(), transactionId, getRequest().getPayment());
    }

    public Parcelable saveState() {
        Bundle bundle = new Bundle();

        bundle.putString("departure-type", departureType);
        bundle.putSerializable("payment-response", paymentResponse);
        bundle.putStringArrayList("price-breakdown", priceBreakdown);

        // Dates, origin and destination come from the request itself, not from its payment as in
        // PassengerFormsPresenter.saveState.
        bundle.putString("departure-date", getRequest().getDepartureDate());
        bundle.putString("return-date", getRequest().getReturnDate());
        bundle.putString("destination", getRequest().getDestination());
        bundle.putString("origin", getRequest().getOrigin());
        bundle.putString("departure-type", departureType);

        bundle.putString("book-full-name", bookFullName);
        bundle.putString("book-email", bookEmail);
        bundle.putString("book-full-phone", bookPhone);
        bundle.putStringArrayList("passengers", passengerNames);

        bundle.putString("subtotal", subtotal);
        bundle.putString("service-fee", serviceFee);
        bundle.putString("total", total);
        bundle.putLong("total-float", totalFloat);

        bundle.putSerializable("outbound-details", getRequest().getDepartureJourney());
        bundle.putSerializable("return-details", getRequest().getReturnJourney());

        // Passenger counts are saved for adults and children only.
        bundle.putInt("adult", getRequest().getAdult());
        bundle.putInt("child", getRequest().getChild());

        // The departure journey must be set, because its times and logo are read directly.
        bundle.putString("departure-time", getRequest().getDepartureJourney().getDepartureTime());
        bundle.putString("arrival-time", getRequest().getDepartureJourney().getArrivalTime());
        bundle.putString("bus-logo", getRequest().getDepartureJourney().getBusLogo());

        bundle.putSerializable("payment-response", paymentResponse);

        // The return departure time is written only for return trips; the return journey is
        // written above regardless and may be null.
        if (!getRequest().isOneWay())
            bundle.putString("return-time", getRequest().getReturnJourney().getDepartureTime());

        return bundle;
    }

    public ArrayList<String> getPriceBreakdown() {
        return priceBreakdown;
    }

    public String getDepartureType() {
        return departureType;
    }

    public String getBookFullName() {
        return bookFullName;
    }

    public String getBookEmail() {
        return bookEmail;
    }

    public String getBookPhone() {
        return bookPhone;
    }

    public String getSubtotal() {
        return subtotal;
    }

    /**
     * Returns the formatted inquiry service fee computed in restoreState.
     */
    public String getServiceFee2() {
        return serviceFee;
    }

    public String getTotal() {
        return total;
    }

    public ArrayList<String> getPassengerNames() {
        return passengerNames;
    }

    /**
     * The unformatted sum, including the inquiry service fee.
     */
    public long getTotalFloat() {
        return totalFloat;
    }
}
