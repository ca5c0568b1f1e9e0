/*
 * Connects the views of a NetworkActivity layout to the activity's fields and later disconnects
 * them. The constructor looks up each view by resource id in source through the Butter Knife
 * Finder and writes it straight into a field of target, so those fields must be reachable from
 * this package. unbind sets the same fields back to null and then drops its own reference, so it
 * can succeed only once. Calls must come in the order construct, then unbind, and any of these
 * fields read after unbind is null.
 */
package com.dorsarex.tappmarket.networkinvitation.views;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.CardView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.views.TappTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Generic over T so that a subclass of NetworkActivity can be bound by the same code; the writes
 * only need the fields NetworkActivity declares.
 */
public class NetworkActivityBinding<T extends NetworkActivity> implements Unbinder {
    /**
     * Holds the bound activity until unbind. Null afterwards marks the bindings as already
     * cleared.
     */
    protected T target;

    /**
     * Every lookup is required: if an id is absent or the view is not of the requested class, the
     * Finder throws and the quoted field name identifies the failing binding. Because statements
     * run top to bottom, the fields after a failed lookup stay unset.
     */
    public NetworkActivityBinding(T target, Finder finder, Object source) {
        this.target = target;

        // findRequiredViewAsType also casts the view to the given class. Plain findRequiredView is
        // used where the field only needs a View, as for networkSearchView and searchUnderLine.
        target.appBar = finder.findRequiredViewAsType(source, R.id.appbar, "field 'appBar'", AppBarLayout.class);
        target.networkSearchView = finder.findRequiredView(source, R.id.network_search_view, "field 'networkSearchView'");
        target.searchUnderLine = finder.findRequiredView(source, R.id.network_search_underline, "field 'searchUnderLine'");
        target.mainViewAnimator = finder.findRequiredViewAsType(source, R.id.main_view_animator, "field 'mainViewAnimator'", ViewAnimator.class);
        target.initErrorLayout = finder.findRequiredView(source, R.id.init_error_layout, "field 'initErrorLayout'");
        target.initErrorTextView = finder.findRequiredViewAsType(source, R.id.init_error_textview, "field 'initErrorTextView'", TextView.class);
        target.mainContentLayout = finder.findRequiredView(source, R.id.main_content_layout, "field 'mainContentLayout'");
        target.tryAgainButton = finder.findRequiredViewAsType(source, R.id.init_error_try_again_button, "field 'tryAgainButton'", Button.class);
        target.networkBackgroundImage = finder.findRequiredViewAsType(source, R.id.network_background_image, "field 'networkBackgroundImage'", ImageView.class);
        target.networkSearchTextView = finder.findRequiredViewAsType(source, R.id.network_search_textview, "field 'networkSearchTextView'", TextView.class);
        target.networkDetailsViewAnimator = finder.findRequiredViewAsType(source, R.id.network_details_view_animator, "field 'networkDetailsViewAnimator'", ViewAnimator.class);
        target.networkDetailsContentLayout = finder.findRequiredView(source, R.id.network_details_content_layout, "field 'networkDetailsContentLayout'");
        target.networkDetailsProgressbar = finder.findRequiredViewAsType(source, R.id.network_details_progressbar, "field 'networkDetailsProgressbar'", ProgressBar.class);
        target.networkMembersMainLayout = finder.findRequiredView(source, R.id.network_members_main_layout, "field 'networkMembersMainLayout'");
        target.networkMembersProgressBar = finder.findRequiredViewAsType(source, R.id.network_members_progressbar, "field 'networkMembersProgressBar'", ProgressBar.class);
        target.networkMembersViewAnimator = finder.findRequiredViewAsType(source, R.id.network_members_view_animator, "field 'networkMembersViewAnimator'", ViewAnimator.class);
        // These three fields expect the app's TappTextView, so a plain TextView under these ids
        // fails the type check.
        target.networkNameTextView = finder.findRequiredViewAsType(source, R.id.network_name_textview, "field 'networkNameTextView'", TappTextView.class);
        target.networkDescriptionTextView = finder.findRequiredViewAsType(source, R.id.network_description_textview, "field 'networkDescriptionTextView'", TappTextView.class);
        target.networkOwnerTextView = finder.findRequiredViewAsType(source, R.id.network_owner_textview, "field 'networkOwnerTextView'", TappTextView.class);
        target.uplineCardView = finder.findRequiredViewAsType(source, R.id.upline_cardview, "field 'uplineCardView'", CardView.class);
        target.uplineCardViewContent = finder.findRequiredView(source, R.id.upline_cardview_content, "field 'uplineCardViewContent'");
        target.uplineNameTextView = finder.findRequiredViewAsType(source, R.id.upline_name_textview, "field 'uplineNameTextView'", TextView.class);
        target.uplinePhoneTextView = finder.findRequiredViewAsType(source, R.id.upline_phone_textview, "field 'uplinePhoneTextView'", TextView.class);
        target.uplineImageView = finder.findRequiredViewAsType(source, R.id.upline_imageview, "field 'uplineImageView'", ImageView.class);
        target.uplineStartChat = finder.findRequiredView(source, R.id.layout_start_chat_upline, "field 'uplineStartChat'");
        target.meImageView = finder.findRequiredViewAsType(source, R.id.me_imageview, "field 'meImageView'", CircleImageView.class);
        target.meNameTextView = finder.findRequiredViewAsType(source, R.id.me_name_textview, "field 'meNameTextView'", TextView.class);
        target.mePhoneTextView = finder.findRequiredViewAsType(source, R.id.me_phone_textview, "field 'mePhoneTextView'", TextView.class);
        target.meBalanceTextView = finder.findRequiredViewAsType(source, R.id.me_balance_textview, "field 'meBalanceTextView'", TextView.class);
        target.networkEditButton = finder.findRequiredViewAsType(source, R.id.network_edit_button, "field 'networkEditButton'", AppCompatImageButton.class);
        // Field and id names need not match: networkPictureView is found under R.id.pictureView
        // and fab under R.id.mainActionButton. Keep the quoted field text equal to the field name
        // so that error messages point to the right field.
        target.networkPictureView = finder.findRequiredViewAsType(source, R.id.pictureView, "field 'networkPictureView'", ImageView.class);
        // The layout must declare NetworkMembersCardView, or a subclass of it, under this id.
        target.networkMembersCardView = finder.findRequiredViewAsType(source, R.id.network_members_card_view, "field 'networkMembersCardView'", NetworkMembersCardView.class);
        target.fab = finder.findRequiredViewAsType(source, R.id.mainActionButton, "field 'fab'", FloatingActionButton.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is nulled at the end of the first call, so any second call stops here with an
        // exception instead of repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // This list mirrors the constructor's assignments one for one. A field added there needs a
        // matching null here, or the activity keeps that view after unbind.
        target.appBar = null;
        target.networkSearchView = null;
        target.searchUnderLine = null;
        target.mainViewAnimator = null;
        target.initErrorLayout = null;
        target.initErrorTextView = null;
        target.mainContentLayout = null;
        target.tryAgainButton = null;
        target.networkBackgroundImage = null;
        target.networkSearchTextView = null;
        target.networkDetailsViewAnimator = null;
        target.networkDetailsContentLayout = null;
        target.networkDetailsProgressbar = null;
        target.networkMembersMainLayout = null;
        target.networkMembersProgressBar = null;
        target.networkMembersViewAnimator = null;
        target.networkNameTextView = null;
        target.networkDescriptionTextView = null;
        target.networkOwnerTextView = null;
        target.uplineCardView = null;
        target.uplineCardViewContent = null;
        target.uplineNameTextView = null;
        target.uplinePhoneTextView = null;
        target.uplineImageView = null;
        target.uplineStartChat = null;
        target.meImageView = null;
        target.meNameTextView = null;
        target.mePhoneTextView = null;
        target.meBalanceTextView = null;
        target.networkEditButton = null;
        target.networkPictureView = null;
        target.networkMembersCardView = null;
        target.fab = null;

        // Cleared last so that the state check above fails on every later call.
        this.target = null;
    }
}
