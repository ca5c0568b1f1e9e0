/*
 * A self-inflating compound view. Every constructor runs init, which inflates the bus ticket
 * layout into this vertical LinearLayout and binds the view fields. The class holds no data and
 * sets no text. The code that uses it fills the bound fields afterwards.
 */
package com.dorsarex.tappmarket.busTickets.views;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.views.TappTextView;

/**
 * The bus ticket part of the payment status screen: status, sale time, outbound and return trip
 * details, price breakdown, passengers, booker and totals. The status screen shows it only for bus
 * ticket payments.
 */
public class BusTicketPaymentFields extends LinearLayout {

    /**
     * All of these stay null until ButterKnife.bind in init has run, so they can be used right
     * after construction.
     */
    ImageView statusImage;
    LinearLayout tripDetailsOutbound;
    TappTextView outboundDate;
    LinearLayout tripDetailsReturn;
    TappTextView returnDate;
    TextView statusTextView;
    TextView saleTimeTextView;
    RecyclerView listPriceBreakdown;
    LinearLayout passengersContainer;
    TextView subtotal;
    TextView serviceFee;
    TextView bookName;
    TextView bookEmail;
    TextView bookNumber;
    TextView total;

    public BusTicketPaymentFields(Context context) {
        super(context);
        init();
    }

    public BusTicketPaymentFields(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BusTicketPaymentFields(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * init is shared by all three constructors, so inflating from XML and creating the view in
     * code give the same child views.
     */
    private void init() {
        setOrientation(VERTICAL);
        // The layout is inflated with this as its root, so its children become children of this
        // LinearLayout.
        inflate(getContext(), R.layout.view_bus_ticket_payment_fields, this);
        // Binding must follow the inflate call, because the views it looks up exist only after
        // inflation.
        ButterKnife.bind(this);
    }
}
