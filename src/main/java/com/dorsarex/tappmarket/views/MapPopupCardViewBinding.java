/*
 * Fills a MapPopupCardView's view fields from the layout under source and nulls them again on
 * unbind. The constructor resolves each id in turn and throws on the first missing one, leaving
 * the fields bound before it set. unbind clears the same nine fields and then drops target, so a
 * second call throws.
 */
package com.dorsarex.tappmarket.views;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

/**
 * The type parameter lets a binding be made for a subclass of MapPopupCardView; target is
 * protected so a subclass binding can reach it.
 */
public class MapPopupCardViewBinding<T extends MapPopupCardView> implements Unbinder {
  protected T target;

  public MapPopupCardViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.agentInfoPanel = finder.findRequiredView(source, R.id.agents_map_panel, "field 'agentInfoPanel'");
    target.agentPhone = finder.findRequiredView(source, R.id.agents_map_phone, "field 'agentPhone'");
    // findRequiredViewAsType also checks the class, so this id must point at a TextView or binding
    // throws; the plain findRequiredView lookups above make no type check.
    target.agentSchedule = finder.findRequiredViewAsType(source, R.id.agents_map_working_hours, "field 'agentSchedule'", TextView.class);
    target.agentAddress = finder.findRequiredViewAsType(source, R.id.agents_map_address, "field 'agentAddress'", TextView.class);
    target.agentBusinessName = finder.findRequiredViewAsType(source, R.id.agents_map_business_name, "field 'agentBusinessName'", TextView.class);
    target.agentPicture = finder.findRequiredViewAsType(source, R.id.agents_map_picture, "field 'agentPicture'", ImageView.class);
    target.mainLayout = finder.findRequiredView(source, R.id.map_popup_main_layout, "field 'mainLayout'");
    target.progressBar = finder.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.viewAnimator = finder.findRequiredViewAsType(source, R.id.viewAnimator, "field 'viewAnimator'", ViewAnimator.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.agentInfoPanel = null;
    target.agentPhone = null;
    target.agentSchedule = null;
    target.agentAddress = null;
    target.agentBusinessName = null;
    target.agentPicture = null;
    target.mainLayout = null;
    target.progressBar = null;
    target.viewAnimator = null;

    this.target = null;
  }
}
