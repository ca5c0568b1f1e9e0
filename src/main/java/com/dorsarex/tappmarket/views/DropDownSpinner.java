/*
 * An EditText that acts as a spinner. It cannot be typed into: focus hides the keyboard and
 * removes the key listener. Each tap-up toggles a modal ListPopupWindow anchored to the field.
 * Picking a row, by touch or through setSelection, writes the row's text into the field and
 * notifies the OnItemSelectedListener. The adapter also supplies that text, because setAdapter
 * requires a CursorAdapter that also implements ToString.
 */
package com.dorsarex.tappmarket.views;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.ListPopupWindow;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CursorAdapter;

// Read-only text field that picks its value from a popup list.
public class DropDownSpinner<T> extends AppCompatEditText {

    /**
     * Created in every constructor before initView, which configures it and attaches it to this
     * field.
     */
    private final ListPopupWindow popupWindow;
    private CursorAdapter adapter;
    private OnItemSelectedListener itemSelectedListener;
    /**
     * Always the same object as adapter once setAdapter has run. It is null before that.
     */
    private ToString<T> stringConverter;

    public interface ToString<T> {
        CharSequence convert(T object);
    }

    public DropDownSpinner(Context context) {
        super(context, null);
        popupWindow = new ListPopupWindow(getContext());
        initView();
    }

    public DropDownSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        popupWindow = new ListPopupWindow(getContext());
        initView();
    }

    public DropDownSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        popupWindow = new ListPopupWindow(getContext());
        initView();
    }

    private void initView() {
        popupWindow.setAnchorView(this);
        popupWindow.setPromptPosition(ListPopupWindow.POSITION_PROMPT_ABOVE);
        popupWindow.setModal(true);

        // The posted runnable runs later on the UI thread, after the current construction has
        // finished.
        post(DropDownSpinnerRunnable.create(this));

        popupWindow.setOnItemClickListener(DropDownSpinnerItemClickListener.create(this));

        // The popup never asks for the soft keyboard, which fits a field that cannot be typed
        // into.
        popupWindow.setInputMethodMode(ListPopupWindow.INPUT_METHOD_NOT_NEEDED);
    }

    void updatePopupOffset() {
        // Shifts the popup up by the field's height so it opens over the field instead of below
        // it. getHeight is 0 before layout, and then no shift is applied.
        popupWindow.setVerticalOffset(-this.getHeight());
    }

    /**
     * Without an adapter the click is ignored and the popup stays open. Otherwise the field text
     * is set, the listener is told, and the popup is dismissed.
     */
    void onPopupItemClick(AdapterView parent, View v, int position, long id) {
        if (adapter != null) {
            Object selectedObject = adapter.getItem(position);
            if (stringConverter == null) {
                setText(selectedObject.toString());
            } else {
                setText(stringConverter.convert((T) selectedObject));
            }
            if (itemSelectedListener != null) {
                itemSelectedListener.onItemSelected(parent, v, position, id);
            }
            popupWindow.dismiss();
        }
    }

    public CursorAdapter getAdapter() {
        return adapter;
    }

    @Override
    public boolean hasSelection() {
        // Repurposed: "selected" means the field shows any text. A value is present after a pick,
        // and cleared by setSelection(-1).
        return (getText().length() > 0);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // Hiding the keyboard and removing the key listener on each focus gain is what makes the
        // field read-only.
        if (focused) {
            InputMethodManager manager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(getWindowToken(), 0);
            setKeyListener(null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            // Only ACTION_UP toggles the popup: a showing popup is dismissed, otherwise the field
            // takes focus and the popup opens. Setting the adapter again here means a popup opened
            // after setAdapter always shows the current adapter.
            case MotionEvent.ACTION_UP:
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                } else {
                    this.requestFocus();
                    popupWindow.setAdapter(adapter);
                    popupWindow.show();
                }
                break;
        }

        // The event still goes to EditText's own handling, so focus and the cursor behave as
        // usual.
        return super.onTouchEvent(ev);
    }

    /**
     * The intersection bound lets one object serve as both the row source and the text converter.
     */
    public <U extends CursorAdapter & ToString<T>> void setAdapter(U adapter) {
        this.adapter = adapter;
        this.stringConverter = adapter;
        popupWindow.setAdapter(adapter);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.itemSelectedListener = listener;
    }

    @Override
    public void setSelection(int position) {
        // A negative position clears the field and reports onNothingSelected. A valid position
        // updates the field and the popup's selection, then reports the item with its adapter id.
        if (position < 0) {
            setText("");
            if (itemSelectedListener != null) {
                itemSelectedListener.onNothingSelected(popupWindow.getListView());
            }
        } else if (adapter != null) {
            setText(stringConverter.convert((T) adapter.getItem(position)));
            popupWindow.setSelection(position);
            if (itemSelectedListener != null) {
                itemSelectedListener.onItemSelected(
                        popupWindow.getListView(),
                        popupWindow.getSelectedView(),
                        position,
                        adapter.getItemId(position));
            }
        }
    }

    /**
     * Supplies an empty onNothingSelected, so callers only need to implement onItemSelected.
     */
    public static abstract class OnItemSelectedListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onNothingSelected(AdapterView parent) {
        }
    }
}
