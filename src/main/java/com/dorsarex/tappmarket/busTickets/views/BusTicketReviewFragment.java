/*
 * Shows the review screen before a bus ticket payment and runs the confirm-and-pay flow. A
 * PaymentPresenter provides the route, the dates, the price breakdown, the booker's contact
 * details, the passenger names and the trip cards. confirmSales copies the journeys and the
 * breakdown into the request's payment, then reads the balance and calls
 * requestPaymentConfirmation. That method subscribes to confirmSubject, opening a confirmation
 * dialog whose onConfirm and onCancel push true or false into the subject. The first answer
 * decides: true submits the payment, a successful response hands the presenter's saved state to
 * the host, and a failed response or an error shows the no-routes view. The presenter survives
 * recreation through onSaveInstanceState.
 */
package com.dorsarex.tappmarket.busTickets.views;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.busTickets.adapters.PriceBreakdownAdapter;
import com.dorsarex.tappmarket.busTickets.callbacks.DismissCallback;
import com.dorsarex.tappmarket.busTickets.models.BusPaymentResponse;
import com.dorsarex.tappmarket.busTickets.presenters.PaymentPresenter;
import com.dorsarex.tappmarket.models.products.Product;
import com.dorsarex.tappmarket.models.user.Balance;
import com.dorsarex.tappmarket.ui.payment.ConfirmationListener;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;

public class BusTicketReviewFragment extends BusTicketProductFragment
                                implements DismissCallback, ConfirmationListener {
    @BindView(R.id.journey_header_arrow)
    AppCompatImageView journeyArrow;

    @BindView(R.id.contact_details_header_arrow)
    AppCompatImageView contactDetailsArrow;

    @BindView(R.id.tv_confirm)
    TextView confirm;

    @BindView(R.id.ll_review_body)
    NestedScrollView reviewBody;

    @BindView(R.id.pb_confirm_sale)
    ProgressBar pbConfirmSale;

    @BindView(R.id.btn_confirm_sale)
    Button btnConfirmSale;


    @BindView(R.id.tv_origin)
    TextView origin;

    @BindView(R.id.tv_destination)
    TextView destination;

    @BindView(R.id.tv_departure_type)
    TextView departureType;

    @BindView(R.id.tv_departure_date)
    TextView departureDate;

    @BindView(R.id.tv_return_date)
    TextView returnDate;

    @BindView(R.id.outbound_details)
    LinearLayout outboundDetails;

    @BindView(R.id.return_details)
    LinearLayout returnDetails;

    @BindView(R.id.rv_pricebreakdown)
    RecyclerView listPriceBreakdown;

    @BindView(R.id.tv_subtotal)
    TextView subtotal;

    @BindView(R.id.tv_service_fee)
    TextView serviceFee;

    @BindView(R.id.tv_book_name)
    TextView bookName;

    @BindView(R.id.tv_book_email)
    TextView bookEmail;

    @BindView(R.id.tv_book_number)
    TextView bookNumber;

    @BindView(R.id.tv_total)
    TextView total;

    @BindView(R.id.ll_passenger_container)
    LinearLayout passengersContainer;

    @BindView(R.id.ll_no_routes)
    LinearLayout noRoutesView;

    /**
     * A PublishSubject delivers only the values emitted after someone subscribes, so a dialog
     * answer reaches onConfirmResult only while a confirmation subscription is active.
     */
    private final PublishSubject<Boolean> confirmSubject = PublishSubject.create();

    /**
     * Held so that starting a new confirmation can cancel one that is still waiting.
     */
    private Subscription confirmSubscription;

    private Callback2 listener;
    private PaymentPresenter controller;

    /**
     * Dismissed by onDismiss whenever it is non-null.
     */
    Snackbar snackbar;

    public BusTicketReviewFragment() {
        // Required empty public constructor
    }

    public static BusTicketReviewFragment newInstance(Bundle args, Product product) {
        BusTicketReviewFragment fragment = new BusTicketReviewFragment();
        args.putSerializable("product", product);
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(2131886787)
    public void onClick(View view) {
        // Brings the review body back in place of the no-routes view before confirmation starts
        // again.
        showNoRoutes(false);
        confirmSales();
    }

    /**
     * Returns early when either view is unbound. While loading, the button text is made
     * transparent and the button disabled, so only the progress bar shows; clearing the state
     * restores white text and re-enables the button.
     */
    private void setConfirmLoading(boolean confirmLoading) {
        if (btnConfirmSale == null || pbConfirmSale == null)
            return;

        if (confirmLoading) {
            pbConfirmSale.setVisibility(View.VISIBLE);
            btnConfirmSale.setEnabled(false);
            btnConfirmSale.setTextColor(Color.TRANSPARENT);
        } else {
            pbConfirmSale.setVisibility(View.GONE);
            btnConfirmSale.setEnabled(true);
            btnConfirmSale.setTextColor(Color.WHITE);
        }
    }

    /**
     * Exactly one of the no-routes view and the review body is visible after each call.
     */
    private void showNoRoutes(boolean show) {
        noRoutesView.setVisibility(show ? View.VISIBLE : View.GONE);
        reviewBody.setVisibility(show ? View.GONE : View.VISIBLE);

    }

    private void populateReview() {
        PriceBreakdownAdapter adapter = new PriceBreakdownAdapter(getContext(), controller.getPriceBreakdown());
        listPriceBreakdown.setAdapter(adapter);
        listPriceBreakdown.setLayoutManager(new LinearLayoutManager(getContext()));

        origin.setText(controller.getRequest().getOrigin());
        destination.setText(controller.getRequest().getDestination());
        departureType.setText(controller.getDepartureType());
        departureDate.setText(controller.getOutboundDateText(controller.getRequest().getDepartureDate()));

        // The return date is made visible and filled only for a round trip; on a one-way request
        // it keeps the layout's own visibility.
        if (!controller.getRequest().isOneWay()) {
            returnDate.setVisibility(View.VISIBLE);
            returnDate.setText(controller.getReturnDateText(controller.getRequest().getReturnDate()));
        }

        subtotal.setText(controller.getSubtotal());

        serviceFee.setText(controller.getServiceFee2());

        bookName.setText(controller.getBookFullName());
        bookEmail.setText(controller.getBookEmail());
        bookNumber.setText(controller.getBookPhone());

        total.setText(controller.getTotal());

        // One TextView per passenger name is appended to the container; existing children are not
        // cleared first.
        for (String name: controller.getPassengerNames()) {
            TextView tvName = new TextView(getContext());
            tvName.setText(name);
            tvName.setTextColor(ContextCompat.getColor(getContext(), R.color.material_text_primary));
            passengersContainer.addView(tvName);
        }

        // An outbound TripDetailsCard is always added; the return card is added only when the
        // request is not one-way.
        outboundDetails.addView(new TripDetailsCard(getContext(), controller.getRequest().getDepartureJourney()));
        if (!controller.getRequest().isOneWay()) {
            returnDetails.addView(new TripDetailsCard(getContext(), controller.getRequest().getReturnJourney()));
        }

    }


    /**
     * Passes true to setReturnTrip when the request is a round trip and false when it is one-way.
     */
    void toggleReturnTrip(View v){
        controller.setReturnTrip(!controller.getRequest().isOneWay());
    }

    void requestPaymentConfirmation(Balance balance) {
        // Cancelling the earlier subscription keeps only one listener on confirmSubject, so a
        // single confirmation cannot trigger more than one payment submission.
        if (confirmSubscription != null) {
            confirmSubscription.unsubscribe();
        }
        // doOnSubscribe opens the dialog at subscribe time, when the subject is already being
        // listened to; take(1) ends the subscription after the first answer.
        confirmSubscription = confirmSubject.asObservable()
                .doOnSubscribe(() -> showPaymentResult(balance))
                .take(1)
                .subscribe(this::onConfirmResult);
    }

    void onConfirmResult(Boolean aBoolean) {
        // A cancel (false) ends here and leaves the loading state untouched.
        if (!aBoolean) {
            return;
        }

        setConfirmLoading(true);

        // The submission goes through the base class's transformer() before the subscriber below
        // receives it.
        controller.submitPayment()
                .compose(transformer())
                .subscribe(new Subscriber<BusPaymentResponse>() {
                    void handleResponse(BusPaymentResponse response) {
                        setConfirmLoading(false);
                        controller.setPaymentResponse(response);
                        // On success the presenter's saved state, cast to Bundle, becomes the
                        // host's result; otherwise the no-routes view replaces the review body.
                        if (response.isSuccess()) {
                            // proceed to next page
                            listener.onResult((Bundle) controller.saveState());
                        } else {
                            showNoRoutes(true);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors clear the loading state and show the no-routes view, the same as
                        // a failed response.
                        setConfirmLoading(false);
                        showNoRoutes(true);
                    }

                    @Override
                    public void onNext(BusPaymentResponse response) {
                        handleResponse(response);
                    }
                });


    }

    void onBackClicked(View v) {
        getActivity().getSupportFragmentManager().popBackStack();
    }

    void showPaymentResult(final Balance balance) {
        // Activity.runOnUiThread runs the action at once when already on the UI thread and posts
        // it otherwise, so the dialog is always shown from the main thread.
        getActivity().runOnUiThread(
                () -> showConfirmationDialog(balance)
        );
    }

    @Override
    public void onPrepared() {
        // Starts the confirmation flow through confirmSales as soon as the base class reports that
        // it is prepared, without waiting for a click.
        super.onPrepared();
        confirmSales();
    }

    void showConfirmationDialog(Balance balance) {
        // The dialog gets this fragment, which receives onConfirm and onCancel, plus the presenter
        // and the balance being shown.
        BusTicketPaymentConfirmationDialogFragment.newInstance(this, controller, balance)
                .show(getFragmentManager(), "BillPaymentConfirmationDialog");
    }

    @OnClick(R.id.btn_confirm_sale)
    public void confirmSales() {
        // confirm bus ticket sales
        controller.getRequest().getPayment().setOutboundJourney(controller.getRequest().getDepartureJourney());
        // The return journey is copied into the payment only for round trips; the outbound journey
        // and the price breakdown are always copied before the balance is read.
        if (!controller.getRequest().isOneWay()) {
            controller.getRequest().getPayment().setReturnJourney(controller.getRequest().getReturnJourney());
        }
        controller.getRequest().getPayment().setPriceBreakdown(controller.getPriceBreakdown());

        // Observing on the main thread means requestPaymentConfirmation, and so the subscription
        // to confirmSubject, runs on the UI thread.
        appPreferences.getBalance()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::requestPaymentConfirmation);
    }

    @Override
    public void onDismiss() {
        if (snackbar != null)
            snackbar.dismiss();
    }

    @Override
    public void onConfirm() {
        // Reaches onConfirmResult only while a confirmation subscription is active; otherwise the
        // value is dropped.
        confirmSubject.onNext(true);
    }

    @Override
    public void onCancel() {
        confirmSubject.onNext(false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Callback2) {
            listener = (Callback2) context;
        } else {
            throw new RuntimeException(context.toString()
                + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_bus_ticket_review, container, false);
        bindViews(this, view);

        // After recreation the presenter is taken from the saved state; on a first creation it is
        // built from the "product" argument.
        if (savedInstanceState != null) {
            controller = (PaymentPresenter) savedInstanceState.getSerializable("BusTicketReviewController");
        } else {
            Product product = (Product) getArguments().getSerializable("product");
            controller = new PaymentPresenter(getActivity(), tappMarketService, product);
        }

        assert controller != null;

        // Runs in both cases, so the arguments are applied again on top of a restored presenter.
        controller.restoreState(getArguments());

        ((BusTicketSelectActivity) getActivity()).setSearchVisible(false);
        controller.setTitle2(getString(R.string.bus_ticket_label_review));

        populateReview();

        // The contact-details arrow calls toggleReturnTrip, and the journey arrow pops the back
        // stack.
        contactDetailsArrow.setOnClickListener(this::toggleReturnTrip);
        journeyArrow.setOnClickListener(this::onBackClicked);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        listener.updateToolbarAndStepper();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same key that onCreateView reads, which is how the presenter survives
        // recreation.
        outState.putSerializable("BusTicketReviewController", controller);
    }
}
