/*
 * A horizontal row with a title and a text, inflated into itself; ChatInfoLayout builds and adds
 * these from code.
 */
package com.dorsarex.tappmarket.chat.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.tappmarket.R;

public class ChatInfoRow extends LinearLayout {

    @BindView(R.id.chat_info_view_title) TextView chatInfoViewTitle;
    @BindView(R.id.chat_info_view_text) TextView chatInfoViewText;

    public ChatInfoRow(Context context) {
        super(context);
        init();
    }

    public ChatInfoRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ChatInfoRow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    protected void init() {
        inflate(getContext(), R.layout.view_member_info, this);
        ButterKnife.bind(this);
        // Set after inflating, so the inflated title and text sit side by side.
        setOrientation(HORIZONTAL);
    }

    public void setText(String text) {
        chatInfoViewText.setText(text);
    }

    /**
     * Takes a string resource id, not literal text.
     */
    public void setTitle(int title) {
        chatInfoViewTitle.setText(title);
    }
}
