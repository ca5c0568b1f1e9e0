/*
 * Binds the contact-details fragment's layout views onto its fields and routes taps on the
 * continue button to the fragment's onClickContinue. The constructor resolves every view through
 * the Finder from the given source and installs a debounced click listener. unbind reverses this:
 * it nulls the target's view fields, detaches the listener and clears the target. It may run only
 * once after construction, and a second call throws IllegalStateException.
 */
package com.dorsarex.tappmarket.busTickets.views;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class BusTicketContactDetailsUnbinder<T extends BusTicketCustomerContactDetailsFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the button separately from target.continueButton because unbind nulls that field first
   * and still needs the view afterwards to remove its listener.
   */
  private View continueButtonView;

  public BusTicketContactDetailsUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has the wrong
    // type, and its description string names the field in that error. A layout without one of
    // these ids therefore stops binding at that lookup, and only the fields before it are set.
    target.passengerNamesContainer = finder.findRequiredViewAsType(source, R.id.layout_passenger_names_container, "field 'passengerNamesContainer'", LinearLayout.class);
    target.customerFirstName = finder.findRequiredViewAsType(source, R.id.contact_customer_firstname, "field 'customerFirstName'", ClearableTextInputLayout.class);
    target.customerLastName = finder.findRequiredViewAsType(source, R.id.contact_customer_lastname, "field 'customerLastName'", ClearableTextInputLayout.class);
    target.customerEmail = finder.findRequiredViewAsType(source, R.id.contact_customer_email, "field 'customerEmail'", ClearableTextInputLayout.class);
    target.customerPhone = finder.findRequiredViewAsType(source, R.id.contact_customer_number, "field 'customerPhone'", ClearableTextInputLayout.class);
    // One lookup serves both the field and the click handler; castView then checks that the view
    // is a Button before it is stored.
    view = finder.findRequiredView(source, R.id.continue_button, "field 'continueButton' and method 'onClickContinue'");
    target.continueButton = finder.castView(view, R.id.continue_button, "field 'continueButton'", Button.class);
    continueButtonView = view;
    // The debouncing listener ignores clicks that arrive before it re-enables itself, so a quick
    // double tap normally calls onClickContinue once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickContinue();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Copying the field to a local and failing on null makes a repeated unbind raise an error
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.passengerNamesContainer = null;
    target.customerFirstName = null;
    target.customerLastName = null;
    target.customerEmail = null;
    target.customerPhone = null;
    target.continueButton = null;

    // Removing the listener drops the view's reference to the anonymous listener, which captures
    // the target, so a view that lives longer than the fragment no longer keeps it reachable.
    continueButtonView.setOnClickListener(null);
    continueButtonView = null;

    this.target = null;
  }
}
