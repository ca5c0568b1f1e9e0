/*
 * Routes each click on its view to the fragment's onTryAgainClicked, passing the clicked view. It
 * keeps only the fragment supplied to create, the sole way to build one.
 */
package com.dorsarex.tappmarket.ui.products.prepaid;

import android.view.View;

final class ProductConsumerQRFragmentTryAgainClickListener implements View.OnClickListener {

  private final ProductConsumerQRFragment fragment;

  private ProductConsumerQRFragmentTryAgainClickListener(ProductConsumerQRFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(ProductConsumerQRFragment fragment) {
    return new ProductConsumerQRFragmentTryAgainClickListener(fragment);
  }

  @Override public void onClick(View view) {
    fragment.onTryAgainClicked(view);
  }
}
