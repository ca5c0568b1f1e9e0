/*
 * Carries a completed booking's details. restoreState copies the route, dates, times, passenger
 * counts, logo and payment response out of a Bundle, and the getters hand them to the view.
 * saveState stores the whole object in a Bundle.
 */
package com.dorsarex.tappmarket.busTickets.presenters;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;

import com.dorsarex.tappmarket.busTickets.models.BusPaymentResponse;
import com.dorsarex.tappmarket.network.TappMarketService;

import java.io.Serializable;

public class SerializableBusTicketController extends BusTicketController implements Serializable {

    private BusPaymentResponse paymentResponse;
    private String departureType, originName, destinationName;
    private String departureTime, returnTime;
    private String departureDate, returnDate;
    private String arrivalTime;
    private int adultCount, childCount;
    private String busLogo;

    public SerializableBusTicketController(Activity activity, TappMarketService service) {
        super(activity, service, null);
    }

    /**
     * Stores this whole object under "BusTicketController" instead of copying each field.
     */
    public void saveState(Bundle bundle) {
        bundle.putSerializable("BusTicketController", this);
    }

    /**
     * The state must be a Bundle, or the cast throws. The return time is read only when
     * departure-type is not "One Way" in any letter case, so one-way bookings leave returnTime
     * null.
     */
    public void restoreState(Parcelable state) {

        Bundle bundle = (Bundle) state;
        departureType = bundle.getString("departure-type");

        originName = bundle.getString("origin");
        destinationName = bundle.getString("destination");

        departureDate = bundle.getString("departure-date");
        departureTime = bundle.getString("departure-time");
        arrivalTime = bundle.getString("arrival-time");

        returnDate = bundle.getString("return-date");

        adultCount = bundle.getInt("adult");
        childCount = bundle.getInt("child");

        busLogo = bundle.getString("bus-logo");

        if (!departureType.equalsIgnoreCase("One Way"))
            returnTime = bundle.getString("return-time");

        paymentResponse = (BusPaymentResponse) bundle.getSerializable("payment-response");
    }

    public String getBusLogo() {
        return busLogo;
    }


    public String getArrivalTime() {
        return arrivalTime;
    }


    public String getOrigin2() {
        return originName;
    }


    public String getReturnTime() {
        return returnTime;
    }


    public String getDestination2() {
        return destinationName;
    }


    public String getDepartureDate() {
        return departureDate;
    }


    public String getDepartureTime() {
        return departureTime;
    }


    public String getReturnDate() {
        return returnDate;
    }


    public int getAdultCount() {
        return adultCount;
    }


    public int getChildCount() {
        return childCount;
    }


    /**
     * Applies the same case-insensitive "One Way" test as restoreState, so it agrees with whether
     * a return time was loaded.
     */
    public boolean isOneWay2() {
        return this.departureType.equalsIgnoreCase("One Way");
    }


    /**
     * Reads the booking code from the payment response restored under "payment-response".
     */
    public String getBookingCode() {
        return paymentResponse.getBookingCode();
    }


}
