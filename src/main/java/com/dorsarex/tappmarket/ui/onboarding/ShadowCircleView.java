/*
 * A FrameLayout that inflates its own child layout, holding an image and a label, and configures
 * it from ShadowCircleView XML attributes. Every constructor funnels into initView. initView reads
 * the text, text colour and image resource, inflates and binds the children, then applies those
 * values. The image is tinted with the same colour as the text.
 */
package com.dorsarex.tappmarket.ui.onboarding;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.util.ViewUtils;

public class ShadowCircleView extends FrameLayout {

    public ShadowCircleView(final Context context) {
        super(context);
        initView(null);
    }

    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.text)
    TextView text;

    public ShadowCircleView(final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public ShadowCircleView(final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ShadowCircleView(final Context context,
                            @Nullable final AttributeSet attrs,
                            final int defStyleAttr,
                            final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(attrs);
    }

    private void initView(@Nullable final AttributeSet attrs) {
        // A ViewGroup skips its own drawing by default. Clearing this flag lets this view draw
        // itself.
        setWillNotDraw(false);
        // Merges the children's drawable states, such as pressed, into this view's own state.
        setAddStatesFromChildren(true);

        String textString;
        int textColor;
        // -1 means no image. It remains when the attribute is not set, because getResourceId falls
        // back to it.
        int imageSrc = -1;
        /*
            get xml attributes
         */
        final TypedArray array = getContext().getTheme()
                                             .obtainStyledAttributes(attrs,
                                                                     R.styleable.ShadowCircleView,
                                                                     0,
                                                                     0);
        try {
            // The indices are positions within the R.styleable.ShadowCircleView array. When the
            // colour is unset it defaults to black.
            textString = array.getString(1);
            textColor = array.getColor(0, Color.BLACK);
            imageSrc = array.getResourceId(2, -1);
        } finally {
            // A TypedArray must be recycled after use; the finally block ensures this even if a
            // read throws.
            array.recycle();
        }

        /*
            inflate view then bind variables
         */
        inflate(getContext(), R.layout.view_shadow_circle, this);
        // Binding has to come after inflate, because the image and text children only exist once
        // the layout is added to this view.
        ButterKnife.bind(this);

        /*
            apply attributes to ui
         */
        if (imageSrc != -1) {
            image.setImageResource(imageSrc);
            ViewUtils.setImageTint(image, textColor);
        }
        text.setText(textString);
        text.setTextColor(textColor);
    }
}
