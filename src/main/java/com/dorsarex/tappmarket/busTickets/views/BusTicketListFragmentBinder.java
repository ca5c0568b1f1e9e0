/*
 * Binds the journey list fragment's text, list, layout and spacer views onto its fields and sends
 * taps on the error button to the fragment's onClick. The constructor does every lookup up front
 * through the Finder and attaches one debounced listener. unbind then nulls the same fields,
 * detaches the listener and clears the target, so it can succeed only once per binding.
 */
package com.dorsarex.tappmarket.busTickets.views;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class BusTicketListFragmentBinder<T extends BusTicketListFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the error button view so its listener can still be removed after target.errorButton has
   * been nulled in unbind.
   */
  private View clickView;

  public BusTicketListFragmentBinder(T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvJourneyDateDeparture = finder.findRequiredViewAsType(source, R.id.tv_journey_date_departure, "field 'tvJourneyDateDeparture'", TextView.class);
    target.outboundRecyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view_outbound, "field 'outboundRecyclerView'", RecyclerView.class);
    target.outboundHeader = finder.findRequiredViewAsType(source, R.id.outbound_header, "field 'outboundHeader'", LinearLayout.class);
    target.noRoutesView = finder.findRequiredViewAsType(source, R.id.ll_no_routes, "field 'noRoutesView'", LinearLayout.class);
    // The spacer fields are plain View, so findRequiredView is enough and no cast check is needed;
    // a missing id still throws.
    view = finder.findRequiredView(source, R.id.v_space_1, "field 'space1'");
    target.space1 = view;
    view = finder.findRequiredView(source, R.id.v_space_2, "field 'space2'");
    target.space2 = view;
    target.errorMsg = finder.findRequiredViewAsType(source, R.id.tv_error_msg, "field 'errorMsg'", TextView.class);
    // The description mentions both the field and the method because this single lookup feeds the
    // errorButton field and the click binding below.
    view = finder.findRequiredView(source, R.id.btn_error_title, "field 'errorButton' and method 'onClick'");
    target.errorButton = finder.castView(view, R.id.btn_error_title, "field 'errorButton'", Button.class);
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, which lets onClick tell which view fired when it is
        // shared.
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvJourneyDateDeparture = null;
    target.outboundRecyclerView = null;
    target.outboundHeader = null;
    target.noRoutesView = null;
    target.space1 = null;
    target.space2 = null;
    target.errorMsg = null;
    target.errorButton = null;

    clickView.setOnClickListener(null);
    clickView = null;

    // Clearing the target last is what makes the guard above reject any later unbind.
    this.target = null;
  }
}
