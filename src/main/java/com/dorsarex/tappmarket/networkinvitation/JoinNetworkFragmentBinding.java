/*
 * Binds a JoinNetworkFragment's description text view and network code field, and wires two views
 * to its joinNetwork and createNetwork methods through debounced click listeners. unbind nulls the
 * two fields, removes both listeners and can run only once.
 */
package com.dorsarex.tappmarket.networkinvitation;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class JoinNetworkFragmentBinding<T extends JoinNetworkFragment> implements Unbinder {
  /**
   * The clickable views are kept here so that unbind can remove their listeners.
   */
  private View buttonJoinNetwork;
  private View buttonCreateNetwork;

  protected T target;

  public JoinNetworkFragmentBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvNetworkDescription = finder.findRequiredViewAsType(source, R.id.textview_network_description, "field 'tvNetworkDescription'", TextView.class);
    target.etNetworkCode = finder.findRequiredViewAsType(source, R.id.edit_text_network_code, "field 'etNetworkCode'", EditText.class);
    view = finder.findRequiredView(source, R.id.button_join_network, "method 'joinNetwork'");
    buttonJoinNetwork = view;
    // ButterKnife's debouncing listener drops clicks that arrive before it re-enables itself, so
    // rapid repeated taps do not each reach joinNetwork.
    buttonJoinNetwork.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.joinNetwork();
      }
    });
    view = finder.findRequiredView(source, R.id.textview_create_network, "method 'createNetwork'");
    buttonCreateNetwork = view;
    buttonCreateNetwork.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.createNetwork();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvNetworkDescription = null;
    target.etNetworkCode = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which capture
    // the target.
    buttonJoinNetwork.setOnClickListener(null);
    buttonJoinNetwork = null;
    buttonCreateNetwork.setOnClickListener(null);
    buttonCreateNetwork = null;

    this.target = null;
  }
}
