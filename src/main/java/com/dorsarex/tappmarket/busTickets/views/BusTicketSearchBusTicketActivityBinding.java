/*
 * Binds the bus ticket search activity's header containers, route and date fields, journey type
 * options, ticket field and search button, and sends their taps to the activity. Eight views get
 * debounced click listeners. Three pairs share one handler each, so onClickRoutes,
 * onClickJourneyType and onClickJourneyDate receive the tapped view, which is the only thing
 * telling the two callers apart. Each clickable view is also kept in a private field so that
 * unbind() can remove its listener before dropping it, and unbind() throws if run twice.
 */
package com.dorsarex.tappmarket.busTickets.views;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class BusTicketSearchBusTicketActivityBinding<T extends BusTicketSearchBusTicketActivity> implements Unbinder {
  protected T target;

  /**
   * These eight fields hold the clickable views and are used only by unbind() to remove listeners
   * that capture target.
   */
  private View fabSearchView;

  private View fromRouteView;

  private View toRouteView;

  private View oneWayView;

  private View returnView;

  private View departureDateView;

  private View returnDateView;

  private View ticketsView;

  public BusTicketSearchBusTicketActivityBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.appBarLayout = finder.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.llFromToContainer = finder.findRequiredViewAsType(source, R.id.llFromToContainer, "field 'llFromToContainer'", LinearLayout.class);
    target.rlIconContainer = finder.findRequiredViewAsType(source, R.id.rlIconContainer, "field 'rlIconContainer'", RelativeLayout.class);
    // Every clickable view below follows the same steps: fetch it once as a plain View, cast it
    // for the typed field, keep it for unbind(), then attach a debounced listener.
    view = finder.findRequiredView(source, R.id.fabSearch, "field 'fabSearch' and method 'onClickSearch'");
    target.fabSearch = finder.castView(view, R.id.fabSearch, "field 'fabSearch'", FloatingActionButton.class);
    fabSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSearch(v);
      }
    });
    // The from and to route fields both call onClickRoutes; the view it receives has the id
    // R.id.etFromRoute or R.id.etToRoute.
    view = finder.findRequiredView(source, R.id.etFromRoute, "field 'etFromRoute' and method 'onClickRoutes'");
    target.etFromRoute = finder.castView(view, R.id.etFromRoute, "field 'etFromRoute'", EditText.class);
    fromRouteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRoutes(v);
      }
    });
    view = finder.findRequiredView(source, R.id.etToRoute, "field 'etToRoute' and method 'onClickRoutes'");
    target.etToRoute = finder.castView(view, R.id.etToRoute, "field 'etToRoute'", EditText.class);
    toRouteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRoutes(v);
      }
    });
    // The one way and return options both call onClickJourneyType, and the view passed in shows
    // which one was tapped.
    view = finder.findRequiredView(source, R.id.tv_one_way, "field 'tvOneWay' and method 'onClickJourneyType'");
    target.tvOneWay = finder.castView(view, R.id.tv_one_way, "field 'tvOneWay'", TextView.class);
    oneWayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickJourneyType(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_return, "field 'tvReturn' and method 'onClickJourneyType'");
    target.tvReturn = finder.castView(view, R.id.tv_return, "field 'tvReturn'", TextView.class);
    returnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickJourneyType(v);
      }
    });
    // Both date views are bound as TextView and both call onClickJourneyDate with the view that
    // was tapped.
    view = finder.findRequiredView(source, R.id.tv_journey_date_departure, "field 'etJourneyDateDeparture' and method 'onClickJourneyDate'");
    target.etJourneyDateDeparture = finder.castView(view, R.id.tv_journey_date_departure, "field 'etJourneyDateDeparture'", TextView.class);
    departureDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickJourneyDate(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_journey_date_return, "field 'etJourneyDateReturn' and method 'onClickJourneyDate'");
    target.etJourneyDateReturn = finder.castView(view, R.id.tv_journey_date_return, "field 'etJourneyDateReturn'", TextView.class);
    returnDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickJourneyDate(v);
      }
    });
    // onClickTickets takes no argument, so the tapped view is not passed on.
    view = finder.findRequiredView(source, R.id.tv_tickets, "field 'tvTickets' and method 'onClickTickets'");
    target.tvTickets = finder.castView(view, R.id.tv_tickets, "field 'tvTickets'", TextView.class);
    ticketsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTickets();
      }
    });
    // These two views get no listeners; progressView stays an untyped View.
    target.llReturnDateContainer = finder.findRequiredViewAsType(source, R.id.ll_return_date_container, "field 'llReturnDateContainer'", LinearLayout.class);
    target.progressView = finder.findRequiredView(source, R.id.progressView, "field 'progressView'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind() throws here, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.appBarLayout = null;
    target.llFromToContainer = null;
    target.rlIconContainer = null;
    target.fabSearch = null;
    target.etFromRoute = null;
    target.etToRoute = null;
    target.tvOneWay = null;
    target.tvReturn = null;
    target.etJourneyDateDeparture = null;
    target.etJourneyDateReturn = null;
    target.tvTickets = null;
    target.llReturnDateContainer = null;
    target.progressView = null;

    // Each listener is set to null before its view reference is dropped, which breaks the link
    // from the views back to the activity through the captured target.
    fabSearchView.setOnClickListener(null);
    fabSearchView = null;
    fromRouteView.setOnClickListener(null);
    fromRouteView = null;
    toRouteView.setOnClickListener(null);
    toRouteView = null;
    oneWayView.setOnClickListener(null);
    oneWayView = null;
    returnView.setOnClickListener(null);
    returnView = null;
    departureDateView.setOnClickListener(null);
    departureDateView = null;
    returnDateView.setOnClickListener(null);
    returnDateView = null;
    ticketsView.setOnClickListener(null);
    ticketsView = null;

    // Clearing target last makes this binding spent for the check at the top.
    this.target = null;
  }
}
