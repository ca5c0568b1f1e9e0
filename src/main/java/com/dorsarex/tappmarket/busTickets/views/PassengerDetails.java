/*
 * Compound view for one passenger. It inflates the passenger layout into itself, binds the
 * first-name, last-name and number views, and starts listeners on both name inputs. Callers can
 * read each name field typed as a clearable input or as an observable input; both getters return
 * the same object.
 */
package com.dorsarex.tappmarket.busTickets.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.views.ObservableTextInputLayout;

public class PassengerDetails extends LinearLayout {

    @BindView(R.id.firstName)
    ClearableTextInputLayout firstName;

    @BindView(R.id.lastName)
    ClearableTextInputLayout lastName;

    @BindView(R.id.passenger_number)
    TextView passengerNumber;

    public PassengerDetails(Context context) {
        super(context);
        // All three constructors finish with the same setup, so the view behaves alike when built
        // from code or from XML.
        initViews();
    }

    public PassengerDetails(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public PassengerDetails(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        inflate(getContext(), R.layout.layout_bus_ticket_passengers, this);

        // Binding has to follow inflation, because the annotated ids only exist once the layout
        // has been added as children.
        ButterKnife.bind(this);

        // Listeners are started only after binding, when both name fields are non-null.
        firstName.bindListeners();
        lastName.bindListeners();
    }

    public ClearableTextInputLayout getFirstName() {
        return firstName;
    }

    public ObservableTextInputLayout getFirstNameObservable() {
        return firstName;
    }

    public ClearableTextInputLayout getLastName() {
        return lastName;
    }

    public ObservableTextInputLayout getLastNameObservable() {
        return lastName;
    }

    public TextView getPassengerNumber() {
        return passengerNumber;
    }
}
