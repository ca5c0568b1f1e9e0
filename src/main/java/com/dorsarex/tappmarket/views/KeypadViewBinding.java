/*
 * Binds the twelve keypad buttons of a KeypadView to its handlers. The constructor looks up each
 * button by id under source, stores the enter and backspace buttons in the target's fields, and
 * sends every click to target.onItemClicked with the pressed button. Backspace also passes long
 * presses to onBackspaceLongClicked. Every view is kept here as well, so unbind can detach the
 * listeners and release the target. The constructor must run first, and unbind may be called only
 * once.
 */
package com.dorsarex.tappmarket.views;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public final class KeypadViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private KeypadView target;

  /**
   * These views are held only so unbind can remove their listeners; this binding sets no target
   * field for the ten digit keys.
   */
  private View keypadEnterView;

  private View keypadBackspaceView;

  private View keypad1View;

  private View keypad2View;

  private View keypad3View;

  private View keypad4View;

  private View keypad5View;

  private View keypad6View;

  private View keypad7View;

  private View keypad8View;

  private View keypad9View;

  private View keypad0View;

  public KeypadViewBinding(final KeypadView target, final Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method, when the id is absent under source, so
    // a layout missing any key fails at binding time. The enter view is stored uncast, while
    // backspace below is checked to be a KeyPadButton.
    view = finder.findRequiredView(source, R.id.keypad_enter, "field 'keypadButtonEnter' and method 'onItemClicked'");
    target.keypadButtonEnter = view;
    keypadEnterView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself, so a
    // fast double tap reaches onItemClicked once. castParam casts the clicked view to KeyPadButton
    // and throws if it is any other type, so every key here must be a KeyPadButton.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClicked(finder.<KeyPadButton>castParam(p0, "doClick", 0, "onItemClicked", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.keypad_backspace, "field 'keypadBackspaceButton', method 'onItemClicked', and method 'onBackspaceLongClicked'");
    target.keypadBackspaceButton = finder.castView(view, R.id.keypad_backspace, "field 'keypadBackspaceButton'", KeyPadButton.class);
    keypadBackspaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClicked(finder.<KeyPadButton>castParam(p0, "doClick", 0, "onItemClicked", 0));
      }
    });
    // The returned boolean tells Android whether the long press was consumed; when it is true, no
    // ordinary click follows on release, so the same press does not also reach onItemClicked.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onBackspaceLongClicked();
      }
    });
    // Digit keys are only routed for clicks; onItemClicked has to tell them apart using the
    // KeyPadButton it receives.
    view = finder.findRequiredView(source, R.id.keypad_1, "method 'onItemClicked'");
    keypad1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClicked(finder.<KeyPadButton>castParam(p0, "doClick", 0, "onItemClicked", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.keypad_2, "method 'onItemClicked'");
    keypad2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClicked(finder.<KeyPadButton>castParam(p0, "doClick", 0, "onItemClicked", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.keypad_3, "method 'onItemClicked'");
    keypad3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClicked(finder.<KeyPadButton>castParam(p0, "doClick", 0, "onItemClicked", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.keypad_4, "method 'onItemClicked'");
    keypad4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClicked(finder.<KeyPadButton>castParam(p0, "doClick", 0, "onItemClicked", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.keypad_5, "method 'onItemClicked'");
    keypad5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClicked(finder.<KeyPadButton>castParam(p0, "doClick", 0, "onItemClicked", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.keypad_6, "method 'onItemClicked'");
    keypad6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClicked(finder.<KeyPadButton>castParam(p0, "doClick", 0, "onItemClicked", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.keypad_7, "method 'onItemClicked'");
    keypad7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClicked(finder.<KeyPadButton>castParam(p0, "doClick", 0, "onItemClicked", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.keypad_8, "method 'onItemClicked'");
    keypad8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClicked(finder.<KeyPadButton>castParam(p0, "doClick", 0, "onItemClicked", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.keypad_9, "method 'onItemClicked'");
    keypad9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClicked(finder.<KeyPadButton>castParam(p0, "doClick", 0, "onItemClicked", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.keypad_0, "method 'onItemClicked'");
    keypad0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClicked(finder.<KeyPadButton>castParam(p0, "doClick", 0, "onItemClicked", 0));
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local and checking it for null makes a second unbind throw instead of
    // touching views that were already cleared.
    KeypadView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.keypadButtonEnter = null;
    target.keypadBackspaceButton = null;

    // Removing the listeners breaks the references that the anonymous listeners hold to target and
    // finder, so the views no longer keep the KeypadView's handlers reachable. The backspace
    // long-click listener needs its own removal.
    keypadEnterView.setOnClickListener(null);
    keypadEnterView = null;
    keypadBackspaceView.setOnClickListener(null);
    keypadBackspaceView.setOnLongClickListener(null);
    keypadBackspaceView = null;
    keypad1View.setOnClickListener(null);
    keypad1View = null;
    keypad2View.setOnClickListener(null);
    keypad2View = null;
    keypad3View.setOnClickListener(null);
    keypad3View = null;
    keypad4View.setOnClickListener(null);
    keypad4View = null;
    keypad5View.setOnClickListener(null);
    keypad5View = null;
    keypad6View.setOnClickListener(null);
    keypad6View = null;
    keypad7View.setOnClickListener(null);
    keypad7View = null;
    keypad8View.setOnClickListener(null);
    keypad8View = null;
    keypad9View.setOnClickListener(null);
    keypad9View = null;
    keypad0View.setOnClickListener(null);
    keypad0View = null;

    // Nulling target last marks the binding as released for the guard at the top.
    this.target = null;
  }
}
