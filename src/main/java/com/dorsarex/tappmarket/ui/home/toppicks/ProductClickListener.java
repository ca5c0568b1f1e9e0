/*
 * Click handler that opens the campaign category for a TopPickResult. It calls
 * TopPicksTrendingView.openCampaignCategory with the stored result and context plus the clicked
 * view.
 */
package com.dorsarex.tappmarket.ui.home.toppicks;

import android.content.Context;
import android.view.View;

import com.dorsarex.tappmarket.models.products.TopPickResult;

final class ProductClickListener implements View.OnClickListener {

    private final Context context;
    /**
     * Both references live as long as the listener, so the context stays reachable while the
     * listener is referenced.
     */
    private final TopPickResult result;

    private ProductClickListener(TopPickResult result, Context context) {
        this.result = result;
        this.context = context;
    }

    public static View.OnClickListener create(TopPickResult result, Context context) {
        return new ProductClickListener(result, context);
    }

    @Override
    public void onClick(View view) {
        TopPicksTrendingView.openCampaignCategory(this.result, this.context, view);
    }

}
