/*
 * Draws one product row of the order summary. Every constructor inflates view_checkout_item into
 * this layout and binds its child views, so the fields are ready before any setter runs.
 * setProduct then fills in the picture, name, unit price and quantity and attaches the remove
 * listener, and setIrremovable decides whether the remove control shows.
 */
package com.dorsarex.tappmarket.ui.products.order;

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
import com.dorsarex.tappmarket.money.Money;
import com.dorsarex.tappmarket.shoppingBasket.ShoppingBasketProduct;
import com.dorsarex.tappmarket.util.ImageUtils;
import com.dorsarex.tappmarket.util.MarketUrls;
import com.dorsarex.tappmarket.views.QuantitySelectorView;

import java.util.Locale;

public class OrderSummaryItemView extends LinearLayout {

  @BindView(R.id.product_image_view) ImageView productImageView;
  @BindView(R.id.checkout_item_name) TextView checkoutItemName;
  @BindView(R.id.checkout_item_price) TextView checkoutItemPrice;
  @BindView(R.id.checkout_item_quantity) TextView quantityView;
  @BindView(R.id.remove) View remove;

  public OrderSummaryItemView(Context context) {
    super(context);
    initViews();
  }

  public OrderSummaryItemView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews();
  }

  public OrderSummaryItemView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initViews();
  }

  private void initViews() {
    inflate(getContext(), R.layout.view_checkout_item, this);
    ButterKnife.bind(this);
  }

  private void setItemPrice(String amount) {
    this.checkoutItemPrice.setText(amount);
  }

  private void setProductImage(String imageUrl) {
    // The picture loads asynchronously into the image view, so the row can appear before its
    // picture does.
    Picasso.with(getContext()).load(imageUrl).into(this.productImageView);
  }

  private void setProductName(String productName) {
    this.checkoutItemName.setText(productName);
  }

  private void setQuantity(long quantity) {
    // Formatting with the default locale means the digits follow the device's language settings.
    this.quantityView.setText(String.format(Locale.getDefault(), "%d", quantity));
  }

  public void setIrremovable(boolean irremovable) {
    // Hidden rather than disabled, so an irremovable row leaves no space for the control.
    remove.setVisibility(irremovable ? View.GONE : View.VISIBLE);
  }

  public void setProduct(ShoppingBasketProduct product, long quantity,
      View.OnClickListener removeClickListener,
      QuantitySelectorView.OnQuantityChangedListener qtyChangeListener,
      OnClickListener detailsClickListener) {
    setProductImage(
        MarketUrls.getProductPictureUrl(product.getProductId(), product.getPictureId2(),
            ImageUtils.getScreenDensityQualifier(getContext())));
    setProductName(product.getName());
    // Shows the effective price of a single unit in the product's currency, not multiplied by the
    // quantity.
    setItemPrice(Money.formatAmount(product.getCurrency(), product.getEffectivePrice()));
    setQuantity(quantity);
    remove.setOnClickListener(removeClickListener);
  }
}
