/*
 * Assigns the country selector's name field, flag image and surrounding layout from the given
 * source to the view's fields, and sets them back to null on unbind. A second unbind finds target
 * null and throws IllegalStateException.
 */
package com.dorsarex.tappmarket.ui.signInAndRegister;

import android.support.v7.widget.AppCompatImageView;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class CountrySelectorView_ViewBinding<T extends CountrySelectorView> implements Unbinder {
  protected T target;

  public CountrySelectorView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // All three ids are required and type-checked, so a missing id, or a view of another class
    // under one of them, makes construction fail.
    target.editCountryName = finder.findRequiredViewAsType(source, R.id.edit_country_name, "field 'editCountryName'", EditText.class);
    target.imageCountryFlag = finder.findRequiredViewAsType(source, R.id.image_country_flag, "field 'imageCountryFlag'", AppCompatImageView.class);
    target.countryLayout = finder.findRequiredViewAsType(source, R.id.country_layout, "field 'countryLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.editCountryName = null;
    target.imageCountryFlag = null;
    target.countryLayout = null;

    this.target = null;
  }
}
