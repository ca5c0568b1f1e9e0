/*
 * Shows the confirmation of a bought bus ticket: route, bus logo, travel dates and times,
 * passenger counts, booking code and booking email. onCreate takes the controller from saved
 * state, or creates a new one, then loads it from the intent's "data" bundle before
 * bindSaleDetails reads it. onSaveInstanceState writes the controller state into the outgoing
 * bundle. The Done button only finishes the activity.
 */
package com.dorsarex.tappmarket.busTickets.views;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.busTickets.presenters.SerializableBusTicketController;
import com.dorsarex.tappmarket.ui.BaseChildActivity;
import com.dorsarex.tappmarket.util.ResourceUtils;
import com.dorsarex.tappmarket.util.TimeFormatter;
import com.dorsarex.tappmarket.rx.AgeAndDateUtils;

import java.util.Date;

public class BusTicketSaleActivity extends BaseChildActivity {
    private SerializableBusTicketController controller;

    @BindView(R.id.ticket_detail_first)
    TextView detailFirst;

    @BindView(R.id.bus_logo)
    ImageView buslogo;

    @BindView(R.id.tv_route)
    TextView route;

    @BindView(R.id.tv_book_email)
    TextView bookEmail;

    @BindView(R.id.ticket_detail_second)
    TextView detailSecond;

    @BindView(R.id.adult)
    TextView adult;

    @BindView(R.id.child)
    TextView child;

    @BindView(R.id.booking_code)
    TextView bookingCode;

    @BindView(R.id.btn_done)
    Button btnDone;

    private void bindSaleDetails() {


        Bundle bundle = getIntent().getBundleExtra("data");
        // The email comes straight from the intent bundle, not from the controller.
        bookEmail.setText(bundle.getString("book-email"));
        route.setText(getString(R.string.bus_ticket_route, controller.getOrigin2(),
                controller.getDestination2()));
        Picasso picasso = Picasso.with(this);


        // The bus logo value is used as a format pattern, and the screen-density folder name is
        // filled into it.
        picasso.load(String.format(controller.getBusLogo(), ResourceUtils.getDensityFolder(getResources()))).into(buslogo);


        // One-way tickets show the departure date on the first line and "departure - arrival"
        // times on the second. Otherwise the lines show the outbound and return date and time.
        if (controller.isOneWay2()) {
            detailSecond.setVisibility(View.VISIBLE);
            Date departureDate = AgeAndDateUtils.parseDate(controller.getDepartureDate());
            detailFirst.setText(TimeFormatter.timeFormat.format(departureDate));
            detailSecond.setText(this.getString(R.string.bus_ticket_two_string_with_hyphen,
                    controller.getDepartureTime(), controller.getArrivalTime()));
        } else {
            detailFirst.setText(this.getString(R.string.bus_ticket_outbound_label,
                    TimeFormatter.DisplayDateFormat.format(AgeAndDateUtils.parseDate(controller.getDepartureDate())),
                    controller.getDepartureTime()));
            if (!controller.isOneWay2()) {
                detailSecond.setVisibility(View.VISIBLE);
                detailSecond.setText(this.getString(R.string.bus_ticket_return_label,
                        TimeFormatter.DisplayDateFormat.format(AgeAndDateUtils.parseDate(controller.getReturnDate())),
                        controller.getReturnTime()));
            }

        }

        adult.setText(this.getString(R.string.bus_ticket_adult, controller.getAdultCount()));
        // With no children, the child view keeps whatever text the layout gives it.
        if (controller.getChildCount() > 0) {
            child.setText((this.getString(R.string.bus_ticket_child, controller.getChildCount())));
        }
        bookingCode.setText(controller.getBookingCode());
        btnDone.setOnClickListener(BusTicketSaleActivityClickListener.create(this));

    }

    void onDoneClick(View view) {
        finish();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_bus_ticket_sale;
    }

    @Override protected boolean isDrawerEnabled() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // After recreation the controller is deserialized from the "BusTicketController" entry
        // instead of being built again.
        if (savedInstanceState != null) {
            controller = (SerializableBusTicketController) savedInstanceState.getSerializable("BusTicketController");
        } else {
            controller = new SerializableBusTicketController(this, marketService);
        }

        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            Window window =getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this,R.color.darker_green));
        }
        // This runs in both cases, so the intent data is applied to the controller even when it
        // came from saved state.
        controller.restoreState((Parcelable) getIntent().getBundleExtra("data"));
        bindSaleDetails();


    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        controller.saveState(outState);
    }

}
