/*
 * Binds the ImageView with the profile_image id into the controller's pictureView field and clears
 * it on unbind. A missing or wrongly typed view makes the constructor fail.
 */
package com.dorsarex.tappmarket.views;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class ImageChooserControllerBinding<T extends ImageChooserController> implements Unbinder {
  protected T target;

  public ImageChooserControllerBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.pictureView = finder.findRequiredViewAsType(source, R.id.profile_image, "field 'pictureView'", ImageView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping the view reference before the target lets the controller outlive its view hierarchy
    // without holding on to it.
    target.pictureView = null;

    this.target = null;
  }
}
