/*
 * Wraps one CombinedProduct as a ProductListItem for the result list. Display getters delegate to
 * a wrapper built per call, either the physical product or the digital one. When neither is set,
 * they return defaults: null, 0 or an empty string. Layout choice and clickability read the
 * CombinedProduct fields directly.
 */
package com.dorsarex.tappmarket.supersearch.searchResults;

import android.content.Context;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.models.products.CombinedProduct;
import com.dorsarex.tappmarket.ui.products.ProductItemFactory;
import com.dorsarex.tappmarket.ui.products.ProductListItem;
import com.dorsarex.tappmarket.ui.products.shippable.ShippableProductItems;

public class SearchResultItem implements ProductListItem {

  private CombinedProduct product;
  SearchResultItem(CombinedProduct product) {
    this.product = product;
  }

  /**
   * Builds a new wrapper on every call, so each getter below may build it twice; a physical
   * product wins when both are set. Example: product set and physicalProduct null gives a
   * ProductItemFactory item.
   */
  private ProductListItem resolveProduct() {
    return product.physicalProduct != null ? ShippableProductItems.wrapProduct(product.physicalProduct) :
           product.product != null ? ProductItemFactory.create(product.product) :
           null;
  }

  public CombinedProduct getProduct() {
    return product;
  }

  @Override
  public String getImageUrl(Context context) {
    return resolveProduct() == null ? null : resolveProduct().getImageUrl(context);
  }

  @Override
  public int getLayoutResId() {
    // Checks the digital product first, the opposite order to resolveProduct, so an item with both
    // fields set gets the digital layout while its data comes from the physical product. Returns
    // -1 when neither is set.
    return product.product != null ? R.layout.item_digital_product :
           product.physicalProduct != null ? R.layout.item_shippable_product : -1;
  }

  @Override
  public long getPrice() {
    return resolveProduct() == null ? 0 : resolveProduct().getPrice();
  }

  @Override
  public String getDescription() {
    return resolveProduct() == null ? "" : resolveProduct().getDescription();
  }

  @Override
  public int getRank() {
    return resolveProduct() == null ? 0 : resolveProduct().getRank();
  }

  @Override
  public boolean isClickable() {
    // Only a physical product flagged isNew is clickable; a digital-only item never is.
    return product.physicalProduct != null && product.physicalProduct.isNew;
  }

  @Override
  public String getFormattedPrice() {
    return resolveProduct() == null ? null : resolveProduct().getFormattedPrice();
  }

  @Override
  public String getSecondaryText() {
    return resolveProduct() == null ? null : resolveProduct().getSecondaryText();
  }
}
