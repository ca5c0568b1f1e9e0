/*
 * Shows a network card with its name, background image, upline or owner, member count and latest
 * commission. The constructors inflate the layout and make a tap open the network screen.
 * setUpNetwork fills the views from a Network and the current User, and adds a long press that
 * opens the member list for that network. setUpUpline is called only from setUpNetwork and decides
 * whose name and picture fill the upline slot.
 */
package com.dorsarex.tappmarket.agentHome.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.ranges.ClosedRange;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import com.squareup.picasso.Picasso;
import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.money.Money;
import com.dorsarex.tappmarket.networkinvitation.models.Member;
import com.dorsarex.tappmarket.networkinvitation.models.Network;
import com.dorsarex.tappmarket.networkinvitation.views.NetworkActivity;
import com.dorsarex.tappmarket.networkinvitation.views.NetworkMembersActivity;
import com.dorsarex.tappmarket.models.user.User;
import com.dorsarex.tappmarket.util.MarketUrls;
import com.dorsarex.tappmarket.views.TappTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Arrays;

public final class AgentNetworkView extends FrameLayout {
    public AgentNetworkView(Context context) {
        super(context);
        View.inflate(getContext(), R.layout.layout_agent_home_network_view, this);
        setOnClickListener(new OnClickListener() {
            public final void onClick(View view) {
                NetworkActivity.start(AgentNetworkView.this.getContext());
            }
        });
    }

    public AgentNetworkView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        View.inflate(getContext(), R.layout.layout_agent_home_network_view, this);
        setOnClickListener(new OnClickListener() {
            public final void onClick(View view) {
                NetworkActivity.start(AgentNetworkView.this.getContext());
            }
        });
    }

    public AgentNetworkView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        View.inflate(getContext(), R.layout.layout_agent_home_network_view, this);
        setOnClickListener(new OnClickListener() {
            public final void onClick(View view) {
                NetworkActivity.start(AgentNetworkView.this.getContext());
            }
        });
    }

    /**
     * A network with a parent member shows that member under the upline label. With no parent, the
     * label switches to the network-owner text, and the current user's own name and picture are
     * shown instead. In either case the picture is only loaded when a profile picture id exists;
     * otherwise the image view is left as it is.
     */
    private final void setUpUpline(Network network, User user) {
        Member parent = network.getParent();
        if (parent != null) {
            ((TappTextView) findViewById(R.id.uplineLabel)).setText((CharSequence) getContext().getString(R.string.upline));
            ((TappTextView) findViewById(R.id.uplineName)).setText((CharSequence) parent.name);
            if (parent.profilePictureId != null) {
                Picasso.with(getContext()).load(MarketUrls.getProfilePictureUrl(parent.memberId, parent.profilePictureId)).noFade().into((CircleImageView) findViewById(R.id.uplineImageView));
            }
        } else {
            ((TappTextView) findViewById(R.id.uplineLabel)).setText((CharSequence) getContext().getString(R.string.network_owner));
            ((TappTextView) findViewById(R.id.uplineName)).setText((CharSequence) user.name);
            if (user.profilePictureId != null) {
                Picasso.with(getContext()).load(MarketUrls.getProfilePictureUrl(user.userId, user.profilePictureId)).noFade().into((CircleImageView) findViewById(R.id.uplineImageView));
            }
        }
    }

    public final void setUpNetwork(final Network network, User user) {
        Intrinsics.checkParameterIsNotNull(network, "network");
        Intrinsics.checkParameterIsNotNull(user, "user");
        ((TappTextView) findViewById(R.id.networkNameTextView)).setText((CharSequence) network.name);
        // fit() and centerCrop() scale the image to the view's measured size and crop the overflow
        // rather than stretch the image.
        Picasso.with(getContext()).load(network.getBackgroundImage(getContext())).noFade().fit().centerCrop().into((ImageView) findViewById(R.id.networkBackgroundImage));
        setUpUpline(network, user);
        TappTextView tappTextView = (TappTextView) findViewById(R.id.membersCountTextView);
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        Object[] objArr = new Object[]{network.memberCount};
        // With no Locale argument, String.format uses the default locale, so the digits follow the
        // device settings.
        CharSequence format = String.format("%d", Arrays.copyOf(objArr, objArr.length));
        Intrinsics.checkExpressionValueIsNotNull(format, "java.lang.String.format(format, *args)");
        tappTextView.setText(format);
        ((TappTextView) findViewById(R.id.latestCommissionTextView)).setText((CharSequence) Money.formatAmount(network.saleFeeCurrency, (double) network.latestCommission.longValue()));
        Long l = network.memberCount;
        // Members shown on long click: the member count, capped at 20
        final int i = RangesKt.intRangeContains((ClosedRange<Integer>) new IntRange(0, 20), l.longValue()) ? (int) network.memberCount.longValue() : 20;
        // Calling setUpNetwork again replaces this listener, so the long press uses the network
        // and count from the latest call.
        setOnLongClickListener(new OnLongClickListener() {
            public final boolean onLongClick(View view) {
                NetworkMembersActivity.start(AgentNetworkView.this.getContext(), network.networkId, i);
                // Returning true marks the press as handled, so the tap listener set in the
                // constructor does not also fire.
                return true;
            }
        });
    }
}
