/*
 * A subscriber that forwards each first-name string emitted by a form field to
 * PassengerFormsPresenter.updateFirstName, for the one Passenger it was created with.
 */
package com.dorsarex.tappmarket.busTickets.presenters;

import com.dorsarex.tappmarket.busTickets.models.Passenger;

import rx.functions.Action1;

final class FirstNameAction implements Action1 {

    private final PassengerFormsPresenter presenter;
    private final Passenger passenger;

    private FirstNameAction(PassengerFormsPresenter presenter, Passenger passenger) {
        this.presenter = presenter;
        this.passenger = passenger;
    }

    public static Action1 create(PassengerFormsPresenter presenter, Passenger passenger) {
        return new FirstNameAction(presenter, passenger);
    }

    @Override
    public void call(Object firstName) {
        // The raw Action1 receives Object, so an emission that is not a String throws
        // ClassCastException here.
        presenter.updateFirstName(passenger, (String) firstName);
    }
}
