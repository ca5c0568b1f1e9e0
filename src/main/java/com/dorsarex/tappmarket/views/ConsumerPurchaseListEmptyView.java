/*
 * The empty or error state for a consumer purchase list: a title, a content message and a button
 * that opens the product listing. The active flag decides whether the active-list or history-list
 * texts are used. setError switches between an error message and the normal empty texts.
 */
package com.dorsarex.tappmarket.views;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.errors.ApiException;
import com.dorsarex.tappmarket.errors.ErrorMessageResolver;
import com.dorsarex.tappmarket.ui.home.HomeActivity;

/**
 * active picks between the active-list text and the history-list text. The constructors without it
 * leave active false and activity null, so the product button then calls launchProducts with a null
 * activity.
 */
public class ConsumerPurchaseListEmptyView extends LinearLayout {
    @BindView(R.id.empty_state_title) TextView emptyStateTitleTextView;
    @BindView(R.id.empty_state_content) TextView emptyStateContentTextView;
    @BindView(R.id.product_button) Button productButton;

    private boolean active;
    private Activity activity;

    public ConsumerPurchaseListEmptyView(Context context) {
        super(context);
        initViews();
    }

    public ConsumerPurchaseListEmptyView(Context context, boolean active, Activity activity) {
        super(context);
        // active and activity are assigned before initViews, because initViews reads active to
        // choose the texts.
        this.active = active;
        this.activity = activity;
        initViews();
    }

    public ConsumerPurchaseListEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private String resolveString(int stringRes) {
        return getContext().getString(stringRes);
    }

    private void initViews() {
        setOrientation(LinearLayout.VERTICAL);
        inflate(getContext(), R.layout.consumer_purchase_list_empty_state, this);
        // Binding follows the inflate so the @BindView fields resolve against the inflated
        // children.
        ButterKnife.bind(this);

        // The title is set only here. setError just hides or shows it, so it never needs
        // resetting.
        emptyStateTitleTextView.setText(active ? resolveString(R.string.consumer_active_list_empty_state_title) : resolveString(R.string.consumer_history_list_empty_state_title));
        emptyStateContentTextView.setText(active ? resolveString(R.string.consumer_active_list_empty_state_content) : resolveString(R.string.consumer_history_list_empty_state_content));
        productButton.setOnClickListener(EmptyViewClickListener.create(this));
    }

    void onProductButtonClicked(View view) {
        HomeActivity.Companion.launchProducts(activity);
    }

    public void setError(Resources resources, Throwable error) {
        if (error != null) {
            // On error, the title is INVISIBLE, so it keeps its space, while the button is GONE
            // and collapses.
            emptyStateTitleTextView.setVisibility(View.INVISIBLE);
            productButton.setVisibility(View.GONE);
            // API errors get a message from ErrorMessageResolver. Any other throwable shows its
            // localized message, which may be null.
            if (error instanceof ApiException) {
                ApiException apiError = (ApiException) error;
                emptyStateContentTextView.setText(ErrorMessageResolver.getMessage(resources, apiError));
            } else {
                emptyStateContentTextView.setText(error.getLocalizedMessage());
            }
        } else {
            // A null error restores the title, the button and the default content text chosen by
            // active.
            emptyStateTitleTextView.setVisibility(View.VISIBLE);
            productButton.setVisibility(View.VISIBLE);
            emptyStateContentTextView.setText(active ? resolveString(R.string.consumer_active_list_empty_state_content) : resolveString(R.string.consumer_history_list_empty_state_content));
        }
    }
}
