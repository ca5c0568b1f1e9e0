/*
 * Lists return journeys during a new search, after an outbound journey has been chosen. The
 * outbound journey ("JOURNEY") and the inquiry response ("response") both come from the fragment
 * arguments. A ReturnJourneysPresenter restores the request from those same arguments and supplies
 * the dates, the parsed return list and the product for the header card. Choosing a return journey
 * records it in the presenter and hands the host a Bundle holding both journeys through
 * Callback2.onResult. The host activity must implement Callback2, which onAttach checks and every
 * onResume calls.
 */
package com.dorsarex.tappmarket.busTickets.views;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.busTickets.adapters.JourneyAdapter;
import com.dorsarex.tappmarket.busTickets.models.BusInquiryResponse;
import com.dorsarex.tappmarket.busTickets.models.Journey;
import com.dorsarex.tappmarket.busTickets.presenters.ReturnJourneysPresenter;
import com.dorsarex.tappmarket.models.products.Product;
import com.dorsarex.tappmarket.util.TimeFormatter;
import com.dorsarex.tappmarket.rx.AgeAndDateUtils;

public class BusTicketReturnListFragment
                        extends BusTicketProductFragment {

    @BindView(R.id.bus_ticket_card)
    BusTicketCard busTicketCard;
    @BindView(R.id.tv_journey_date_return)
    TextView tvJourneyDateReturn;
    @BindView(R.id.layout_tv_container)
    LinearLayout layoutTvReturnJourneyDateContainer;
    @BindView(R.id.outbound_date)
    TextView tvOutboundDate;
    @BindView(R.id.recycler_view_return)
    RecyclerView returnRecyclerView;

    /* The parent activity that handles the result from here */
    private Callback2 listener;

    /* The return trip controller */
    private ReturnJourneysPresenter controller;

    /* The outbound trip received in the fragments arguments */
    private Journey outboundJourney = null;

    public BusTicketReturnListFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     */
    public static BusTicketReturnListFragment newInstance(Bundle args, Product product) {
        // The given Bundle is changed in place: "product" is put into it and the same object
        // becomes the fragment's arguments.
        BusTicketReturnListFragment fragment = new BusTicketReturnListFragment();
        args.putSerializable("product", product);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs from onViewCreated, after onCreateView has created the presenter; the outbound and
     * return date strings from the request are parsed and reformatted for display.
     */
    private void populateViews() {

        tvOutboundDate.setText(getString(R.string.bus_ticket_outbound_date
                , TimeFormatter.DISPLAY_FORMAT.format(AgeAndDateUtils.parseDate(controller.getRequest().getDepartureDate()))));
        tvJourneyDateReturn.setText(getString(R.string.bus_ticket_select_return,
                TimeFormatter.DISPLAY_FORMAT.format(AgeAndDateUtils.parseDate(controller.getRequest().getReturnDate()))));

        // The inquiry response is read from the "response" argument; this is what separates it
        // from the edit-mode list, which asks the presenter for it.
        BusInquiryResponse response = (BusInquiryResponse) getArguments().get("response");
        // Parsing has to happen before getReturnJourneys is passed to the adapter, or the adapter
        // would get the list before it was filled.
        controller.parseReturns(response);
        returnRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        JourneyAdapter adapter = new JourneyAdapter(getContext(), getProduct(), controller.getReturnJourneys(),
                this::onJourneySelected);
        returnRecyclerView.setAdapter(adapter);

        // A single loaded animation is started on both the list and the date header so that they
        // slide in together.
        Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_up);
        returnRecyclerView.startAnimation(anim);
        layoutTvReturnJourneyDateContainer.startAnimation(anim);

    }

    /* Forwards journey selection from RecyclerView Adapter to fragment listener */
    void onJourneySelected(Journey j, BusTicketCard card) {
        // The presenter records the return choice before the result is built.
        controller.onReturnJourneySelected(j);

        // The result Bundle carries the outbound journey from the arguments under
        // "outboundJourney" and the picked one under "returnJourney"; the host reads it through
        // onResult.
        Bundle returnResult = new Bundle();
        returnResult.putSerializable("outboundJourney", outboundJourney);
        returnResult.putSerializable("returnJourney", j);

        listener.onResult(returnResult);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that is not a Callback2 fails at attach time, so listener is set for the whole
        // attached lifetime.
        if (context instanceof Callback2) {
            listener = (Callback2) context;
        } else {
            throw new RuntimeException(context.toString()
                + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_bus_ticket_return_list, container, false);
        bindViews(this, view);

        String transitionName = "";
        Bundle args = getArguments();

        // Without arguments, transitionName stays "" and outboundJourney stays null; a missing
        // "JOURNEY" key also leaves it null.
        if (args != null) {
            transitionName = args.getString("TRANS_NAME");
            outboundJourney = (Journey) args.getSerializable("JOURNEY");
        }

        // Transition names are only supported from API 21, so older devices skip this step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            busTicketCard.setTransitionName(transitionName);
        }

        // The presenter is created after the arguments are read, and restoreState gets the same
        // arguments; the card's product comes from the presenter, while the journey comes from the
        // arguments.
        controller = new ReturnJourneysPresenter(getActivity(), tappMarketService, getProduct() );
        controller.restoreState(getArguments());
        busTicketCard.setJourney(getContext(), outboundJourney, controller.getProduct());

        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Releases the reference to the host activity after detaching.
        listener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume calls updateToolbarAndStepper on the host; relies on listener set in onAttach.
        listener.updateToolbarAndStepper();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        populateViews();
    }

}
