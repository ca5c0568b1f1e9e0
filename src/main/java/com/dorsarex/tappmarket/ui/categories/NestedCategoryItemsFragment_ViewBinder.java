/*
 * Butter Knife view binder for NestedCategoryItemsFragment: bind returns a
 * NestedCategoryItemsFragmentBinding built from the target, finder and source.
 */
package com.dorsarex.tappmarket.ui.categories;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NestedCategoryItemsFragment_ViewBinder implements ViewBinder<NestedCategoryItemsFragment> {
  @Override
  public Unbinder bind(Finder finder, NestedCategoryItemsFragment target, Object source) {
    return new NestedCategoryItemsFragmentBinding<>(target, finder, source);
  }
}
