/*
 * Card with a journey header, a date and a TripDetailsCard built from a Journey. Every constructor
 * inflates the card's layout into itself and binds its views. Content appears only once a journey,
 * a nonzero header resource and a non-empty date text are all set, through the four-argument
 * constructor or through setJourneyData.
 */
package com.dorsarex.tappmarket.busTickets.views;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.busTickets.models.Journey;

public class JourneyCardView extends CardView {

    private Journey journey;
    private int headerResId;
    private String journeyDateText;

    @BindView(R.id.header_text)
    TextView headerText;

    @BindView(R.id.journey_date)
    TextView journeyDate;

    @BindView(R.id.header_arrow)
    AppCompatImageView headerArrow;

    @BindView(R.id.trip_details_container)
    FrameLayout tripDetailsContainer;

    public JourneyCardView(Context context) {
        super(context);
        initViews();
    }

    public JourneyCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public JourneyCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public JourneyCardView(final Context context, final Journey journey, final int headerResId, final String journeyDateText) {
        super(context);
        this.journey = journey;
        this.headerResId = headerResId;
        this.journeyDateText = journeyDateText;
        initViews();
    }

    private void initViews() {
        inflate(getContext(), R.layout.bus_journey_card_view_layout, this);
        ButterKnife.bind(this);
        bindData();
    }

    private void bindData() {
        // The XML constructors leave journey null, so the check stops before calling isEmpty on
        // the still-null date text. When journey and header are set, the date text must be
        // non-null.
        if (journey != null && headerResId != 0 && !journeyDateText.isEmpty()) {
            headerText.setText(headerResId);
            journeyDate.setText(journeyDateText);
            TripDetailsCard tripDetailsCard = new TripDetailsCard(getContext(), journey);
            // Each call that passes the check adds another TripDetailsCard; existing children of
            // the container are left in place.
            tripDetailsContainer.addView(tripDetailsCard);
        }
    }

    public AppCompatImageView getHeaderArrow() {
        // The host uses this to attach its own click handlers to the header arrow.
        return headerArrow;
    }

    public void setJourneyData(final Journey journey, int headerResId, String journeyDateText) {
        this.journey = journey;
        this.headerResId = headerResId;
        this.journeyDateText = journeyDateText;
        bindData();
    }
}
