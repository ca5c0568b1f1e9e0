/*
 * Displays one product tile, inflated from layout_product, with an image, title, price line and
 * coloured icon background. setProduct fills the image, title and price according to the product
 * type. setIconBackgroundColor is applied separately from a Resource.
 */
package com.dorsarex.tappmarket.views;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.models.products.Product;
import com.dorsarex.tappmarket.models.products.Resource;
import com.dorsarex.tappmarket.ui.products.ProductViewHelper;
import com.dorsarex.tappmarket.util.StringUtils;

public class ProductView extends RelativeLayout {

    @BindView(R.id.productImageView)
    AppCompatImageView productImageView;

    @BindView(R.id.productTitleTextView)
    TextView productTitleTextView;

    @BindView(R.id.priceTextView)
    TextView priceTextView;

    @BindView(R.id.productIconBackground)
    View productIconBackground;

    public ProductView(Context context) {
        super(context);
        setUp(context);
    }

    public ProductView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUp(context);
    }

    public ProductView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setUp(context);
    }

    private void setUp(Context context) {
        inflate(context, R.layout.layout_product, this);
        ButterKnife.bind(this);
    }

    public void setIconBackgroundColor(Resource resource) {
        // A null resource leaves the current background colour unchanged.
        if (resource != null) {
            productIconBackground.setBackgroundColor(ProductViewHelper.secondaryColorOf(resource));
        }
    }

    public void setProduct(Product product) {
        // The image is loaded through ProductViewHelper by the product's image id and placed into
        // the image view.
        ProductViewHelper.loadImageById(getContext(), product.productImageId)
                .into(productImageView);

        productTitleTextView.setText(product.localizedDescription);
        // The price is made visible first, so a reused view that showed a tuition product gets its
        // price line back.
        priceTextView.setVisibility(VISIBLE);

        // Tuition products hide the price. Bill payments show the selling fee label followed by
        // the fee as a percentage, formatted as "label: value", or by the formatted price when no
        // fee percentage is set. All other products show the formatted price.
        if (product.isTuitionProduct()) {
            priceTextView.setVisibility(GONE);
        } else if (product.isBillPayment()) {
            String discountString = product.getFeePercentage() != null ?
                    StringUtils.formatPercent(product.getFeePercentage().floatValue()) :
                    product.getFormattedPrice();
            priceTextView.setText(String.format("%s: %s",
                    getContext().getString(R.string.selling_fee),
                    discountString));
        } else {
            priceTextView.setText(product.getFormattedPrice());
        }
    }
}
