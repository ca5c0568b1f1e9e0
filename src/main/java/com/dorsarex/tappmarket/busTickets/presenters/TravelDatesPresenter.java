/*
 * Formats the request's departure and return dates for display. It saves the price lines and
 * product under the "price-breakdown" and "product" keys that PassengerFormsPresenter.restoreState
 * reads.
 */
package com.dorsarex.tappmarket.busTickets.presenters;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;

import com.dorsarex.tappmarket.models.products.Product;
import com.dorsarex.tappmarket.network.TappMarketService;
import com.dorsarex.tappmarket.util.TimeFormatter;
import com.dorsarex.tappmarket.rx.AgeAndDateUtils;

import java.io.Serializable;

public class TravelDatesPresenter extends BusTicketController implements Serializable {

    public TravelDatesPresenter(Activity context,
                                TappMarketService service, Product product) {
        super(context, service, product);
    }

    public void restoreState(Parcelable state) {
        Bundle bundle = (Bundle) state;
        product = (Product) bundle.getSerializable("product");
    }

    public String getDepartureDateText() {
        // The date string is parsed and then rendered in display format.
        return TimeFormatter.DisplayDateFormat.format(AgeAndDateUtils.parseDate(getRequest().getDepartureDate()));
    }

    public String getReturnDateText() {
        // Formats the request's return date the same way as the departure date.
        return TimeFormatter.DisplayDateFormat.format(AgeAndDateUtils.parseDate(getRequest().getReturnDate()));
    }

    public Parcelable saveState() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("price-breakdown", buildPriceLines());
        // The cast throws ClassCastException if the product is not Serializable.
        bundle.putSerializable("product", (Serializable) product);
        return bundle;
    }
}
