/*
 * A header and text pair with an optional chat button, inflated from a layout into this view. The
 * header takes a string resource id, while the text takes a literal string. The chat button's
 * visibility and click handling both follow the listener passed to setChatIcon.
 */
package com.dorsarex.tappmarket.balanceTrail.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.views.TappTextView;

public final class TransactionInfoPairView extends LinearLayout {
	public TransactionInfoPairView(Context context) {
		super(context);
		inflateLayout();
	}

	public TransactionInfoPairView(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflateLayout();
	}

	public TransactionInfoPairView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		inflateLayout();
	}

	private View inflateLayout() {
		return View.inflate(getContext(), R.layout.view_transaction_info_pair, this);
	}

	/**
	 * The id must be a string resource, since it is passed to the resource-id overload of setText.
	 */
	public void setHeader(int id) {
		((TappTextView) findViewById(R.id.pair_header)).setText(id);
	}

	public void setText(String text) {
		((TappTextView) findViewById(R.id.pair_text)).setText(text);
	}

	/**
	 * A null listener hides the chat icon and clears its handler, while a non-null listener shows
	 * the icon and wires it up.
	 */
	public void setChatIcon(OnClickListener onClickListener) {
		((FrameLayout) findViewById(R.id.pair_chat_icon)).setVisibility(onClickListener != null ? VISIBLE : GONE);
		((FrameLayout) findViewById(R.id.pair_chat_icon)).setOnClickListener(onClickListener);
	}
}
