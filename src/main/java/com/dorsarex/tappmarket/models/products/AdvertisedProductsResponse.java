/*
 * Immutable pair bundling the trending and top-pick responses so both travel together as one
 * result.
 */
package com.dorsarex.tappmarket.models.products;

public class AdvertisedProductsResponse {

    public final TrendingResponse trending;
    public final TopPickResponse topPicks;

    public AdvertisedProductsResponse(TrendingResponse trending, TopPickResponse topPicks) {
        this.trending = trending;
        this.topPicks = topPicks;
    }

}
