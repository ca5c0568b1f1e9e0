/*
 * Forwards every click on its view to the fragment's onDoneClicked, passing that view along. The
 * fragment is fixed at creation, and create is the only way to build one.
 */
package com.dorsarex.tappmarket.ui.products.prepaid;

import android.view.View;

final class ProductConsumerQRFragmentDoneClickListener implements View.OnClickListener {

  private final ProductConsumerQRFragment fragment;

  private ProductConsumerQRFragmentDoneClickListener(ProductConsumerQRFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(ProductConsumerQRFragment fragment) {
    return new ProductConsumerQRFragmentDoneClickListener(fragment);
  }

  @Override public void onClick(View view) {
    fragment.onDoneClicked(view);
  }
}
