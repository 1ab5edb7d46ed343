/*
 * Tests where the splash sends the user. routeFor signs a store user in, builds a fresh splash,
 * runs the main looper for four seconds of its time, and returns the class of the first activity
 * the splash started. With the permissions granted, each stored store login goes to its own home.
 * Without them, the splash first starts only the system permission request and routes once, after
 * the result is delivered.
 */
package com.brarozo.brarozo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The splash routes a stored login to the home its store's HomePageDesign names, once, after the permission dialog. */
@RunWith(RobolectricTestRunner.class)
public class SplashRoutingTest {

    private Class<?> routeFor(String store, String mobile) {
        LoginTest.signIn(store, mobile);
        Activity splash = Robolectric.buildActivity(Sub_Splash_Screen.class).setup().get();
        // Advances the main looper clock by four seconds and runs the work due in that time, so a
        // delayed route has fired.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        return StartApp.classOf(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void storedLoginOpensItsHome() {
        // Granted once for all three sign-ins, so none of them stops at the permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(StartApp.PERMISSIONS);
        assertEquals(MainActivity_shopping.class, routeFor("Appsara_5025", "9811122233"));
        assertEquals(MainActivity_Dynamic_Home.class, routeFor("Appsara_1086", "9876543210"));
        assertEquals(MainActivity.class, routeFor("Appsara_1002", "9123456780"));
    }

    @Test
    public void routesOnceAfterThePermissionDialog() {
        Sub_Splash_Screen splash = Robolectric.buildActivity(Sub_Splash_Screen.class).setup().get();
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        // With nothing granted, the first activity started is the system permission request,
        // recognised by its action.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(splash).getNextStartedActivity().getAction());
        // Nothing else is started yet: routing waits for the result.
        assertNull(shadowOf(splash).getNextStartedActivity());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(StartApp.PERMISSIONS);
        int[] granted = new int[StartApp.PERMISSIONS.length];
        java.util.Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        // Robolectric does not answer the request itself, so the result is delivered by hand:
        // request code 1, every permission granted.
        splash.onRequestPermissionsResult(1, StartApp.PERMISSIONS, granted);
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);

        // With no login stored in this test, the route is the login screen.
        assertEquals(Login_Activity.class, StartApp.classOf(shadowOf(splash).getNextStartedActivity()));
        // Only one activity is started after the result.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
