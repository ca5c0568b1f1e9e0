/*
 * Turns a bus inquiry's departure routes into Journey rows for a list and passes the user's choice
 * to the hosting activity. fetchDepartures supplies the inquiry: either the one the base
 * controller already holds or a new network request. parseDepartures then converts each route,
 * reading the first step for origin, prices and bus details and the last step for destination and
 * arrival. Parsed journeys build up in one list that hasNoJourneys and getJourneys expose. The
 * host activity must implement JourneyCallback, since the constructor casts it to that type.
 */
package com.dorsarex.tappmarket.busTickets.presenters;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.busTickets.callbacks.JourneyCallback;
import com.dorsarex.tappmarket.busTickets.models.BusInquiryRequest;
import com.dorsarex.tappmarket.busTickets.models.BusInquiryResponse;
import com.dorsarex.tappmarket.busTickets.models.Journey;
import com.dorsarex.tappmarket.busTickets.models.Route;
import com.dorsarex.tappmarket.models.products.Product;
import com.dorsarex.tappmarket.network.TappMarketService;
import com.dorsarex.tappmarket.util.TimeFormatter;

import java.util.ArrayList;
import java.util.Date;

import rx.Observable;

public class DepartureJourneysPresenter extends BusTicketController {

    /**
     * Only parseDepartures fills this list, and it appends, so a second parse adds its routes
     * after the first set instead of replacing them.
     */
    private final ArrayList<Journey> journeys = new ArrayList<>();
    private final JourneyCallback listener;

    public DepartureJourneysPresenter(Activity context,
                                      TappMarketService service, Product product) {
        super(context, service, product);
        // Throws ClassCastException at construction if the activity does not implement
        // JourneyCallback.
        listener = (JourneyCallback) context;
    }

    public Observable<BusInquiryResponse> fetchDepartures(BusInquiryRequest inquiryRequest) {

        // An inquiry that is already held is replayed as a single-item Observable, so no request
        // is sent and inquiryRequest is ignored; the service call runs only when none is held.
        return getInquiry() != null ? Observable.just(getInquiry())
                : service.getBusInquiry(product.productId, inquiryRequest);
    }

    public void restoreState(Parcelable state) {
        // The state must be a Bundle or the cast throws; only the product is restored here.
        Bundle bundle = (Bundle) state;
        product = (Product) bundle.getSerializable("product");
    }

    public void onJourneySelected(Journey journey) {
        listener.onJourneySelected(journey);
    }

    @SuppressWarnings("ConstantConditions")
    public void parseDepartures(BusInquiryResponse response) {

        // A null response or null departure routes leaves the list untouched and skips
        // showInquiry.
        if (response != null && response.getDepartureRoutes() != null) {

            for (Route route : response.getDepartureRoutes()) {

                Journey journey = new Journey();

                journey.setJourneyId(route.getId());
                journey.setTicketPrice(route.getTotal());

                // Only the exact subtitle string "h:mm a" selects the 12-hour formatter; any other
                // value uses the 24-hour one.
                if (getSubtitle().equals("h:mm a")) {

                    // Step timestamps are in seconds, and multiplying by 1000L gives the
                    // milliseconds Date expects, so 3600 becomes 3,600,000; the long literal keeps
                    // the product in long arithmetic.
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

                // Each route must have at least one step or get(0) throws; with a single step,
                // origin and destination come from the same step.
                journey.setArrivalLocation(route.getSteps()
                        .get(route.getSteps().size() - 1).getDestination());
                journey.setDepartureLocation(route.getSteps().get(0).getOrigin());

                journey.setProcessFee(route.getProcessingFee());

                // Prices per passenger type come from the first step only, while the ticket price
                // above is the route total.
                journey.setAdultPrice(route.getSteps().get(0).getAdultPrice());
                journey.setChildPrice(route.getSteps().get(0).getChildPrice());
                journey.setInfantPrice(route.getSteps().get(0).getInfantPrice());

                journey.setDuration(context.getString(R.string.bus_ticket_duration_direct,
                        route.getDuration()));

                journey.setBusLogo(route.getSteps().get(0).getBusLogo());

                journey.setDepartureAddress(findStationAddress(
                        route.getSteps().get(0).getOriginId()));

                journey.setArrivalAddress(findStationAddress(
                        route.getSteps().get(route.getSteps().size() - 1).getDestinationId()));

                journey.setBusName(findTransportName(
                        route.getSteps().get(0).getTransportCode()));

                // Every departure journey carries the requested departure date, not a date derived
                // from its timestamps.
                journey.setJourneyDate(getRequest().getDepartureDate());

                journeys.add(journey);
            }

            // Runs once, after all routes are converted.
            showInquiry(response);
        }
    }

    public boolean hasNoJourneys() {
        return journeys.isEmpty();
    }

    public ArrayList<Journey> getJourneys() {
        // Returns the live list, so callers see later additions.
        return journeys;
    }
}
