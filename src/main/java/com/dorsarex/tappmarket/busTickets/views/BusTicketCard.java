/*
 * A LinearLayout card that shows one bus journey: its duration, its departure and arrival times,
 * its fare and the bus logo. Every constructor runs initView, which inflates the card layout and
 * binds the views before calling setJourney, so the bound fields are set before any data is
 * applied. Callers can fill or refresh the card later by calling setJourney with a Product, and
 * only that path shows the fare. The logo is loaded by Picasso from a URL built out of the journey
 * data.
 */
package com.dorsarex.tappmarket.busTickets.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.busTickets.models.Journey;
import com.dorsarex.tappmarket.models.products.Product;
import com.dorsarex.tappmarket.money.Money;
import com.dorsarex.tappmarket.util.ResourceUtils;

public class BusTicketCard extends LinearLayout {

    @BindView(R.id.duration)
    TextView tvDuration;

    @BindView(R.id.times)
    TextView tvJourneyTimes;

    @BindView(R.id.fare)
    TextView tvTicketPrice;

    @BindView(R.id.bus_logo)
    ImageView imageBusLogo;

    public BusTicketCard(Context context) {
        super(context);
        initView(context, null);
    }

    /**
     * The journey is shown straight away, but the fare stays blank because initView passes no
     * product.
     */
    public BusTicketCard(Context context, Journey journey) {
        super(context);
        initView(context, journey);
    }

    public BusTicketCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, null);
    }

    public BusTicketCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, null);
    }

    private void initView(Context context, Journey data) {
        inflate(context, R.layout.layout_bus_ticket_card, this);
        // Binding has to follow the inflate, because the bound views exist only in the inflated
        // layout.
        ButterKnife.bind(this);

        // No product is passed here, so the fare is left unset until setJourney is called with
        // one.
        setJourney(context, data, null);
    }

    public void setJourney(Context context, Journey data, Product product) {
        // When the journey is null, nothing is set and the views keep their inflated defaults.
        if (data != null) {

            tvDuration.setText(data.getDuration());
            tvJourneyTimes.setText(getResources().getString(R.string.bus_ticket_two_string_with_hyphen, data.getDepartureTime(), data.getArrivalTime()));
            // The fare is shown only when a product supplies the currency. The fare is cut
            // to whole units by longValue before formatting, so 12.7 shows as 12.
            if (product != null) {
                tvTicketPrice.setText(String.valueOf(Money.formatAmount(product.currency, (double) data.getTicketPrice().longValue())));
            }
            // The value from getBusLogo is used as a format pattern, and the density folder name
            // fills its placeholder before Picasso loads the resulting URL into the logo view.
            Picasso.with(context)
                    .load(String.format(data.getBusLogo(), ResourceUtils.getDensityFolder(getResources())))
                    .into(imageBusLogo);
        }
    }
}
