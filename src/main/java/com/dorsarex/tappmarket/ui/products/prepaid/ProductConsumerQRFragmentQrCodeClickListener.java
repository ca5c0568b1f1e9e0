/*
 * Hands every click on its view to the fragment's onQrCodeClicked along with that view. The
 * fragment is set once in create, and the private constructor leaves no other way in.
 */
package com.dorsarex.tappmarket.ui.products.prepaid;

import android.view.View;

final class ProductConsumerQRFragmentQrCodeClickListener implements View.OnClickListener {

  private final ProductConsumerQRFragment fragment;

  private ProductConsumerQRFragmentQrCodeClickListener(ProductConsumerQRFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(ProductConsumerQRFragment fragment) {
    return new ProductConsumerQRFragmentQrCodeClickListener(fragment);
  }

  @Override public void onClick(View view) {
    fragment.onQrCodeClicked(view);
  }
}
