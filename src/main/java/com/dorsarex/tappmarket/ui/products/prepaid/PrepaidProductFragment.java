/*
 * Shows a prepaid product's details and a buy or sell button. Product, category and an optional
 * phone number go into the arguments Bundle in newInstance and are read back in onViewCreated.
 * They decide the button colors and where a tap leads. onResume relabels the button from the
 * current user's role each time the fragment comes back to the foreground. A tap opens the QR
 * consumer flow when PurchaseStorage holds a purchase, and SellProductActivity otherwise.
 */
package com.dorsarex.tappmarket.ui.products.prepaid;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.fragments.BaseFragment;
import com.dorsarex.tappmarket.models.products.Product;
import com.dorsarex.tappmarket.models.products.ProductCategory;
import com.dorsarex.tappmarket.models.products.Purchase;
import com.dorsarex.tappmarket.models.products.Resource;
import com.dorsarex.tappmarket.models.user.User;
import com.dorsarex.tappmarket.ui.products.ProductViewHelper;
import com.dorsarex.tappmarket.ui.products.SellProductActivity;
import com.dorsarex.tappmarket.util.PurchaseStorage;
import com.dorsarex.tappmarket.util.ViewUtils;

public class PrepaidProductFragment extends BaseFragment {
    @BindView(R.id.description) TextView description;
    @BindView(R.id.buy_now_btn) Button buyNow;

    /**
     * Set only in onViewCreated from the arguments; null before that.
     */
    Product product;
    ProductCategory category;
    private String phoneNumber;

    public static PrepaidProductFragment newInstance(Product product, ProductCategory productCategory) {
        PrepaidProductFragment fragment = new PrepaidProductFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("PRODUCT", product);
        bundle.putSerializable("PRODUCT_CATEGORY", productCategory);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static PrepaidProductFragment newInstance(Product product, ProductCategory productCategory, String phoneNumber) {
        PrepaidProductFragment fragment = new PrepaidProductFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("PRODUCT", product);
        bundle.putSerializable("PRODUCT_CATEGORY", productCategory);
        // Stored with putSerializable but read back with getString, which works because the stored
        // value is a String.
        bundle.putSerializable("PHONE_NUMBER", phoneNumber);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override public View onCreateView(final LayoutInflater inflater,
                                       final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_prepaid_product_description, container, false);
        // Views are bound here, before onViewCreated uses description and buyNow.
        bindViews(this, view);
        return view;
    }

    @Override public void onResume() {
        super.onResume();

        User user = getApp().getUserRepository().getCurrentUser();
        // A null user gets the sell label, the same as any non-consumer.
        if (user != null && user.isConsumer()) {
            buyNow.setText(R.string.buy_now);
        } else {
            buyNow.setText(R.string.sell_now);
        }
    }

    @Override public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without arguments the fields keep their current values, which are null on a fresh
        // instance.
        if (getArguments() != null) {
            product = (Product) getArguments().getSerializable("PRODUCT");
            category = (ProductCategory) getArguments().getSerializable("PRODUCT_CATEGORY");
            phoneNumber = getArguments().getString("PHONE_NUMBER", null);
        }

        Resource r = null;
        // The product's own resource is used only when the product is present and has one; with no
        // product and no category, r stays null.
        if (product != null && product.res != null) {
            r = product.res;
        } else if (category != null) {
            r = category.res;
        }

        int sBg = ProductViewHelper.secondaryColorOf(r);
        int sTc = ProductViewHelper.secondaryTextColorOf(r);

        if (product != null) {
            description.setText(product.details);
        }
        ViewUtils.applyTintAndTextColor(buyNow, sBg, sTc);
        buyNow.setOnClickListener(PrepaidProductFragmentClickListener.create(this));
    }

    void onBuyNowClick(View v) {
        // product must be non-null, because every branch of startPurchase reads product.productId.
        startPurchase(product);
    }

    private void startPurchase(Product product) {
        // A purchase already in PurchaseStorage wins: its buyer phone, email and dynamic input go
        // to the QR activity, and phoneNumber is not used. Otherwise SellProductActivity gets
        // phoneNumber, the only argument in which the two calls differ.
        Purchase purchase = PurchaseStorage.getCurrentPurchase();
        startActivity(purchase != null
                ? ProductConsumerQRActivity.createIntent(getActivity(), product.productId, purchase.getBuyerPhone(), purchase.getBuyerEmail(), purchase.getDynamicInput(), null)
                : phoneNumber == null
                    ? SellProductActivity.createIntentWithDetails(getActivity(), product.productId, product, null, null, null, category)
                    : SellProductActivity.createIntentWithDetails(getActivity(), product.productId, product, phoneNumber, null, null, category));
    }
}
