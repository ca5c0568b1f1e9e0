/*
 * onCreateView binds the views, builds a DepartureJourneysPresenter from the product and the
 * fragment arguments, shows the departure date and starts the search. searchJourneys asks the
 * presenter for departures, bound to the fragment lifecycle, and turns the response into either
 * the no-routes panel or a list whose click listener carries that response. The host must
 * implement Callback2. It is captured in onAttach, cleared in onDetach, and used in onResume and
 * on a one-way selection. The error button has two roles, told apart by its current label.
 */
package com.dorsarex.tappmarket.busTickets.views;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.busTickets.adapters.JourneyAdapter;
import com.dorsarex.tappmarket.busTickets.models.BusInquiryResponse;
import com.dorsarex.tappmarket.busTickets.models.Journey;
import com.dorsarex.tappmarket.busTickets.presenters.DepartureJourneysPresenter;
import com.dorsarex.tappmarket.models.products.Product;
import com.dorsarex.tappmarket.rx.AgeAndDateUtils;
import com.dorsarex.tappmarket.util.TimeFormatter;

import rx.Subscriber;

/**
 * First step of the bus ticket flow: lists the outbound journeys of the inquiry. Picking a journey
 * of a one-way trip hands it to the host, which moves on to the trip details; for a return trip the
 * return list is shown next, with the picked journey and the inquiry response in its arguments.
 */
public class BusTicketListFragment extends BusTicketProductFragment {

    /**
     * Filled in by bindViews in onCreateView; the code here reads them only after that.
     */
    RecyclerView outboundRecyclerView;
    TextView tvJourneyDateDeparture;
    Button errorButton;
    TextView errorMsg;
    LinearLayout outboundHeader;
    LinearLayout noRoutesView;
    View space1;
    View space2;

    /**
     * Built again in each onCreateView, so a recreated view starts from the arguments once more.
     */
    private DepartureJourneysPresenter controller;

    /**
     * Set in onAttach and cleared in onDetach.
     */
    private Callback2 listener;

    public static BusTicketListFragment newInstance(Product product) {
        BusTicketListFragment fragment = new BusTicketListFragment();
        Bundle args = new Bundle();
        args.putSerializable("product", product);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * True shows the no-routes panel with its spacers and hides the results; false does the
     * opposite.
     */
    private void setNoRoutesVisible(boolean value) {
        outboundRecyclerView.setVisibility(value ? View.GONE : View.VISIBLE);
        outboundHeader.setVisibility(value ? View.GONE : View.VISIBLE);
        noRoutesView.setVisibility(value ? View.VISIBLE : View.GONE);
        space1.setVisibility(value ? View.VISIBLE : View.GONE);
        space2.setVisibility(value ? View.VISIBLE : View.GONE);
    }

    private void showNoRoutes(int messageRes, int buttonRes) {
        // The button label set here decides later what onClick does, because onClick compares the
        // label with bus_button_search_again.
        errorMsg.setText(getString(messageRes));
        errorButton.setText(buttonRes);
        setNoRoutesVisible(true);
    }

    private void searchJourneys() {
        // The loading indicator stays until onNext or onError turns it off; onCompleted leaves it
        // alone.
        setLoadingVisible(true);
        controller
                .fetchDepartures(controller.getRequest().getInquiry())
                .compose(this.<BusInquiryResponse>bindToLifecycle())
                .subscribe(new Subscriber<BusInquiryResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        setLoadingVisible(false);
                        // Any failure offers a new search rather than a changed one.
                        showNoRoutes(R.string.bus_error_routes, R.string.bus_button_search_again);
                    }

                    @Override
                    public void onNext(BusInquiryResponse response) {
                        setLoadingVisible(false);
                        // The inquiry id is stored before the status check, so even an
                        // unsuccessful response leaves its id on the request.
                        controller.getRequest().setRequestId(response.getInquiryId());
                        // A null status also counts as a failure, because equalsIgnoreCase returns
                        // false for null.
                        if (!"success".equalsIgnoreCase(response.getStatus())) {
                            showNoRoutes(R.string.bus_no_routes_searched, R.string.bus_button_modify_search);
                            return;
                        }
                        controller.parseDepartures(response);
                        // A successful response can still hold no journeys, and that case gets the
                        // same message as a failed status.
                        if (controller.hasNoJourneys()) {
                            showNoRoutes(R.string.bus_no_routes_searched, R.string.bus_button_modify_search);
                        } else {
                            setNoRoutesVisible(false);
                        }
                        // The adapter is set even when nothing was found, so the list still exists
                        // behind the hidden panel.
                        outboundRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                        JourneyAdapter adapter = new JourneyAdapter(getContext(), getProduct(), controller.getJourneys(),
                                JourneyClickListener.create(BusTicketListFragment.this::onJourneySelected, response));
                        outboundRecyclerView.setAdapter(adapter);
                    }
                });
    }

    void onJourneySelected(BusInquiryResponse response, Journey journey, BusTicketCard card) {
        // The presenter is told about the pick first, in both branches.
        controller.onJourneySelected(journey);
        if (controller.getRequest().isOneWay()) {
            Bundle result = new Bundle();
            result.putSerializable("outboundJourney", journey);
            // For a one-way trip only the outbound journey goes back to the host.
            listener.onResult(result);
        } else {
            // The return list works from the same inquiry response as this list.
            Bundle args = new Bundle();
            args.putSerializable("JOURNEY", journey);
            args.putSerializable("response", response);
            BusTicketReturnListFragment fragment = BusTicketReturnListFragment.newInstance(args, getProduct());
            // Added to the back stack, so Back returns to this outbound list.
            getFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragment_container, fragment, "BusTicketReturnListFragment")
                    .addToBackStack("BusTicketReturnListFragment")
                    .commit();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Callback2) {
            listener = (Callback2) context;
        } else {
            // Fails at attach time, so a host without Callback2 is caught at once rather than at
            // first use.
            throw new RuntimeException(context.toString() + " must implement Callback2");
        }
    }

    /**
     * "Search again" sends the inquiry again; "modify search" closes the flow and returns to the
     * search form.
     */
    public void onClick(View v) {
        // The comparison depends on showNoRoutes having used the same string resource for the
        // label.
        if (errorButton.getText().equals(getString(R.string.bus_button_search_again))) {
            setNoRoutesVisible(false);
            searchJourneys();
        } else {
            getActivity().finish();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bus_ticket_list, container, false);
        bindViews(this, view);

        // The presenter must exist before restoreState and before searchJourneys reads its
        // request.
        controller = new DepartureJourneysPresenter(getActivity(), tappMarketService, getProduct());
        controller.restoreState(getArguments());
        // The request's departure date is parsed and reformatted for display in the outbound
        // heading.
        tvJourneyDateDeparture.setText(String.format(getResources().getString(R.string.bus_ticket_select_outbound),
                TimeFormatter.DisplayDateFormat.format(AgeAndDateUtils.parseDate(controller.getRequest().getDepartureDate()))));

        searchJourneys();
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the host so the fragment keeps no reference to it after detaching.
        listener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Lets the host reset its title and stepper for this step.
        listener.updateToolbarAndStepper();
    }
}
