/*
 * Shows one ShippableProduct in a card: a Picasso-loaded image over a placeholder, the name, the
 * discounted price, the original price struck through when discounted, and a new-item flag. The
 * constructor binds the views and attaches ShippableClickListener to the card, which calls
 * onItemClicked with the callback given at construction. bind runs each time the holder is given a
 * product to show.
 */
package com.dorsarex.tappmarket.ui.categories;

import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.models.products.ShippableProduct;
import com.dorsarex.tappmarket.money.Money;
import com.dorsarex.tappmarket.shoppingBasket.ShoppingBasketProducts;
import com.dorsarex.tappmarket.ui.SelectionCallback;
import com.dorsarex.tappmarket.util.ImageUtils;
import com.dorsarex.tappmarket.util.MarketUrls;

class ShippableViewHolder extends RecyclerView.ViewHolder
{
	@BindView(R.id.card_view)
	View parentView;
	
	@BindView(R.id.image)
	ImageView image;
	
	@BindView(R.id.image_placeholder)
	View imagePlaceholder;
	
	@BindView(R.id.product_name)
	TextView name;
	
	@BindView(R.id.new_price)
	TextView newPrice;
	
	@BindView(R.id.old_price)
	TextView oldPrice;
	
	@BindView(R.id.new_item_flag)
	View newItemFlag;
	
	ShippableViewHolder(final View view,
			final SelectionCallback callback)
	{
		super(view);
		ButterKnife.bind(this, view);
		parentView.setOnClickListener(ShippableClickListener.create(this, callback));
	}
	
	public void bind(final ShippableProduct product)
	{
		// Both start visible so a reused holder does not keep the previous product's load outcome.
		// The Picasso callback then hides the placeholder on success or hides the image on error.
		imagePlaceholder.setVisibility(View.VISIBLE);
		image.setVisibility(View.VISIBLE);
		
		Picasso.with(image.getContext())
				.load(MarketUrls.getProductPictureUrl(product.productId,
						product.getMainImageId(),
						ImageUtils.getScreenDensityQualifier(image.getContext())))
				.into(image, new Callback()
				{
					
					@Override
					public void onSuccess()
					{
						// The load finishes asynchronously, so each field is checked before it is
						// used.
						if (imagePlaceholder != null)
						{
							imagePlaceholder.setVisibility(View.GONE);
						}
						if (image != null)
						{
							image.setVisibility(View.VISIBLE);
						}
					}
					
					@Override
					public void onError()
					{
						if (imagePlaceholder != null)
						{
							imagePlaceholder.setVisibility(View.VISIBLE);
						}
						if (image != null)
						{
							image.setVisibility(View.INVISIBLE);
						}
					}
				});
		name.setText(product.name);
		newPrice.setText(product.formatPriceWithDiscount());
		// The old price is shown only when the basket entry built from this product reports a
		// discount. INVISIBLE rather than GONE keeps its space in the layout.
		if (ShoppingBasketProducts.fromProduct(product)
				.hasDiscount())
		{
			oldPrice.setText(Money.formatAmount(product.currency, product.srp));
			// The strike-through flag is OR-ed into the existing paint flags, so the other flags
			// stay as they were.
			oldPrice.setPaintFlags(oldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			oldPrice.setVisibility(View.VISIBLE);
		} else
		{
			oldPrice.setVisibility(View.INVISIBLE);
		}
		newItemFlag.setVisibility(product.isNew ? View.VISIBLE : View.INVISIBLE);
	}
	
	void onItemClicked(final SelectionCallback callback,
			final View view)
	{
		// getAdapterPosition can be NO_POSITION (-1) while the holder is being removed; such clicks
		// are ignored.
		if (callback != null && getAdapterPosition() != RecyclerView.NO_POSITION)
		{
			callback.onIndexSelected(getAdapterPosition());
		}
	}
}
