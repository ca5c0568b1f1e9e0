/*
 * Shows a single purchased item inside a merchant's order: name, delivery status, quantity, price
 * and image. A tap on the row opens that product's page. setupProduct fills every field from the
 * item and reads the delivery status from the enclosing order, so all items in one order show the
 * same status. The layout is inflated and bound in every constructor.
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

import com.squareup.picasso.Picasso;
import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.models.paymentHistory.ShippableOrderStatus;
import com.dorsarex.tappmarket.ui.products.shippable.ShippableProductActivity;

public class OrderProductFields extends LinearLayout {

    @BindView(R.id.productImageView)
    ImageView productImage;

    @BindView(R.id.productName)
    TextView productNameTextView;

    @BindView(R.id.deliveryStatus)
    TextView productDeliveryStatusTextView;

    @BindView(R.id.productQuantity)
    TextView productQuantityTextView;

    @BindView(R.id.price)
    TextView productPriceTextView;

    public OrderProductFields(final Context context) {
        super(context);
        initView();
    }

    public OrderProductFields(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);
        initView();
    }

    private void initView() {
        setOrientation(VERTICAL);
        inflate(getContext(), R.layout.layout_order_status_history_product_fields, this);
        ButterKnife.bind(this);
    }

    /**
     * The product page is opened using only the item's productId; the clicked view is not used.
     */
    void openProduct(final ShippableOrderStatus.ShippableItem shippableItem,
                     final View                               v) {
        ShippableProductActivity.launch(getContext(), shippableItem.productId);
    }

    public void setupProduct(final ShippableOrderStatus.ShippableItem shippableItem,
                             final ShippableOrderStatus.ShippableOrder shippableOrder)
    {
        String productQuantity;

        productNameTextView.setText(shippableItem.productName);

        // The delivery status is shown only when the order has at least one shipping status entry.
        // Otherwise the text is cleared and the view is removed from the layout with GONE.
        productDeliveryStatusTextView.setText(shippableOrder.shippingStatus == null || shippableOrder.shippingStatus.size() <= 0 ? null :
                shippableOrder.getDeliveryStatusOfSale(getContext()));
        productDeliveryStatusTextView.setVisibility(shippableOrder.shippingStatus == null || shippableOrder.shippingStatus.size() <= 0 ? GONE : VISIBLE);

        // For example, a quantity of 3 is shown as "<quantity title>: 3".
        productQuantity = getContext().getString(R.string.fragment_sales_history_summary_quantity_column_title) + ": " + shippableItem.quantity;
        productQuantityTextView.setText(productQuantity);

        productPriceTextView.setText(shippableItem.getFormattedPrice());
        // Picasso loads the image asynchronously, and the red error icon is shown if loading
        // fails.
        Picasso.with(getContext()).load(shippableItem.imageUrl).
                error(R.drawable.ic_error_red_24dp).into(productImage);

        // The listener is attached to the whole row, so a tap anywhere on it opens the product.
        setOnClickListener(v -> openProduct(shippableItem, v));

    }
}
