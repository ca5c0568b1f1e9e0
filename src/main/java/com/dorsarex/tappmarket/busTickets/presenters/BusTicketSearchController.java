/*
 * Holds the search form's choices for a bus ticket: route, dates, passenger counts, trip type, and
 * the station and transport lists. The activity fills it through setters and can save and reload
 * it through a Bundle with saveState and restoreState. It watches text fields through
 * combineValidity, fetches the pre-inquiry with inquire(), and finally turns the choices into the
 * Intent that opens BusTicketSelectActivity.
 */
package com.dorsarex.tappmarket.busTickets.presenters;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.widget.TextView;

import com.dorsarex.tappmarket.busTickets.models.BusPreInquiryResponse;
import com.dorsarex.tappmarket.busTickets.models.Location;
import com.dorsarex.tappmarket.busTickets.models.Station;
import com.dorsarex.tappmarket.busTickets.models.Transports;
import com.dorsarex.tappmarket.busTickets.views.BusTicketSelectActivity;
import com.dorsarex.tappmarket.models.products.Product;
import com.dorsarex.tappmarket.network.TappMarketService;
import com.dorsarex.tappmarket.util.SimpleDate;
import com.dorsarex.tappmarket.rx.BitmapLoader;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BusTicketSearchController extends BusTicketController {


    private SimpleDate departureDate, returnDate;
    private Location origin, destination;
    /**
     * Defaults to one adult and no children, so an untouched form searches for a single adult.
     */
    private int adultCount = 1, childCount = 0;
    private ArrayList<Station> stations;
    private ArrayList<Transports> transports;

    /**
     * true means one-way, because isOneWay3() returns this flag unchanged. A new controller starts
     * as one-way.
     */
    private boolean journeyType = true;


    public BusTicketSearchController(Activity activity, TappMarketService tappMarketService, Product product) {
        super(activity, tappMarketService, product);
    }


    /**
     * Maps each field's text changes to true when the text is non-empty. RxTextView emits a
     * field's current text on subscribe, so the booleans reflect the initial contents before any
     * typing.
     */
    public Observable<Boolean> combineValidity(TextView... currencyFields) {
        List<Observable<Boolean>> observables = new ArrayList<>();
        for (TextView field : currencyFields)
            observables.add(com.jakewharton.rxbinding.widget.RxTextView.textChanges(field).map(NonEmptyTextFunction.getInstance()));

        Observable<Boolean> combined = BitmapLoader.combineAll(observables);
        return combined;
    }

    public void setAdultCount(int adultCount) {
        this.adultCount = adultCount;
    }

    /**
     * Writes the same keys that restoreState reads. Dates are stored as format2() strings and come
     * back through SimpleDate.parse; locations are stored as Serializable.
     */
    public void saveState(Bundle bundle) {
        bundle.putInt("adult", adultCount);
        bundle.putInt("child", childCount);

        bundle.putString("departure-date", departureDate.format2());
        bundle.putString("return-date", returnDate.format2());

        bundle.putSerializable("destination", destination);
        bundle.putSerializable("origin", origin);

        bundle.putBoolean("journey-type", isOneWay3());
    }

    public void setDestination(Location destination) {
        this.destination = destination;
    }


    public void setDepartureDate(SimpleDate departure) {
        this.departureDate = departure;
    }

    public void setStations(ArrayList<Station> stations) {
        this.stations = stations;
    }

    public void setChildCount(int childCount) {
        this.childCount = childCount;
    }

    /**
     * Bundle.getInt returns 0 for a missing key, and getBoolean returns false, which this class
     * reads as a round trip.
     */
    public void restoreState(Bundle savedInstanceState) {

        setAdultCount(savedInstanceState.getInt("adult"));
        setChildCount(savedInstanceState.getInt("child"));

        setDepartureDate(SimpleDate.parse(savedInstanceState.getString("departure-date")));
        setReturnDate(SimpleDate.parse(savedInstanceState.getString("return-date")));

        setDestination((Location) savedInstanceState.getSerializable("destination"));
        setOrigin((Location) savedInstanceState.getSerializable("origin"));
        setJourneyType(savedInstanceState.getBoolean("journey-type"));

    }

    public void setOrigin(Location origin) {
        this.origin = origin;
    }

    public void setReturnDate(SimpleDate returnDate) {
        this.returnDate = returnDate;
    }


    public void setTransports(ArrayList<Transports> transports) {
        this.transports = transports;
    }

    public void setJourneyType(boolean journeyType) {
        this.journeyType = journeyType;
    }

    /**
     * Runs the product's pre-inquiry on a new thread and delivers results on the Android main
     * thread, so subscribers can update views directly.
     */
    public Observable<BusPreInquiryResponse> inquire() {
        return service.getPreInquiry(getProduct().productId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread());

    }


    public boolean isOneWay3() {
        return journeyType;
    }

    public int getAdultCount() {
        return adultCount;
    }

    public int getChildCount() {
        return childCount;
    }


    public Location getDestination3() {
        return destination;
    }

    public Location getOrigin3() {
        return origin;
    }

    public SimpleDate getDepartureDate() {
        return departureDate;
    }


    public SimpleDate getReturnDate() {
        return returnDate;
    }

    /**
     * departureDate, origin and destination must be set before this call. The return date is added
     * only for round trips. The station and transport lists travel inside a nested Bundle under
     * the "stations" extra, and the result is an Intent returned as a Parcelable.
     */
    public Parcelable createSelectIntent() {
        Intent intent = new Intent(context, BusTicketSelectActivity.class);

        if (!isOneWay3())
            intent.putExtra("return-date", returnDate.format2());

        intent.putExtra("product", getProduct());
        intent.putExtra("adult", getAdultCount());
        intent.putExtra("child", getChildCount());
        intent.putExtra("departure-date", departureDate.format2());

        intent.putExtra("destination", destination.getName());
        intent.putExtra("destination-id", destination.getId());
        intent.putExtra("origin", origin.getName());
        intent.putExtra("origin-id", origin.getId());

        // Passes the same one-way flag, under the same key, that saveState stores.
        intent.putExtra("journey-type", isOneWay3());

        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("stations", stations);
        bundle.putParcelableArrayList("transports", transports);
        intent.putExtra("stations", bundle);

        return intent;
    }

}
