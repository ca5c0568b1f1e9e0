/*
 * Collects every detail of an insurance contract: the cover ID, the configuration, the main
 * insured person, the correspondence address, beneficiaries, spouse, children and contact data. It
 * converts to and from nested Android Bundles so it can be passed between screens. Person, Address
 * and Beneficiary each write their own Bundle, and lists become Parcelable arrays of those
 * Bundles. empty() gives a starting contract whose nested objects are mostly empty placeholders.
 * Callers then replace parts of it through the setters as the user fills them in.
 */
package com.dorsarex.tappmarket.models.aceInsurance;

import android.os.Bundle;
import android.os.Parcelable;

import com.dorsarex.tappmarket.util.TimeFormatter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class AceInsuranceContract {
    /**
     * Top-level bundle keys; toBundle and fromBundle must use the same constant for each field.
     */
    public static final String COVER_ID_KEY = "coverId";
    public static final String CONFIGURATION_KEY = "configuration";
    public static final String MAIN_INSURED_KEY = "mainInsured";
    public static final String CORRESPONDENCE_ADDRESS_KEY = "correspondenceAddress";
    public static final String BENEFICIARIES_KEY = "beneficiaries";
    public static final String SPOUSE_KEY = "spouse";
    public static final String CHILDREN_KEY = "children";
    public static final String MOBILE_PHONE_NUMBER_KEY = "mobilePhoneNumber";
    public static final String EMAIL_ADDRESS_KEY = "emailAddress";

    private String coverId;
    private AceInsuranceConfiguration configuration;
    private Person mainInsured;
    private Address correspondenceAddress;
    private List<Beneficiary> beneficiaries;
    private Person spouse;
    private List<Person> children;
    private String mobilePhoneNumber;
    private String emailAddress;

    public AceInsuranceContract(
            String coverId,
            AceInsuranceConfiguration configuration,
            Person mainInsured,
            Address correspondenceAddress,
            List<Beneficiary> beneficiaries,
            Person spouse,
            List<Person> children,
            String mobilePhoneNumber,
            String emailAddress
    ) {
        this.coverId = coverId;
        this.configuration = configuration;
        this.mainInsured = mainInsured;
        this.correspondenceAddress = correspondenceAddress;
        this.beneficiaries = beneficiaries;
        this.spouse = spouse;
        this.children = children;
        this.mobilePhoneNumber = mobilePhoneNumber;
        this.emailAddress = emailAddress;
    }

    /**
     * Configuration, main insured and address start as empty objects, not null. The beneficiaries
     * list is immutable and empty, so it must be replaced through setBeneficiaries rather than
     * added to. Spouse, children and the contact fields start as null.
     */
    public static AceInsuranceContract empty() {
        return new AceInsuranceContract(
                null,
                AceInsuranceConfiguration.empty(),
                Person.empty(),
                Address.empty(),
                Beneficiary.emptyList(),
                null,
                null,
                null,
                null
        );
    }

    /**
     * Each nested part is rebuilt from its own sub-bundle or array. A missing key gives null for
     * that part, including the configuration, since the nested fromBundle methods return null for
     * a null input. A null bundle yields a null contract.
     */
    public static AceInsuranceContract fromBundle(Bundle bundle) {
        return bundle == null ? null : new AceInsuranceContract(
                bundle.getString(COVER_ID_KEY),
                AceInsuranceConfiguration.fromBundle(bundle.getBundle(CONFIGURATION_KEY)),
                Person.fromBundle(bundle.getBundle(MAIN_INSURED_KEY)),
                Address.fromBundle(bundle.getBundle(CORRESPONDENCE_ADDRESS_KEY)),
                Beneficiary.fromParcelableArray(bundle.getParcelableArray(BENEFICIARIES_KEY)),
                Person.fromBundle(bundle.getBundle(SPOUSE_KEY)),
                Person.personsFromParcelableArray(bundle.getParcelableArray(CHILDREN_KEY)),
                bundle.getString(MOBILE_PHONE_NUMBER_KEY),
                bundle.getString(EMAIL_ADDRESS_KEY)
        );
    }

    public List<Beneficiary> getBeneficiaries() {
        return beneficiaries;
    }

    public AceInsuranceConfiguration getConfiguration() {
        return configuration;
    }

    public Address getCorrespondenceAddress() {
        return correspondenceAddress;
    }

    public String getCoverId() {
        return coverId;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public Person getMainInsured() {
        return mainInsured;
    }

    public String getMobilePhoneNumber() {
        return mobilePhoneNumber;
    }

    public Person getSpouse() {
        return spouse;
    }

    public void setBeneficiaries(List<Beneficiary> beneficiaries) {
        this.beneficiaries = beneficiaries;
    }

    public void setConfiguration(AceInsuranceConfiguration configuration) {
        this.configuration = configuration;
    }

    public void setCorrespondenceAddress(Address correspondenceAddress) {
        this.correspondenceAddress = correspondenceAddress;
    }

    public void setCoverId(String coverId) {
        this.coverId = coverId;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public void setMainInsured(Person mainInsured) {
        this.mainInsured = mainInsured;
    }

    public void setMobilePhoneNumber(String mobilePhoneNumber) {
        this.mobilePhoneNumber = mobilePhoneNumber;
    }

    public void setSpouse(Person spouse) {
        this.spouse = spouse;
    }

    /**
     * Writes each field under its key. Nested objects become sub-bundles, and the lists become
     * arrays of bundles, which fromBundle reverses.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();

        bundle.putString(COVER_ID_KEY, coverId);
        // Unlike the other nested objects, configuration is not null-checked here, so it must be
        // non-null before toBundle is called.
        bundle.putBundle(CONFIGURATION_KEY, configuration.toBundle());
        bundle.putBundle(MAIN_INSURED_KEY, mainInsured == null ? null : mainInsured.toBundle());
        bundle.putBundle(CORRESPONDENCE_ADDRESS_KEY, correspondenceAddress == null ? null : correspondenceAddress.toBundle());
        // A null beneficiaries list is stored as a null array, which fromBundle reads back as null
        // rather than an empty list.
        bundle.putParcelableArray(BENEFICIARIES_KEY, Beneficiary.parcelableArrayFrom(beneficiaries));
        bundle.putBundle(SPOUSE_KEY, spouse == null ? null : spouse.toBundle());
        bundle.putParcelableArray(CHILDREN_KEY, Person.parcelableArrayFrom(children));
        bundle.putString(MOBILE_PHONE_NUMBER_KEY, mobilePhoneNumber);
        bundle.putString(EMAIL_ADDRESS_KEY, emailAddress);

        return bundle;
    }

    /**
     * An insured person held as five strings, including the date of birth as display text.
     * Instances are immutable once built.
     */
    public static class Person {
        public static final String NAME_KEY = "name";
        public static final String GENDER_KEY = "gender";
        public static final String NATIONAL_ID_KEY = "nationalId";
        public static final String PLACE_OF_BIRTH_KEY = "placeOfBirth";
        public static final String DATE_OF_BIRTH_KEY = "dateOfBirth";

        private final String name;
        private final String gender;
        private final String nationalId;
        private final String placeOfBirth;
        private final String dateOfBirth;

        /**
         * The constructor takes nationalId before gender, unlike the field order. Swapping these
         * two arguments compiles silently, because both are strings.
         */
        public Person(String name, String nationalId, String gender, String placeOfBirth,
                      String dateOfBirth) {
            this.name = name;
            this.nationalId = nationalId;
            this.gender = gender;
            this.placeOfBirth = placeOfBirth;
            this.dateOfBirth = dateOfBirth;
        }

        public static Person empty() {
            return new Person(null, null, null, null, null);
        }

        public static Person fromBundle(Bundle bundle) {
            return bundle == null ? null : new Person(
                    bundle.getString(NAME_KEY),
                    bundle.getString(NATIONAL_ID_KEY),
                    bundle.getString(GENDER_KEY),
                    bundle.getString(PLACE_OF_BIRTH_KEY),
                    bundle.getString(DATE_OF_BIRTH_KEY)
            );
        }

        /**
         * Each person becomes one Bundle in list order. A null list gives null, and a null element
         * throws NullPointerException.
         */
        public static Parcelable[] parcelableArrayFrom(List<Person> persons) {
            if (persons == null) {
                return null;
            }

            Parcelable[] result = new Parcelable[persons.size()];
            int i = 0;
            for (Person person : persons) {
                result[i++] = person.toBundle();
            }

            return result;
        }

        /**
         * Each element is cast to Bundle, so any other Parcelable type throws ClassCastException.
         * A null element becomes a null Person.
         */
        public static List<Person> personsFromParcelableArray(Parcelable[] parcelableArray) {
            if (parcelableArray == null) {
                return null;
            }

            List<Person> persons = new ArrayList<>(parcelableArray.length);
            for (Parcelable parcelable : parcelableArray) {
                persons.add(Person.fromBundle((Bundle) parcelable));
            }

            return persons;
        }

        public String getName() {
            return name;
        }

        public String getGender() {
            return gender;
        }

        public String getNationalId() {
            return nationalId;
        }

        public String getPlaceOfBirth() {
            return placeOfBirth;
        }

        public String getDateOfBirth() {
            return dateOfBirth;
        }

        /**
         * Parses the stored text with the display date format, so dateOfBirth must have been
         * written in that format.
         */
        public Date getDateOfBirthAsDate() {
            return TimeFormatter.parse(dateOfBirth, TimeFormatter.displayDateFormat());
        }

        /**
         * Exact, case-sensitive match: "Male" returns false, and a null or other gender makes both
         * isMale and isFeMale false.
         */
        public boolean isMale() {
            return getGender() != null && getGender().equals("male");
        }

        public boolean isFeMale() {
            return getGender() != null && getGender().equals("female");
        }

        public Bundle toBundle() {
            Bundle bundle = new Bundle();

            bundle.putString(NAME_KEY, name);
            bundle.putString(GENDER_KEY, gender);
            bundle.putString(NATIONAL_ID_KEY, nationalId);
            bundle.putString(PLACE_OF_BIRTH_KEY, placeOfBirth);
            bundle.putString(DATE_OF_BIRTH_KEY, dateOfBirth);

            return bundle;
        }
    }

    /**
     * A postal address with two lines, zip code and city, all immutable strings written to and
     * read from a Bundle.
     */
    public static class Address {
        public static final String LINE_1_KEY = "line1";
        public static final String LINE_2_KEY = "line2";
        public static final String ZIP_CODE_KEY = "zipCode";
        public static final String CITY_KEY = "city";

        private final String line1;
        private final String line2;
        private final String zipCode;
        private final String city;

        public Address(String line1, String line2, String zipCode, String city) {
            this.line1 = line1;
            this.line2 = line2;
            this.zipCode = zipCode;
            this.city = city;
        }

        public static Address empty() {
            return new Address(null, null, null, null);
        }

        public static Address fromBundle(Bundle bundle) {
            return bundle == null ? null : new Address(
                    bundle.getString(LINE_1_KEY),
                    bundle.getString(LINE_2_KEY),
                    bundle.getString(ZIP_CODE_KEY),
                    bundle.getString(CITY_KEY)
            );
        }

        public String getCity() {
            return city;
        }

        public String getLine1() {
            return line1;
        }

        public String getLine2() {
            return line2;
        }

        public String getZipCode() {
            return zipCode;
        }

        public Bundle toBundle() {
            Bundle bundle = new Bundle();

            bundle.putString(LINE_1_KEY, line1);
            bundle.putString(LINE_2_KEY, line2);
            bundle.putString(ZIP_CODE_KEY, zipCode);
            bundle.putString(CITY_KEY, city);

            return bundle;
        }
    }

    /**
     * A beneficiary's name and relationship text. Its bundle conversion is private, so lists
     * travel only through the array helpers.
     */
    public static class Beneficiary {
        public static final String NAME_KEY = "name";
        public static final String RELATIONSHIP_INFORMATION_KEY = "relationshipInformation";

        private final String name;
        private final String relationshipInformation;

        public Beneficiary(String name, String relationshipInformation) {
            this.name = name;
            this.relationshipInformation = relationshipInformation;
        }

        /**
         * Collections.emptyList() is immutable, so adding to the returned list throws
         * UnsupportedOperationException.
         */
        public static List<Beneficiary> emptyList() {
            return Collections.emptyList();
        }

        /**
         * There is no null check here, unlike Person.fromBundle, so a null element in the array
         * throws NullPointerException.
         */
        private static Beneficiary fromBundle(Bundle bundle) {
            return new Beneficiary(
                    bundle.getString(NAME_KEY),
                    bundle.getString(RELATIONSHIP_INFORMATION_KEY)
            );
        }

        /**
         * Mirrors parcelableArrayFrom: each element must be a Bundle, and a null array gives a
         * null list.
         */
        public static List<Beneficiary> fromParcelableArray(Parcelable[] parcelableArray) {
            if (parcelableArray == null) {
                return null;
            }

            List<Beneficiary> beneficiaryList = new ArrayList<>(parcelableArray.length);
            for (Parcelable parcelable : parcelableArray) {
                beneficiaryList.add(Beneficiary.fromBundle((Bundle) parcelable));
            }

            return beneficiaryList;
        }

        /**
         * Keeps list order, so index i of the array holds the i-th beneficiary.
         */
        public static Parcelable[] parcelableArrayFrom(List<Beneficiary> beneficiaries) {
            if (beneficiaries == null) {
                return null;
            }

            Parcelable[] result = new Parcelable[beneficiaries.size()];

            int i = 0;

            for (Beneficiary beneficiary : beneficiaries) {
                result[i++] = beneficiary.toBundle();
            }

            return result;
        }

        public String getName() {
            return name;
        }

        public String getRelationshipInformation() {
            return relationshipInformation;
        }

        private Bundle toBundle() {
            Bundle bundle = new Bundle();

            bundle.putString(NAME_KEY, name);
            bundle.putString(RELATIONSHIP_INFORMATION_KEY, relationshipInformation);

            return bundle;
        }
    }
}
