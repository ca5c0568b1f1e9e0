/*
 * Declares injection entry points for the two QR fragments, one overload for each fragment type.
 */
package com.dorsarex.tappmarket.ui.products.prepaid;

interface ProductQrInjector {
  void inject(final ProductConsumerQRFragment fragment);

  void inject(final ProductConsumerQrViewerFragment viewerFragment);
}
