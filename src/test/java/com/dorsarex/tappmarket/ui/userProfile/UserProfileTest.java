package com.dorsarex.tappmarket.ui.userProfile;

import static com.dorsarex.tappmarket.testing.Taps.tap;
import static com.dorsarex.tappmarket.testing.Taps.tapItem;

import android.Manifest;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.models.user.Region;
import com.dorsarex.tappmarket.views.DropDownSpinner;
import com.dorsarex.tappmarket.testing.BackendTest;
import com.dorsarex.tappmarket.ui.home.HomeActivity;
import com.dorsarex.tappmarket.ui.home.HomeScreen;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public class UserProfileTest extends BackendTest {

    private static UserProfileActivity openFromDrawerHeader() {
        HomeActivity home = HomeScreen.launch();
        tap(home.findViewById(R.id.editProfileImage));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(UserProfileActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(UserProfileActivity.class, next).setup().get();
    }

    private static Dialog dialog(UserProfileActivity activity, String tag) {
        idle();
        DialogFragment fragment = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        if (fragment == null) {
            // The business details sit inside the main profile fragment and show their dialogs there.
            fragment = (DialogFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container)
                    .getChildFragmentManager().findFragmentByTag(tag);
        }
        return fragment.getDialog();
    }

    @Test
    public void editsTheName() {
        signIn("agent", "agent123");
        UserProfileActivity activity = openFromDrawerHeader();
        tap(activity.findViewById(R.id.nameLayout));
        AlertDialog dialog = (AlertDialog) dialog(activity, "UserName");
        ((EditText) dialog.findViewById(R.id.edit_text)).setText("Budi Hartono");
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        idle();

        assertEquals("Budi Hartono", ((TextView) activity.findViewById(R.id.nameTextView)).getText().toString());
        assertEquals("Budi Hartono", app().getTappMarketService().loadUser().toBlocking().single().name);
    }

    private static void changePassword(UserProfileActivity activity, String oldPassword, String newPassword) {
        tap(activity.findViewById(R.id.changePasswordButton));
        AlertDialog dialog = (AlertDialog) dialog(activity, "changePassword");
        ((EditText) dialog.findViewById(R.id.oldPasswordEditText)).setText(oldPassword);
        ((EditText) dialog.findViewById(R.id.newPasswordEditText)).setText(newPassword);
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        idle();
    }

    /** The phone has a camera, a gallery and storage access: the profile picture's source choice opens the one chosen. */
    @Test
    public void photoSourceChoiceOpensCameraOrGallery() throws Exception {
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        for (String action : new String[]{MediaStore.ACTION_IMAGE_CAPTURE, Intent.ACTION_PICK}) {
            ComponentName app = new ComponentName("com.example." + action.hashCode(), "Main");
            packages.addActivityIfNotPresent(app);
            IntentFilter filter = new IntentFilter(action);
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            if (action.equals(Intent.ACTION_PICK)) {
                filter.addDataType("image/*");
            }
            packages.addIntentFilterForActivity(app, filter);
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // As on a phone, the public Pictures folder sits in the external storage.
        ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getParentFile().toPath());
        signIn("agent", "agent123");
        UserProfileActivity activity = openFromDrawerHeader();

        String[] sources = {"Take a photo", "Choose an image"};
        String[] opened = {MediaStore.ACTION_IMAGE_CAPTURE, Intent.ACTION_PICK};
        for (int i = 0; i < 2; i++) {
            tap(activity.findViewById(R.id.imageChooserLayout));
            tapItem(((AlertDialog) ShadowDialog.getLatestDialog()).getListView(), sources[i]);
            assertEquals(opened[i], shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
        }
    }

    @Test
    public void changesThePasswordOnlyWithTheOldOne() {
        signIn("consumer", "consumer123");
        UserProfileActivity activity = openFromDrawerHeader();
        changePassword(activity, "wrong-old", "baru4567");
        DialogFragment error = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("passwordChangeError");
        assertNotNull(error);
        error.dismiss();
        idle();
        assertEquals(1002, signIn("consumer", "consumer123").userId);

        changePassword(activity, "consumer123", "baru4567");
        assertEquals(1002, signIn("consumer", "baru4567").userId);
    }

    @Test
    public void picksTheBusinessRegionFromTheRegionList() {
        signIn("agent", "agent123");
        UserProfileActivity activity = openFromDrawerHeader();
        tap(activity.findViewById(R.id.regionLayout));
        AlertDialog dialog = (AlertDialog) dialog(activity, "regionPicker");
        // DKI Jakarta, then Jakarta Pusat, then Gambir, from the region database.
        ((DropDownSpinner) dialog.findViewById(R.id.provinceSpinner)).setSelection(0);
        ((DropDownSpinner) dialog.findViewById(R.id.cityRegencySpinner)).setSelection(0);
        ((DropDownSpinner) dialog.findViewById(R.id.districtSpinner)).setSelection(0);
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        idle();

        Region region = app().getTappMarketService().loadUser().toBlocking().single().region;
        assertEquals("DKI Jakarta/Jakarta Pusat/Gambir", region.region1 + "/" + region.region2 + "/" + region.region3);
    }
}
