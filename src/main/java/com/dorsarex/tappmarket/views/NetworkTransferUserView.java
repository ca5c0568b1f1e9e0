/*
 * Compound view that shows one party of a network transfer: a picture, a name and an optional
 * balance, stacked and centred. Each constructor runs the same inflate-and-bind step, so the bound
 * fields are ready before any setter is called. Callers then fill it through the setters, which
 * write straight into the bound child views.
 */
package com.dorsarex.tappmarket.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.dorsarex.tappmarket.R;

public class NetworkTransferUserView extends LinearLayout{

    @BindView(R.id.user_picture)
    ImageView userPicture;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.user_balance)
    TextView userBalance;

    public NetworkTransferUserView(final Context context) {
        super(context);
        initView();
    }

    public NetworkTransferUserView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public NetworkTransferUserView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public NetworkTransferUserView(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }


    /**
     * Every constructor ends here, so views built from code and from XML are set up the same way.
     */
    private void initView()
    {
        inflate(getContext(), R.layout.view_network_transfer_user, this);
        // Binding has to follow inflate, because the ids only exist in the hierarchy once the
        // layout is attached to this view.
        ButterKnife.bind(this);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
    }

    public void setBalanceVisible(final boolean isVisible)
    {
        // INVISIBLE rather than GONE keeps the balance row's space, so the name and picture do not
        // move when the balance is toggled.
        userBalance.setVisibility(isVisible ? VISIBLE : INVISIBLE);
    }

    public void setUserBalance(final String balance)
    {
        userBalance.setText(balance);
    }

    public void setUserName(final String name)
    {
        userName.setText(name);
    }

    public void setUserPicture(final String pictureUri)
    {
        // Picasso loads the image asynchronously and fills userPicture when the load finishes, so
        // the picture may show up after the text does.
        Picasso.with(getContext()).load(pictureUri).into(userPicture);
    }
}
