/*
 * Hosts the agent fields as a child fragment and enables the continue button from two flags:
 * fieldsFilled, fed by the fields' ToggleListener, and requestRunning, which is set while a
 * registration request is in flight. register sends the fields' registration through the user
 * repository. A terminate callback clears the running state, success is passed to the host
 * activity, and errors become a dialog.
 */
package com.dorsarex.tappmarket.ui.becomeAgent;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.errors.ApiException;
import com.dorsarex.tappmarket.fragments.BaseFragment;
import com.dorsarex.tappmarket.fragments.dialogs.ErrorDialogFragment;
import com.dorsarex.tappmarket.models.user.Region;
import com.dorsarex.tappmarket.models.user.User;
import com.dorsarex.tappmarket.util.KeyboardUtils;

/**
 * Agent registration form: the AgentFieldsFragment and a continue button that is enabled once every
 * field is filled. Continue sends the registration; the host is told when the user has become an
 * agent, and a failure is shown in an error dialog with the fields the server rejected.
 */
public class AgentFormFragment extends BaseFragment {

    private static final String FIELDS_TAG = "agentFields";
    private static final String ERROR_DIALOG_TAG = "agentRegistrationError";

    /**
     * Implemented by the host activity to leave the form once the registration succeeded.
     */
    public interface AgentFormListener {
        void onAgentRegistered(User user);
    }

    Button continueButton;

    /**
     * True from register until onRequestFinished. While set, it blocks a second request and keeps
     * the button disabled.
     */
    private boolean requestRunning;
    /**
     * The last flag reported by the fields. It is false until the first report, so the button
     * starts disabled.
     */
    private boolean fieldsFilled;

    public static AgentFormFragment newInstance() {
        return new AgentFormFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_agent_form, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(this, view);

        // After a recreation the child is restored under FIELDS_TAG and reused instead of being
        // added again.
        AgentFieldsFragment fields = getFieldsFragment();
        if (fields == null) {
            fields = AgentFieldsFragment.newInstance();
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.agent_fields_container, fields, FIELDS_TAG)
                    .commit();
        }
        // Set on both paths, for a new child or a restored one, so fill changes always reach
        // onToggleChanged.
        fields.setToggleListener(AgentFormToggleListenerImpl.create(this));

        continueButton.setOnClickListener(AgentFormClickListener.create(this));
        // Applies the current flags at once, so the button stays disabled until the fields report
        // that they are filled.
        updateContinueButton();
    }

    /**
     * The fields child, or null before it has been added.
     */
    public AgentFieldsFragment getFieldsFragment() {
        Fragment fragment = getChildFragmentManager().findFragmentByTag(FIELDS_TAG);
        // Anything else found under the tag is treated as absent.
        return fragment instanceof AgentFieldsFragment ? (AgentFieldsFragment) fragment : null;
    }

    /**
     * Passes a region picked in the region dialog on to the region field.
     */
    public void setRegion(Region region) {
        AgentFieldsFragment fields = getFieldsFragment();
        if (fields != null) {
            fields.setRegion(region);
        }
    }

    /**
     * Only the continue button is handled; other ids are ignored.
     */
    void onViewClicked(View view) {
        if (view.getId() == R.id.continueButton) {
            register();
        }
    }

    private void register() {
        AgentFieldsFragment fields = getFieldsFragment();
        // Guards against a double tap: a running request, or a missing fields child, means no new
        // request is sent.
        if (fields == null || requestRunning) {
            return;
        }
        KeyboardUtils.hideKeyboard(getActivity());
        requestRunning = true;
        // Disables the button before the request starts.
        updateContinueButton();
        setLoadingVisible(true);
        // The registration is read at the moment of the tap. doOnTerminate fires on completion or
        // on error, but not on unsubscribe.
        getApp().getUserRepository().registerAsAgent(fields.getRegistration())
                .compose(this.<User>transformer())
                .doOnTerminate(AgentFormActionCallback.create(this))
                .subscribe(AgentFormUserConsumer.create(this), AgentFormErrorConsumer.create(this));
    }

    void onToggleChanged(boolean allFieldsFilled) {
        fieldsFilled = allFieldsFilled;
        updateContinueButton();
    }

    private void updateContinueButton() {
        // Null before the views are bound. onViewCreated applies the flags once they are.
        if (continueButton != null) {
            // For example, all fields filled with a request running gives a disabled button;
            // filled and idle gives an enabled one.
            continueButton.setEnabled(fieldsFilled && !requestRunning);
        }
    }

    void onRequestFinished() {
        requestRunning = false;
        setLoadingVisible(false);
        updateContinueButton();
    }

    void onUserReceived(User user) {
        // A host that does not implement AgentFormListener gets nothing. BecomeAgentActivity does
        // implement it.
        if (getActivity() instanceof AgentFormListener) {
            ((AgentFormListener) getActivity()).onAgentRegistered(user);
        }
    }

    void onRequestError(Throwable throwable) {
        // An ApiException gets a message built from its server error; anything else gets the
        // generic text.
        String message = throwable instanceof ApiException
                ? BecomeAgentErrorMessages.getErrorMessage(getResources(), (ApiException) throwable)
                : getString(R.string.generic_error_wtf);
        ErrorDialogFragment.newInstance(message).show(getFragmentManager(), ERROR_DIALOG_TAG);
    }
}
