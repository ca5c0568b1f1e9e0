/*
 * Searches departure journeys for the stored request and lists them in a RecyclerView. When the
 * search fails or finds nothing, it shows a no-routes panel with an action button instead. A
 * DepartureJourneysPresenter is built from the product and arguments in onCreateView, and its
 * fetchDepartures stream is subscribed in searchJourneys. In that stream, onNext records the
 * inquiry id, parses the departures and installs an adapter whose clicks reach onJourneySelected.
 * Choosing a journey pops the back stack; when the "mode" argument is true, the return-journey
 * list then opens with the chosen journey and the response. The host must implement Callback2.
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

import butterknife.BindView;
import butterknife.OnClick;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.busTickets.adapters.JourneyAdapter;
import com.dorsarex.tappmarket.busTickets.models.BusInquiryResponse;
import com.dorsarex.tappmarket.busTickets.models.Journey;
import com.dorsarex.tappmarket.busTickets.presenters.DepartureJourneysPresenter;
import com.dorsarex.tappmarket.models.products.Product;
import com.dorsarex.tappmarket.util.TimeFormatter;
import com.dorsarex.tappmarket.rx.AgeAndDateUtils;

import rx.Subscriber;

public class BusTicketListEditModeFragment extends BusTicketProductFragment {

    @BindView(R.id.recycler_view_outbound)
    RecyclerView outboundRecyclerView;

    @BindView(R.id.tv_journey_date_departure)
    TextView tvJourneyDateDeparture;

    @BindView(R.id.btn_error_title)
    Button errorButton;

    @BindView(R.id.tv_error_msg)
    TextView errorMsg;

    @BindView(R.id.outbound_header)
    LinearLayout outboundHeader;

    @BindView(R.id.ll_no_routes)
    LinearLayout noRoutesView;

    @BindView(R.id.v_space_1)
    View space1;

    @BindView(R.id.v_space_2)
    View space2;

    private DepartureJourneysPresenter controller;

    private Callback2 listener;

    /**
     * A mode of true means a return-journey list follows the outbound choice.
     */
    public static BusTicketListEditModeFragment newInstance(Product product, boolean mode) {
        BusTicketListEditModeFragment fragment = new BusTicketListEditModeFragment();
        Bundle args = new Bundle();
        args.putSerializable("product", product);
        args.putBoolean("mode", mode);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * True shows the no-routes panel and its spacers and hides the list and header; false does the
     * reverse.
     */
    private void setResultsVisible(boolean value) {
        outboundRecyclerView.setVisibility(value ? View.GONE : View.VISIBLE);
        outboundHeader.setVisibility(value ? View.GONE : View.VISIBLE);
        noRoutesView.setVisibility(value ? View.VISIBLE : View.GONE);
        space1.setVisibility(value ? View.VISIBLE : View.GONE);
        space2.setVisibility(value ? View.VISIBLE : View.GONE);
    }

    /**
     * The loading indicator shown here is hidden in onNext or onError. bindToLifecycle ends the
     * subscription along with the fragment's lifecycle.
     */
    private void searchJourneys() {
        setLoadingVisible(true);
        controller
                .fetchDepartures(controller.getRequest().getInquiry())
                .compose(this.<BusInquiryResponse>bindToLifecycle())
                .subscribe(new Subscriber<BusInquiryResponse>() {
                    // Reached through the adapter's click listener built in onNext, which captures
                    // this method and the response.
                    void onJourneySelected(BusInquiryResponse response, Journey j, BusTicketCard card) {
                        tvJourneyDateDeparture.setVisibility(View.GONE);
                        controller.onJourneySelected(j);
                        Bundle args = new Bundle();
                        // Without a return leg, popping the back stack simply returns to the
                        // previous screen.
                        if (!getArguments().getBoolean("mode")) {
                            getActivity().getSupportFragmentManager().popBackStack();
                        } else {
                            getActivity().getSupportFragmentManager().popBackStack();
                            args.putSerializable("JOURNEY", j);
                            args.putSerializable("response", response);

                            BusTicketReturnListEditModeFragment fragment = BusTicketReturnListEditModeFragment.newInstance(args, controller.getProduct());
                            fragment.setArguments(fragment.getArguments());
                            // The return list replaces this screen in fragment_container under a
                            // tag and is added to the back stack, so Back leaves it.
                            getFragmentManager()
                                    .beginTransaction()
                                    .replace(R.id.fragment_container, fragment, "BusTicketReturnListFragment")
                                    .addToBackStack("BusTicketReturnListFragment")
                                    .commit();

                        }
                    }

                    // Nothing to do here, because onNext already hides the loading indicator.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The "search again" label set here is what onClick uses to choose a retry
                        // rather than closing.
                        setLoadingVisible(false);
                        errorMsg.setText(getString(R.string.bus_error_routes));
                        errorButton.setText(R.string.bus_button_search_again);
                        setResultsVisible(true);
                    }

                    @Override
                    public void onNext(BusInquiryResponse response) {
                        setLoadingVisible(false);
                        // The inquiry id is stored before the status check, so it is kept even
                        // when the search did not succeed.
                        controller.getRequest().setRequestId(response.getInquiryId());
                        // The status is compared ignoring case, so "SUCCESS" also counts.
                        if (!response.getStatus().equalsIgnoreCase("success")) {
                            errorMsg.setText(getString(R.string.bus_no_routes_searched));
                            errorButton.setText(R.string.bus_button_modify_search);
                            setResultsVisible(true);
                        } else {
                            controller.parseDepartures(response);

                            // A successful search with no journeys shows the same panel as a
                            // failed status, with the "modify search" label.
                            if (controller.hasNoJourneys()) {
                                errorMsg.setText(getString(R.string.bus_no_routes_searched));
                                errorButton.setText(R.string.bus_button_modify_search);
                                setResultsVisible(true);
                            } else {
                                setResultsVisible(false);
                            }

                            // The adapter is installed even when the list is empty; the list is
                            // then hidden by setResultsVisible.
                            outboundRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                            JourneyAdapter adapter = new JourneyAdapter(getContext(), getProduct(), controller.getJourneys(),  EditModeJourneyClickListener.create(this::onJourneySelected, response));
                            outboundRecyclerView.setAdapter(adapter);
                        }
                    }
                });
    }

    /**
     * Each call runs a fresh search, in addition to the one started in onCreateView.
     */
    @Override
    public void onPrepared() {
        super.onPrepared();
        searchJourneys();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Callback2) {
            listener = (Callback2) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @OnClick({R.id.btn_error_title})
    public void onClick(View v) {
        // The action is chosen by the button's current text: "search again" hides the panel and
        // retries, and any other label closes the activity.
        if (errorButton.getText().equals(getString(R.string.bus_button_search_again))) {
            setResultsVisible(false);
            searchJourneys();
        }
        else {
            getActivity().finish();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bus_ticket_list, container, false);

        bindViews(this, view);

        // The presenter must be restored from the arguments before the heading below reads the
        // request's departure date.
        controller = new DepartureJourneysPresenter(getActivity(), tappMarketService, getProduct());
        controller.restoreState(getArguments());
        // The stored departure date is parsed by AgeAndDateUtils and reformatted with
        // DisplayDateFormat into the outbound heading.
        tvJourneyDateDeparture.setText(String.format(getResources().getString(R.string.bus_ticket_select_outbound),
                TimeFormatter.DisplayDateFormat.format(AgeAndDateUtils.parseDate(controller.getRequest().getDepartureDate()))));

        searchJourneys();

        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The listener is cleared once the host is gone; onResume uses it again after the next
        // onAttach.
        listener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        listener.updateToolbarAndStepper();
    }
}
