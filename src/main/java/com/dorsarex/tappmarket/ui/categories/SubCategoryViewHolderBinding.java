/*
 * ButterKnife binding that looks up the subcategory row's name TextView by id into the holder's
 * field and clears it on unbind, which throws if it is called a second time.
 */
package com.dorsarex.tappmarket.ui.categories;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class SubCategoryViewHolderBinding<T extends CategoryWithSubCategoriesAdapter.SubViewHolder> implements Unbinder {
  protected T target;

  public SubCategoryViewHolderBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.categoryName = finder.findRequiredViewAsType(source, R.id.category_name_text_view, "field 'categoryName'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.categoryName = null;

    this.target = null;
  }
}
