/*
 * One numbered trending row. It inflates its layout and lets ButterKnife bind the four views.
 * bind() then fills in the position number, description, price and image, and makes the row
 * clickable.
 */
package com.dorsarex.tappmarket.ui.home.toppicks;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.ui.products.ProductListItem;

class TrendingItemField extends LinearLayout {
    @BindView(R.id.number_textview)
    TextView numberTextView;
    @BindView(R.id.product_image_view)
    ImageView productImageView;
    @BindView(R.id.description_textview)
    TextView nameTextView;
    @BindView(R.id.price_textview)
    TextView priceTextView;

    public TrendingItemField(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.trending_item_view, this);
        // Must follow inflate, because binding finds the views by id among the children just
        // added.
        ButterKnife.bind(this);
    }

    public void bind(ProductListItem product, int listIndex, OnClickListener onItemClick) {
        // listIndex is shown exactly as given, so the caller must pass the 1-based number it wants
        // displayed.
        numberTextView.setText(String.valueOf(listIndex));
        final String description = product.getSecondaryText();
        final String price = product.getFormattedPrice();
        final String imageUrl = product.getImageUrl(getContext());

        nameTextView.setText(description);
        priceTextView.setText(price);
        
        setOnClickListener(onItemClick);
        
        // Picasso fetches the image asynchronously into productImageView; the text is set before
        // the image arrives.
        Picasso.with(getContext()).load(imageUrl).into(productImageView);
    }
}
