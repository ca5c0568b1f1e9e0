/*
 * Entry screen for joining a network by invitation code or for starting network creation. Both
 * buttons act only when the host activity implements CreateNetworkListener; create is delegated to
 * it. Join reads the code, loads the invitation from TappMarketService, pairs it with the current
 * user and compares their country codes. On a match it opens AcceptNetworkInvitationActivity with
 * the code; otherwise, or on a load failure, it shows an error. The keyboard action on the code
 * field runs the same join.
 */
package com.dorsarex.tappmarket.networkinvitation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.config.RemoteConfigHelper;
import com.dorsarex.tappmarket.errors.ApiException;
import com.dorsarex.tappmarket.fragments.BaseFragment;
import com.dorsarex.tappmarket.models.user.User;
import com.dorsarex.tappmarket.networkinvitation.models.NetworkInvitation;
import com.dorsarex.tappmarket.util.EditorActionListeners;
import com.dorsarex.tappmarket.util.KeyboardUtils;
import com.dorsarex.tappmarket.util.StringUtils;
import com.dorsarex.tappmarket.util.DateRangeUtils.DateRange;

import rx.Observable;

public class JoinNetworkFragment extends BaseFragment {

    @BindView(R.id.edit_text_network_code) EditText etNetworkCode;
    @BindView(R.id.textview_network_description) TextView tvNetworkDescription;

    private CreateNetworkListener listener;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // With no CreateNetworkListener host, both the create and join buttons do nothing.
        if (activity instanceof CreateNetworkListener) {
            listener = (CreateNetworkListener) activity;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_network, container, false);
        bindViews(this, layout);
        return layout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The extra sub-network paragraph is shown only when RemoteConfigHelper rates the current
        // user as eligible.
        showDescription(RemoteConfigHelper.isEligibleUser(getApp().getUserRepository().getCurrentUser()));

        // The keyboard action on the code field runs joinNetwork, the same path as the join
        // button.
        etNetworkCode.setOnEditorActionListener(EditorActionListeners.createEditorActionListener(this::onEditorAction));
    }

    private void requestInvitation(String invitationCode) {
        // zipWith pairs the invitation with the user read when this method runs; the DatePair
        // carries the invitation as first and the user as second.
        getApp().getTappMarketService()
          .loadNetworkInvitation(invitationCode)
          .zipWith(Observable.just(getApp().getUserRepository().getCurrentUser()),
                   (invitation, user) -> new DateRange.DatePair<>(invitation, user))
          .compose(transformer())
          .doOnSubscribe(this::showProgress)
          .subscribe(datePair -> onInvitationLoaded(invitationCode, datePair), this::onInvitationError);
    }

    @OnClick(R.id.button_create_network)
    public void createNetwork() {
        if (listener != null) {
            listener.createNetwork();
        }
    }

    @OnClick(R.id.button_join_network)
    public void joinNetwork() {
        // Join also requires the listener host, although the request itself does not use it;
        // without one the typed code is ignored.
        if (listener != null) {

            String invitationCode = etNetworkCode.getText().toString();
            // A blank code makes no request and shows no message.
            if (!StringUtils.isBlank(invitationCode)) {
                requestInvitation(invitationCode);
            }
        }
    }

    void onInvitationLoaded(String invitationCode, DateRange.DatePair<NetworkInvitation, User> datePair) {
        setLoadingVisible(false);
        KeyboardUtils.hideKeyboard(getActivity());

        // Country check: a user country of "DE" against an invitation countryCode of "FR" shows
        // error_joining_network, while "DE" against "DE" opens the accept screen.
        if (!datePair.second().country.equals(datePair.first().countryCode)) {
            showErrorInActivity(getString(R.string.error_joining_network));
        } else {
            Intent intent = new Intent(getActivity(), AcceptNetworkInvitationActivity.class);
            // The invitation code travels under the key invitationalId.
            intent.putExtra("invitationalId", invitationCode);
            startActivity(intent);
        }
    }

    void onInvitationError(Throwable throwable) {
        setLoadingVisible(false);
        KeyboardUtils.hideKeyboard(getActivity());

        // Errors are mapped to messages: an ApiException that reports not found gives
        // invalid_invitation_code, any other ApiException gives the generic request failure, and
        // every other throwable gives generic_error_wtf.
        if (throwable instanceof ApiException) {
            ApiException ex = (ApiException) throwable;
            if (ex.isNotFound()) {
                showErrorInActivity(getString(R.string.invalid_invitation_code));
            } else {
                showErrorInActivity(getString(R.string.generic_error_api_request_failed));
            }
        } else {
            showErrorInActivity(getString(R.string.generic_error_wtf));
        }
    }

    protected void showDescription(boolean shouldPutInfoAboutSubNetwork) {
        String description = getString(R.string.network_text_introduction_one);

        if (shouldPutInfoAboutSubNetwork) {
            // The two intro strings are joined with one space, giving "one two" when the flag is
            // true and just "one" otherwise.
            description += " " + getString(R.string.network_text_introduction_two);
        }

        tvNetworkDescription.setText(description);
    }

    boolean onEditorAction(TextView v) {
        joinNetwork();
        // Returns true whatever joinNetwork did with the code.
        return true;
    }

    void showProgress() {
        setLoadingVisible(true);
    }
}
