/*
 * A tab view that shows a text label and an unread-count badge. Each constructor inflates the tab
 * layout into itself and binds the two child views. The static badge helper is shared, so any
 * TextView can be styled as a badge from a MessageCountBadge.
 */
package com.dorsarex.tappmarket.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.ui.MessageCountBadge;

public class BadgeTabView extends FrameLayout {

    @BindView(R.id.unread_message_badge) TextView tabBadge;
    @BindView(R.id.tab_text) TappTextView tabText;

    /**
     * Each constructor calls initViews, so tabBadge and tabText are bound before any setter can
     * run.
     */
    public BadgeTabView(Context context) {
        super(context);
        initViews();
    }

    public BadgeTabView(Context context, int tabTextId) {
        this(context);
        // The two-argument constructor delegates to the single-argument one first, so tabText is
        // bound by the time the label is set.
        setTabText(context.getString(tabTextId));
    }

    public BadgeTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public BadgeTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        inflate(getContext(), R.layout.view_badge_tab, this);
        // Binding must follow the inflate, because the bound ids exist only in the inflated
        // layout.
        ButterKnife.bind(this);
    }

    public void setBadge(MessageCountBadge messageCountBadge) {
        showBadge(tabBadge, messageCountBadge);
    }

    /** Shows the badge on any badge view, as on a tab (the toolbar's messages button has one). */
    public static void showBadge(TextView tabBadge, MessageCountBadge messageCountBadge) {
        // A null badge text means there is nothing to show. INVISIBLE hides the badge but keeps
        // its space, so the tab label does not shift when the badge comes and goes.
        if (messageCountBadge.getText() != null) {
            tabBadge.setBackgroundResource(messageCountBadge.getBackgroundRes());
            tabBadge.setVisibility(View.VISIBLE);
            tabBadge.setText(messageCountBadge.getText());
        } else {
            tabBadge.setVisibility(View.INVISIBLE);
        }
    }

    public void setTabText(String tabText) {
        this.tabText.setText(tabText);
    }
}
