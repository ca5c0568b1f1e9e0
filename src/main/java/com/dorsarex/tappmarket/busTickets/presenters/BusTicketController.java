/*
 * Holds the state and price logic shared by the bus ticket controllers. It keeps a Product, a
 * context and the network service, and reads the booking Request from the hosting
 * BusTicketSelectActivity on each call instead of storing it. Lookups scan the Request's station
 * and transport lists. buildPriceLines turns passenger counts and journey prices into display
 * rows, and fillPaymentDetails copies the departure id, fees and ticket prices into the Request's
 * payment object.
 */
package com.dorsarex.tappmarket.busTickets.presenters;

import android.app.Activity;
import android.content.Context;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.busTickets.models.BusInquiryResponse;
import com.dorsarex.tappmarket.busTickets.models.Request;
import com.dorsarex.tappmarket.busTickets.models.Station;
import com.dorsarex.tappmarket.busTickets.models.Transports;
import com.dorsarex.tappmarket.busTickets.views.BusTicketSelectActivity;
import com.dorsarex.tappmarket.models.products.Product;
import com.dorsarex.tappmarket.money.Money;
import com.dorsarex.tappmarket.network.TappMarketService;

import java.util.ArrayList;

public class BusTicketController {


    final Context context;
    final TappMarketService service;
    Product product;

    /**
     * Stays null unless the constructor receives a BusTicketSelectActivity. Every method that
     * reads the Request or updates the screen goes through this field, so those methods need that
     * activity.
     */
    private BusTicketSelectActivity activity = null;

    /**
     * The context is always the given activity, even when it is not a BusTicketSelectActivity.
     */
    BusTicketController(Activity activity, TappMarketService service, Product product) {
        this.service = service;
        this.product = product;
        this.context = activity;

        if (activity instanceof BusTicketSelectActivity)
            this.activity = (BusTicketSelectActivity) activity;
    }

    /**
     * Multiplies in long arithmetic because price is a long. Example: 2 passengers at 1500 formats
     * a total of 3000 in the product's currency.
     */
    private String formatPrice(int passengerCount, long price) {
        return Money.formatAmount(getProduct().currency, passengerCount * price);
    }

    public Request getRequest() {
        return activity.getRequest();
    }

    /**
     * Returns the address of the first station whose id equals stationId exactly, or an empty
     * string when no station matches.
     */
    protected String findStationAddress(String stationId) {
        String address = "";
        for (Station station : getStations2())
            if (station.getId().equals(stationId)) {
                address = station.getAddress();
                break;
            }
        return address;
    }

    public void showInquiry(BusInquiryResponse inquiry) {
        activity.setInquiryResponse(inquiry);
    }

    /**
     * Reopens the outbound list to change the outbound journey; for a return trip the return list
     * follows the new pick.
     */
    public void setReturnTrip(boolean returnTrip) {
        activity.showEditMode(returnTrip);
    }

    public String getSubtitle() {
        return activity.getTimeFormatPattern();
    }

    /**
     * Compares transport codes ignoring case and returns the English name of the first match, or
     * an empty string when none matches.
     */
    protected String findTransportName(String transportId) {
        String title = "";
        for (Transports transports : getTransports2())
            if (transports.getCode().equalsIgnoreCase(transportId)) {
                title = transports.getNameEn();
                break;
            }
        return title;
    }

    public BusInquiryResponse getInquiry() {
        return activity.getInquiryResponse();
    }

    public void setTitle2(String title) {
        activity.setTitle(title);
    }

    Context getContext() {
        return context;
    }

    public Product getProduct() {
        return product;
    }

    public void editReturnJourney() {
        activity.showReturnEditMode();
    }

    /**
     * Both list getters read through the activity's Request on each call instead of keeping their
     * own list.
     */
    public ArrayList<Station> getStations2() {
        return activity.getRequest().getStations();
    }

    public ArrayList<Transports> getTransports2() {
        return activity.getRequest().getTransports();
    }

    long getAdultDeparturePrice() {
        return getRequest().getDepartureJourney().getAdultPrice();
    }

    long getChildDeparturePrice() {
        return getRequest().getDepartureJourney().getChildPrice();
    }

    /**
     * One-way trips return 0 without calling getReturnJourney(), so a one-way Request does not
     * need a return journey.
     */
    long getAdultReturnPrice() {
        return getRequest().isOneWay() ? 0L : getRequest().getReturnJourney().getAdultPrice();
    }

    long getChildReturnPrice() {
        return getRequest().isOneWay() ? 0L : getRequest().getReturnJourney().getChildPrice();
    }

    /**
     * Builds the rows in a fixed order: adult outbound, child outbound only if there are children,
     * the outbound processing fee, and then, for a round trip, the same three with the route
     * reversed. Fare rows multiply the per-passenger price by the count, but fee rows do not.
     * Example: a round trip with 2 adults and 1 child gives six rows, the first priced at twice
     * the adult departure price; a one-way trip with no children gives two rows.
     */
    public ArrayList<String> buildPriceLines() {

        ArrayList<String> details = new ArrayList<>();

        // The label takes origin, destination and passenger count as format arguments, and the row
        // string joins that label with the amount.
        String format = context.getResources().getString(R.string.bus_ticket_departure_return_label,
                getRequest().getOrigin(), getRequest().getDestination(), getRequest().getAdult());
        String amount = formatPrice(getRequest().getAdult(), getAdultDeparturePrice());
        details.add(context.getString(R.string.bus_ticket_two_string_with_semicolon, format, amount));

        if (getRequest().getChild() > 0) {
            format = context.getResources().getString(R.string.bus_ticket_departure_return_label,
                    getRequest().getOrigin(), getRequest().getDestination(), getRequest().getChild());
            amount = formatPrice(getRequest().getChild(), getChildDeparturePrice());
            details.add(context.getString(R.string.bus_ticket_two_string_with_semicolon, format, amount));
        }

        details.add(context.getString(R.string.bus_ticket_two_string_with_semicolon, context.getString(R.string.bus_ticket_processing_fee),
                Money.formatAmount(getProduct().currency, getRequest().getDepartureJourney().getProcessFee())));

        // Return rows swap the arguments, so the label runs from destination to origin.
        if (!getRequest().isOneWay()) {
            format = context.getResources().getString(R.string.bus_ticket_departure_return_label,
                    getRequest().getDestination(), getRequest().getOrigin(), getRequest().getAdult());
            amount = formatPrice(getRequest().getAdult(), getAdultReturnPrice());
            details.add(context.getString(R.string.bus_ticket_two_string_with_semicolon, format, amount));

            if (getRequest().getChild() > 0) {
                format = context.getResources().getString(R.string.bus_ticket_departure_return_label,
                        getRequest().getDestination(), getRequest().getOrigin(), getRequest().getChild());
                amount = formatPrice(getRequest().getChild(), getChildReturnPrice());
                details.add(context.getString(R.string.bus_ticket_two_string_with_semicolon, format, amount));
            }

            details.add(context.getString(R.string.bus_ticket_two_string_with_semicolon, context.getString(R.string.bus_ticket_processing_fee),
                    Money.formatAmount(getProduct().currency, getRequest().getReturnJourney().getProcessFee())));

        }

        return details;
    }

    /**
     * Sets the departure id, then the supplier fee and ticket price. A one-way trip uses the
     * departure values alone; a round trip adds departure and return, so fees of 100 and 120 give
     * a supplier fee of 220. The Request must already hold a payment object.
     */
    public void fillPaymentDetails() {
        getRequest().getPayment().setDepartureId(getRequest().getDepartureJourney().getJourneyId());
        if (getRequest().isOneWay()) {
            getRequest().getPayment().setSupplierFee(getRequest().getDepartureJourney().getProcessFee());
            getRequest().getPayment().setTicketPrice(getRequest().getDepartureJourney().getTicketPrice());

        } else {
            getRequest().getPayment().setSupplierFee(getRequest().getDepartureJourney().getProcessFee() + getRequest().getReturnJourney().getProcessFee());
            getRequest().getPayment().setTicketPrice(getRequest().getDepartureJourney().getTicketPrice() + getRequest().getReturnJourney().getTicketPrice());
        }
    }


}
