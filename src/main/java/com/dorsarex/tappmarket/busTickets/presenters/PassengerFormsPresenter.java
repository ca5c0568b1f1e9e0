/*
 * Builds the passenger-details forms for a bus booking, keeps one Passenger per form in step with
 * the names typed, and fills the payment part of the request. createPassengerForms must run first:
 * it creates the passengers, wires each form's name observables to FirstNameAction and
 * LastNameAction, and collects those observables. preparePayment then copies prices, fees,
 * passengers and the departure id into the request's payment. saveState reads those payment values
 * back into a Bundle. restoreState reads the price breakdown and product under the keys that
 * TravelDatesPresenter.saveState writes.
 */
package com.dorsarex.tappmarket.busTickets.presenters;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.busTickets.models.Passenger;
import com.dorsarex.tappmarket.busTickets.views.PassengerDetails;
import com.dorsarex.tappmarket.models.products.Product;
import com.dorsarex.tappmarket.money.Money;
import com.dorsarex.tappmarket.network.TappMarketService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;

@SuppressWarnings("ResourceType")
public class PassengerFormsPresenter extends BusTicketController implements Serializable {

    /**
     * Only restoreState sets this and saveState writes it back out; it stays null until a state
     * has been restored.
     */
    private ArrayList<String> priceBreakdown;
    private final List<Passenger> passengers = new ArrayList<>();
    /**
     * After createPassengerForms these point at the first passenger's name fields; each call
     * reassigns them.
     */
    public EditText firstNameEditText;
    public EditText lastNameEditText;
    /**
     * Holds two observables per passenger, first name then last name, so three passengers give six
     * entries in form order; each createPassengerForms call replaces the list.
     */
    private List<Observable<String>> inputObservables;
    /**
     * One params object is shared by every PassengerDetails view; each view takes full width and a
     * layout weight of 1.
     */
    private final LinearLayout.LayoutParams passengerLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT,1);

    public PassengerFormsPresenter(Activity context, TappMarketService service, Product product) {
        super(context, service, product);
    }

    private ArrayList<String> getPriceBreakdown() {
        return priceBreakdown;
    }

    /**
     * Builds one form per passenger and records a Passenger for each, with id equal to its index,
     * so later lookups by id land on the same entry. Earlier passengers are cleared first, so
     * ids match list positions on every call.
     */
    public void createPassengerForms(final int passengerCount, LinearLayout linearLayout) {
        passengers.clear();
        inputObservables = new ArrayList<>();

        // Old forms are removed so the container holds only the forms for the current
        // passengerCount.
        linearLayout.removeAllViews();

        // The array needs at least one entry, because index 0 becomes each passenger's default
        // title.
        final String [] salutations =  context.getResources().getStringArray(R.array.salutations);

        for (int i=0; i< passengerCount; i++){

            final Passenger passenger = new Passenger();
            passenger.setId(i);
            passengers.add(passenger);

            passengers.get(passenger.getId()).setTitle(salutations[0]);

            final PassengerDetails passengerDetails = new PassengerDetails(getContext());
            passengerDetails.setLayoutParams(passengerLayoutParams);

            // Each form sits in its own horizontal row aligned to the bottom.
            LinearLayout linearLayout1 = new LinearLayout(getContext());

            linearLayout1.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            linearLayout1.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout1.setGravity(Gravity.BOTTOM);

            if(i==0){
                firstNameEditText = passengerDetails.getFirstName().getEditText();
                lastNameEditText = passengerDetails.getLastName().getEditText();
            }

            // Only the last passenger's last-name field gets the Done action; with one passenger,
            // the same form is both first and last.
            if(i == passengerCount-1){
                passengerDetails.getLastName().getEditText().setImeOptions(EditorInfo.IME_ACTION_DONE);
            }

            linearLayout1.addView(passengerDetails);
            linearLayout.addView(linearLayout1);

            inputObservables.add(passengerDetails.getFirstNameObservable().getObservableEditText());
            inputObservables.add(passengerDetails.getLastNameObservable().getObservableEditText());

            passengers.get(passenger.getId()).setTitle(salutations[0]);

            // Each subscription captures its own Passenger, so typing updates only that
            // passenger's entry.
            passengerDetails.getFirstNameObservable().getObservableEditText().subscribe(FirstNameAction.create(this, passenger));
            passengerDetails.getLastNameObservable().getObservableEditText().subscribe(LastNameAction.create(this, passenger));

            // Passenger numbers are shown from one, so the form at index 0 is labelled 1.
            passengerDetails.getPassengerNumber().setText(context.getString(R.string.bus_ticket_passenger_number, i+1));

        }
    }

    public void restoreState(Parcelable state) {
        // The state must be a Bundle; if the "price-breakdown" key is absent, priceBreakdown is
        // left null.
        Bundle bundle = (Bundle) state;
        priceBreakdown = (ArrayList<String>) bundle.getSerializable("price-breakdown");
        product = (Product) bundle.getSerializable("product");
    }

    /**
     * Updates the passenger captured by the form's subscription, which is the same entry held
     * in the list, so this works even after preparePayment sets ids to null.
     */
    void updateLastName(Passenger passenger, String lastName) {
        passenger.setLastName(lastName);
    }

    void updateFirstName(Passenger passenger, String firstName) {
        passenger.setFirstName(firstName);
    }

    /**
     * These three setters write straight into the request's payment, which must already exist.
     */
    public void setPaymentName(String fullName){
        getRequest().getPayment().setName(fullName);
    }

    public void setPaymentPhone(String phoneNumber){
        getRequest().getPayment().setPhoneNumber(phoneNumber);
    }

    public void setPaymentEmail(String email){
        getRequest().getPayment().setEmailAddress(email);
    }

    /**
     * Depends on preparePayment having run, because the subtotal, service fee and total are read
     * from the payment's ticket price and supplier fee.
     */
    public Parcelable saveState() {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("price-breakdown", getPriceBreakdown());
        bundle.putString("departure-date", getRequest().getPayment().getDepartureDate());
        bundle.putString("destination", getRequest().getPayment().getDestination());
        bundle.putString("origin", getRequest().getPayment().getOrigin());
        bundle.putString("departure-type", getRequest().isOneWay() ? "One Way" : "Return Trip");
        bundle.putString("book-full-name", getRequest().getPayment().getName());
        bundle.putString("book-email", getRequest().getPayment().getEmailAddress());
        bundle.putString("book-full-phone", getRequest().getPayment().getPhoneNumber());
        bundle.putString("subtotal", Money.formatAmount(getProduct().currency,
                        getRequest().getPayment().getTicketPrice()));
        bundle.putString("service-fee", Money.formatAmount(getProduct().currency,
                        getRequest().getPayment().getSupplierFee()));
        // The total is ticket price plus supplier fee: a price of 500 and a fee of 20 give 520,
        // stored formatted under "total" and as a raw long under "total-float".
        bundle.putString("total", Money.formatAmount(getProduct().currency,
                (getRequest().getPayment().getTicketPrice() + getRequest().getPayment().getSupplierFee())));
        bundle.putLong("total-float",  getRequest().getPayment().getTicketPrice() +
                        getRequest().getPayment().getSupplierFee());
        bundle.putSerializable("outbound-details", getRequest().getDepartureJourney());
        ArrayList<String> passengerNames = new ArrayList<>();

        // One formatted name per passenger, in form order.
        for (Passenger passenger : passengers) {
           passengerNames.add(context.getString(R.string.bus_ticket_passenger_name,
                   passenger.getFirstName(), passenger.getLastName()));
        }

        bundle.putStringArrayList("passengers", passengerNames);


        // The return date and return journey are written only for return trips.
        if (!getRequest().isOneWay()) {
            bundle.putString("return-date", getRequest().getReturnDate());
            bundle.putSerializable("return-details", getRequest().getReturnJourney());
        }

        return bundle;
    }


    public void preparePayment() {
        // A one-way trip takes its price and fee from the departure journey alone. A return trip
        // adds both journeys, so fees of 15 and 10 give a supplier fee of 25, and the return
        // journey must be set.
        if(getRequest().isOneWay()) {
            getRequest().getPayment().setSupplierFee(getRequest().getDepartureJourney().getProcessFee());
            getRequest().getPayment().setTicketPrice(getRequest().getDepartureJourney().getTicketPrice());
        }
        else{
            getRequest().getPayment().setSupplierFee(getRequest().getDepartureJourney().getProcessFee() + getRequest().getReturnJourney().getProcessFee());
            getRequest().getPayment().setTicketPrice(getRequest().getDepartureJourney().getTicketPrice() + getRequest().getReturnJourney().getTicketPrice());
        }
        // Ids are cleared before the list is attached to the payment; the subscriptions still
        // update these same Passenger objects.
        for (int i = 0; i < passengers.size(); i++) {
            passengers.get(i).setId(null);
        }
        getRequest().getPayment().setPassengers(passengers);
        // Only the departure journey's id is set here, for both trip types.
        getRequest().getPayment().setDepartureId(getRequest().getDepartureJourney().getJourneyId());
    }

    public List<Observable<String>> getInputObservables() {
        return inputObservables;
    }
}
