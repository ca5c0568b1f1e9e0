/*
 * A title and value row for amount breakdowns, inflated from a layout and then filled through one
 * of three setters. Each setter writes both texts and then applies a shared typeface code and text
 * colour to both of them. Every later call overwrites the earlier text and style, so the last
 * setter called decides how the row looks.
 */
package com.dorsarex.tappmarket.balanceTrail.views;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.views.TappTextView;

public final class BreakdownTitleValueView extends LinearLayout {
	public BreakdownTitleValueView(Context context) {
		super(context);
		inflateLayout();
	}

	public BreakdownTitleValueView(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflateLayout();
	}

	public BreakdownTitleValueView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		inflateLayout();
	}

	private View inflateLayout() {
		// Passing this as the root attaches the inflated children to the view, so the title and
		// value lookups find them.
		return LinearLayout.inflate(getContext(), R.layout.view_breakdown_title_value, this);
	}

	/**
	 * Both text views always receive the same typeface and colour, so title and value never differ
	 * in style.
	 */
	private void applyStyle(int typeface, int color) {
		((TappTextView) findViewById(R.id.title)).setTypeface(typeface);
		((TappTextView) findViewById(R.id.value)).setTypeface(typeface);
		((TappTextView) findViewById(R.id.title)).setTextColor(color);
		((TappTextView) findViewById(R.id.value)).setTextColor(color);
	}

	private void setTitleAndValue(String title, String value) {
		((TappTextView) findViewById(R.id.title)).setText(title);
		((TappTextView) findViewById(R.id.value)).setText(value);
	}

	/**
	 * Only the title is affected; the value keeps its own caps setting.
	 */
	public void setTitleAllCaps(boolean allCaps) {
		((TappTextView) findViewById(R.id.title)).setAllCaps(allCaps);
	}

	/**
	 * Primary and emphasized share the black_87 colour but differ in typeface code, while
	 * secondary keeps primary's typeface and uses the lighter black_54.
	 */
	public void setPrimary(String title, String value) {
		setTitleAndValue(title, value);
		applyStyle(4, ContextCompat.getColor(
				getContext(), R.color.black_87));
	}

	public void setSecondary(String title, String value) {
		setTitleAndValue(title, value);
		applyStyle(4, ContextCompat.getColor(
				getContext(), R.color.black_54));
	}

	public void setEmphasized(String title, String value) {
		setTitleAndValue(title, value);
		applyStyle(1, ContextCompat.getColor(
				getContext(), R.color.black_87));
	}
}
