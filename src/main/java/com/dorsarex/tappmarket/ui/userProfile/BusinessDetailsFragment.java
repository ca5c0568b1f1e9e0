/*
 * Shows a user's date of birth, business name and region as three tappable rows, and lets each one
 * be edited. On every resume, `bindUser` reads the current user from the repository, fills the
 * rows and keeps that user in a field. The dialogs and save methods read that field. Each save
 * shows the new value at once, keeps the value it replaces, and subscribes to the matching
 * repository update. If the update fails, the matching error handler puts the old value back and
 * reopens the same editor with a message resolved from the error.
 */
package com.dorsarex.tappmarket.ui.userProfile;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.InputType;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.application.UserRepository;
import com.dorsarex.tappmarket.config.RemoteConfigHelper;
import com.dorsarex.tappmarket.errors.ApiException;
import com.dorsarex.tappmarket.errors.ErrorMessageResolver;
import com.dorsarex.tappmarket.fragments.BaseFragment;
import com.dorsarex.tappmarket.fragments.dialogs.ErrorDialogFragment;
import com.dorsarex.tappmarket.models.user.Region;
import com.dorsarex.tappmarket.models.user.User;
import com.dorsarex.tappmarket.ui.address.RegionDialogFragment;
import com.dorsarex.tappmarket.ui.datePicker.DatePickerFragment;
import com.dorsarex.tappmarket.util.KeyboardUtils;
import com.dorsarex.tappmarket.util.SimpleDate;
import com.dorsarex.tappmarket.views.EditTextDialogFragment;

import java.util.Date;

public class BusinessDetailsFragment extends BaseFragment {
    /**
     * Starting value for the date picker when the bound user has no date of birth. It is static,
     * so every picker receives this same instance.
     */
    public static final SimpleDate defaultDateOfBirth = new SimpleDate(2000, 0, 1);

    @BindView(R.id.dateOfBirthLayout)
    View dateOfBirthLayout;
    @BindView(R.id.dateOfBirthTextView)
    TextView dateOfBirthTextView;

    @BindView(R.id.businessNameLayout)
    View businessNameLayout;
    @BindView(R.id.businessNameTextView)
    TextView businessNameTextView;

    @BindView(R.id.regionLayout)
    View regionLayout;
    @BindView(R.id.regionTextView)
    TextView regionTextView;

    /**
     * Fetched once in `onCreate`. It is the source of the current user and the target of every
     * update made here.
     */
    private UserRepository userRepository;
    /**
     * The user last passed to `bindUser`. It is null until the first `onResume`, or when the
     * repository has no user. The dialog and save methods dereference it directly, so they rely on
     * a bound user.
     */
    private User user;

    /**
     * Formats the date with the device's locale date format. A null date leaves the current text
     * untouched, whereas `showRegion` clears its row on null.
     */
    private void showDateOfBirth(Date date) {
        if (date != null) {
            Context context = getContext();
            java.text.DateFormat dateFormat = DateFormat.getDateFormat(context);
            String formattedDate = dateFormat.format(date);
            dateOfBirthTextView.setText(formattedDate);
        }
    }

    private void showRegion(Region region) {
        Resources res = getResources();

        if (region != null) {
            // The format string receives the three region levels in the order `region1`,
            // `region2`, `region3`.
            String formattedValue =
                    res.getString(R.string.view_region_edit_text_region_format, region.region1, region.region2, region.region3);
            regionTextView.setText(formattedValue);
        } else {
            regionTextView.setText(null);
        }
    }

    /**
     * With a message, only an error dialog tagged "DateOfBirthError" appears and the picker is not
     * opened. Without one, the picker opens unless a fragment tagged "DateOfBirth" already exists,
     * so quick repeated taps do not stack pickers.
     */
    private void showDateOfBirthDialog(String errorMessage) {
        final String feedbackId = "DateOfBirth";
        if (errorMessage != null) {
            ErrorDialogFragment.newInstance(errorMessage).show(getFragmentManager(), feedbackId + "Error");
        } else {
            FragmentManager fm = getFragmentManager();
            if (fm.findFragmentByTag(feedbackId) == null) {
                // The picker starts at the stored date, or at `defaultDateOfBirth` when there is
                // none.
                if (user.dateOfBirth != null) {
                    DatePickerFragment.showDialog(fm, feedbackId, SimpleDate.fromDate(user.dateOfBirth));
                } else {
                    DatePickerFragment.showDialog(fm, feedbackId, defaultDateOfBirth);
                }
                KeyboardUtils.hideKeyboard(getActivity());
            }
        }
    }

    private void showBusinessNameDialog(String errorMessage) {
        // Editor id 3, person-name text input. It is prefilled from the bound user's stored
        // business name, not from the text on screen, plus an optional error message shown in the
        // dialog.
        EditTextDialogFragment.newInstance(3,
                R.string.fragment_agent_form_business_name_hint,
                InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME,
                R.string.fragment_agent_form_business_name_hint, user.businessName, errorMessage)
                .show(getFragmentManager(), "BusinessName");
    }


    /**
     * Keeps the user for later reads and refreshes the rows. A null user blanks all three text
     * views. The region row is hidden when `RemoteConfigHelper` does not report the user's country
     * as supported; otherwise it is made visible and filled.
     */
    private void bindUser(User user) {
        this.user = user;

        if (user == null) {
            dateOfBirthTextView.setText(null);
            businessNameTextView.setText(null);
            regionTextView.setText(null);
        } else {
            showDateOfBirth(user.dateOfBirth);
            businessNameTextView.setText(user.businessName);

            if (!RemoteConfigHelper.isSupportedCountry(user.country)) {
                regionLayout.setVisibility(View.GONE);
            } else {
                regionLayout.setVisibility(View.VISIBLE);
                showRegion(user.region);
            }
        }
    }

    /**
     * Results of a saved business name, date of birth or region. The repository has stored the
     * user and the row already shows the saved value, so nothing more is done.
     */
    static void bindBusinessName(User user) {
    }

    static void bindRegion(User user) {
    }

    /**
     * Any region picker still tagged "regionPicker" is removed before a new one is shown, so
     * reopening after an error replaces the old dialog. The new picker starts at the bound user's
     * region and shows the optional feedback.
     */
    private void showRegionDialog(String feedback) {
        FragmentManager fm = getFragmentManager();
        Fragment prev = fm.findFragmentByTag("regionPicker");
        if (prev != null) {
            fm.beginTransaction().remove(prev).commit();
        }
        RegionDialogFragment regionDialog = RegionDialogFragment.newInstance(user.region, feedback);
        regionDialog.show(getFragmentManager(), "regionPicker");
    }

    void onRegionClicked(View v) {
        showRegionDialog(null);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must happen before `onResume`, which reads the current user from this repository.
        userRepository = getApp().getUserRepository();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_business_details, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Fills the `@BindView` fields; the listeners below are set on those views.
        bindViews(this, view);

        // Each row gets a listener built around this fragment; the listener classes choose which
        // handler runs.
        dateOfBirthLayout.setOnClickListener(BusinessDetailsClickListener.create(this));
        businessNameLayout.setOnClickListener(BusinessDetailsSecondaryClickListener.create(this));
        regionLayout.setOnClickListener(BusinessDetailsPrimaryClickListener.create(this));
    }

    @Override
    public void onResume() {
        super.onResume();

        // Rebinds on every resume, so values changed while the screen was away show up on return.
        User user = userRepository.getCurrentUser();
        bindUser(user);
    }

    public void saveDateOfBirth(SimpleDate date) {
        // Captured before anything changes, for the rollback on failure. This requires a bound
        // user.
        final Date oldDate = user.dateOfBirth;
        final Date birthDate = date.toDate();
        // The new date is shown before the request completes. On failure, the error action
        // receives this fragment and `oldDate`, the same inputs `onDateOfBirthSaveError` takes.
        showDateOfBirth(birthDate);
        userRepository.updateDateOfBirth(birthDate)
                .compose(transformer())
                .subscribe(BindUserBusinessAction.getInstance(), DateOfBirthErrorAction.create(this, oldDate));
    }

    public void saveRegion(Region region) {
        // Same optimistic pattern as the date: old region kept, new one shown, then the update
        // subscribed.
        final Region oldRegion = user.region;
        showRegion(region);
        userRepository.updateRegion(region)
                .compose(transformer()).subscribe(BindUserRegionAction.getInstance(), RegionErrorAction.create(this, oldRegion));
    }


    /**
     * Restores the region shown before the save. It then reopens the picker with the message
     * `ErrorMessageResolver` gives for an `ApiException`, or a generic message for any other
     * throwable.
     */
    void onRegionSaveError(Region oldRegion, Throwable throwable) {
        showRegion(oldRegion);
        if (throwable instanceof ApiException) {
            ApiException e = (ApiException) throwable;
            Resources resources = getResources();
            showRegionDialog(ErrorMessageResolver.getMessage(resources, e));
        } else {
            showRegionDialog(getResources().getString(R.string.generic_error_wtf));
        }
    }


    public void saveBusinessName(String value) {
        // Unlike the date and region saves, the value to restore is read from the text view rather
        // than the user field.
        final String oldName = businessNameTextView.getText().toString();
        businessNameTextView.setText(value);
        userRepository.updateBusinessName(value)
                .compose(transformer())
                .subscribe(BindUserDetailsAction.getInstance(), BusinessNameErrorAction.create(this, oldName));
    }

    /**
     * The row goes back to the old text. The reopened editor is still prefilled from
     * `user.businessName`, so it shows the stored name with the message.
     */
    void onBusinessNameSaveError(String oldName, Throwable throwable) {
        businessNameTextView.setText(oldName);
        if (throwable instanceof ApiException) {
            ApiException e = (ApiException) throwable;
            Resources resources = getResources();
            showBusinessNameDialog(ErrorMessageResolver.getMessage(resources, e));
        } else {
            showBusinessNameDialog(getResources().getString(R.string.generic_error_wtf));
        }
    }


    void onDateOfBirthSaveError(Date oldDate, Throwable throwable) {
        // Because a message is always passed here, `showDateOfBirthDialog` shows an error dialog
        // instead of reopening the picker.
        showDateOfBirth(oldDate);
        if (throwable instanceof ApiException) {
            ApiException e = (ApiException) throwable;
            Resources resources = getResources();
            showDateOfBirthDialog(ErrorMessageResolver.getMessage(resources, e));
        } else {
            showDateOfBirthDialog(getResources().getString(R.string.generic_error_wtf));
        }
    }

    /**
     * Click handlers open their editor with no error message.
     */
    void onBusinessNameClicked(View v) {
        showBusinessNameDialog(null);
    }

    void onDateOfBirthClicked(View v) {
        showDateOfBirthDialog(null);
    }

}
