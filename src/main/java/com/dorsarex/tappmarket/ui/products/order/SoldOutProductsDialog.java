/*
 * Dialog that lists sold-out basket products by name and price and lets the user drop them from
 * the order. The caller sets the products and the order type before showing it; both are saved to
 * the instance state and read back when the dialog is recreated. onCreateDialog binds the views,
 * then picks the title, texts and buttons from the product count and the order type.
 * onRemoveClicked reports the whole list to a parent fragment that implements
 * OnProductsRemovedListener.
 */
package com.dorsarex.tappmarket.ui.products.order;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.money.Money;
import com.dorsarex.tappmarket.shoppingBasket.ShoppingBasketProduct;
import com.dorsarex.tappmarket.util.SerializableCollection;
import com.dorsarex.tappmarket.views.TappTextView;

import java.util.List;

public class SoldOutProductsDialog extends DialogFragment {

    /**
     * Must be non-null by the time onCreateDialog runs, because the adapter and the layout choice
     * both read it.
     */
    private List<ShoppingBasketProduct> products;

    @BindView(R.id.list_view)
    ListView listView;

    @BindView(R.id.sold_out_info)
    TappTextView soldOutInfo;

    @BindView(R.id.sold_out_description)
    TappTextView soldOutDescription;

    private Unbinder unbinder;
    private OnProductsRemovedListener listener;
    private long orderType;

    /**
     * Row adapter that shows each product as its name above its formatted effective price.
     */
    public static class ProductAdapter extends ArrayAdapter {

        private List<ShoppingBasketProduct> products;

        public ProductAdapter(Context context, int resource, List items) {
            super(context, resource, items);
            products = items;
        }

        public ShoppingBasketProduct getProduct(int position) {
            return products.get(position);
        }

        @Override
        public int getCount() {
            return products.size();
        }

        @Override
        public Object getItem(int i) {
            return getProduct(i);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ShoppingBasketProduct product = getProduct(position);
            // Reuses a recycled row when the list offers one, and inflates the row layout only
            // otherwise.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext())
                        .inflate(R.layout.item_sold_out_product,
                                parent, false);
            }

            final TextView priceText = (TextView) convertView.findViewById(R.id.item_price_text);
            // For a product named N priced 250 in currency C, the row reads N, then a line break,
            // then Money.formatAmount(C, 250.0).
            String textRepresentation = String.format("%s\n%s", product.getName(),
                    Money.formatAmount(product.getCurrency(), (double) product.getEffectivePrice()));

            priceText.setText(textRepresentation);

            return convertView;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final View layout = View.inflate(getContext(), R.layout.dialog_sold_out_products, null);
        unbinder = ButterKnife.bind(this, layout);

        // Without a matching parent fragment, listener stays null and a removal is reported to no
        // one.
        if (getParentFragment() instanceof OnProductsRemovedListener) {
            listener = (OnProductsRemovedListener) getParentFragment();
        }

        // Saved values replace what the setters gave, and they must be read before the adapter is
        // built from products.
        if (savedInstanceState != null) {
            orderType = savedInstanceState.getLong("ORDER_TYPE", orderType);
            final SerializableCollection list = (SerializableCollection) savedInstanceState.getSerializable("PRODUCTS");
            if (list != null) {
                products = (List) list.getItems();
            }
        }

        ProductAdapter productAdapter = new ProductAdapter(getContext(), android.R.layout.select_dialog_singlechoice, products);
        listView.setAdapter(productAdapter);

        final int theme = R.style.Theme_AppTheme_Dialog;
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), theme)
                .setView(layout);

        // Example: order type 1 with one product hides the description and offers only a close
        // button. Order type 1 with three products, or another type with one product, shows the
        // sold-out texts with cancel and remove buttons.
        if (orderType == 1L && products.size() == 1) {
            soldOutDescription.setVisibility(View.GONE);
            builder.setTitle(R.string.product_sold_out)
                    .setNegativeButton(R.string.navigation_drawer_close, CloseDialogListener.create(this))
                    .setPositiveButton(null, null);
        } else {
            if (products.size() == 1) {
                builder.setTitle(R.string.product_sold_out);
                soldOutInfo.setText(R.string.sold_out_product_info);
                soldOutDescription.setText(R.string.sold_out_product_decision);
            } else {
                builder.setTitle(R.string.products_sold_out);
                soldOutInfo.setText(R.string.sold_out_products_info);
                soldOutDescription.setText(R.string.sold_out_products_decision);
            }
            builder.setNegativeButton(android.R.string.cancel, CancelDialogListener.create(this))
                    .setPositiveButton(R.string.remove, RemoveSoldOutListener.create(this));
        }

        return builder.create();
    }

    void onCancelClicked(DialogInterface dialog, int id) {
        dismiss();
    }

    void onCloseClicked(DialogInterface dialog, int id) {
        dismiss();
    }

    void onRemoveClicked(DialogInterface dialog, int id) {
        // The dialog closes before the listener runs, and the listener gets every product shown,
        // not a selection.
        dialog.dismiss();
        if (listener != null) {
            listener.onProductsRemoved(products);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateDialog, which must have run first.
        unbinder.unbind();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Wrapped in SerializableCollection so that the list fits in the Bundle. The keys match
        // those read back in onCreateDialog.
        outState.putSerializable("PRODUCTS", new SerializableCollection(products));
        outState.putLong("ORDER_TYPE", orderType);
    }

    /**
     * Call before the dialog is shown; onCreateDialog builds the list and the texts from this.
     */
    public void setProducts(List<ShoppingBasketProduct> products) {
        this.products = products;
    }

    public void setOrderType(long orderType) {
        this.orderType = orderType;
    }

    /**
     * Implemented by the parent fragment to receive the removed products.
     */
    public interface OnProductsRemovedListener {
        void onProductsRemoved(List<ShoppingBasketProduct> products);
    }
}
