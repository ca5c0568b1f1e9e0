/*
 * Butter Knife view binder for ImageChooserController; bind returns a new
 * ImageChooserControllerBinding made from the target, the finder and the source.
 */
package com.dorsarex.tappmarket.views;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class ImageChooserController_ViewBinder implements ViewBinder<ImageChooserController> {
  @Override public Unbinder bind(Finder finder, ImageChooserController target, Object source) {
    return new ImageChooserControllerBinding<>(target, finder, source);
  }
}
