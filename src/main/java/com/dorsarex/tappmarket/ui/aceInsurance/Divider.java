/*
 * A plain view used as a divider. The shorter constructors fall back to the theme's dividerStyle
 * attribute, so its look comes only from styling.
 */
package com.dorsarex.tappmarket.ui.aceInsurance;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.dorsarex.tappmarket.R;

public class Divider extends View {
  public Divider(Context context) {
    this(context, null, R.attr.dividerStyle);
  }

  public Divider(Context context, AttributeSet attrs) {
    this(context, attrs, R.attr.dividerStyle);
  }

  public Divider(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}
