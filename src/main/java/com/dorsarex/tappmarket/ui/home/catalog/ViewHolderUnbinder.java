/*
 * Binds a catalog tile ViewHolder's four view fields and releases them. The constructor assigns
 * each field as a required view of the expected type from the source; unbind nulls all four and
 * then its own target, so calling unbind twice throws IllegalStateException.
 */
package com.dorsarex.tappmarket.ui.home.catalog;

import android.support.percent.PercentRelativeLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class ViewHolderUnbinder<T extends ProductCatalogAdapter.ViewHolder> implements Unbinder {
  protected T view;

  /**
   * A required lookup fails if the tile layout lacks one of these ids or the view found has
   * another type.
   */
  public ViewHolderUnbinder(T target, Finder finder, Object source) {
    this.view = target;

    target.tileImage = finder.findRequiredViewAsType(source, R.id.tile_image, "field 'tileImage'", ImageView.class);
    target.tileIcon = finder.findRequiredViewAsType(source, R.id.tile_icon, "field 'tileIcon'", ImageView.class);
    target.categoryName = finder.findRequiredViewAsType(source, R.id.category_name, "field 'categoryName'", TextView.class);
    target.background = finder.findRequiredViewAsType(source, android.R.id.background, "field 'background'", PercentRelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.view;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tileImage = null;
    target.tileIcon = null;
    target.categoryName = null;
    target.background = null;

    this.view = null;
  }
}
