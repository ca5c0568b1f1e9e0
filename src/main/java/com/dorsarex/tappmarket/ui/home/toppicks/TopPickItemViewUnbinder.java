/*
 * Fills and clears TopPickItemView's three view fields. The constructor looks each id up under
 * source and assigns it to the target. unbind() nulls the fields again and drops the target.
 */
package com.dorsarex.tappmarket.ui.home.toppicks;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class TopPickItemViewUnbinder<T extends TopPickItemView> implements Unbinder {
  protected T target;

  public TopPickItemViewUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has another type; the quoted
    // field name is used in that failure's message.
    target.campaignItemImageView = finder.findRequiredViewAsType(source, R.id.campaign_item_image_view, "field 'campaignItemImageView'", ImageView.class);
    target.campaignItemName = finder.findRequiredViewAsType(source, R.id.campaign_item_name, "field 'campaignItemName'", TextView.class);
    target.campaignItemPrice = finder.findRequiredViewAsType(source, R.id.campaign_item_price, "field 'campaignItemPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of the first unbind(), so calling it a second time throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.campaignItemImageView = null;
    target.campaignItemName = null;
    target.campaignItemPrice = null;

    this.target = null;
  }
}
