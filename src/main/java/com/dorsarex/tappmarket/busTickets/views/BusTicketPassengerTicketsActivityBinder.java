/*
 * Binds the passenger ticket activity's count labels, its four add and remove icons and its done
 * label to fields, and routes their taps to the activity. The four add and remove icons share one
 * handler, onClickAddTickets, which receives the tapped view and can tell adult from child and add
 * from remove by it. The done label calls onClickDone instead. Every listener is debounced and
 * kept in a private field, so unbind can detach it after nulling the target's fields. unbind may
 * run only once.
 */
package com.dorsarex.tappmarket.busTickets.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class BusTicketPassengerTicketsActivityBinder<T extends BusTicketPassengerTicketsActivity> implements Unbinder {
  protected T target;

  /**
   * One field per clickable view, because unbind nulls the target's references first and then
   * needs these to remove each listener.
   */
  private View addAdultView;
  private View removeAdultView;
  private View addChildrenView;
  private View removeChildrenView;
  private View textDoneView;

  public BusTicketPassengerTicketsActivityBinder(T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvTicketCount = finder.findRequiredViewAsType(source, R.id.text_ticket_count, "field 'tvTicketCount'", TextView.class);
    target.tvAdultTicketCount = finder.findRequiredViewAsType(source, R.id.tv_adult_ticket_count, "field 'tvAdultTicketCount'", TextView.class);
    // This lookup supplies both the addAdult field and a click binding; castView requires the view
    // to be an ImageView.
    view = finder.findRequiredView(source, R.id.iv_add_adult, "field 'addAdult' and method 'onClickAddTickets'");
    target.addAdult = finder.castView(view, R.id.iv_add_adult, "field 'addAdult'", ImageView.class);
    addAdultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The view is passed on so onClickAddTickets can branch on which of the four icons was
        // tapped.
        target.onClickAddTickets(p0);
      }
    });
    // Removing an adult routes to the same onClickAddTickets as adding, so the handler itself must
    // distinguish the two by the view.
    view = finder.findRequiredView(source, R.id.iv_remove_adult, "field 'removeAdult' and method 'onClickAddTickets'");
    target.removeAdult = finder.castView(view, R.id.iv_remove_adult, "field 'removeAdult'", ImageView.class);
    removeAdultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddTickets(p0);
      }
    });
    // The children icons follow the same pattern, and each creates its own debouncing listener
    // instance.
    view = finder.findRequiredView(source, R.id.iv_add_children, "field 'addChildren' and method 'onClickAddTickets'");
    target.addChildren = finder.castView(view, R.id.iv_add_children, "field 'addChildren'", ImageView.class);
    addChildrenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddTickets(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_remove_children, "field 'removeChildren' and method 'onClickAddTickets'");
    target.removeChildren = finder.castView(view, R.id.iv_remove_children, "field 'removeChildren'", ImageView.class);
    removeChildrenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddTickets(p0);
      }
    });
    // Looked up between the clickable icons, but it gets no listener because it only shows a
    // count.
    target.tvChildrenTicketCount = finder.findRequiredViewAsType(source, R.id.tv_children_ticket_count, "field 'tvChildrenTicketCount'", TextView.class);
    // The done label is a TextView rather than a button, and it still receives a debounced click
    // listener that calls onClickDone.
    view = finder.findRequiredView(source, R.id.text_done, "field 'textDone' and method 'onClickDone'");
    target.textDone = finder.castView(view, R.id.text_done, "field 'textDone'", TextView.class);
    textDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDone(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws rather than touching views that are already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTicketCount = null;
    target.tvAdultTicketCount = null;
    target.addAdult = null;
    target.removeAdult = null;
    target.addChildren = null;
    target.removeChildren = null;
    target.tvChildrenTicketCount = null;
    target.textDone = null;

    // Each of the five listeners is removed and its view reference dropped, so no view keeps the
    // activity reachable through a listener.
    addAdultView.setOnClickListener(null);
    addAdultView = null;
    removeAdultView.setOnClickListener(null);
    removeAdultView = null;
    addChildrenView.setOnClickListener(null);
    addChildrenView = null;
    removeChildrenView.setOnClickListener(null);
    removeChildrenView = null;
    textDoneView.setOnClickListener(null);
    textDoneView = null;

    // Clearing the target last makes any later unbind fail at the guard.
    this.target = null;
  }
}
