/*
 * Compound view that inflates the onboarding title and description layout into itself, binds its
 * two text views, and fills them from the string resource ids carried in OnboardingArguments.
 */
package com.dorsarex.tappmarket.ui.onboarding;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.tappmarket.R;

public class OnBoardingTitleDescriptionView extends LinearLayout {

    @BindView(R.id.onboarding_page_title)
    TextView pageTitle;

    @BindView(R.id.onboarding_page_description)
    TextView pageDescription;


    public OnBoardingTitleDescriptionView(Context context) {
        super(context);
        initView();
    }

    public OnBoardingTitleDescriptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public OnBoardingTitleDescriptionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @TargetApi(21)
    public OnBoardingTitleDescriptionView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    /**
     * Every constructor ends here, so the text views are bound whether the view is built in code
     * or inflated from XML.
     */
    private void initView() {
        inflate(getContext(), R.layout.view_onboarding_title_description, this);
        ButterKnife.bind(this);
    }

    public void showPage(OnboardingArguments pageArguments) {
        setTitle(pageArguments.getTitle());
        setDescription(pageArguments.getDescription());
    }

    /**
     * Treats the value as a string resource id; 0 or a negative value leaves the current text in
     * place.
     */
    public void setDescription(int description) {
        if (description > 0) {
            pageDescription.setText(description);
        }
    }

    /**
     * Same rule as setDescription: only a positive resource id replaces the text.
     */
    public void setTitle(int title) {
        if (title > 0) {
            pageTitle.setText(title);
        }
    }
}
