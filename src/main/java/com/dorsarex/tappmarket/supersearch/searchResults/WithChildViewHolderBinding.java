/*
 * ButterKnife binding for the category-with-child view holder. It looks up the container, image
 * and name views in source by required id, and unbind nulls the same three fields. A missing id or
 * a wrong view type fails at bind time.
 */
package com.dorsarex.tappmarket.supersearch.searchResults;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class WithChildViewHolderBinding<T extends SearchCategoriesResultsAdapter.WithChildViewHolder> implements Unbinder {
	protected T target;

	public WithChildViewHolderBinding(T target, Finder finder, Object source) {
		this.target = target;

		target.parentView = finder.findRequiredView(source, R.id.content_view, "field 'parentView'");
		target.imageView = finder.findRequiredViewAsType(source, R.id.category_image_view, "field 'imageView'", ImageView.class);
		target.textView = finder.findRequiredViewAsType(source, R.id.category_name_text_view, "field 'textView'", TextView.class);
	}

	@Override public void unbind() {
		T target = this.target;
		// Unbinding twice throws, because the first call clears target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.parentView = null;
		target.imageView = null;
		target.textView = null;

		this.target = null;
	}
}
