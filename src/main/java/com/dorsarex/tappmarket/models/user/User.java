/*
 * An immutable account profile built in a single constructor call that takes every field by
 * position. It is followed by nested holders, each carrying the data for one profile change or
 * registration step. Equality covers all twenty-five fields, and hashCode mixes the same
 * twenty-five fields so that equal users hash alike. Role checks look up exact strings in the
 * roles list, and toString prints only a short identifying subset.
 */
package com.dorsarex.tappmarket.models.user;

import com.dorsarex.tappmarket.networkinvitation.models.Network;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class User implements Serializable {

    public final String phoneNumber;
    public final String locale;
    public final String name;
    public final long userId;
    public final String retailNetwork;
    public final String phoneBackupNumber;
    /**
     * The list is stored as passed, not copied, so later changes to the caller's list show through
     * here; isAgent and isConsumer call contains on it directly, so it must be non-null before
     * either is used.
     */
    public final List<String> roles;
    public final String profilePictureId;
    public final String emailAddress;
    /**
     * final fixes only the reference; the Date is kept as passed, so anyone holding that object
     * can still change the value this user reports.
     */
    public final Date dateOfBirth;
    public final String businessName;
    public final String timezoneId;
    public final String gender;
    public final boolean emailAddressVerified;
    public final boolean phoneNumberVerified;
    /**
     * Region has no equals or hashCode of its own, so the equals and hashCode here compare regions
     * by instance: two users with separate but identical Region objects are unequal.
     */
    public final Region region;
    public final boolean networkOwner;
    public final boolean networkMember;
    public final boolean canInviteMembers;
    public final String memberOfNetwork;
    public final Network ownedNetwork;
    public final boolean hasFacebookLogin;
    public final boolean hasGoogleLogin;
    public final String country;
    public final String depositCode;

    /**
     * Arguments are assigned with no null checks, copies or validation; many neighbouring
     * parameters share a type, so swapping two of them still compiles.
     */
    public User(String phoneNumber, String locale, String name, long userId, String retailNetwork, String phoneBackupNumber, List<String> roles, String profilePictureId, String emailAddress, Date dateOfBirth, String businessName, String timezoneId, String gender, boolean emailAddressVerified, boolean phoneNumberVerified, Region region, boolean networkOwner, boolean networkMember, boolean canInviteMembers, String memberOfNetwork, Network ownedNetwork, boolean hasFacebookLogin, boolean hasGoogleLogin, String country, String depositCode) {
        this.phoneNumber = phoneNumber;
        this.locale = locale;
        this.name = name;
        this.userId = userId;
        this.retailNetwork = retailNetwork;
        this.phoneBackupNumber = phoneBackupNumber;
        this.roles = roles;
        this.profilePictureId = profilePictureId;
        this.emailAddress = emailAddress;
        this.dateOfBirth = dateOfBirth;
        this.businessName = businessName;
        this.timezoneId = timezoneId;
        this.gender = gender;
        this.emailAddressVerified = emailAddressVerified;
        this.phoneNumberVerified = phoneNumberVerified;
        this.region = region;
        this.networkOwner = networkOwner;
        this.networkMember = networkMember;
        this.canInviteMembers = canInviteMembers;
        this.memberOfNetwork = memberOfNetwork;
        this.ownedNetwork = ownedNetwork;
        this.hasFacebookLogin = hasFacebookLogin;
        this.hasGoogleLogin = hasGoogleLogin;
        this.country = country;
        this.depositCode = depositCode;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass instead of instanceof means that a subclass instance never equals a plain User,
        // which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) return false;

        User user = (User) o;

        // Primitives are compared first as a cheap early exit; a reference field matches when both
        // sides are null or equals holds, so a null on only one side is a mismatch.
        return userId == user.userId
                && emailAddressVerified == user.emailAddressVerified
                && phoneNumberVerified == user.phoneNumberVerified
                && networkOwner == user.networkOwner
                && networkMember == user.networkMember
                && canInviteMembers == user.canInviteMembers
                && hasFacebookLogin == user.hasFacebookLogin
                && hasGoogleLogin == user.hasGoogleLogin
                && (phoneNumber != null ? phoneNumber.equals(user.phoneNumber) : user.phoneNumber == null)
                && (locale != null ? locale.equals(user.locale) : user.locale == null)
                && (name != null ? name.equals(user.name) : user.name == null)
                && (retailNetwork != null ? retailNetwork.equals(user.retailNetwork) : user.retailNetwork == null)
                && (phoneBackupNumber != null ? phoneBackupNumber.equals(user.phoneBackupNumber) : user.phoneBackupNumber == null)
                && (roles != null ? roles.equals(user.roles) : user.roles == null)
                && (profilePictureId != null ? profilePictureId.equals(user.profilePictureId) : user.profilePictureId == null)
                && (emailAddress != null ? emailAddress.equals(user.emailAddress) : user.emailAddress == null)
                && (dateOfBirth != null ? dateOfBirth.equals(user.dateOfBirth) : user.dateOfBirth == null)
                && (businessName != null ? businessName.equals(user.businessName) : user.businessName == null)
                && (timezoneId != null ? timezoneId.equals(user.timezoneId) : user.timezoneId == null)
                && (gender != null ? gender.equals(user.gender) : user.gender == null)
                && (region != null ? region.equals(user.region) : user.region == null)
                && (memberOfNetwork != null ? memberOfNetwork.equals(user.memberOfNetwork) : user.memberOfNetwork == null)
                && (ownedNetwork != null ? ownedNetwork.equals(user.ownedNetwork) : user.ownedNetwork == null)
                && (country != null ? country.equals(user.country) : user.country == null)
                && (depositCode != null ? depositCode.equals(user.depositCode) : user.depositCode == null);
    }

    /**
     * Must use the same fields as equals; country is null-checked like the other fields.
     */
    @Override
    public int hashCode() {
        // Starts from phoneNumber's hash, or 0 when it is null, then for each later field in
        // declaration order multiplies the running total by 31 and adds that field's hash; int
        // overflow simply wraps.
        int result = phoneNumber != null ? phoneNumber.hashCode() : 0;
        result = 31 * result + (locale != null ? locale.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        // Folds the 64-bit id into 32 bits by XORing its high and low halves: for userId
        // 0x100000002 the halves 1 and 2 give 3.
        result = 31 * result + (int) (userId ^ (userId >>> 32));
        result = 31 * result + (retailNetwork != null ? retailNetwork.hashCode() : 0);
        result = 31 * result + (phoneBackupNumber != null ? phoneBackupNumber.hashCode() : 0);
        result = 31 * result + (roles != null ? roles.hashCode() : 0);
        result = 31 * result + (profilePictureId != null ? profilePictureId.hashCode() : 0);
        result = 31 * result + (emailAddress != null ? emailAddress.hashCode() : 0);
        result = 31 * result + (dateOfBirth != null ? dateOfBirth.hashCode() : 0);
        result = 31 * result + (businessName != null ? businessName.hashCode() : 0);
        result = 31 * result + (timezoneId != null ? timezoneId.hashCode() : 0);
        result = 31 * result + (gender != null ? gender.hashCode() : 0);
        // Booleans add 1 for true and 0 for false.
        result = 31 * result + (emailAddressVerified ? 1 : 0);
        result = 31 * result + (phoneNumberVerified ? 1 : 0);
        result = 31 * result + (region != null ? region.hashCode() : 0);
        result = 31 * result + (networkOwner ? 1 : 0);
        result = 31 * result + (networkMember ? 1 : 0);
        result = 31 * result + (canInviteMembers ? 1 : 0);
        result = 31 * result + (memberOfNetwork != null ? memberOfNetwork.hashCode() : 0);
        result = 31 * result + (ownedNetwork != null ? ownedNetwork.hashCode() : 0);
        result = 31 * result + (hasFacebookLogin ? 1 : 0);
        result = 31 * result + (hasGoogleLogin ? 1 : 0);
        result = 31 * result + (country != null ? country.hashCode() : 0);
        result = 31 * result + (depositCode != null ? depositCode.hashCode() : 0);
        return result;
    }

    /**
     * An exact, case-sensitive match on "agent"; this and isConsumer scan the list separately, so
     * one user can hold both roles.
     */
    public boolean isAgent() {
        return roles.contains("agent");
    }

    public boolean isConsumer() {
        return roles.contains("consumer");
    }

    @Override
    public String toString() {
        // Prints only the phone number, name, id and country, so the email, date of birth and
        // deposit code stay out of this text.
        final StringBuilder sb = new StringBuilder("User{");
        sb.append("phoneNumber='").append(phoneNumber).append('\'');
        sb.append(", name='").append(name).append('\'');
        sb.append(", userId=").append(userId);
        sb.append(", country='").append(country).append('\'');
        sb.append('}');
        return sb.toString();
    }

    /**
     * This and the following nested classes are final-field holders with no behaviour, each
     * carrying only the values for one update or registration step.
     */
    public static class PhoneNumberUpdate {
        public final String phoneNumber;

        public PhoneNumberUpdate(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }
    }

    public static class EmailAddressUpdate {
        public final String emailAddress;

        public EmailAddressUpdate(String emailAddress) {
            this.emailAddress = emailAddress;
        }
    }

    /**
     * Keeps the current password beside the new one; nothing here checks that the two differ.
     */
    public static class PasswordUpdate {
        public final String oldPassword;
        public final String newPassword;

        public PasswordUpdate(String oldPassword, String newPassword) {
            this.oldPassword = oldPassword;
            this.newPassword = newPassword;
        }
    }

    public static class SocialNetworkToken {
        public final String token;

        public SocialNetworkToken(String token) {
            this.token = token;
        }
    }

    /**
     * The phone field here is named mobileNumber, unlike phoneNumber on User, so copying data
     * between the two types means renaming it.
     */
    public static class AgentRegistration {
        public final String name;
        public final String mobileNumber;
        public final String emailAddress;
        public final Date dateOfBirth;
        public final String businessName;
        public final Region region;

        public AgentRegistration(String name, String mobileNumber, String emailAddress, Date dateOfBirth, String businessName, Region region) {
            this.name = name;
            this.mobileNumber = mobileNumber;
            this.emailAddress = emailAddress;
            this.dateOfBirth = dateOfBirth;
            this.businessName = businessName;
            this.region = region;
        }
    }

    public static class AgentRegistrationResponse {
        public final String token;

        public AgentRegistrationResponse(String token) {
            this.token = token;
        }
    }

    public static class BusinessNameUpdate {
        public final String businessName;

        public BusinessNameUpdate(String businessName) {
            this.businessName = businessName;
        }
    }

    public static class RegionUpdate {
        public final Region region;

        public RegionUpdate(Region region) {
            this.region = region;
        }
    }

    /**
     * The field is named date rather than dateOfBirth, and the Date is held as passed.
     */
    public static class DateOfBirthUpdate {
        public final Date date;

        public DateOfBirthUpdate(Date date) {
            this.date = date;
        }
    }
    
    public static class NameUpdate {
        public final String name;

        public NameUpdate(String name) {
            this.name = name;
        }
    }
}
