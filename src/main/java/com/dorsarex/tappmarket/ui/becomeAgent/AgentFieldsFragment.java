/*
 * Builds the agent registration form as a child fragment. onViewCreated binds the views, wires the
 * date and region pickers, fills the fields from the current user once, and combines six text
 * streams into one filled-or-not flag for the ToggleListener. The date of birth lives in two
 * places: the date field shows it, and dateOfBirth caches each date the field's stream emits,
 * which is what showDatePicker and getRegistration read. A picked region arrives from outside
 * through setRegion. The terms line is built from the first support-instruction response, or
 * hidden when there is none.
 */
package com.dorsarex.tappmarket.ui.becomeAgent;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.fragments.BaseFragment;
import com.dorsarex.tappmarket.models.support.SupportInstruction;
import com.dorsarex.tappmarket.models.user.Region;
import com.dorsarex.tappmarket.models.user.User;
import com.dorsarex.tappmarket.ui.address.RegionDialogFragment;
import com.dorsarex.tappmarket.ui.address.RegionEditText;
import com.dorsarex.tappmarket.ui.datePicker.DateEditText;
import com.dorsarex.tappmarket.ui.datePicker.DatePickerFragment;
import com.dorsarex.tappmarket.util.KeyboardUtils;
import com.dorsarex.tappmarket.util.LocaleUtils;
import com.dorsarex.tappmarket.util.SimpleDate;
import com.dorsarex.tappmarket.util.StringUtils;
import com.jakewharton.rxbinding.widget.RxTextView;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.functions.FuncN;

/**
 * The agent registration fields: name, mobile number, email address, date of birth, business name
 * and region, with the terms of service below them. A signed-in user's name, number and email are
 * filled in and their block is hidden once all three are known. Every change of a field reports
 * to the ToggleListener whether all six are filled.
 */
public class AgentFieldsFragment extends BaseFragment implements DatePickerFragment.DateSetListener {

    /**
     * Month is zero-based, so the date picker opens on 1 January 2000 when no birth date is set.
     */
    public static final SimpleDate DEFAULT_BIRTH_DATE = new SimpleDate(2000, 0, 1);

    private static final String TAG = "AgentFieldsFragment";
    /**
     * Fragment-manager tags. showDatePicker and showRegionPicker look these up so that a second
     * dialog of the same kind is never opened.
     */
    private static final String DATE_OF_BIRTH_PICKER_TAG = "agentDateOfBirth";
    private static final String REGION_PICKER_TAG = "agentRegionPicker";

    /**
     * Told whether every required field holds a value.
     */
    public interface ToggleListener {
        void onValueChanged(boolean allFieldsFilled);
    }

    /**
     * These view fields are read from onViewCreated onward, after bindViews(this, view) has run.
     */
    EditText nameEditText;
    EditText mobileNumberEditText;
    EditText emailAddressEditText;
    DateEditText dateOfBirthEditText;
    EditText businessNameEditText;
    EditText invitationId;
    RegionEditText regionEditText;
    LinearLayout customerInfoLayout;
    TextView termsOfService;

    /**
     * May be null. In that case notifyToggle drops the flag, and because of distinctUntilChanged
     * an unchanged flag is not sent again once a listener is set.
     */
    private ToggleListener toggleListener;
    /**
     * The last date emitted by the date field's stream. It is null until one arrives; the picker
     * then opens on DEFAULT_BIRTH_DATE and getRegistration sends null.
     */
    private Date dateOfBirth;

    public static AgentFieldsFragment newInstance() {
        return new AgentFieldsFragment();
    }

    static void logInstructionError(Throwable throwable) {
        // The terms text is optional; without it the form still works, so the error is only logged.
        Log.e(TAG, "Could not load the support instructions", throwable);
    }

    /**
     * AgentFormFragment calls this after finding or adding this fragment. Replacing the listener
     * does not replay the last flag.
     */
    public void setToggleListener(ToggleListener toggleListener) {
        this.toggleListener = toggleListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_agent_fields, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before everything below, which reads the bound view fields.
        bindViews(this, view);

        // The date field asks for a picker through this listener. The picked date comes back in
        // onDateSelected, since showDatePicker registers this fragment with the picker.
        dateOfBirthEditText.setDatePickerRequestListener(AgentFieldsDatePickerListener.create(this));
        // Caches each date the field emits in dateOfBirth, which is the value getRegistration and
        // showDatePicker read.
        dateOfBirthEditText.getDateObservable().compose(this.<Date>transformer()).subscribe(this::setDateOfBirth);
        regionEditText.setRegionPickerRequestListener(this::showRegionPicker);

        // Fields are filled only on first creation; after that the views restore what was typed.
        if (savedInstanceState == null) {
            // A null user leaves the form untouched (see bindUser).
            bindUser(getApp().getUserRepository().getCurrentUser());
        }

        // The date and region fields count as filled by the text they display, not by dateOfBirth
        // or the picked region. Their order here does not matter to allFilled.
        List<Observable<CharSequence>> requiredTexts = Arrays.asList(
                RxTextView.textChanges(nameEditText),
                RxTextView.textChanges(mobileNumberEditText),
                RxTextView.textChanges(emailAddressEditText),
                RxTextView.textChanges(dateOfBirthEditText),
                RxTextView.textChanges(businessNameEditText),
                RxTextView.textChanges(regionEditText));
        // combineLatest emits only after all six streams have emitted, and RxTextView.textChanges
        // emits the current text on subscribe, so the first flag arrives at once.
        // distinctUntilChanged drops repeats: typing another letter into an already complete form
        // sends nothing.
        Observable.combineLatest(requiredTexts, (FuncN<Boolean>) AgentFieldsFragment::allFilled)
                .distinctUntilChanged()
                .compose(this.<Boolean>transformer())
                .subscribe(this::notifyToggle);

        // Without this, links inside the spanned terms text would not respond to taps.
        termsOfService.setMovementMethod(LinkMovementMethod.getInstance());
        // take(1) keeps only the first response. The mapper and the consumer built from this
        // fragment turn it into the terms line, and any failure goes to AgentFieldsErrorHandler.
        getApp().getTappMarketService().getSupportInstructions(LocaleUtils.getLanguageCode())
                .take(1)
                .map(AgentFieldsInstructionMapper.create(this))
                .compose(transformer())
                .subscribe(AgentFieldsSpannedConsumer.create(this), AgentFieldsErrorHandler.getInstance());
    }

    /**
     * Receives each field's latest text in list order and casts it to CharSequence.
     * TextUtils.isEmpty treats null and "" as empty, but spaces count as filled. For example,
     * "Ana" followed by "" returns false at the second text; six non-empty texts return true.
     */
    private static Boolean allFilled(Object... texts) {
        for (Object text : texts) {
            if (TextUtils.isEmpty((CharSequence) text)) {
                return false;
            }
        }
        return true;
    }

    private void notifyToggle(Boolean allFieldsFilled) {
        if (toggleListener != null) {
            toggleListener.onValueChanged(allFieldsFilled);
        }
    }

    /**
     * Each field is filled from the profile. The date and region are set only when present, so
     * setDate and setRegion never receive null here.
     */
    private void bindUser(User user) {
        if (user == null) {
            return;
        }
        nameEditText.setText(user.name);
        mobileNumberEditText.setText(user.phoneNumber);
        emailAddressEditText.setText(user.emailAddress);
        if (user.dateOfBirth != null) {
            dateOfBirthEditText.setDate(user.dateOfBirth);
        }
        businessNameEditText.setText(user.businessName);
        if (user.region != null) {
            regionEditText.setRegion(user.region);
        }
        // The name, number and email block is hidden only when all three are non-empty. For
        // example, a user with no email keeps the block visible so the email can be typed.
        boolean contactKnown = !TextUtils.isEmpty(user.name)
                && !TextUtils.isEmpty(user.phoneNumber)
                && !TextUtils.isEmpty(user.emailAddress);
        customerInfoLayout.setVisibility(contactKnown ? View.GONE : View.VISIBLE);
    }

    /**
     * Mapping step for the instruction stream. It needs getResources, so it only works while the
     * fragment is attached.
     */
    Spanned toInstructionText(SupportInstruction instruction) {
        return StringUtils.buildTermsText(getResources(), instruction);
    }

    void showInstructionText(Spanned text) {
        // No terms URL in the instructions gives null: the line stays hidden.
        termsOfService.setText(text);
        termsOfService.setVisibility(text == null ? View.GONE : View.VISIBLE);
    }

    void showDatePicker() {
        // Null while the fragment is not attached, in which case no picker is shown.
        FragmentManager fragmentManager = getFragmentManager();
        // A second request while the picker is open (a double tap) opens nothing.
        if (fragmentManager == null || fragmentManager.findFragmentByTag(DATE_OF_BIRTH_PICKER_TAG) != null) {
            return;
        }
        Date dateOfBirth = getDateOfBirth();
        // For example, a cached 15 March 1990 opens the picker on that day; with nothing cached it
        // opens on 1 January 2000.
        SimpleDate initialDate = dateOfBirth == null ? DEFAULT_BIRTH_DATE : SimpleDate.fromDate(dateOfBirth);
        DatePickerFragment picker = DatePickerFragment.newInstance(DATE_OF_BIRTH_PICKER_TAG, initialDate);
        // Birth dates lie in the past: today is the latest date offered.
        picker.setMaxDate(Calendar.getInstance());
        // Makes the picked date come back through onDateSelected.
        picker.setListener(this);
        picker.show(fragmentManager, DATE_OF_BIRTH_PICKER_TAG);
        // Closes the soft keyboard left open by the text fields.
        KeyboardUtils.hideKeyboard(getActivity());
    }

    /**
     * Uses the same guard as showDatePicker: without a fragment manager, or with a region dialog
     * already showing, nothing opens.
     */
    private void showRegionPicker() {
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager == null || fragmentManager.findFragmentByTag(REGION_PICKER_TAG) != null) {
            return;
        }
        // The dialog reports to the host activity, which hands the region back through setRegion.
        RegionDialogFragment.newInstance(regionEditText.getRegion(), null).show(fragmentManager, REGION_PICKER_TAG);
        KeyboardUtils.hideKeyboard(getActivity());
    }

    @Override
    public void onDateSelected(String tag, int year, int month, int day) {
        // The tag is not checked, because this fragment opens only one date picker. The zero-based
        // month is passed on unchanged into SimpleDate.
        dateOfBirthEditText.setDate(new SimpleDate(year, month, day).toDate());
    }

    /**
     * Called by AgentFormFragment.setRegion, which receives the region picked in the dialog.
     */
    public void setRegion(Region region) {
        regionEditText.setRegion(region);
    }

    private void setDateOfBirth(Date date) {
        dateOfBirth = date;
    }

    private Date getDateOfBirth() {
        return dateOfBirth;
    }

    /**
     * The registration as typed; the date of birth and region are the picked values.
     */
    public User.AgentRegistration getRegistration() {
        // Each text is trimmed, so "  Ana " becomes "Ana". The date is null if the field has
        // emitted none, and the region is whatever the region field currently holds.
        return new User.AgentRegistration(
                nameEditText.getText().toString().trim(),
                mobileNumberEditText.getText().toString().trim(),
                emailAddressEditText.getText().toString().trim(),
                getDateOfBirth(),
                businessNameEditText.getText().toString().trim(),
                regionEditText.getRegion());
    }
}
