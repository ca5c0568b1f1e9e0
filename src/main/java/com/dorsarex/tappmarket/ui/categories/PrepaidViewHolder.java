/*
 * Holds one prepaid product card in a RecyclerView and fills it from a Product. The constructor
 * binds the views and attaches a click listener, built by PrepaidClickListener, for the given
 * SelectionCallback. bind sets colours from a Resource, then the texts, their visibility and the
 * product image. handleItemClick turns a click into the holder's adapter position for the
 * callback.
 */
package com.dorsarex.tappmarket.ui.categories;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.models.products.Product;
import com.dorsarex.tappmarket.models.products.Resource;
import com.dorsarex.tappmarket.ui.SelectionCallback;
import com.dorsarex.tappmarket.ui.products.ProductViewHelper;
import com.dorsarex.tappmarket.util.StringUtils;

class PrepaidViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.product_icon)
    ImageView productIcon;
    @BindView(R.id.card_view)
    View parentView;
    @BindView(R.id.product_header)
    TextView productHeader;
    @BindView(R.id.product_header_secondary)
    TextView productHeaderSecondary;
    @BindView(R.id.product_item_description)
    TextView itemDescription;
    @BindView(R.id.product_item_price)
    TextView itemPrice;
    @BindView(R.id.product_item_promo)
    TextView itemPromo;
    @BindView(R.id.product_item_name_container)
    View nameContainer;

    PrepaidViewHolder(View itemView, SelectionCallback callback) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        parentView.setOnClickListener(PrepaidClickListener.create(this, callback));
    }

    /**
     * Colours come from the product's own resource when it has one, otherwise from the category
     * resource passed in. A blank secondary header or promotion text is made INVISIBLE rather than
     * GONE, so the card keeps its layout space.
     */
    public void bind(final Context context, Product product, Resource categoryResource) {
        if (product.res != null) {
            categoryResource = product.res;
        }
        nameContainer.setBackgroundColor(ProductViewHelper.secondaryColorOf(categoryResource));
        productHeader.setTextColor(ProductViewHelper.secondaryTextColorOf(categoryResource));
        productHeaderSecondary.setTextColor(ProductViewHelper.secondaryTextColorOf(categoryResource));
        productHeader.setText(product.header);
        productHeaderSecondary.setText(product.headerSecondary);
        if (StringUtils.isBlank(product.headerSecondary)) {
            productHeaderSecondary.setVisibility(View.INVISIBLE);
        } else {
            productHeaderSecondary.setVisibility(View.VISIBLE);
        }
        itemDescription.setText(product.localizedDescription);
        itemPrice.setText(product.getFormattedPrice());
        itemPromo.setText(product.productPromotionMessage);
        itemPromo.setVisibility(StringUtils.isBlank(product.productPromotionMessage) ? View.INVISIBLE : View.VISIBLE);
        // The image is looked up by productImageId, not by the resource that supplied the colours.
        ProductViewHelper.loadImageById(context, product.productImageId).into(productIcon);
    }

    /**
     * Does nothing while the holder has no adapter position (NO_POSITION, for example during
     * removal) or when no callback was given. Otherwise it reports the position, not the product
     * itself.
     */
    void handleItemClick(SelectionCallback callback, View v) {
        final int position = getAdapterPosition();
        if (position != RecyclerView.NO_POSITION && callback != null) {
            callback.onIndexSelected(position);
        }
    }
}
