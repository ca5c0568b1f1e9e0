/*
 * One top-pick tile. It inflates its layout and lets ButterKnife fill the three bound fields.
 * bind() then shows a product's name, price and image and makes the whole tile clickable.
 */
package com.dorsarex.tappmarket.ui.home.toppicks;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.ui.products.ProductListItem;

class TopPickItemView extends FrameLayout {
    @BindView(R.id.campaign_item_image_view)
    ImageView campaignItemImageView;
    @BindView(R.id.campaign_item_name)
    TextView campaignItemName;
    @BindView(R.id.campaign_item_price)
    TextView campaignItemPrice;
    
    public TopPickItemView(Context context) {
        super(context);
        initView();
    }
    
    private void initView() {
        inflate(getContext(), R.layout.campaign_item_view, this);
        // Must follow inflate, because binding looks up the views by id among the children just
        // added; binding first would find nothing.
        ButterKnife.bind(this);
    }
    
    public void bind(ProductListItem product, OnClickListener onProductClickListener) {
        final String itemName = product.getSecondaryText();
        final String price = product.getFormattedPrice();
        final String imageUrl = product.getImageUrl(getContext());
        
        campaignItemName.setText(itemName);
        campaignItemPrice.setText(price);
        // The listener is set on the tile itself, so a tap anywhere on it triggers the click.
        setOnClickListener(onProductClickListener);
        
        // Picasso loads the image asynchronously, so the text appears first and the image fills in
        // later; the URL is built by the product using this view's context.
        Picasso.with(getContext()).load(imageUrl).into(campaignItemImageView);
    }
}
