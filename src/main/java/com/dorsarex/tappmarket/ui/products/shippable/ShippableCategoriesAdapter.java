/*
 * Shows a list of product categories in a RecyclerView, one row per category with its localized
 * title. onCreateViewHolder and onBindViewHolder only forward to createHolder and bindHolder. Each
 * row's holder wires its click to the shared SelectionCallback, which receives the row index.
 */
package com.dorsarex.tappmarket.ui.products.shippable;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.models.products.ProductCategory;
import com.dorsarex.tappmarket.ui.SelectionCallback;

import java.util.List;

public class ShippableCategoriesAdapter extends RecyclerView.Adapter<ShippableCategoriesAdapter.ViewHolder> {
	private List<ProductCategory> categories;
	private SelectionCallback clickListener;

	/**
	 * Inflates with attachToRoot false because RecyclerView attaches the row itself. Every holder
	 * gets the same callback held in clickListener.
	 */
	public ViewHolder createHolder(final ViewGroup parent, final int viewType) {
		return new ViewHolder(
				LayoutInflater.from(parent.getContext())
						.inflate(R.layout.item_shippable_subcategory, parent, false),
				clickListener
		);
	}

	/**
	 * position indexes categories directly, so it must be below getItemCount.
	 */
	public void bindHolder(final ViewHolder holder, final int position) {
		holder.setTitle(categories.get(position).categoryLocalizedTitle);
	}

	@Override
	public int getItemCount() {
		return categories.size();
	}

	@Override
	public void onBindViewHolder(final ViewHolder holder, final int position) {
		bindHolder(holder, position);
	}

	@Override
	public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
		return createHolder(parent, viewType);
	}

	static public class ViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.text)
        TextView textView;
		View rootView;

		/**
		 * Keeps the root view and binds textView inside it before registering the click listener,
		 * so setTitle works as soon as the holder exists.
		 */
		public ViewHolder(View itemView, SelectionCallback clickListener) {
			super(itemView);
			rootView = itemView;
			ButterKnife.bind(this, rootView);
			rootView.setOnClickListener(ShippableCategoryClickListener.create(this, clickListener));
		}

		/**
		 * getAdapterPosition is read at click time, so the index stays correct after items move. A
		 * null callback or a NO_POSITION index makes the tap do nothing.
		 */
		void onItemClick(SelectionCallback clickListener, View view) {
			if (clickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
				clickListener.onIndexSelected(getAdapterPosition());
			}
		}

		public void setTitle(String title) {
			textView.setText(title);
		}
	}
}
