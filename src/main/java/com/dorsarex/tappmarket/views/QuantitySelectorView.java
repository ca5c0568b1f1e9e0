/*
 * A compact quantity picker. A text shows the current value, and tapping the content area opens a
 * popup list of every value from the minimum to the maximum. Choosing an entry stores it,
 * refreshes the text, closes the popup and notifies the listener. The bounds and the value are
 * plain fields shared by the popup builder and the item handler, and the maximum is capped at 10.
 */
package com.dorsarex.tappmarket.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v7.widget.ListPopupWindow;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.tappmarket.R;

import java.util.ArrayList;
import java.util.Locale;

public class QuantitySelectorView extends LinearLayout {
    @BindView(R.id.quantity_selector_text)
    TextView currentCount;

    @BindView(R.id.quantity_selector_content)
    View quantitySelectorContent;

    private long maxCount = 1;
    private long minCount = 1;
    /**
     * Gets 1 because minCount is declared, and so initialised, before this field.
     */
    private long currentValue = minCount;

    private OnQuantityChangedListener quantityChangedListener;

    private ListPopupWindow popupWindow;

    public QuantitySelectorView(final Context context) {
        super(context);
        initView();
    }

    public QuantitySelectorView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public QuantitySelectorView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public QuantitySelectorView(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    /**
     * Inflates before binding, because the bound fields are found among the inflated children.
     * Every constructor calls this.
     */
    private void initView() {
        inflate(getContext(), R.layout.view_quantity_selector, this);
        ButterKnife.bind(this);
        quantitySelectorContent.setClickable(true);
        quantitySelectorContent.setOnClickListener(QuantitySelectorClickListener.create(this));
    }

    final void showPopup(View anchor) {
        // A new popup is built on every show, so its list always reflects the current bounds.
        popupWindow = new ListPopupWindow(getContext());
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), R.layout.simple_quantity_item, getAdapterItems());
        popupWindow.setAdapter(adapter);
        popupWindow.setAnchorView(anchor);
        popupWindow.setHeight(ListPopupWindow.WRAP_CONTENT);
        popupWindow.setWidth(getContext().getResources().getDimensionPixelSize(R.dimen.qty_selector_width));
        // Moving the popup up by the anchor's height makes the list open over the anchor rather
        // than below it.
        popupWindow.setVerticalOffset(-anchor.getHeight());
        popupWindow.setOnItemClickListener(QuantitySelectorItemClickListener.create(this));
        popupWindow.show();
    }

    private void updateCountText() {
        currentCount.setText(String.format(Locale.getDefault(), "%d", currentValue));
    }

    private String[] getAdapterItems() {
        final ArrayList<String> items = new ArrayList<>();
        // Example: a minimum of 2 and a maximum of 5 give "2" to "5". If the minimum exceeds the
        // maximum, the list is empty.
        for (long i = minCount; i <= maxCount; i++) {
            items.add(Long.toString(i));
        }
        return items.toArray(new String[items.size()]);
    }

    void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list starts at minCount, so the position is an offset from it
        currentValue = minCount + position;
        updateCountText();
        popupWindow.dismiss();
        if (quantityChangedListener != null) {
            quantityChangedListener.onQuantityChanged(currentValue);
        }
    }

    /**
     * Stores the value without refreshing the text. setMinMaxCurrent is what updates the display.
     */
    public void setCurrentCount(final long currentCount) {
        this.currentValue = currentCount;
    }

    public void setMaxCount(final long maxCount) {
        // Example: 25 is stored as 10, so with a minimum of 1 the popup lists at most 1 to 10.
        if (maxCount > 10) {
            this.maxCount = 10;
        } else {
            this.maxCount = maxCount;
        }
    }

    public void setMinCount(final long minCount) {
        this.minCount = minCount;
    }

    /**
     * Applies minimum, cap and value in that order, then refreshes the text once. The value is
     * stored as given.
     */
    public void setMinMaxCurrent(final long minCount, final long maxCount, final long currentCount) {
        setMinCount(minCount);
        setMaxCount(maxCount);
        setCurrentCount(currentCount);
        updateCountText();
    }

    @Override
    public void setOnClickListener(final OnClickListener l) {
        // Any listener passed here is dropped and an error is logged. Changes are reported through
        // OnQuantityChangedListener instead.
        Log.e(getClass().getSimpleName(), "Do not use setOnClickListener(). Use  setOnQuantityChangedListener instead");
    }

    public void setOnQuantityChangedListener(final OnQuantityChangedListener onQuantityChangedListener) {
        this.quantityChangedListener = onQuantityChangedListener;
    }

    public interface OnQuantityChangedListener {
        void onQuantityChanged(long currentQuantity);
    }
}
