/*
 * Connects view binding for SellProductFragment: bind returns a new
 * SellProductFragment_ViewBinding built from the target, finder and source.
 */
package com.dorsarex.tappmarket.ui.sells.prepaid;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SellProductFragment_ViewBinder implements ViewBinder<SellProductFragment> {


  @Override
  public Unbinder bind(Finder finder, SellProductFragment target, Object source) {
    return new SellProductFragment_ViewBinding<>(target, finder, source);
  }

}
