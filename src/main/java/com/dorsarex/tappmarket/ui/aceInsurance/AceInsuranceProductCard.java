/*
 * Card view for one insurance product: it inflates the product card layout into itself, binds the
 * child views with Butter Knife, then fills the title, title bar color and description from XML
 * attributes. Listeners built from this card are attached to the policy details and select
 * buttons. onPolicyDetailsClicked and onSelectClicked forward to the single optional
 * AceInsuranceProductCardListener and do nothing while none is set. The public setters let code
 * such as the products adapter overwrite the attribute values after construction.
 */
package com.dorsarex.tappmarket.ui.aceInsurance;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.tappmarket.R;

public class AceInsuranceProductCard extends CardView {
    AceInsuranceProductCardListener listener;
    @BindView(R.id.titleBar) View titleBar;
    @BindView(R.id.titleTextView) TextView titleTextView;
    @BindView(R.id.descriptionTextView) TextView descriptionTextView;
    @BindView(R.id.policyDetailsButton) Button policyDetailsButton;
    @BindView(R.id.selectButton) Button selectButton;

    public AceInsuranceProductCard(Context context) {
        super(context);
        initView(context, null);
    }

    public AceInsuranceProductCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public AceInsuranceProductCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * The layout must be inflated into this view before ButterKnife.bind, because bind looks up
     * the children by id inside this view. The bound fields are only usable after that.
     */
    private void initView(Context context, AttributeSet attrs) {
        inflate(context, R.layout.layout_tapp_product_card, this);
        ButterKnife.bind(this);

        TypedArray a =
                context.getTheme().obtainStyledAttributes(attrs, R.styleable.AceInsuranceProductCard, 0, 0);

        try {
            // styleable indices: 0 = title, 1 = title bar background color, 2 = description
            titleBar.setBackgroundColor(a.getColor(1, Color.TRANSPARENT));
            titleTextView.setText(a.getString(0));
            descriptionTextView.setText(a.getString(2));
        } finally {
            // The recycle call sits in finally so the TypedArray is returned even if one of the
            // setters above throws.
            a.recycle();
        }
        policyDetailsButton.setOnClickListener(ProductCardPolicyDetailsClickListener.create(this));
        selectButton.setOnClickListener(ProductCardSelectClickListener.create(this));
    }

    /**
     * The View argument is ignored. A click arriving before setAceInsuranceProductCardListener, or
     * after it was given null, is dropped.
     */
    void onPolicyDetailsClicked(View v) {
        if (listener != null) {
            listener.onPolicyDetails();
        }
    }

    void onSelectClicked(View v) {
        if (listener != null) {
            listener.onSelect();
        }
    }

    /**
     * Only one listener is held: a new call replaces the previous one, and null detaches it.
     */
    public void setAceInsuranceProductCardListener(AceInsuranceProductCardListener listener) {
        this.listener = listener;
    }

    public void setDescription(String description) {
        descriptionTextView.setText(description);
    }

    public void setTitle(String title) {
        titleTextView.setText(title);
    }

    /**
     * The int is used as an ARGB color exactly as given, so a value with a zero alpha byte draws
     * nothing. The products adapter forces full alpha before calling this.
     */
    public void setTitleBackgroundColor(int color) {
        titleBar.setBackgroundColor(color);
    }

    /**
     * Callback for the card's two buttons. Each method is invoked once per click while the
     * listener is set.
     */
    public interface AceInsuranceProductCardListener {
        void onPolicyDetails();

        void onSelect();
    }
}
