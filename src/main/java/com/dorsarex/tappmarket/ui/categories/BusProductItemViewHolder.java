/*
 * Fills one row from a Product and routes its two kinds of click. A tap anywhere on the row
 * reaches onItemClick, which reports the holder's current adapter position to the
 * SelectionCallback. A tap on the entry button reaches dispatchItemClick, which reports the
 * position captured at the last bindProduct to the adapter's ItemSelectionListener. The
 * constructor fills the view fields through BusProductItemViewHolderBinding before it wires the
 * row click, so parentView is set when it is used.
 */
package com.dorsarex.tappmarket.ui.categories;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.dorsarex.tappmarket.models.products.Product;
import com.dorsarex.tappmarket.money.Money;
import com.dorsarex.tappmarket.ui.SelectionCallback;
import com.dorsarex.tappmarket.ui.products.ProductViewHelper;
import com.dorsarex.tappmarket.util.StringUtils;

/**
 * One bus product row: operator logo, description, price and promotion, with an entry button that
 * opens the ticket search.
 */
class BusProductItemViewHolder extends RecyclerView.ViewHolder {
    View parentView;
    View nameContainer;
    TextView productHeader;
    TextView productHeaderSecondary;
    TextView itemDescription;
    TextView itemPrice;
    TextView itemPromo;
    ImageView productIcon;
    Button entryButton;
    TextView promoMessage;
    ImageView logoView;

    BusProductItemViewHolder(View itemView, SelectionCallback callback) {
        super(itemView);
        new BusProductItemViewHolderBinding<>(this, Finder.VIEW, itemView);
        parentView.setOnClickListener(BusProductClickListener.create(this, callback));
    }

    /**
     * The entry button reports the bound position, so it is set again on every bind.
     */
    void bindProduct(Context context, Product product, BusProductAdapter.ItemSelectionListener listener, int position) {
        productHeader.setText(product.header);
        productHeaderSecondary.setText(product.headerSecondary);
        // INVISIBLE keeps the secondary header's space, so the layout does not shift when that
        // text is blank.
        productHeaderSecondary.setVisibility(StringUtils.isBlank(product.headerSecondary) ? View.INVISIBLE : View.VISIBLE);
        itemDescription.setText(product.localizedDescription);
        itemPrice.setText(Money.formatAmount(product.currency, product.price));
        // The same promotion text fills two views: itemPromo keeps its space when blank, while
        // promoMessage collapses with GONE.
        itemPromo.setText(product.productPromotionMessage);
        itemPromo.setVisibility(StringUtils.isBlank(product.productPromotionMessage) ? View.INVISIBLE : View.VISIBLE);
        promoMessage.setText(product.productPromotionMessage);
        promoMessage.setVisibility(StringUtils.isBlank(product.productPromotionMessage) ? View.GONE : View.VISIBLE);
        // The icon and the logo load the same image id, each with its own request.
        ProductViewHelper.loadImageById(context, product.productImageId).into(productIcon);
        ProductViewHelper.loadImageById(context, product.productImageId).into(logoView);
        entryButton.setOnClickListener(BusProductItemClickListener.create(listener, position));
    }

    /**
     * Clicks while the row is being removed or re-laid out, and clicks without a callback, are
     * ignored.
     */
    void onItemClick(SelectionCallback callback, View view) {
        final int position = getAdapterPosition();
        if (position != RecyclerView.NO_POSITION && callback != null) {
            callback.onIndexSelected(position);
        }
    }

    /**
     * Static and fed the bound position, so a row that has moved since its last bind reports its
     * old position; a null listener drops the click.
     */
    static void dispatchItemClick(BusProductAdapter.ItemSelectionListener listener, int position, View view) {
        if (listener != null) {
            listener.onItemSelected(position);
        }
    }
}
