/*
 * Fragment that shows the entered policy id after a renewal. onAttach asks the host's AceInsurance
 * component to inject this fragment. onViewCreated binds the views and, when hosted by
 * AceInsuranceActivity, sets the policy id title and posts a runnable built from that activity
 * onto this fragment's view. The id text comes from the "policyId" entry of the fragment's
 * arguments.
 */
package com.dorsarex.tappmarket.ui.aceInsurance;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.fragments.BaseFragment;
import com.dorsarex.tappmarket.models.aceInsurance.AceInsuranceContract;
import com.dorsarex.tappmarket.models.aceInsurance.AceInsuranceProduct;

import java.util.List;

public class AceInsuranceResultFragment extends BaseFragment {
    @BindView(R.id.ace_summary_policy_id) TextView policyIdTextView;
    List<AceInsuranceProduct> products;
    AceInsuranceContract contract;

    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof HasAceInsuranceComponent) {
            ((HasAceInsuranceComponent)context).getAceInsuranceComponent().inject(this);
        }

    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ace_insurance_result, container, false);
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.bindViews(this, view);
        if (this.getActivity() instanceof AceInsuranceActivity) {
            ((AceInsuranceActivity)this.getActivity()).setTitleRes(R.string.activity_ace_policy_id);
            if (this.getView() != null) {
                // Posting defers the runnable to a later pass of the main thread's message queue,
                // after the current view creation step has finished.
                this.getView().post(AceInsuranceHideHeaderRunnable.create((AceInsuranceActivity)this.getActivity()));
            }
        }

        // The fragment must be created with an arguments Bundle. A missing "policyId" key makes
        // getString return null, so the text view is left empty.
        this.policyIdTextView.setText(this.getArguments().getString("policyId"));
    }
}
