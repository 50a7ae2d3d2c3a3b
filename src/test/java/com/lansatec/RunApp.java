/*
 * Starts the app under Robolectric through the package's launcher intent and lets the launch page
 * choose its next screen. It then builds that screen from the intent the launch page started and
 * prints the class names reached, with the api.url system property. It asserts nothing, so the
 * printed lines are its only result.
 */
package com.lansatec;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.lansatec.view.guide.LaunchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** The README's start command: launches the app against the server named by -Dapi.url and prints the screen it reaches. */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

    @Test
    public void run() throws Exception {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.lansatec");
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class, launcher).setup().get();
        System.out.println("Started " + launch.getClass().getSimpleName() + " (api.url=" + System.getProperty("api.url") + ")");
        // Three seconds of main-looper time let queued and delayed work on the launch page run,
        // including starting the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(launch).getNextStartedActivity();
        // The screen class is read from the started intent's component, so whichever screen the
        // launch page chose is built, with that same intent.
        Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        System.out.println("Reached " + screen.getClass().getSimpleName());
    }
}
