/*
 * Binds four views of a CreateEditNetworkFragment to its fields when constructed and clears them
 * in unbind. The constructor looks each view up by resource id through the Finder, requiring it to
 * exist and to have the given type. The unbind method nulls those fields and then the stored
 * target, so calling it a second time throws.
 */
package com.dorsarex.tappmarket.networkinvitation;

import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class CreateEditNetworkFragmentViewBinding<T extends CreateEditNetworkFragment> implements Unbinder {
  protected T target;

  public CreateEditNetworkFragmentViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.imageChooserLayout = finder.findRequiredViewAsType(source, R.id.imageChooserLayout, "field 'imageChooserLayout'", ViewGroup.class);
    target.etNetworkName = finder.findRequiredViewAsType(source, R.id.et_network_name, "field 'etNetworkName'", EditText.class);
    target.etNetworkDescription = finder.findRequiredViewAsType(source, R.id.et_network_description, "field 'etNetworkDescription'", EditText.class);
    target.imageDescription = finder.findRequiredViewAsType(source, R.id.tv_image_description, "field 'imageDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target field doubles as the bound flag: it is set in the constructor and becomes null
    // after the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageChooserLayout = null;
    target.etNetworkName = null;
    target.etNetworkDescription = null;
    target.imageDescription = null;

    // Dropping the reference means this binding no longer keeps the fragment reachable once it is
    // unbound.
    this.target = null;
  }
}
