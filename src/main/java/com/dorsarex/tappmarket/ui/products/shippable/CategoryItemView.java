/*
 * A FrameLayout that shows one category label. Every constructor inflates the subcategory item
 * layout into the view itself and binds its text view, and setText writes straight into that view.
 */
package com.dorsarex.tappmarket.ui.products.shippable;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.tappmarket.R;

public class CategoryItemView extends FrameLayout {
	public CategoryItemView(final Context context) {
		super(context);
		initView();
	}

	public CategoryItemView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public CategoryItemView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView();
	}

	@BindView(R.id.text)
    TextView text;

	/**
	 * Must run before setText, because the text field stays null until binding.
	 */
	private void initView() {
		inflate(getContext(), R.layout.item_shippable_subcategory, this);
		ButterKnife.bind(this);
	}

	public void setText(final String text) {
		this.text.setText(text);
	}
}
