/*
 * Shows the consumer payment step of the insurance flow. On attach, the fragment gets its contract
 * and product list injected when the host context provides the insurance component. Its view is
 * inflated from its layout and then bound. When the host is AceInsuranceActivity, the fragment
 * also sets the activity title and hides the insurance header.
 */
package com.dorsarex.tappmarket.ui.aceInsurance;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.fragments.BaseFragment;
import com.dorsarex.tappmarket.models.aceInsurance.AceInsuranceContract;
import com.dorsarex.tappmarket.models.aceInsurance.AceInsuranceProduct;

import java.util.List;

public class AceInsuranceConsumerPaymentFragment extends BaseFragment {

	/**
	 * products and contract are filled only by injection in onAttach, and stay null if the host
	 * context offers no component.
	 */
	List<AceInsuranceProduct> products;

	AceInsuranceContract contract;

	public static AceInsuranceConsumerPaymentFragment newInstance() {
		return new AceInsuranceConsumerPaymentFragment();
	}

	@Override public void onAttach(Context context) {
		super.onAttach(context);
		// A context that does not implement HasAceInsuranceComponent skips injection and raises no
		// error.
		if (context instanceof HasAceInsuranceComponent) {
			((HasAceInsuranceComponent) context).getAceInsuranceComponent().inject(this);
		}
	}

	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false: the container only supplies layout parameters, and the fragment
		// machinery attaches the returned view itself.
		View rootView = inflater.inflate(R.layout.fragment_ace_insurance_consumer_payment, container, false);
		return rootView;
	}

	@Override public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		bindViews(this, view);

		if(getActivity() instanceof AceInsuranceActivity){
			((AceInsuranceActivity) getActivity()).setTitleRes(R.string.activity_ace_confirmation);
			// The post needs a non-null view to queue on, so it is skipped when none exists.
			if (getView() != null) {
				AceInsuranceActivity activity = (AceInsuranceActivity) getActivity();
				// Posting defers hideInsuranceHeader until after the current layout pass, so it does not
				// run while the fragment is still being set up.
				getView().post(activity::hideInsuranceHeader);
			}
		}
	}

}
