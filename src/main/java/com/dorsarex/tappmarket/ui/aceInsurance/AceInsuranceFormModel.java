/*
 * Turns streams of form input into insurance contract data and a validity signal. The two factory
 * methods subscribe to the given observables. They rebuild a Person or Address on each change and
 * store it through the setters, so the getters return the most recently built values. They also
 * merge per-field checks into one replayed validity stream. The validate methods pair a field's
 * text with its focus changes to yield a FieldValidationStatus on each change.
 */
package com.dorsarex.tappmarket.ui.aceInsurance;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.models.aceInsurance.AceInsuranceContract;
import com.dorsarex.tappmarket.rx.BitmapLoader;
import com.dorsarex.tappmarket.rx.AgeAndDateUtils;
import com.dorsarex.tappmarket.util.TimeFormatter;

import java.util.Arrays;
import java.util.Date;

import rx.Observable;

public class AceInsuranceFormModel {
	/**
	 * Set only by subscriptions in the factory methods, and null until every source feeding the
	 * matching combineLatest has emitted at least once.
	 */
	private AceInsuranceContract.Address address;
	private AceInsuranceContract.Person firstPerson;
	private AceInsuranceContract.Person secondPerson;
	private Observable<Boolean> validity;

	/**
	 * Stored as typed, with no check; their validity is tracked only through the validity stream.
	 */
	private String email;
	private String phoneNumber;

	/**
	 * Builds only the second person; that person has no middle name, so null is passed in that
	 * slot.
	 */
	public static AceInsuranceFormModel createPersonForm(
			Observable<String> firstName,
			Observable<Date> birthDate,
			Observable<String> lastName,
			Observable<Integer> radioIds) {

		AceInsuranceFormModel formModel = new AceInsuranceFormModel();

		// combineLatest waits until each of the four sources has emitted once, then emits on any
		// change, and each emission replaces secondPerson.
		Observable
				.combineLatest(firstName, lastName, birthDate, radioIds, (n, s, dob, r) -> {
					// For example, R.id.radio_female gives "female", while any id outside the two
					// radio buttons gives a null sex.
					String sex = r == R.id.radio_male ? "male" : r == R.id.radio_female ? "female" : null;
					// A null birth date is kept as a null date string instead of being formatted.
					String date = dob == null ? null : TimeFormatter.formatDate(dob);
					return new AceInsuranceContract.Person(n, null, sex, s, date);
				}).subscribe(formModel::setSecondPerson);

		// The sex check passes only when one of the two radio ids is selected, so an unselected
		// group keeps the form invalid.
		formModel.setValidity(BitmapLoader.replayLatest(BitmapLoader.combineAll(Arrays.asList(
				firstName.map(n -> AceInsuranceValidators.isNotBlankValue(n)),
				birthDate.map(dob -> AgeAndDateUtils.isInAgeRange(AgeAndDateUtils.ageOf(dob))),
				lastName.map(s -> AceInsuranceValidators.isNotBlankEntry(s)),
				radioIds.map(r -> r == R.id.radio_male || r == R.id.radio_female)
		)), false));


		return formModel;
	}

	/**
	 * Builds the contract holder (first person with middle name), the address, phone and email,
	 * plus a validity stream over ten field checks.
	 */
	public static AceInsuranceFormModel createContractForm(
			Observable<String> firstName,
			Observable<String> middleName,
			Observable<String> phoneNumberRx,
			Observable<String> emailRx,
			Observable<Date> birthDate,
			Observable<String> lastName,
			Observable<String> streetMail,
			Observable<String> postCode,
			Observable<String> streetMailNumber,
			Observable<String> city,
			Observable<Integer> radioIds) {
		AceInsuranceFormModel formModel = new AceInsuranceFormModel();

		Observable
				.combineLatest(firstName, middleName, lastName, birthDate, radioIds, (n, pn, s, dob, r) -> {
					String sex = r == R.id.radio_male ? "male" : r == R.id.radio_female ? "female" : null;
					String date = dob == null ? null : TimeFormatter.formatDate(dob);
					return new AceInsuranceContract.Person(n, pn, sex, s, date);
				}).subscribe(formModel::setFirstPerson);

		// The sources go in the order street, post code, city, number, and AddressFactoryFunc
		// receives them in that order.
		Observable
				.combineLatest(streetMail, postCode, city, streetMailNumber, AddressFactoryFunc.getInstance())
				.subscribe(address -> formModel.setAddress((AceInsuranceContract.Address) address));

		phoneNumberRx.subscribe(formModel::setPhoneNumber);
		emailRx.subscribe(formModel::setEmail);

		// postCode is not among these checks, so its content does not affect overall validity. The
		// phone and email checks use format validators rather than blank checks.
		formModel.setValidity(BitmapLoader.replayLatest(BitmapLoader.combineAll(Arrays.asList(
				firstName.map(FirstNameNotBlankFunc.getInstance()),
				middleName.map(MiddleNameNotBlankFunc.getInstance()),
				phoneNumberRx.map(PhoneNumberValidFunc.getInstance()),
				emailRx.map(emailRx1 -> AceInsuranceValidators.isValidEmail(emailRx1)),
				birthDate.map(dob -> AgeAndDateUtils.isInAgeRange(AgeAndDateUtils.ageOf(dob))),
				lastName.map(s -> AceInsuranceValidators.isNotBlankEntry(s)),
				streetMail.map(street -> AceInsuranceValidators.isNotBlankInput(street)),
				streetMailNumber.map(n -> AceInsuranceValidators.isNotBlankEntry(n)),
				city.map(cityRx -> AceInsuranceValidators.isNotBlankField(cityRx)),
				radioIds.map(r -> r == R.id.radio_male || r == R.id.radio_female)
		)), false));


		return formModel;
	}

	/**
	 * Returns null until one of the factory methods has set it.
	 */
	public Observable<Boolean> getValidity() {
		return validity;
	}

	/**
	 * Each validate method skips the first focus emission, so no status is produced before the
	 * user first changes focus on the field.
	 */
	public Observable<FieldValidationStatus> validateName(Observable<String> streetMailNumber, Observable<Boolean> focuses) {
		// A status appears only after both the text and a focus value past the skipped first one
		// have arrived, then on each change of either.
		return Observable.combineLatest(streetMailNumber, focuses.skip(1),
				(mailNumber, f) -> FieldValidationStatus.validate(mailNumber, AceInsuranceValidators.isNotBlankValue(mailNumber), f));
	}

	public void setAddress(AceInsuranceContract.Address address) {
		this.address = address;
	}

	public void setFirstPerson(AceInsuranceContract.Person firstPerson) {
		this.firstPerson = firstPerson;
	}

	public void setValidity(Observable<Boolean> validity) {
		this.validity = validity;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public AceInsuranceContract.Person getFirstPerson() {
		return firstPerson;
	}

	/**
	 * Same pairing as validateName, but the text is checked with isNotBlankText.
	 */
	public Observable<FieldValidationStatus> validateZipCode(Observable<String> streetMail, Observable<Boolean> focuses) {
		return Observable.combineLatest(streetMail, focuses.skip(1),
				(mail, f) -> FieldValidationStatus.validate(mail, AceInsuranceValidators.isNotBlankText(mail), f));
	}

	public void setSecondPerson(AceInsuranceContract.Person secondPerson) {
		this.secondPerson = secondPerson;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public AceInsuranceContract.Person getSecondPerson() {
		return secondPerson;
	}

	public Observable<FieldValidationStatus> validateNationalId(Observable<String> streetMail, Observable<Boolean> focuses) {
		return Observable.combineLatest(streetMail, focuses.skip(1), NationalIdStatusFunc.getInstance());
	}

	public AceInsuranceContract.Address getAddress() {
		return address;
	}

	public Observable<FieldValidationStatus> validatePhone(Observable<String> streetPostcode, Observable<Boolean> focuses) {
		return Observable.combineLatest(streetPostcode, focuses.skip(1), PhoneStatusFunc.getInstance());
	}

	public String getEmail() {
		return email;
	}

	public Observable<FieldValidationStatus> validateEmail(Observable<String> city, Observable<Boolean> focuses) {
		return Observable.combineLatest(city, focuses.skip(1), EmailStatusFunc.getInstance());
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public Observable<FieldValidationStatus> validateBirthDate(Observable<String> input, Observable<Boolean> focuses) {
		return Observable.combineLatest(input, focuses.skip(1), BirthDateStatusFunc.getInstance());
	}

	public Observable<FieldValidationStatus> validateCity(Observable<String> input, Observable<Boolean> focuses) {
		return Observable.combineLatest(input, focuses.skip(1), CityStatusFunc.getInstance());
	}

	public Observable<FieldValidationStatus> validateRequiredField(Observable<String> fullName, Observable<Boolean> focuses) {
		return Observable.combineLatest(fullName, focuses.skip(1), RequiredFieldStatusFunc.getInstance());
	}

	// Field checks for the single-field validators: the text, whether it is valid, and whether the
	// field has focus (a focused field shows no error yet).
	static FieldValidationStatus nationalIdStatus(String nationalId, Boolean hasFocus) {
		return FieldValidationStatus.validate(nationalId, AceInsuranceValidators.isNotBlankEntry(nationalId), hasFocus);
	}

	/**
	 * Phone and email use format validators, so non-blank text can still be invalid here.
	 */
	static FieldValidationStatus phoneStatus(String phone, Boolean hasFocus) {
		return FieldValidationStatus.validate(phone, AceInsuranceValidators.isValidPhone(phone), hasFocus);
	}

	static FieldValidationStatus emailStatus(String email, Boolean hasFocus) {
		return FieldValidationStatus.validate(email, AceInsuranceValidators.isValidEmail(email), hasFocus);
	}

	/**
	 * The birth date arrives as raw text and is checked only for being non-blank; the age-range
	 * check lives in the validity streams built from Date values.
	 */
	static FieldValidationStatus birthDateStatus(String birthDate, Boolean hasFocus) {
		return FieldValidationStatus.validate(birthDate, AceInsuranceValidators.isNotBlankLabel(birthDate), hasFocus);
	}

	static FieldValidationStatus cityStatus(String city, Boolean hasFocus) {
		return FieldValidationStatus.validate(city, AceInsuranceValidators.isNotBlankField(city), hasFocus);
	}

	static FieldValidationStatus requiredFieldStatus(String text, Boolean hasFocus) {
		return FieldValidationStatus.validate(text, AceInsuranceValidators.isNotBlankInput(text), hasFocus);
	}
}
