/*
 * Inflates the agent search card and lets its owner attach tap handlers for the QR icon and for
 * the search area, and set the greeting line from a user name.
 */
package com.dorsarex.tappmarket.agentHome.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import com.dorsarex.tappmarket.R;

public final class AgentSearchCardView extends FrameLayout {
    public AgentSearchCardView(Context context) {
        super(context);
        View.inflate(getContext(), R.layout.layout_agent_search_view, this);
    }

    public AgentSearchCardView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        View.inflate(getContext(), R.layout.layout_agent_search_view, this);
    }

    public AgentSearchCardView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        View.inflate(getContext(), R.layout.layout_agent_search_view, this);
    }

    public final void setOnQrScanClickListener(OnClickListener onClickListener) {
        Intrinsics.checkParameterIsNotNull(onClickListener, "listener");
        ((ImageView) findViewById(R.id.qrIcon)).setOnClickListener(onClickListener);
    }

    /**
     * The same listener goes on both the search icon and the search text, so a tap on either one
     * runs the same code.
     */
    public final void setOnSearchCardClickListener(OnClickListener onClickListener) {
        Intrinsics.checkParameterIsNotNull(onClickListener, "listener");
        ((ImageView) findViewById(R.id.searchIcon)).setOnClickListener(onClickListener);
        ((TextView) findViewById(R.id.searchTextView)).setOnClickListener(onClickListener);
    }

    /**
     * The name is upper-cased with the default locale and passed as the only format argument of
     * the agent_search_name_text string, so a name of agent appears as AGENT inside that string. A
     * null name throws before any view is changed.
     */
    public final void setUserName(String name) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        TextView textView = (TextView) findViewById(R.id.nameTextView);
        Context context = getContext();
        Object[] objArr = new Object[1];
        String upperName = name.toUpperCase();
        Intrinsics.checkExpressionValueIsNotNull(upperName, "(this as java.lang.String).toUpperCase()");
        objArr[0] = upperName;
        textView.setText(context.getString(R.string.agent_search_name_text, objArr));
    }
}
