/*
 * Shows an AlertDialog with three cascading drop-down spinners for picking a region at three
 * levels, backed by a RegionDatabase opened for the current user's country. onCreate injects the
 * user repository, opens the database and seeds the working Region from the arguments.
 * onCreateDialog binds the views, restores any saved selection and fills the spinners, and
 * onResume subscribes to their selection events. Each selection clears and refills the levels
 * below it, and OK is enabled only when all three names are set. Confirming delivers the region to
 * the listener.
 */
package com.dorsarex.tappmarket.ui.address;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.application.TappMarketApplication;
import com.dorsarex.tappmarket.application.UserRepository;
import com.dorsarex.tappmarket.database.ObjectCursor;
import com.dorsarex.tappmarket.database.RegionDatabase;
import com.dorsarex.tappmarket.models.user.Region;
import com.dorsarex.tappmarket.models.user.User;
import com.dorsarex.tappmarket.ui.userProfile.RegionSpinnerAdapter;
import com.dorsarex.tappmarket.util.AssertUtils;
import com.dorsarex.tappmarket.util.CountryUtils;
import com.dorsarex.tappmarket.rx.SpinnerSelection;
import com.dorsarex.tappmarket.views.DropDownSpinner;

import java.util.Locale;

public class RegionDialogFragment extends DialogFragment {
	/**
	 * Bundle key under which onSaveInstanceState stores the three region names; onCreateDialog
	 * reads them back from it.
	 */
	public static final String SELECTED_REGION_KEY =
			RegionDialogFragment.class.getName() + ".selectedRegion";

	/**
	 * Arguments key for an optional message shown above the spinners; when it is absent the
	 * message container is hidden.
	 */
	public static final String ERROR_MESSAGE_KEY =
			RegionDialogFragment.class.getName() + ".errorMessage";
	RegionDialogComponent component;
	UserRepository userManager;
	@BindView(R.id.tilProvince)
	TextInputLayout tilProvince;
	@BindView(R.id.tilCityRegency)
	TextInputLayout tilCityRegency;
	@BindView(R.id.tilDistrict)
	TextInputLayout tilDistrict;
	@BindView(R.id.text_view_error_message_container)
	View errorMessageContainer;
	@BindView(R.id.text_view_error_message)
	TextView errorMessageTextView;
	@BindView(R.id.provinceSpinner)
	DropDownSpinner provinceSpinner;
	@BindView(R.id.cityRegencySpinner)
	DropDownSpinner cityRegencySpinner;
	@BindView(R.id.districtSpinner)
	DropDownSpinner districtSpinner;
	private RegionDatabase regionRepository;
	/**
	 * Working selection, with region1 to region3 holding the chosen name per level; picking a
	 * district replaces it with that row's Region.
	 */
	private Region region;
	/**
	 * Assigned only in onDialogShown, so it is null until the dialog has been shown.
	 */
	private Button positiveButton;
	/**
	 * Taken from the host context in onAttach or set by setListener, and cleared in onDetach.
	 */
	private OnRegionSelectedListener listener;
	/**
	 * Lower-case country code of the current user, kept at "id" when there is no user; it decides
	 * which hint labels are used.
	 */
	private String countryCode = "id";

	/**
	 * Returns null when the spinner has no adapter; onDistrictSelected may then set region to
	 * null, which updateConfirmButton treats as incomplete.
	 */
	private Region getRegionAt(DropDownSpinner spinner, int position) {
		RegionSpinnerAdapter adapter = (RegionSpinnerAdapter) spinner.getAdapter();
		return adapter == null ? null : adapter.getRegionAt(position);
	}

	/**
	 * Stores the initial names under the plain keys "region1" to "region3", the same keys
	 * restoreRegion reads, so onCreate can seed the selection. A null region or message simply
	 * leaves its keys out.
	 */
	public static RegionDialogFragment newInstance(Region initialRegion, String errorMessage) {
		RegionDialogFragment regionDialogFragment = new RegionDialogFragment();
		Bundle bundle = new Bundle();
		if (initialRegion != null) {
			bundle.putString("region1", initialRegion.region1);
			bundle.putString("region2", initialRegion.region2);
			bundle.putString("region3", initialRegion.region3);
		}
		if (errorMessage != null) {
			bundle.putString(ERROR_MESSAGE_KEY, errorMessage);
		}

		regionDialogFragment.setArguments(bundle);
		return regionDialogFragment;

	}

	private String getErrorMessage() {
		Bundle bundle = getArguments();
		return bundle != null ? bundle.getString(ERROR_MESSAGE_KEY) : null;
	}

	/**
	 * Copies the three names into the existing region object, so region must already be non-null;
	 * a missing key yields null for that level.
	 */
	private void restoreRegion(Bundle instate) {
		region.region1 = instate.getString("region1");
		region.region2 = instate.getString("region2");
		region.region3 = instate.getString("region3");
	}

	/**
	 * Installs an adapter over the cursor, enables the spinner and, when selection is non-null,
	 * selects the row with that name.
	 */
	private void setupSpinner(DropDownSpinner spinner, ObjectCursor<Region> data, String selection) {
		spinner.setAdapter(new RegionSpinnerAdapter(getActivity(), data));
		spinner.setEnabled(true);
		selectRegion(spinner, selection);
	}

	private void selectRegion(DropDownSpinner spinner, String name) {
		// Throws with this message if setAdapter was not called first.
		RegionSpinnerAdapter adapter = AssertUtils.requireNonNullWithMessage("Can not select region on spinner- adapter is null", (RegionSpinnerAdapter) spinner.getAdapter());
		if (name != null) {
			spinner.setSelection(adapter.indexOfRegionName(name));
		}
	}

	private void updateConfirmButton() {
		// Example: with a province and a city picked but no district, region3 is null, so OK stays
		// disabled.
		boolean enabled = region != null && region.region1 != null && region.region2 != null && region.region3 != null;
		positiveButton.setEnabled(enabled);
	}

	/**
	 * Routes each spinner's selection stream to its handler, then refills the province spinner
	 * with level-1 regions and no preselection.
	 */
	private void subscribeSpinners() {
		SpinnerSelection.selectionEvents(provinceSpinner)
				.subscribe(ProvinceSelectedAction.create(this));

		SpinnerSelection.selectionEvents(cityRegencySpinner)
				.subscribe(CitySelectedAction.create(this));

		SpinnerSelection.selectionEvents(districtSpinner)
				.subscribe(DistrictSelectedAction.create(this));

		setupSpinner(provinceSpinner, regionRepository.getLevel1Regions(), null);
	}

	/**
	 * The positive button can only be fetched once the dialog is shown; updateConfirmButton
	 * dereferences it, so this has to run before any selection handler calls that method.
	 */
	void onDialogShown(DialogInterface dialog) {
		if (dialog instanceof AlertDialog) {
			positiveButton = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE);
			updateConfirmButton();
		}
	}

	/**
	 * Closes the database before dismissing, then passes the current region to the listener if one
	 * is set; after a district pick this is that district row's Region.
	 */
	void onConfirm(DialogInterface dialog, int which) {
		regionRepository.close();
		dialog.dismiss();
		if (listener != null) {
			listener.onRegionSelected(region);
		}
	}

	public void setListener(OnRegionSelectedListener listener) {
		this.listener = listener;
	}

	/**
	 * Replaces the working region with the district row's Region, so all three levels come from
	 * that row; a null result disables OK.
	 */
	void onDistrictSelected(Integer position) {
		region = getRegionAt(districtSpinner, position);
		updateConfirmButton();
	}

	/**
	 * Closes the database and dismisses the dialog without notifying the listener.
	 */
	void onCancel(DialogInterface dialog, int which) {
		regionRepository.close();
		dialog.dismiss();
	}

	/**
	 * Keeps the chosen province, stores the city name as level 2, clears level 3 and fills the
	 * district spinner for that city with nothing preselected. A null city changes nothing.
	 */
	void onCitySelected(Integer position) {

		Region city = getRegionAt(cityRegencySpinner, position);


		if (city != null) {
			// Clears the district name left over from the previous city.
			districtSpinner.setText("");

			region.region2 = city.name;
			region.region3 = null;
			setupSpinner(districtSpinner,
					regionRepository.getLevel3Regions(city.region1, city.name),
					region.region3);
			updateConfirmButton();
		}
	}

	/**
	 * A province pick resets both lower levels: the district spinner is emptied and disabled and
	 * the city text cleared before the new city list is loaded. If no province is found at the
	 * position, the lower spinners stay cleared and region is untouched.
	 */
	void onProvinceSelected(Integer position) {
		districtSpinner.setText("");
		districtSpinner.setEnabled(false);
		districtSpinner.setAdapter(null);
		cityRegencySpinner.setText("");
		Region province = getRegionAt(provinceSpinner, position);
		if (province != null) {
			region.region1 = province.region1;
			region.region2 = null;
			region.region3 = null;

			setupSpinner(cityRegencySpinner,
					regionRepository.getLevel2Regions(province.name),
					region.region2);
			updateConfirmButton();
		}
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// A host that implements the listener interface receives the result without calling
		// setListener.
		if (context instanceof OnRegionSelectedListener) {
			listener = (OnRegionSelectedListener) context;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A component is built for this fragment so that userManager is injected before it is read
		// below.
		component = RegionDialogComponentImpl.builder()
				.setApplicationComponent(TappMarketApplication.getComponent())
				.build();
		component.inject(this);

		// Without a current user the database is not opened and countryCode keeps its default.
		User currentUser = userManager.getCurrentUser();
		if (currentUser != null) {
			countryCode = currentUser.country.toLowerCase(Locale.US);
			// Reuses an existing database instance instead of opening a second one.
			if (regionRepository == null) {
				regionRepository = new RegionDatabase(getContext(), currentUser.country.toLowerCase(Locale.US));
			}
		}
		// A fresh Region is created so later code can write into it. Arguments seed it only on
		// first creation; a recreated fragment restores from saved state in onCreateDialog
		// instead.
		region = new Region();
		if (savedInstanceState == null) {
			Bundle createBundle = getArguments();
			if (createBundle != null) {
				restoreRegion(createBundle);
			}
		}
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// Views are inflated and bound by ButterKnife before any @BindView field is used.
		View contentView = View.inflate(getContext(), R.layout.fragment_region_dialog, null);
		ButterKnife.bind(this, contentView);
		// For the Philippines the three levels get different hint labels; other countries keep the
		// layout's hints.
		if (CountryUtils.isPhilippines(countryCode)) {
			tilProvince.setHint(getString(R.string.fragment_user_profile_region_hint));
			tilCityRegency.setHint(getString(R.string.fragment_user_profile_province_hint));
			tilDistrict.setHint(getString(R.string.fragment_user_profile_city_regency_municipality_district_hint));
		}
		String errorMessage = getErrorMessage();
		errorMessageTextView.setText(errorMessage);
		errorMessageContainer.setVisibility(errorMessage != null ? View.VISIBLE : View.GONE);

		// Saved state takes precedence over the arguments: a recreated dialog restores the three
		// names from SELECTED_REGION_KEY.
		if (savedInstanceState != null) {
			Bundle bundle = savedInstanceState.getBundle(SELECTED_REGION_KEY);
			if (bundle != null) {
				region = new Region();
				restoreRegion(bundle);
			}
		}
		// Fills the spinners top-down, each lower level only when the levels above are known. For
		// example, a region with only region1 set fills the province and city spinners and leaves
		// the district list empty.
		setupSpinner(provinceSpinner, regionRepository.getLevel1Regions(), region.region1);
		if (region.region1 != null) {
			setupSpinner(cityRegencySpinner, regionRepository.getLevel2Regions(region.region1), region.region2);
		}

		if (region.region1 != null && region.region2 != null) {
			setupSpinner(districtSpinner, regionRepository.getLevel3Regions(region.region1, region.region2), region.region3);
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(getContext(),
				R.style.Theme_AppTheme_Dialog);
		builder.setTitle(R.string.fragment_agent_form_region_hint);
		builder.setView(contentView);
		builder.setNegativeButton(android.R.string.cancel, NegativeButtonListener.create(this));
		builder.setPositiveButton(android.R.string.ok, PositiveButtonListener.create(this));
		final AlertDialog alertDialog = builder.create();
		// The show listener supplies the positive button reference once the dialog is visible.
		alertDialog.setOnShowListener(DialogShowListener.create(this));
		return alertDialog;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Releases the region database when the fragment is destroyed.
		regionRepository.close();
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Drops the listener so a detached host is no longer called back.
		listener = null;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Subscribes on every resume, after the dialog and its views exist.
		subscribeSpinners();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Writes the names as a nested bundle under SELECTED_REGION_KEY; null names are stored as
		// null.
		if (region != null) {
			Bundle bundle = new Bundle();
			bundle.putString("region1", region.region1);
			bundle.putString("region2", region.region2);
			bundle.putString("region3", region.region3);
			outState.putBundle(SELECTED_REGION_KEY, bundle);
		}
	}

	/**
	 * Implemented by the host, or passed to setListener, to receive the confirmed Region.
	 */
	public interface OnRegionSelectedListener {
		void onRegionSelected(Region region);
	}
}
