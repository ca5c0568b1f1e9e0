/*
 * Card showing one journey's departure, duration, arrival, company name and bus logo. Every
 * constructor inflates the layout and binds its views, but only the constructor that takes a
 * journey fills them in; the others leave the layout's default content. Picasso loads the logo
 * from a path built for the current screen density.
 */
package com.dorsarex.tappmarket.busTickets.views;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.busTickets.models.Journey;
import com.dorsarex.tappmarket.util.ResourceUtils;

public class TripDetailsCard extends LinearLayout {

    @BindView(R.id.ll_body)
    LinearLayout body;

    @BindView(R.id.departure_time)
    TextView departureTime;

    @BindView(R.id.departure_time_period)
    TextView departureTimePeriod;

    @BindView(R.id.departure_location)
    TextView departureLocation;

    @BindView(R.id.departure_address)
    TextView departureAddress;

    @BindView(R.id.bus_logo)
    ImageView busLogo;

    @BindView(R.id.iv_bus_icon)
    ImageView busIcon;

    @BindView(R.id.tv_duration)
    TextView duration;

    @BindView(R.id.iv_duration)
    ImageView durationIco;

    @BindView(R.id.arrival_time)
    TextView arrivalTime;

    @BindView(R.id.arrival_time_period)
    TextView arrivalTimePeriod;

    @BindView(R.id.arrival_location)
    TextView arrivalLocation;

    @BindView(R.id.arrival_address)
    TextView arrivalAddress;

    @BindView(R.id.company_name)
    TextView companyName;

    private Journey journey;

    public TripDetailsCard(Context context) {
        super(context);
        populateViews();
    }

    /**
     * The journey is assigned after the superclass constructor and before populateViews. That
     * ordering is what lets populateViews see a non-null journey and fill the views.
     */
    public TripDetailsCard(Context context, Journey journey) {
        super(context);
        this.journey = journey;
        populateViews();
    }

    public TripDetailsCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        populateViews();
    }


    public TripDetailsCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        populateViews();
    }

    private void populateViews() {
        inflate(getContext(), R.layout.layout_trip_details_card, this);

        ButterKnife.bind(this);

        // Without a journey the card stays as inflated, with the views bound but empty of journey
        // data.
        if (journey != null) {
            departureTime.setText(journey.getDepartureTime());
            departureTimePeriod.setText(journey.getDepartureTimePeriod());
            departureLocation.setText(journey.getDepartureLocation());
            departureAddress.setText(journey.getDepartureAddress());

            // The logo path is used as a format pattern, filled with the density-folder name from
            // ResourceUtils. The resulting string is parsed as a Uri and loaded into the logo
            // view.
            String basePath = journey.getBusLogo();

            Picasso.with(getContext()).load(Uri.parse(String.format(basePath, ResourceUtils.getDensityFolder(getResources()))))
                    .into(busLogo);

            // Keeps only the text after the last ": " separator. For example, "Duration: 5h 30m"
            // splits into two parts and shows "5h 30m". A string without the separator splits into
            // one part and is shown whole.
            String[] np = journey.getDuration().split(": ");
            duration.setText(np[np.length - 1]);

            arrivalTime.setText(journey.getArrivalTime());
            arrivalTimePeriod.setText(journey.getArrivalTimePeriod());
            arrivalLocation.setText(journey.getArrivalLocation());
            arrivalAddress.setText(journey.getArrivalAddress());

            // The company label takes the journey's bus name.
            companyName.setText(journey.getBusName());
        }
    }
}
