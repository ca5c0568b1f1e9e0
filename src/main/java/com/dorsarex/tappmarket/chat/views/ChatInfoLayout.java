/*
 * An elevated header that uses a ViewAnimator to switch between a stub view and a container of
 * info rows. init inflates the layout, binds the three views and sets elevation and slide
 * animations. Callers fill the container with addRow or addTextRow, empty it with clearRows, and
 * choose what is shown with showInfo, showStub or toggleInfo. Whether the info is showing is
 * worked out from the animator's displayed child and is not stored separately.
 */
package com.dorsarex.tappmarket.chat.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ViewAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.tappmarket.R;

public class ChatInfoLayout extends FrameLayout {

    @BindView(R.id.view_stub) View viewStub;
    @BindView(R.id.view_animator) ViewAnimator viewAnimator;
    @BindView(R.id.container) LinearLayout container;

    public ChatInfoLayout(Context context) {
        super(context);
        init();
    }

    public ChatInfoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ChatInfoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ChatInfoLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    protected void init() {
        inflate(getContext(), R.layout.view_member_info_layout, this);
        ButterKnife.bind(this);

        // ViewCompat sets the elevation so the call does not fail on platform versions without it.
        ViewCompat.setElevation(
                this, getContext().getResources().getDimensionPixelOffset(R.dimen.toolbar_chat_info_elevation));

        // Showing the info slides in from above, and the outgoing view slides up and out.
        viewAnimator.setInAnimation(getContext(), R.anim.slide_in_down);
        viewAnimator.setOutAnimation(getContext(), R.anim.slide_out_up);

    }

    /**
     * title is a string resource id that ChatInfoRow passes straight to its TextView.
     */
    public void addRow(int title, String text) {
        ChatInfoRow chatInfoRow = new ChatInfoRow(getContext());
        chatInfoRow.setTitle(title);
        chatInfoRow.setText(text);
        container.addView(chatInfoRow);
    }

    /**
     * Leaves the row's title unset and fills only its text.
     */
    public void addTextRow(String text) {
        ChatInfoRow chatInfoRow = new ChatInfoRow(getContext());
        chatInfoRow.setText(text);
        container.addView(chatInfoRow);
    }

    public void clearRows() {
        container.removeAllViews();
    }

    /**
     * Compares the displayed child's index with the container's position in the animator.
     */
    public boolean isInfoShown() {
        return viewAnimator.getDisplayedChild() == viewAnimator.indexOfChild(container);
    }

    public void showInfo() {
        viewAnimator.setDisplayedChild(viewAnimator.indexOfChild(container));
    }

    public void showStub() {
        viewAnimator.setDisplayedChild(viewAnimator.indexOfChild(viewStub));
    }

    /**
     * Works the same way as isInfoShown: if the container is showing, the stub comes back;
     * otherwise the info opens.
     */
    public void toggleInfo() {
        if (viewAnimator.getDisplayedChild() == viewAnimator.indexOfChild(container))
            showStub();
        else
            showInfo();
    }
}
