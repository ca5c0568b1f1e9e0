/*
 * ButterKnife binding for the category row holder. It fills the holder's view fields by id and
 * also resolves two colors, white lilac and transparent, from the given Resources and Theme into
 * collapsedColor and expandedColor. unbind nulls the view fields and leaves the binding unusable
 * afterwards.
 */
package com.dorsarex.tappmarket.ui.categories;

import android.content.res.Resources;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.Utils;

import com.dorsarex.tappmarket.R;

public class CategoryViewHolderBinding<T extends CategoryWithSubCategoriesAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public CategoryViewHolderBinding(T target, Finder finder, Object source, Resources res, Resources.Theme theme) {
    this.target = target;

    target.categoryContainer = finder.findRequiredView(source, R.id.category_container, "field 'categoryContainer'");
    target.categoryImageView = finder.findRequiredViewAsType(source, R.id.category_image_view, "field 'categoryImageView'", ImageView.class);
    target.categoryNameTextView = finder.findRequiredViewAsType(source, R.id.category_name_text_view, "field 'categoryNameTextView'", TextView.class);
    target.expandIndicator = finder.findRequiredViewAsType(source, R.id.expand_indicator, "field 'expandIndicator'", ImageView.class);
    target.contentView = finder.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", RelativeLayout.class);
    // The colors are plain ints resolved once here, which is why unbind clears the views but
    // leaves the colors in place.
    target.collapsedColor = Utils.getColor(res, theme, R.color.white_lilac);
    target.expandedColor = Utils.getColor(res, theme, android.R.color.transparent);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.categoryContainer = null;
    target.categoryImageView = null;
    target.categoryNameTextView = null;
    target.expandIndicator = null;
    target.contentView = null;

    this.target = null;
  }
}
