/*
 * Lets Butter Knife bind the QR fragment's views. It casts the generic target to that fragment and
 * creates its view binding with the given finder and source.
 */
package com.dorsarex.tappmarket.ui.products.prepaid;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductConsumerQRFragment_ViewBinder implements ViewBinder { @Override public Unbinder bind(final Finder finder, final Object target, Object source) { return bindFragment(finder, (ProductConsumerQRFragment) target, source); }
  public Unbinder bindFragment(Finder finder, final ProductConsumerQRFragment target, Object source) {
    return new ProductConsumerQRFragment_ViewBinding<>(target, finder, source);
  }
}
