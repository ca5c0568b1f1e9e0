/*
 * Fills seven view fields of an ExpandableContainerView from a source view: the title text and its
 * background, the arrow animator with its normal and rotated icons, a static icon and the content
 * container. unbind sets all seven back to null and can run only once per binding.
 */
package com.dorsarex.tappmarket.views;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class ExpandableContainerViewBinding<T extends ExpandableContainerView> implements Unbinder {
  protected T target;

  public ExpandableContainerViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.titleTextView = finder.findRequiredViewAsType(source, R.id.expandable_view_title, "field 'titleTextView'", TappTextView.class);
    // Bound without a type check, unlike the other six lookups, so any view with this id is
    // accepted.
    target.titleBackground = finder.findRequiredView(source, R.id.expandable_view_title_background, "field 'titleBackground'");
    target.arrowViewAnimator = finder.findRequiredViewAsType(source, R.id.expandable_view_arrow_view_animator, "field 'arrowViewAnimator'", ViewAnimator.class);
    target.contentContainer = finder.findRequiredViewAsType(source, R.id.expandable_view_content_container, "field 'contentContainer'", LinearLayout.class);
    target.dropdownIconNormal = finder.findRequiredViewAsType(source, R.id.expandable_view_dropdown_icon_normal, "field 'dropdownIconNormal'", ImageView.class);
    target.dropDownIconRotated = finder.findRequiredViewAsType(source, R.id.expandable_view_dropdown_icon_rotated, "field 'dropDownIconRotated'", ImageView.class);
    target.staticIcon = finder.findRequiredViewAsType(source, R.id.expandable_static_icon, "field 'staticIcon'", ImageView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Guards against a second unbind. The target reference is cleared last, after all of its
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTextView = null;
    target.titleBackground = null;
    target.arrowViewAnimator = null;
    target.contentContainer = null;
    target.dropdownIconNormal = null;
    target.dropDownIconRotated = null;
    target.staticIcon = null;

    // Dropping the target is what the check above uses to mark this binding as spent.
    this.target = null;
  }
}
