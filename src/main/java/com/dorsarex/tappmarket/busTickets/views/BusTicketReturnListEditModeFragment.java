/*
 * Lists return journeys while an existing booking is being edited, working from a request restored
 * out of the fragment arguments. onCreateView creates a ReturnJourneysPresenter, restores it from
 * the arguments and shows the request's departure journey in the header card. onViewCreated then
 * fills in the dates and the journey list from the presenter's stored inquiry. Picking a journey
 * records it in the presenter and pops the back stack instead of sending a result to the host. The
 * host activity must implement Callback2, which onAttach checks and every onResume calls.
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

public class BusTicketReturnListEditModeFragment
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

    /* The outbound trip taken from the restored request */
    private Journey departureJourney = null;

    public BusTicketReturnListEditModeFragment() {
        // Required empty public constructor
    }

    /**
     * The caller's Bundle is changed in place: "product" is added to it before it becomes the
     * fragment's arguments, so reusing that Bundle carries the product along.
     */
    public static BusTicketReturnListEditModeFragment newInstance(Bundle args, Product product) {
        BusTicketReturnListEditModeFragment fragment = new BusTicketReturnListEditModeFragment();
        args.putSerializable("product", product);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads the presenter created in onCreateView, so it has to run after that, which is why it is
     * called from onViewCreated; each date string is parsed by AgeAndDateUtils and re-rendered
     * with TimeFormatter.DISPLAY_FORMAT.
     */
    private void populateViews() {

        tvOutboundDate.setText(getString(R.string.bus_ticket_outbound_date
                , TimeFormatter.DISPLAY_FORMAT.format(AgeAndDateUtils.parseDate(controller.getRequest().getDepartureDate()))));
        tvJourneyDateReturn.setText(getString(R.string.bus_ticket_select_return,
                TimeFormatter.DISPLAY_FORMAT.format(AgeAndDateUtils.parseDate(controller.getRequest().getReturnDate()))));

        // In edit mode the inquiry comes from the presenter's restored state, not from a
        // "response" argument.
        BusInquiryResponse response = controller.getInquiry();
        // parseReturns has to run before getReturnJourneys so that the adapter receives the parsed
        // return list.
        controller.parseReturns(response);
        returnRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        JourneyAdapter adapter = new JourneyAdapter(getContext(), getProduct(), controller.getReturnJourneys(),
                this::onJourneySelected);
        returnRecyclerView.setAdapter(adapter);
    }

    /* Stores the selected return journey and goes back to the previous screen */
    void onJourneySelected(Journey j, BusTicketCard card) {
        // The choice is stored in the presenter first; popping the back stack then returns to the
        // earlier screen without calling listener.onResult.
        controller.onReturnJourneySelected(j);
        getActivity().getSupportFragmentManager().popBackStack();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any host that does not implement Callback2 is rejected right away with a
        // RuntimeException, so listener is non-null between attach and detach.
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

        // The presenter is built before the arguments are checked, because departureJourney is
        // read from the restored request and not straight from the arguments.
        controller = new ReturnJourneysPresenter(getActivity(), tappMarketService, product );
        controller.restoreState(getArguments());

        // When there are no arguments, transitionName stays "" and departureJourney stays null,
        // and both go to the card unchanged.
        if (args != null) {
            transitionName = args.getString("TRANS_NAME");
            departureJourney = controller.getRequest().getDepartureJourney();
        }

        // setTransitionName exists only from API 21 (Lollipop), so earlier platforms skip
        // shared-element naming.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            busTicketCard.setTransitionName(transitionName);
        }

        busTicketCard.setJourney(getContext(), departureJourney, controller.getProduct());

        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference once the fragment leaves its activity.
        listener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume calls updateToolbarAndStepper on the host, so it depends on onAttach having
        // set listener; a detached fragment would throw here.
        listener.updateToolbarAndStepper();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        populateViews();
    }

}
