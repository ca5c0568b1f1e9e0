/*
 * Implements prefetching with Picasso: fetch() downloads the image into Picasso's caches without
 * placing it in any view.
 */
package com.dorsarex.tappmarket.catalog;

import android.content.Context;

import com.squareup.picasso.Picasso;

public class PicassoImagePrefetcher implements ImagePrefetcher {

    private Context context;

    public PicassoImagePrefetcher(Context context) {
        this.context = context;
    }

    @Override
    public void prefetch(String url) {
        Picasso.with(context).load(url).fetch();
    }
}
