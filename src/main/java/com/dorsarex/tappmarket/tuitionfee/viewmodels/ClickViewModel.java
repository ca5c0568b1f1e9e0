/*
 * Bindable button state: submitEnabled starts false and visibility starts as View.GONE, and a
 * click is forwarded to an optional ClickListener.
 */
package com.dorsarex.tappmarket.tuitionfee.viewmodels;

import android.databinding.BaseObservable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.view.View;

import java.io.Serializable;

public class ClickViewModel extends BaseObservable
  implements Serializable
{
  public final ObservableBoolean submitEnabled = new ObservableBoolean();
  public final ObservableInt visibility = new ObservableInt(View.GONE);

  private ClickListener listener;

  /**
   * Does nothing when no listener is set, so clicks that arrive before setListener are dropped.
   */
  public void onClick(View view) {
    if (this.listener != null)
      this.listener.onAction();
  }

  public void setListener(ClickListener listener) {
    this.listener = listener;
  }

  /**
   * Extends Serializable because listener is a non-transient field of this Serializable class, so
   * the view model can only be serialized with a serializable listener.
   */
  public static abstract interface ClickListener
    extends Serializable
  {
    public abstract void onAction();
  }
}
