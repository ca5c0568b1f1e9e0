/*
 * The home campaign panel: a banner image, up to three top-pick tiles, and up to three numbered
 * trending rows, all built from one TopPickResult. setResult is the entry point. It leaves the
 * progress state, clears the previous rows, then binds the banner, the top picks and the trending
 * items in that order. setResultLoadingStarted switches back to the progress indicator.
 * onProductClick opens the sell screen for digital items and the product screen for shippable
 * items.
 */
package com.dorsarex.tappmarket.ui.home.toppicks;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ViewAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.models.products.Product;
import com.dorsarex.tappmarket.models.products.ShippableProduct;
import com.dorsarex.tappmarket.models.products.TopPickResult;
import com.dorsarex.tappmarket.ui.categories.ProductCategoryActivity;
import com.dorsarex.tappmarket.ui.products.DigitalProductItem;
import com.dorsarex.tappmarket.ui.products.ProductListItem;
import com.dorsarex.tappmarket.ui.products.SellProductActivity;
import com.dorsarex.tappmarket.ui.products.shippable.ProductSorter;
import com.dorsarex.tappmarket.ui.products.shippable.ShippableProductActivity;
import com.dorsarex.tappmarket.ui.products.shippable.ShippableProductListItem;
import com.dorsarex.tappmarket.util.ImageUtils;
import com.dorsarex.tappmarket.util.MarketUrls;

import java.util.List;

public class TopPicksTrendingView extends FrameLayout {
    
    @BindView(R.id.view_animator)
    ViewAnimator viewAnimator;
    @BindView(R.id.content_view)
    LinearLayout contentView;
    @BindView(R.id.campaign_image_view)
    ImageView campaignImageView;
    
    @BindView(R.id.progress_indicator)
    ProgressBar progressIndicator;
    @BindView(R.id.top_picks_linear_layout)
    LinearLayout containerTopPickItems;
    @BindView(R.id.container_trending_items)
    LinearLayout containerTrendingItems;
    @BindView(R.id.trending_items_linear_layout)
    LinearLayout trendingItemsLinearLayout;
    
    
    public TopPicksTrendingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }
    
    public TopPicksTrendingView(Context context) {
        super(context);
        initView();
    }
    
    private OnClickListener createItemClickListener(TopPickResult topPickResult, ProductListItem productListItem) {
        // Every top-pick tile and trending row gets its click listener here, built from this view,
        // the item and the whole result.
        return TrendingItemClickListener.create(this, productListItem, topPickResult);
    }
    
    private void initView() {
        inflate(getContext(), R.layout.layout_home_campaign, this);
        
        ButterKnife.bind(this);
    }
    
    private void bindCampaign(final Context context, final TopPickResult result) {
        // The URL joins the result's base URL, the density name ImageUtils gives for this context,
        // and the image name, so the file fetched can differ from one screen to another.
        final String imageUrl = MarketUrls.joinPath(result.imageBaseUrl, ImageUtils.getDensityName(context), result.imageName);
        
        // The banner placeholder is shown until Picasso delivers the image.
        Picasso.with(context).load(imageUrl).placeholder(R.drawable.bg_campaign_banner).into(campaignImageView);
        
        campaignImageView.setOnClickListener(ProductClickListener.create(result, context));
    }
    
    private void bindTopPicks(TopPickResult result) {
        
        List<ProductListItem> topPickProducts = result.topPickProducts;
        
        // Sorting happens before the cap below, so which three tiles appear depends on the order
        // sortByRating leaves.
        ProductSorter.sortByRating(topPickProducts);
        
        // itemCount counts tiles added, not indexes checked. Null entries are skipped without
        // using a slot, so a list of null, a, b, c, d gives tiles a, b and c.
        int itemCount = 0;
        for (int i = 0; i < topPickProducts.size(); i++) {
            if (itemCount >= 3) {
                break;
            }
            
            ProductListItem product = topPickProducts.get(i);
            
            if (product != null) {
                final TopPickItemView itemView = new TopPickItemView(getContext());
                itemView.bind(product, createItemClickListener(result, product));
                LinearLayout.LayoutParams linearLayoutParams =
                        new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
                itemView.setLayoutParams(linearLayoutParams);
                containerTopPickItems.addView(itemView);
                itemCount++;
            }
        }
    }
    
    // Opens the campaign's product category, if it has one.
    static void openCampaignCategory(TopPickResult result, Context context, View view) {
        if (result.topPickProductCategory != null) {
            ProductCategoryActivity.startWithFirstLevelFlag(context, result.topPickProductCategory.productCategoryId, false);
        }
    }
    
    private void showProgress(final boolean show) {
        if (show)
            viewAnimator.setDisplayedChild(viewAnimator.indexOfChild(progressIndicator));
        else
            viewAnimator.setDisplayedChild(viewAnimator.indexOfChild(contentView));
    }
    
    private void clearItems() {
        // Without this step, each new result would be appended after the tiles and rows of the
        // previous one.
        containerTopPickItems.removeAllViews();
        trendingItemsLinearLayout.removeAllViews();
    }
    
    private void bindTrendingItems(TopPickResult result) {
        // An empty trending list hides the whole section. The list must be non-null, or isEmpty
        // throws.
        if (result.trendingProducts.isEmpty()) {
            containerTrendingItems.setVisibility(GONE);
        } else {
            containerTrendingItems.setVisibility(VISIBLE);
            
            List<ProductListItem> trendingProducts = result.trendingProducts;
            int itemCount = 0;
            for (int i = 0; i < trendingProducts.size(); i++) {
                
                if (itemCount >= 3) {
                    break;
                }
                
                ProductListItem product = trendingProducts.get(i);
                
                if (product != null) {
                    TrendingItemField field = new TrendingItemField(getContext());
                    // The number shown is i + 1, the position in the list, not itemCount. With a
                    // null at index 0, the rows read 2, 3 and 4.
                    field.bind(product, i + 1, createItemClickListener(result, product));
                    trendingItemsLinearLayout.addView(field);
                    itemCount++;
                }
            }
        }
    }
    
    void onProductClick(ProductListItem product, TopPickResult result, View v) {
        // Items of any other ProductListItem type match neither branch, and the click opens
        // nothing.
        if (product instanceof DigitalProductItem) {
            final Product prod = ((DigitalProductItem) product).getProduct();
            final Intent intent = SellProductActivity.createIntentWithDetails(getContext(), prod.productId, prod, null, null, null, null);
            getContext().startActivity(intent);
        } else if (product instanceof ShippableProductListItem) {
            final ShippableProduct shippableProduct = ((ShippableProductListItem) product).getProduct();
            
            // The category's res value is passed when the result has a category; otherwise null is
            // passed.
            ShippableProductActivity.launchWithResource(getContext(), shippableProduct.productId, result.topPickProductCategory != null ? result.topPickProductCategory.res : null);
        }
    }
    
    public void setResult(Context context, TopPickResult result) {
        // Progress is hidden even for a null result. A null therefore leaves the content page
        // showing whatever rows it already had.
        showProgress(false);
        if (result == null) return;
        
        clearItems();
        bindCampaign(context, result);
        bindTopPicks(result);
        bindTrendingItems(result);
    }
    
    public void setResultLoadingStarted() {
        showProgress(true);
    }
}
