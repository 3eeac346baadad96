/*
 * Launches MainActivity under Robolectric and checks what happens when it starts and when it
 * returns to the front. A splash dialog shows, a React root view loads the DriverApp component
 * through the application's shared instance manager, and posted notifications are cancelled.
 */
package com.lorravel.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.view.ViewGroup;

import com.facebook.react.ReactRootView;
import com.facebook.soloader.SoLoader;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
    private final NotificationManager notifications = app.getSystemService(NotificationManager.class);

    @BeforeClass
    public static void noNativeLibraries() {
        // Test mode stops SoLoader from loading native libraries, which the test JVM does not
        // have.
        SoLoader.setInTestMode();
    }

    @Test
    public void launchShowsSplashThenDriverAppAndCancelsNotifications() {
        notifications.notify(1, new Notification());

        // setup takes the activity through create, start and resume, so the notification posted
        // before it must be gone by the end.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ViewGroup content = activity.findViewById(android.R.id.content);
        ReactRootView root = (ReactRootView) content.getChildAt(0);
        assertEquals("DriverApp", ReflectionHelpers.callInstanceMethod(root, "getJSModuleName"));
        // The same instance manager shows that the activity reuses the host's React instance and
        // does not build its own.
        assertSame(app.getReactNativeHost().getReactInstanceManager(), root.getReactInstanceManager());
        assertEquals(0, shadowOf(notifications).size());
    }

    @Test
    public void returnToTheAppCancelsNotificationsAgain() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup().pause();
        notifications.notify(2, new Notification());

        // The notification was posted while the activity was paused, so only this resume can have
        // cancelled it.
        controller.resume();

        assertEquals(0, shadowOf(notifications).size());
    }
}
