/*
 * Implements ButterKnife's ViewBinder for PairTextView: bind hands the target, finder and source
 * to a new PairTextViewBinder, which it returns as the Unbinder.
 */
package com.dorsarex.tappmarket.views;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PairTextView_ViewBinder implements ViewBinder<PairTextView> {
  @Override public Unbinder bind(Finder finder, PairTextView target, Object source) {
    return new PairTextViewBinder<>(target, finder, source);
  }
}
