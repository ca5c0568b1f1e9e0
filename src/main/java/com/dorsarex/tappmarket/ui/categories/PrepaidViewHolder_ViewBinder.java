/*
 * Butter Knife view binder for PrepaidViewHolder: bind returns a PrepaidViewHolderBinding built
 * from the target, finder and source.
 */
package com.dorsarex.tappmarket.ui.categories;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PrepaidViewHolder_ViewBinder implements ViewBinder<PrepaidViewHolder> {
  @Override
  public Unbinder bind(Finder finder, PrepaidViewHolder target, Object source) {
    return new PrepaidViewHolderBinding<>(target, finder, source);
  }
}
