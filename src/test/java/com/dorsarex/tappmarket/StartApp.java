/*
 * start() resolves the launcher intent and builds that activity with Robolectric. It follows one
 * hand-over to the activity the launcher starts, then lets show() print and draw the result.
 * activityClass turns an intent's component name into a class by reflection, and printTexts walks
 * the view tree depth first. Output goes to standard output and to target/start-1.png and
 * target/start-2.png.
 */
package com.dorsarex.tappmarket;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorsarex.tappmarket.testing.BackendTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a phone would, against the backend stand-in: the manifest's Application (which
 * Robolectric creates), then the LAUNCHER activity. Prints the texts of each screen that comes up
 * and saves a PNG of it where Robolectric can draw (x86). A first run shows onboarding, so the app
 * is launched a second time, as a user opening it again would.
 * Not part of the test suite (surefire picks no class named so): mvn -q test -Dtest=StartApp
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends BackendTest {

    @Test
    public void start() throws IOException {
        System.out.println("Backend stand-in: " + backend.baseUrl());
        // Both launches run in the same test, so whatever the first launch stored is still in
        // place for the second.
        for (int launch = 1; launch <= 2; launch++) {
            Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            Activity activity = Robolectric.buildActivity(activityClass(intent), intent).setup().get();
            // A launcher activity that finishes at once hands over to the screen it started.
            Intent next = shadowOf(activity).getNextStartedActivity();
            // Only one hand-over is followed; whatever that second activity does next is not
            // chased.
            if (activity.isFinishing() && next != null) {
                activity = Robolectric.buildActivity(activityClass(next), next).setup().get();
            }
            idle();
            show(activity, new File("target/start-" + launch + ".png"));
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            // A class that cannot be found is rethrown unchecked, so the test fails with the cause
            // attached.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void show(Activity activity, File png) throws IOException {
        View root = activity.getWindow().getDecorView();
        System.out.println("\n== " + activity.getClass().getSimpleName() + " ==");
        printTexts(root);
        // os.arch reads, for example, amd64 on a 64-bit Intel JVM and aarch64 on Arm. Any other
        // value prints the reason and skips the picture, while the texts are still printed.
        if (!System.getProperty("os.arch").matches("amd64|x86_64|x86")) {
            System.out.println("(no screenshot: Robolectric draws on x86 only, this is " + System.getProperty("os.arch") + ")");
            return;
        }
        // The bitmap takes the decor view's size from its last layout, which setup() and idle()
        // have run.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("(screenshot: " + png.getAbsolutePath() + ")");
    }

    private static void printTexts(View view) {
        // A view that is INVISIBLE or GONE is skipped along with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and edit fields are TextView subclasses, so their labels and contents print too,
        // while empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
