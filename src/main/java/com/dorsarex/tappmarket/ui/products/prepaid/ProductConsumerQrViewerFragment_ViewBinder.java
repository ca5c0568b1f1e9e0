/*
 * Lets Butter Knife bind the QR viewer fragment's views. It casts the generic target to that
 * fragment and creates its view binding with the same finder and source it was given.
 */
package com.dorsarex.tappmarket.ui.products.prepaid;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductConsumerQrViewerFragment_ViewBinder implements ViewBinder { @Override public Unbinder bind(final Finder finder, final Object target, Object source) { return bindFragment(finder, (ProductConsumerQrViewerFragment) target, source); }
  public Unbinder bindFragment(Finder finder, final ProductConsumerQrViewerFragment target, Object source) {
    return new ProductConsumerQrViewerFragment_ViewBinding<>(target, finder, source);
  }
}
