/*
 * Sends each click on the view it is attached to into the fragment's onLocateAgentClicked with the
 * clicked view. It holds only the fragment given to create, which is its sole factory.
 */
package com.dorsarex.tappmarket.ui.products.prepaid;

import android.view.View;

final class ProductConsumerQRFragmentLocateAgentClickListener implements View.OnClickListener {

  private final ProductConsumerQRFragment fragment;

  private ProductConsumerQRFragmentLocateAgentClickListener(ProductConsumerQRFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(ProductConsumerQRFragment fragment) {
    return new ProductConsumerQRFragmentLocateAgentClickListener(fragment);
  }

  @Override public void onClick(View view) {
    fragment.onLocateAgentClicked(view);
  }
}
