/*
 * Holds the adult and child counts in two fields. onCreate seeds them from saved state if there is
 * any, otherwise from the launch extras, otherwise from the minimums, and raises each to its
 * minimum. Every change goes through showCounts, which refreshes the three numbers and disables a
 * minus button once its count reaches its minimum. The counts survive recreation through
 * onSaveInstanceState, under the same keys used for the extras and the result.
 */
package com.dorsarex.tappmarket.busTickets.views;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.ui.BaseChildActivity;

/**
 * Picks how many adult and child tickets to buy. It opens with the counts in the "adult" and
 * "child" extras and returns them under the same keys with result code 1 when Done is tapped;
 * the navigation button leaves without a result. At least one adult travels; children may be
 * none.
 */
public class BusTicketPassengerTicketsActivity extends BaseChildActivity {

    /**
     * The result code the search screen waits for.
     */
    static final int RESULT_TICKETS_SELECTED = 1;

    /**
     * These floors both clamp the counts and decide when a minus button is enabled.
     */
    private static final int MIN_ADULTS = 1;
    private static final int MIN_CHILDREN = 0;

    TextView tvTicketCount;
    TextView tvAdultTicketCount;
    ImageView addAdult;
    ImageView removeAdult;
    ImageView addChildren;
    ImageView removeChildren;
    TextView tvChildrenTicketCount;
    TextView textDone;

    private int adultCount;
    private int childCount;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_bus_ticket_passenger_tickets;
    }

    @Override
    protected boolean isSearchEnabled() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before showCounts runs below.
        ButterKnife.bind(this);

        Bundle source = savedInstanceState != null ? savedInstanceState : getIntent().getExtras();
        // Saved state wins over extras. For example, an "adult" extra of 0 becomes 1, and a
        // missing "child" becomes 0.
        adultCount = Math.max(MIN_ADULTS, source == null ? MIN_ADULTS : source.getInt("adult", MIN_ADULTS));
        childCount = Math.max(MIN_CHILDREN, source == null ? MIN_CHILDREN : source.getInt("child", MIN_CHILDREN));

        getToolbar().setNavigationOnClickListener(PassengerTicketsClickListener.create(this));
        getToolbar().setOnMenuItemClickListener(PassengerTicketsMenuItemListener.create(this));
        showCounts();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("adult", adultCount);
        outState.putInt("child", childCount);
    }

    private void showCounts() {
        tvAdultTicketCount.setText(String.valueOf(adultCount));
        tvChildrenTicketCount.setText(String.valueOf(childCount));
        // The total is adults plus children; 2 and 1 give 3.
        tvTicketCount.setText(String.valueOf(adultCount + childCount));
        removeAdult.setEnabled(adultCount > MIN_ADULTS);
        removeChildren.setEnabled(childCount > MIN_CHILDREN);
    }

    /**
     * Handles the four plus and minus buttons; the counts never go below their minimums.
     */
    void onClickAddTickets(View view) {
        int id = view.getId();
        if (id == R.id.iv_add_adult) {
            // Adding has no upper limit for either count.
            adultCount++;
        } else if (id == R.id.iv_remove_adult) {
            adultCount = Math.max(MIN_ADULTS, adultCount - 1);
        } else if (id == R.id.iv_add_children) {
            childCount++;
        } else if (id == R.id.iv_remove_children) {
            childCount = Math.max(MIN_CHILDREN, childCount - 1);
        }
        showCounts();
    }

    void onClickDone(View view) {
        Intent result = new Intent();
        result.putExtra("adult", adultCount);
        result.putExtra("child", childCount);
        // Uses the custom code 1 instead of RESULT_OK, so the caller must check for
        // RESULT_TICKETS_SELECTED.
        setResult(RESULT_TICKETS_SELECTED, result);
        finish();
    }

    void onNavigationClick(View view) {
        // Finishing without setResult gives the caller RESULT_CANCELED and no data.
        finish();
    }

    /**
     * A toolbar action confirms the counts like the Done button.
     */
    boolean onMenuItemClick(MenuItem menuItem) {
        // Passing null works because onClickDone never reads its view.
        onClickDone(null);
        return true;
    }
}
