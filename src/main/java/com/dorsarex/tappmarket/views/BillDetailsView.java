/*
 * A label–value pair view. setDetails inflates the bill details layout into this LinearLayout and
 * fills the two text views. Only the constructor that takes a label and value calls setDetails
 * itself. With the XML constructors, the text views stay null until setDetails is called.
 */
package com.dorsarex.tappmarket.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorsarex.tappmarket.R;

public class BillDetailsView extends LinearLayout {
    TextView labelView;
    TextView valueView;
    /**
     * The context is kept so setDetails can inflate with it after construction.
     */
    private Context ctx;

    public BillDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ctx = context;
    }

    public BillDetailsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ctx = context;
    }

    public BillDetailsView(Context context, String label, String value) {
        super(context);
        ctx = context;
        setDetails(label, value);
    }

    public void setDetails(String label, String value) {
        View view = inflate(ctx, R.layout.bill_details_view, this);
        labelView = (TextView) view.findViewById(R.id.label);
        valueView = (TextView) view.findViewById(R.id.value);

        labelView.setText(label);
        valueView.setText(value);
    }
}
