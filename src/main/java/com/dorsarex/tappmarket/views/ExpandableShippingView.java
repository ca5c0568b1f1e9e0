/*
 * Linear layout showing a shipping title and fee, with a description section that opens and closes
 * when the title container is clicked. init inflates the layout, binds the views and attaches the
 * click listener; toggling uses the description view's visibility as its only state and turns the
 * indicator arrow to match.
 */
package com.dorsarex.tappmarket.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.util.StringUtils;

public class ExpandableShippingView extends LinearLayout
{
    /**
     * Bound in init and null before it.
     */
    @BindView(R.id.title_container) LinearLayout titleContainer;
    @BindView(R.id.description) View description;
    @BindView(R.id.shipping_description_layout) View shippingDescriptionLayout;
    @BindView(R.id.title) TextView titleTextView;
    @BindView(R.id.shipping_fee) TextView shippingFeeTextView;
    @BindView(R.id.shipping_description) TextView shippingDescriptionTextView;
    @BindView(R.id.expand_indicator) ImageView expandIndicator;

    public ExpandableShippingView(final Context context)
    {
        super(context);
        init();
    }

    public ExpandableShippingView(final Context context, final AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    public ExpandableShippingView(final Context context, final AttributeSet attrs, final int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void toggleDescription()
    {
        // Hidden means collapsed: hiding sets the arrow to 0 degrees and showing turns it 180
        // degrees.
        if (isDescriptionVisible()) {
            description.setVisibility(View.GONE);
            expandIndicator.setRotation(0);
        }
        else {
            expandIndicator.setRotation(180);
            description.setVisibility(View.VISIBLE);
        }
    }

    private boolean isDescriptionVisible()
    {
        return description.getVisibility() == View.VISIBLE;
    }

    protected void init()
    {
        // The layout has to be inflated before the bind, and the bind has to finish before the
        // listener is attached to titleContainer.
        inflate(getContext(), R.layout.view_expandable_shipping, this);
        ButterKnife.bind(this);

        titleContainer.setOnClickListener(ExpandableShippingClickListener.create(this));
    }

    public void setTitle(int resId)
    {
        titleTextView.setText(resId);
    }

    public void setFee(String fee)
    {
        shippingFeeTextView.setText(fee);
    }

    /**
     * Shows the delivery text, or hides the delivery section when the delivery is blank
     */
    public void setDelivery(String delivery)
    {
        // A blank value hides the whole delivery row, label included, rather than showing empty
        // text; this is separate from the expand toggle, which only affects the description view.
        if (StringUtils.isBlank(delivery)) {
            shippingDescriptionLayout.setVisibility(View.GONE);
        } else {
            shippingDescriptionLayout.setVisibility(View.VISIBLE);
            shippingDescriptionTextView.setText(delivery);
        }
    }

    void onTitleClicked(final View view)
    {
        // Each call flips the section, so two calls bring it back to where it started.
        toggleDescription();
    }
}
