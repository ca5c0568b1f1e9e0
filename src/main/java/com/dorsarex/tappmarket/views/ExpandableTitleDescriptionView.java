/*
 * Linear layout with a clickable title above a description text that opens and closes. init
 * inflates and binds the views and attaches the title listener; toggling reads the description's
 * visibility as its only state, and the public expand method lets callers open it directly.
 */
package com.dorsarex.tappmarket.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.tappmarket.R;

public class ExpandableTitleDescriptionView extends LinearLayout
{
    @BindView(R.id.title_container) LinearLayout titleContainer;
    @BindView(R.id.description) TextView description;
    @BindView(R.id.title) TextView title;
    @BindView(R.id.expand_indicator) ImageView expandIndicator;

    public ExpandableTitleDescriptionView(final Context context)
    {
        super(context);
        init();
    }

    public ExpandableTitleDescriptionView(final Context context, final AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    public ExpandableTitleDescriptionView(final Context context, final AttributeSet attrs, final int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void toggleDescription()
    {
        // Collapsing is done inline, while opening reuses expand so both paths set the same
        // rotation and visibility.
        if (isDescriptionVisible()) {
            description.setVisibility(View.GONE);
            expandIndicator.setRotation(0);
        }
        else {
            expand();
        }
    }

    private boolean isDescriptionVisible()
    {
        return description.getVisibility() == View.VISIBLE;
    }

    protected void init()
    {
        // Inflate, bind, then attach the listener; titleContainer is only set once the bind has
        // run.
        inflate(getContext(), R.layout.view_expandable_title_description, this);
        ButterKnife.bind(this);

        titleContainer.setOnClickListener(ExpandableTitleDescriptionClickListener.create(this));
    }

    public void setTitle(final int resId)
    {
        title.setText(resId);
    }

    public void setDescription(final String text)
    {
        description.setText(text);
    }

    /**
     * Repeated calls have no further effect, since the rotation and visibility are set to fixed
     * values.
     */
    public void expand()
    {
        expandIndicator.setRotation(180);
        description.setVisibility(View.VISIBLE);
    }

    void onTitleClicked(final View view)
    {
        toggleDescription();
    }
}
