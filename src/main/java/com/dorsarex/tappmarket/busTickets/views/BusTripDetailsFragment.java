/*
 * Shows the trip-summary step: outbound and optional return journey, ticket count, fares, fees and
 * a collapsible price breakdown. On view creation it builds a TravelDatesPresenter, restores it
 * from the fragment arguments, and fills every view from the presenter's request and inquiry. The
 * book button saves the presenter state to a bundle and passes it to the host through onResult,
 * which advances the flow. The host must implement Callback2 and is asked to refresh its toolbar
 * and stepper on each resume.
 */
package com.dorsarex.tappmarket.busTickets.views;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.busTickets.adapters.PriceBreakdownAdapter;
import com.dorsarex.tappmarket.busTickets.models.Request;
import com.dorsarex.tappmarket.busTickets.presenters.TravelDatesPresenter;
import com.dorsarex.tappmarket.models.products.Product;
import com.dorsarex.tappmarket.money.Money;
import com.dorsarex.tappmarket.util.ResourceUtils;

public class BusTripDetailsFragment extends BusTicketProductFragment {

    @BindView(R.id.fare_amount) TextView fareAmount;

    @BindView(R.id.ob_bus_logo) ImageView outboundBusLogo;
    @BindView(R.id.ob_fare) TextView outboundFare;
    @BindView(R.id.ob_times) TextView outboundTimes;
    @BindView(R.id.ob_date) TextView outboundDate;
    @BindView(R.id.ob_duration) TextView outboundDuration;
    @BindView (R.id.ob_ticket_counter) TextView outboundTicketCount;
    @BindView(R.id.outbound_journey_card) JourneyCardView outboundJourneyCard;

    @BindView(R.id.rn_bus_logo) ImageView returnBusLogo;
    @BindView(R.id.rn_fare) TextView returnFare;
    @BindView(R.id.rn_times) TextView returnTimes;
    @BindView(R.id.rn_date) TextView returnDate;
    @BindView(R.id.rn_duration) TextView returnDuration;
    @BindView (R.id.rn_ticket_counter) TextView returnTicketCount;
    @BindView(R.id.return_journey_card) JourneyCardView returnJourneyCard;
    @BindView(R.id.rv_pricebreakdown) RecyclerView listPriceBreakdown;

    @BindView(R.id.total_amount) TextView totalAmount;
    @BindView(R.id.service_fee_amount) TextView serviceFeeAmount;
    @BindView(R.id.tickets_label) TextView ticketsLabel;
    @BindView(R.id.tv_price_breakdown) TextView tvPriceBreakdown;
    @BindView(R.id.ticket_total_price) TextView tvTicketTotalPrice;
    @BindView(R.id.return_trip_information) RelativeLayout returnTripInfo;
    @BindView(R.id.v_divider) View divider;

    private BusTicketProductFragment.Callback2 listener;
    private TravelDatesPresenter tripController;
    private boolean pricesExpanded = false;

    /**
     * The passed bundle itself gets the product added and becomes the arguments, so the caller's
     * bundle is changed.
     */
    public static BusTripDetailsFragment newInstance(Bundle bundle, Product product) {
        BusTripDetailsFragment tripDetailsFragment = new BusTripDetailsFragment();
        bundle.putSerializable("product", product);
        tripDetailsFragment.setArguments(bundle);
        return tripDetailsFragment;
    }

    private void populateViews() {
        // The breakdown rows come from the presenter's price lines.
        PriceBreakdownAdapter priceBreakdownAdapter = new PriceBreakdownAdapter(getContext(), tripController.buildPriceLines());
        listPriceBreakdown.setAdapter(priceBreakdownAdapter);
        listPriceBreakdown.setLayoutManager(new LinearLayoutManager(getContext()));
        tvPriceBreakdown.setText(getString(R.string.bus_ticket_price_breakdown).toUpperCase());
        // Each tap on the breakdown header flips the breakdown open or closed through
        // onPriceBreakdownToggled.
        com.jakewharton.rxbinding.view.RxView.clicks(tvPriceBreakdown).subscribe(this::onPriceBreakdownToggled);

        outboundDate.setText(getString(R.string.bus_ticket_outbound_date, tripController.getDepartureDateText()));
        Picasso picasso = Picasso.with(getContext());
        // The journey's logo string is a format pattern; the density folder from ResourceUtils is
        // filled into it before Picasso loads it.
        String busLogo = String.format(tripController.getRequest().getDepartureJourney().getBusLogo(), ResourceUtils.getDensityFolder(getResources()));
        picasso.load(busLogo)
                .into(outboundBusLogo);
        outboundFare.setText(String.valueOf(Money.formatAmount(getProduct().currency, tripController.getRequest().getDepartureJourney().getTicketPrice())));
        outboundTimes.setText(getString(R.string.bus_ticket_two_string_with_hyphen, tripController.getRequest().getDepartureJourney().getDepartureTime(), tripController.getRequest().getDepartureJourney().getArrivalTime()));
        outboundDuration.setText(tripController.getRequest().getDepartureJourney().getDuration());
        // The passenger count is adults plus children, for example 2 + 1 = 3. It drives the plural
        // label and both ticket counters.
        int count = tripController.getRequest().getAdult() + tripController.getRequest().getChild();

        ticketsLabel.setText(getResources().getQuantityString(R.plurals.bus_ticket_label, count, count));
        outboundTicketCount.setText(getString(R.string.bus_ticket_counter, count));

        // Prices are summed per journey, not multiplied by count. The inquiry service fee is added
        // once, and each leg adds its process fee. Example: outbound 1000 with process fee 50,
        // service fee 100, return 900 with process fee 40. That gives tickets 1900, fees 190 and
        // total 2090.
        long ticketPrice = tripController.getRequest().getDepartureJourney().getTicketPrice() ;
        long totalServiceFee = tripController.getRequest().getDepartureJourney().getProcessFee() + tripController.getInquiry().getServiceFee();
        if (!tripController.getRequest().isOneWay()) {
            // For a return trip the plural label set above is replaced with the with-return
            // wording.
            ticketsLabel.setText(getString(R.string.bus_ticket_lable_with_return, count));
            returnTripInfo.setVisibility(View.VISIBLE);
            returnDate.setText(getString(R.string.bus_ticket_return, tripController.getReturnDateText()));

            busLogo = String.format(tripController.getRequest().getReturnJourney().getBusLogo(), ResourceUtils.getDensityFolder(getResources()));
            picasso.load(busLogo)
                    .into(returnBusLogo);
            returnFare.setText(String.valueOf(Money.formatAmount(getProduct().currency, tripController.getRequest().getReturnJourney().getTicketPrice())));
            returnTimes.setText(getString(R.string.bus_ticket_two_string_with_hyphen, tripController.getRequest().getReturnJourney().getDepartureTime(), tripController.getRequest().getReturnJourney().getArrivalTime()));
            returnDuration.setText(tripController.getRequest().getReturnJourney().getDuration());
            ticketPrice += tripController.getRequest().getReturnJourney().getTicketPrice();
            totalServiceFee += tripController.getRequest().getReturnJourney().getProcessFee();
            returnTicketCount.setText(getString(R.string.bus_ticket_counter, count));
        }

        // The same total is written to both totalAmount and tvTicketTotalPrice.
        fareAmount.setText(String.valueOf(Money.formatAmount(getProduct().currency, ticketPrice)));
        serviceFeeAmount.setText(String.valueOf(Money.formatAmount(getProduct().currency, totalServiceFee)));
        totalAmount.setText(String.valueOf(Money.formatAmount(getProduct().currency, ticketPrice + totalServiceFee)));
        tvTicketTotalPrice.setText(String.valueOf(Money.formatAmount(getProduct().currency, totalServiceFee + ticketPrice)));

        updateJourneyCards();
    }

    /**
     * A one-way trip gets a single card with the plain journey header. A return trip fills both
     * cards with outbound and return headers and unhides the return card.
     */
    private void updateJourneyCards() {
        Request request = tripController.getRequest();
        if (request.isOneWay()){
            outboundJourneyCard.setJourneyData(request.getDepartureJourney(),
                    R.string.bus_ticket_journey, tripController.getDepartureDateText());
        }else{
            outboundJourneyCard.setJourneyData(request.getDepartureJourney(),
                    R.string.bus_ticket_outbound, tripController.getDepartureDateText());
            returnJourneyCard.setJourneyData(request.getReturnJourney(), R.string.bus_label_one_return,
                    tripController.getReturnDateText());
            returnJourneyCard.setVisibility(View.VISIBLE);
        }
    }


    /**
     * The return-journey header reopens the return list to change that leg.
     */
    void onReturnHeaderClick(View view) {
        tripController.editReturnJourney();
    }

    void onOutboundHeaderClick(View view) {
        // Passes true when the request is not one-way, and false for a one-way trip.
        tripController.setReturnTrip(!tripController.getRequest().isOneWay());
    }

    void onPriceBreakdownToggled(Void aVoid) {
        // pricesExpanded starts false, so the first tap shows the list and divider, the next hides
        // them.
        pricesExpanded = !pricesExpanded;

        listPriceBreakdown.setVisibility(pricesExpanded ? View.VISIBLE : View.GONE);
        divider.setVisibility(pricesExpanded ? View.VISIBLE : View.GONE);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a host that does not implement Callback2 fails at once with a
        // RuntimeException.
        if (context instanceof BusTicketProductFragment.Callback2) {
            listener = (BusTicketProductFragment.Callback2) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Keeps the host's title and stepper in step (position 2) when this screen returns to the
        // front.
        listener.updateToolbarAndStepper();
    }

    @OnClick(R.id.book_button)
    public void onClickBook() {
        // The presenter's saved state must be a Bundle; it becomes the input of the next step.
        final Bundle data = (Bundle) tripController.saveState();
        listener.onResult(data);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_bus_ticket_trip_details, container, false);
        bindViews(this, view);
        // The return section starts hidden; populateViews reveals it only for return trips.
        returnTripInfo.setVisibility(View.GONE);
        // The presenter must be restored from the arguments before populateViews, which reads its
        // request and inquiry.
        tripController = new TravelDatesPresenter(getActivity(), tappMarketService, product);
        tripController.restoreState(getArguments());

        populateViews();
        outboundJourneyCard.getHeaderArrow().setOnClickListener(this::onOutboundHeaderClick);
        returnJourneyCard.getHeaderArrow().setOnClickListener(this::onReturnHeaderClick);


        return view;
    }

}
