/*
 * Declares the injection entry points for the user-profile activity and its main fragment.
 */
package com.dorsarex.tappmarket.ui.userProfile;

interface UserProfileComponent {

    void injectUserProfileActivity(UserProfileActivity activity);

    void injectMainUserProfileFragment(MainUserProfileFragment fragment);

}
