/*
 * setAgentItem copies an AgentLocationHistoryItem into the card's views, falling back or hiding a
 * row wherever a field is null. setLoading and setReady pick which child of viewAnimator is
 * displayed. showAgentInfo and hideAgentInfo toggle the whole card and tell the
 * PanelStateListener. The card starts hidden, so nothing shows until showAgentInfo runs.
 * clearAgentInfo empties the texts, the picture and the phone action, but leaves row visibilities
 * as they were.
 */
package com.dorsarex.tappmarket.views;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.models.location.UserLocation;
import com.dorsarex.tappmarket.models.map.AgentLocationHistoryItem;
import com.dorsarex.tappmarket.util.ImageUtils;

import java.util.Date;

import butterknife.internal.Finder;

/**
 * Card shown over the agents map for the selected agent: picture, business name, address, opening
 * hours and a phone button that opens the dialer. viewAnimator switches between the progress bar
 * (loading) and the agent panel (ready).
 */
public class MapPopupCardView extends FrameLayout {

    /**
     * Told when the card slides in or out, so the map can move its padding.
     */
    public interface PanelStateListener {
        void onPanelHidden();

        void onPanelShown();
    }

    View agentInfoPanel;
    View agentPhone;
    TextView agentSchedule;
    TextView agentAddress;
    TextView agentBusinessName;
    ImageView agentPicture;
    View mainLayout;
    ProgressBar progressBar;
    ViewAnimator viewAnimator;

    private PanelStateListener panelStateListener;

    public MapPopupCardView(Context context) {
        super(context);
        init();
    }

    public MapPopupCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MapPopupCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.view_map_popup_card, this);
        new MapPopupCardViewBinding<>(this, Finder.VIEW, this);
        // The card starts hidden; only showAgentInfo makes it visible.
        mainLayout.setVisibility(GONE);
    }

    public void setPanelStateListener(PanelStateListener panelStateListener) {
        this.panelStateListener = panelStateListener;
    }

    public void setAgentItem(AgentLocationHistoryItem item) {
        // An agent without a business name shows their user name instead.
        agentBusinessName.setText(item.businessName != null ? item.businessName : item.userName);
        final UserLocation location = item.location;
        // A missing location or position leaves the address empty instead of failing.
        agentAddress.setText(location != null && location.position != null ? location.position.address : null);
        final Date closeTime = location != null && location.schedule != null ? location.schedule.getTodayUntilCloseTime() : null;
        // The close time follows the device's 12- or 24-hour setting, for example 21:00 or 9:00
        // PM. The row is hidden when today has no close time.
        agentSchedule.setText(closeTime != null ? DateFormat.getTimeFormat(getContext()).format(closeTime) : null);
        agentSchedule.setVisibility(closeTime != null ? VISIBLE : GONE);
        ImageUtils.getAgentPictureRequest(getContext(), item.userId, item.userProfilePictureId).into(agentPicture);
        agentPhone.setVisibility(item.phoneNumber != null ? VISIBLE : GONE);
        // The click listener is set even when the number is null. The button is then GONE, so it
        // takes no taps.
        agentPhone.setOnClickListener(MapPopupCardClickListener.create(this, item.phoneNumber));
    }

    public void clearAgentInfo() {
        agentBusinessName.setText(null);
        agentAddress.setText(null);
        agentSchedule.setText(null);
        agentPicture.setImageDrawable(null);
        // Only the phone action is dropped; row visibilities stay as the last setAgentItem left
        // them.
        agentPhone.setOnClickListener(null);
    }

    public void setLoading() {
        // indexOfChild finds the child by reference, so the order of the animator's children in
        // the layout does not matter.
        viewAnimator.setDisplayedChild(viewAnimator.indexOfChild(progressBar));
    }

    public void setReady() {
        viewAnimator.setDisplayedChild(viewAnimator.indexOfChild(agentInfoPanel));
    }

    public void showAgentInfo() {
        mainLayout.setVisibility(VISIBLE);
        if (panelStateListener != null) {
            // The height is known only after layout, so the listener runs once the card is laid out.
            post(new Runnable() {
                @Override
                public void run() {
                    panelStateListener.onPanelShown();
                }
            });
        }
    }

    public void hideAgentInfo() {
        mainLayout.setVisibility(GONE);
        if (panelStateListener != null) {
            // Unlike onPanelShown, this is called at once, because hiding the card needs no
            // measured height.
            panelStateListener.onPanelHidden();
        }
    }

    /**
     * Opens the dialer with the agent's number and hides the card.
     */
    void dial(String phoneNumber, View view) {
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call
        // itself.
        getContext().startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber)));
        // The runnable is posted to the view's message queue, so it runs on a later pass of the
        // main thread, after startActivity has returned.
        post(MapPopupCardRunnable.create(this));
    }
}
