/*
 * Binds the route picker activity's location list, toolbar title and search box, and forwards text
 * changes in the search box to the activity's onSearch. unbind() undoes each field assignment,
 * removes the watcher, and throws if it is called a second time.
 */
package com.dorsarex.tappmarket.busTickets.views;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class BusTicketRouteActivityBinding<T extends BusTicketRouteActivity> implements Unbinder {
  protected T target;

  private View searchView;

  /**
   * Kept because removeTextChangedListener needs the very same watcher instance that was added.
   */
  private TextWatcher searchTextWatcher;

  public BusTicketRouteActivityBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.lvLocation = finder.findRequiredViewAsType(source, R.id.lv_locations, "field 'lvLocation'", ListView.class);
    target.toolbarTitle = finder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.et_search, "field 'search' and method 'onSearch'");
    target.search = finder.castView(view, R.id.et_search, "field 'search'", EditText.class);
    searchView = view;
    // Only onTextChanged forwards; the before and after callbacks are empty, so onSearch sees each
    // change once. For example, typing one letter at the end of "Lag" gives start 3, before 0 and
    // count 1.
    searchTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onSearch(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(searchTextWatcher);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind() throws here, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvLocation = null;
    target.toolbarTitle = null;
    target.search = null;

    ((TextView) searchView).removeTextChangedListener(searchTextWatcher);
    searchTextWatcher = null;
    searchView = null;

    this.target = null;
  }
}
