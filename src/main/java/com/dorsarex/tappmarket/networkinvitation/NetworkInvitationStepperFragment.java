/*
 * Fragment showing stepper steps two to four, whose done marks and visible content follow a User
 * kept in a field. The user comes from saved state or the arguments in onViewCreated or from
 * setUser, and updateSteps maps it onto steps two and three. showWelcome jumps to the final step
 * with a summary naming the network. onResume wires each step's buttons: become agent and join go
 * to the host Listener when one is attached, the home buttons open HomeActivity and step four
 * opens NetworkActivity.
 */
package com.dorsarex.tappmarket.networkinvitation;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.fragments.BaseFragment;
import com.dorsarex.tappmarket.models.user.User;
import com.dorsarex.tappmarket.networkinvitation.views.NetworkActivity;
import com.dorsarex.tappmarket.ui.home.HomeActivity;

public final class NetworkInvitationStepperFragment extends BaseFragment {

    @BindView(R.id.stepper_step_2) InvitationStepperStepView stepperStep2;
    @BindView(R.id.stepper_step_3) InvitationStepperStepView stepperStep3;
    @BindView(R.id.stepper_step_4) InvitationStepperStepView stepperStep4;

    private Listener listener;
    /**
     * May be null, which keeps step 2 pending and leaves step 3 untouched in updateSteps.
     */
    private User user;

    public static NetworkInvitationStepperFragment newInstance(User user) {

        Bundle arguments = new Bundle();
        // User is stored as Serializable, read back by onViewCreated when no saved state exists.
        arguments.putSerializable("USER", user);

        NetworkInvitationStepperFragment fragment = new NetworkInvitationStepperFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    private void openHome() {
        HomeActivity.Companion.start(getActivity());
    }

    private void updateSteps() {
        // Trace: null user shows step 2 undone with its summary; a non-agent user marks step 2
        // done and shows step 3's summary; an agent user marks both done.
        if (user == null) {
            stepperStep2.setDone(false);
            stepperStep2.showSummaryView();
        } else {
            stepperStep2.setDone(true);
            stepperStep2.showInputView();

            if (!user.isAgent()) {
                stepperStep3.setDone(false);
                stepperStep3.showSummaryView();
            } else {
                stepperStep3.setDone(true);
                stepperStep3.showInputView();
            }
        }
    }

    void onOpenNetworkClick(View v) {
        NetworkActivity.start(getActivity());
    }

    public void showWelcome(String networkName) {
        stepperStep2.setDone(true);
        stepperStep3.setDone(true);

        stepperStep2.showInputView();
        stepperStep3.showInputView();
        stepperStep4.showSummaryView();

        // A null network name sets a null summary, leaving step 4's summary text empty.
        stepperStep4.setSummary(networkName == null ? null : getString(R.string.invitation_stepper_summary_welcome, networkName));
    }

    void onHomeClick(View v) {
        openHome();
    }

    public void setUser(User user) {
        this.user = user;
        // Updates the step views at once, so it needs the views already bound.
        updateSteps();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof Listener) {
            listener = (Listener) activity;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_network_invitation_stepper, container, false);
        bindViews(this, layout);
        return layout;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies the steps and rewires all button listeners each time the fragment resumes.
        updateSteps();

        stepperStep2.setButtonsOnClickListener(this::onBecomeAgentClick, this::onBackHomeClick);
        stepperStep3.setButtonsOnClickListener(this::onJoinClick, this::onHomeClick);
        // Step 4's second button gets no listener.
        stepperStep4.setButtonsOnClickListener(this::onOpenNetworkClick, null);
    }

    void onJoinClick(View v) {
        if (listener != null) {
            listener.joinNetwork();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("USER", user);
    }

    void onBackHomeClick(View v) {
        openHome();
    }

    void onBecomeAgentClick(View v) {
        if (listener != null) {
            listener.signInOrRegister();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (savedInstanceState != null) {
            // Saved state takes priority over the arguments; onViewCreated runs before onResume,
            // so updateSteps sees the restored user.
            user = (User) savedInstanceState.getSerializable("USER");
        } else if (getArguments() != null) {
            user = (User) getArguments().getSerializable("USER");
        }
    }

    /**
     * Implemented by the host activity to receive the become-agent and join actions from the steps.
     */
    public interface Listener {

        void signInOrRegister();

        void joinNetwork();
    }
}
