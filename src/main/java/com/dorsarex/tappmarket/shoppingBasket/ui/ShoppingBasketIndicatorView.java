/*
 * A basket badge view. Each constructor inflates the indicator layout into the view itself and
 * binds its child views. After that, setItemsCount shows a capped count label and onCountChanged
 * retints the icon.
 */
package com.dorsarex.tappmarket.shoppingBasket.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.ui.IntCallback;
import com.dorsarex.tappmarket.util.ViewUtils;

public class ShoppingBasketIndicatorView extends FrameLayout implements IntCallback {
    @BindView(R.id.shopping_basket_icon)
    AppCompatImageView indicatorIcon;
    @BindView(R.id.shopping_basket_item_container)
    FrameLayout indicatorContainer;
    @BindView(R.id.shopping_basket_items_count)
    TextView shoppingBasketItemsCount;

    public ShoppingBasketIndicatorView(Context context) {
        super(context);
        initView();
    }

    public ShoppingBasketIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ShoppingBasketIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @TargetApi(21)
    public ShoppingBasketIndicatorView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    /**
     * Must run in every constructor, because the bound fields stay null until this
     * inflate-and-bind step completes.
     */
    private void initView() {
        inflate(getContext(), R.layout.shopping_basket_indicator_view, this);
        ButterKnife.bind(this);
    }

    public void setItemsCount(int numberOfItems) {
        shoppingBasketItemsCount.setText(formatCount(numberOfItems));
        // For 0 or less, the label text is null and the label is hidden but still takes up space;
        // for 12, the text is "9+" and the label is visible.
        shoppingBasketItemsCount.setVisibility(numberOfItems > 0 ? VISIBLE : INVISIBLE);
    }

    private String formatCount(int numberOfItems) {
        if(numberOfItems <= 0) return null;
        // Counts above nine are capped: 10 or more show "9+", so the label never grows past two
        // characters.
        if(numberOfItems > 9) return "9+";
        return Integer.toString(numberOfItems);
    }

    @Override
    public void onCountChanged(int count) {
        // The count goes to ViewUtils.setImageTint unchanged; this view applies no mapping of its
        // own.
        ViewUtils.setImageTint(indicatorIcon, count);
    }
}
