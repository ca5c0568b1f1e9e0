/*
 * Contact entry for the invitation list, with an invited flag that the adapter sets on click and
 * reads on each rebind. Ordering, equality and hashing use the name only, while samePhoneAs
 * compares phone numbers with whitespace removed.
 */
package com.dorsarex.tappmarket.networkinvitation;

public final class NetworkContact implements Comparable {

    public final String name;
    public final String phoneNumber;
    public final boolean primary;
    /**
     * Computed once in the constructor, so a null phoneNumber makes construction throw
     * NullPointerException.
     */
    public final String normalizedPhone;
    public boolean invited = false;


    public NetworkContact(String name, String phoneNumber, boolean primary) {
        this.name = name;
        this.phoneNumber = phoneNumber;
        this.normalizedPhone = normalizePhone(phoneNumber);
        this.primary = primary;
    }

    private String normalizePhone(String phoneNumber) {
        // "\\s" matches any whitespace character, so "555 12 34" becomes "5551234"; dashes and
        // other punctuation are kept.
        return phoneNumber.replaceAll("\\s","");
    }

    public int compareByName(NetworkContact contact) {
        return this.name.compareTo(contact.name);
    }

    public boolean samePhoneAs(NetworkContact other) {
        return this.normalizedPhone.equals(other.normalizedPhone);
    }

    @Override
    public int compareTo(Object o) {
        return compareByName((NetworkContact) o);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        NetworkContact that = (NetworkContact) o;

        // Two contacts with the same name but different numbers are equal here, which is
        // consistent with hashCode and compareTo.
        return name.equals(that.name);

    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        // ArrayAdapter's filter matches typed text against this string, so both the name and the
        // phone number can be searched.
        return this.name + " " + this.phoneNumber;
    }
}
