/*
 * Checks the app's start paths: a first start going launch page, guide, then main screen, a second
 * start skipping the guide, and a guest asking for the second tab being sent to log in. Every test
 * begins with Shop.start, which gives it a fresh server and points api.url at it.
 */
package com.lansatec;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.corelibs.utils.PreferencesHelper;
import com.lansatec.view.enter.LoginActivity;
import com.lansatec.view.guide.GuideActivity;
import com.lansatec.view.guide.LaunchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() throws Exception {
        Shop.start();
    }

    /** Starts the app through its launcher intent and returns the screen the launch page opens. */
    static Intent launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.lansatec");
        // Each call builds a new LaunchActivity, so calling launch() twice in one test plays two
        // app starts; the result is null if the launch page started nothing within the three idle
        // seconds.
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class, launcher).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return shadowOf(launch).getNextStartedActivity();
    }

    @Test
    public void firstStartGoesThroughGuideToMainWhichFetchesTheHotTopic() throws Exception {
        Intent next = launch();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
        ViewPager pager = guide.findViewById(R.id.viewpage);
        // The guide is turned to its last page before its start button is tapped, as a user
        // reaches it.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        guide.findViewById(R.id.tv_start).performClick();
        next = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        final MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The hot topic comes from the server on another thread, so the looper is run until the
        // field is set rather than read at once.
        Shop.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return main.hotTopic != null;
            }
        });
        assertEquals("家乡的味道", main.hotTopic.trendsTitle);
    }

    @Test
    public void secondStartGoesStraightToMain() {
        launch();
        // The first launch leaves FIRST_START stored as "false", and that stored value is what
        // sends the second launch straight to MainActivity.
        assertEquals("false", PreferencesHelper.getData("FIRST_START"));
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void aVisitorAskingForTheHometownTabIsSentToLogIn() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RadioGroup tabs = main.findViewById(R.id.rg_tab);
        // Child 1 of the tab group is the hometown tab; with no saved user the tap opens
        // LoginActivity instead, and the check below shows the first tab stays selected.
        tabs.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(((RadioButton) tabs.getChildAt(0)).isChecked());
    }
}
