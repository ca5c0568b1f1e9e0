/*
 * ButterKnife binding for the grandchild view holder. It binds only the name TextView by required
 * id, and unbind clears it. A second unbind throws because target is already null.
 */
package com.dorsarex.tappmarket.supersearch.searchResults;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class WithGrandChildViewHolderBinding<T extends SearchCategoriesResultsAdapter.WithGrandChildViewHolder> implements Unbinder {
	protected T target;

	public WithGrandChildViewHolderBinding(T target, Finder finder, Object source) {
		this.target = target;

		target.textView = finder.findRequiredViewAsType(source, R.id.category_name_text_view, "field 'textView'", TextView.class);
	}

	@Override public void unbind() {
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.textView = null;

		this.target = null;
	}
}
