/*
 * Turns the return routes of a bus inquiry into Journey rows and passes the chosen one to the
 * hosting activity. parseReturns reads the first step of each route for departure time, origin,
 * prices and bus details, and the last step for arrival time and destination. It appends each
 * result to a list that getReturnJourneys exposes. The host must implement JourneyCallback,
 * because the constructor casts it to that type.
 */
package com.dorsarex.tappmarket.busTickets.presenters;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.busTickets.callbacks.JourneyCallback;
import com.dorsarex.tappmarket.busTickets.models.BusInquiryResponse;
import com.dorsarex.tappmarket.busTickets.models.Journey;
import com.dorsarex.tappmarket.busTickets.models.Route;
import com.dorsarex.tappmarket.models.products.Product;
import com.dorsarex.tappmarket.network.TappMarketService;
import com.dorsarex.tappmarket.util.TimeFormatter;

import java.util.ArrayList;
import java.util.Date;

public class ReturnJourneysPresenter extends BusTicketController {

    /**
     * Only parseReturns adds to this list, and it appends, so a second call puts its routes after
     * the earlier ones.
     */
    private final ArrayList<Journey> returnJourneys = new ArrayList<>();
    private final JourneyCallback listener;

    public ReturnJourneysPresenter(Activity context, TappMarketService service, Product product) {
        super(context, service, product);
        listener = (JourneyCallback) context;
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Saving Instance State //////////////////////////////////////////////////////////////////////
    /////////////////////////////////////////////////////////////////////////////////////////////////

    public void restoreState(Parcelable state) {
        // The state must be a Bundle; only the product is restored.
        Bundle bundle = (Bundle) state;
        product = (Product) bundle.getSerializable("product");
    }

    /**
     * Forwards to onJourneyDeselected, where the host records the return journey.
     */
    public void onReturnJourneySelected(Journey journey) {
        listener.onJourneyDeselected(journey);
    }

    @SuppressWarnings("ConstantConditions")
    public void parseReturns(BusInquiryResponse response) {

        // The response and its return routes must be non-null, because both are used without
        // checks; no showInquiry call follows the loop.
        for (Route route : response.getReturnRoutes()) {

            Journey journey = new Journey();

            journey.setJourneyId(route.getId());
            journey.setTicketPrice(route.getTotal());

            // Only the exact string "h:mm a" selects the 12-hour formatter, and anything else uses
            // the 24-hour one. Step timestamps are in seconds and are multiplied by 1000L into
            // milliseconds.
            if (getSubtitle().equals("h:mm a")) {

                journey.setDepartureTime(TimeFormatter.timeFormat12.format(new Date(
                        route.getSteps().get(0).getStartTimestamp() * 1000L)));

                journey.setArrivalTime(TimeFormatter.timeFormat12.format(new Date(
                        route.getSteps().get(
                                route.getSteps().size() - 1).getEndTimestamp() * 1000L)));
            } else {

                journey.setDepartureTime(TimeFormatter.timeFormat24.format(new Date(
                        route.getSteps().get(0).getStartTimestamp() * 1000L)));

                journey.setArrivalTime(TimeFormatter.timeFormat24.format(new Date(
                        route.getSteps().get(
                                route.getSteps().size() - 1).getEndTimestamp() * 1000L)));
            }

            // Each route needs at least one step or get(0) throws; a one-step route takes both
            // ends from the same step.
            journey.setArrivalLocation(route.getSteps().get(route.getSteps().size() - 1).getDestination());
            journey.setDepartureLocation(route.getSteps().get(0).getOrigin());

            journey.setProcessFee(route.getProcessingFee());

            // Prices per passenger type come from the first step, while the ticket price is the
            // route total.
            journey.setAdultPrice(route.getSteps().get(0).getAdultPrice());
            journey.setChildPrice(route.getSteps().get(0).getChildPrice());
            journey.setInfantPrice(route.getSteps().get(0).getInfantPrice());

            journey.setDuration(context.getString(R.string.bus_ticket_duration_direct, route.getDuration()));
            journey.setBusLogo(route.getSteps().get(0).getBusLogo());
            journey.setDepartureAddress(findStationAddress(route.getSteps().get(0).getOriginId()));
            journey.setArrivalAddress(findStationAddress(route.getSteps().get(route.getSteps().size()-1).getDestinationId()));
            journey.setBusName(findTransportName(route.getSteps().get(0).getTransportCode()));
            // Every return journey takes the request's return date.
            journey.setJourneyDate(getRequest().getReturnDate());

            returnJourneys.add(journey);
        }
    }

    /**
     * Returns the live list, not a copy.
     */
    public ArrayList<Journey> getReturnJourneys() { return returnJourneys;}
}
