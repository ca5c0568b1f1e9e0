/*
 * Custom view for a social sign-in button. Each constructor reads the text, text colour,
 * background and icon from styled XML attributes, then inflates the button layout into itself and
 * applies them. All four constructors call applyAttributes, so buttons made in code and buttons
 * inflated from XML are set up the same way.
 */
package com.dorsarex.tappmarket.ui.signInAndRegister;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.views.TappTextView;

public class SocialNetworkSignInButton extends FrameLayout {
	@BindView(R.id.text_continue_with)
	TappTextView textContinueWith;
	@BindView(R.id.image_social_network)
	ImageView imageSocialNetwork;
	@BindView(R.id.view_background)
	View viewBackground;

	public SocialNetworkSignInButton(Context context) {
		super(context);
		applyAttributes(null);
	}

	public SocialNetworkSignInButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		applyAttributes(attrs);
	}

	public SocialNetworkSignInButton(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		applyAttributes(attrs);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public SocialNetworkSignInButton(Context context, AttributeSet attrs, int defStyleAttr, int
			defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		applyAttributes(attrs);
	}

	private void applyAttributes(AttributeSet attrs) {
		// attrs is null from the code-only constructor; then no attribute is set and the defaults
		// below apply.
		final TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.SocialNetworkSignInButton, 0, 0);
		String text;
		int textColor, background, icon;
		try {
			// Indexes 0 to 3 follow the attribute order in the SocialNetworkSignInButton
			// styleable, so reordering that declaration changes what these reads return.
			text = a.getString(0);
			textColor = a.getColor(1, -1);
			background = a.getResourceId(2, -1);
			icon = a.getResourceId(3, -1);
		} finally {
			// Recycled in finally so the array is released even if a read throws; the values are
			// already copied into locals.
			a.recycle();
		}
		// Inflating and binding must come before the setters, because the bound fields stay null
		// until ButterKnife.bind runs.
		inflate(getContext(), R.layout.view_social_button, this);
		ButterKnife.bind(this);
		textContinueWith.setText(text);
		// -1 marks a missing background, which leaves whatever the inflated layout set.
		if (background != -1) {
			viewBackground.setBackgroundResource(background);
		}
		// A missing colour defaults to -1, which as an ARGB int is opaque white.
		textContinueWith.setTextColor(textColor);
		imageSocialNetwork.setImageResource(icon);

	}
}
