/*
 * Looks up in the given source each view the transfer activity uses and stores it in the
 * activity's fields, then clears those fields again on unbind. The constructor must run before the
 * activity touches any of the fields, and unbind may run only once per binding. Butter Knife's
 * Finder throws when a required id is missing and names the field from the description string, so
 * a layout that lacks one of these ids fails at bind time rather than later.
 */
package com.dorsarex.tappmarket.networkinvitation.transfer;

import android.support.v4.widget.NestedScrollView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.views.NetworkTransferUserView;
import com.dorsarex.tappmarket.views.TappTextView;

/**
 * Holds the bound activity until unbind; a null value afterwards marks the binding as spent.
 */
public class NetworkTransferActivityBinding<T extends NetworkTransferActivity> implements Unbinder { protected T target;

  /**
   * Binds in field order, so a failure on any id stops binding and leaves the fields bound before
   * it set.
   */
  public NetworkTransferActivityBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType also casts to the given class and reports the field name if the view
    // has another type, while findRequiredView keeps the plain View type, as for
    // mainContentLayout.
    target.mainViewAnimator = finder.findRequiredViewAsType(source, R.id.main_view_animator, "field 'mainViewAnimator'", ViewAnimator.class);
    target.mainContentLayout = finder.findRequiredView(source, R.id.main_content_layout, "field 'mainContentLayout'");
    target.mainProgressbar = finder.findRequiredViewAsType(source, R.id.main_progressbar, "field 'mainProgressbar'", ProgressBar.class);
    target.initErrorLayout = finder.findRequiredView(source, R.id.init_error_layout, "field 'initErrorLayout'");
    target.initErrorTextView = finder.findRequiredViewAsType(source, R.id.init_error_textview, "field 'initErrorTextView'", TextView.class);
    target.tryAgainButton = finder.findRequiredViewAsType(source, R.id.init_error_try_again_button, "field 'tryAgainButton'", Button.class);
    target.transferAmount = finder.findRequiredViewAsType(source, R.id.transfer_amount, "field 'transferAmount'", TappTextView.class);
    target.transferMessage = finder.findRequiredViewAsType(source, R.id.transfer_message, "field 'transferMessage'", TextView.class);
    target.transferMessageButton = finder.findRequiredView(source, R.id.transfer_message_clickable_area, "field 'transferMessageButton'");
    target.transferMessageViewAnimator = finder.findRequiredViewAsType(source, R.id.transfer_message_viewanimator, "field 'transferMessageViewAnimator'", ViewAnimator.class);
    target.transferPersonOne = finder.findRequiredViewAsType(source, R.id.transfer_person_one, "field 'transferPersonOne'", NetworkTransferUserView.class);
    target.transferPersonTwo = finder.findRequiredViewAsType(source, R.id.transfer_person_two, "field 'transferPersonTwo'", NetworkTransferUserView.class);
    target.buttonConfirm = finder.findRequiredViewAsType(source, R.id.button_confirm, "field 'buttonConfirm'", Button.class);
    // progressBar is bound from progress_bar as a plain View and is separate from mainProgressbar
    // above.
    target.progressBar = finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    target.transferSetupContent = finder.findRequiredView(source, R.id.content_transfer_setup, "field 'transferSetupContent'");
    target.transferSucceededContainer = finder.findRequiredView(source, R.id.container_transfer_succeeded, "field 'transferSucceededContainer'");
    target.transferSucceededContent = finder.findRequiredView(source, R.id.content_transfer_succeeded, "field 'transferSucceededContent'");
    target.youSentAmountView = finder.findRequiredViewAsType(source, R.id.amount_recipient_success, "field 'youSentAmountView'", TextView.class);
    target.transferDirectionIcon = finder.findRequiredView(source, R.id.money_transfer_direction_icon, "field 'transferDirectionIcon'");
    target.moneyTransferReceiver = finder.findRequiredViewAsType(source, R.id.money_transfer_receiver_header, "field 'moneyTransferReceiver'", TextView.class);
    target.transferUnchangeableContainer = finder.findRequiredView(source, R.id.container_request_unchangeable, "field 'transferUnchangeableContainer'");
    target.transferUnchangeableAmount = finder.findRequiredViewAsType(source, R.id.transfer_amount_unchangeable, "field 'transferUnchangeableAmount'", TextView.class);
    target.nestedScrollView = finder.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
  }

  /**
   * Nulls every bound field so the activity no longer references its views, then drops target.
   */
  @Override public void unbind() {
    // Read into a local so the null check and all the clears use one snapshot.
    T target = this.target;
    // A second unbind fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mainViewAnimator = null;
    target.mainContentLayout = null;
    target.mainProgressbar = null;
    target.initErrorLayout = null;
    target.initErrorTextView = null;
    target.tryAgainButton = null;
    target.transferAmount = null;
    target.transferMessage = null;
    target.transferMessageButton = null;
    target.transferMessageViewAnimator = null;
    target.transferPersonOne = null;
    target.transferPersonTwo = null;
    target.buttonConfirm = null;
    target.progressBar = null;
    target.transferSetupContent = null;
    target.transferSucceededContainer = null;
    target.transferSucceededContent = null;
    target.youSentAmountView = null;
    target.transferDirectionIcon = null;
    target.moneyTransferReceiver = null;
    target.transferUnchangeableContainer = null;
    target.transferUnchangeableAmount = null;
    target.nestedScrollView = null;

    // Cleared last, so the check above trips on any later call.
    this.target = null;
  }
}
