package com.brarozo.brarozo;

import static com.brarozo.brarozo.AppTestSupport.tap;
import static com.brarozo.brarozo.AppTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import Healper.ApplicationPreferences;
import backend.BackendServer;

/** Log out from each home's drawer back to the login screen, the session cleared. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** Logs in through the login screens and opens the home the app starts, which must be this one. */
    private void logoutFrom(Class<? extends Activity> home, String store, String mobile) {
        Intent started = LoginTest.signIn(store, mobile);
        assertEquals(home, StartApp.classOf(started));
        Activity screen = Robolectric.buildActivity(home, started).setup().get();
        // the home has loaded its page (its progress dialog is gone) before the user logs out
        settle(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        shadowOf(screen).clearNextStartedActivities();
        tap(screen.findViewById(R.id.img_menu)); // opens the drawer
        tap(screen.findViewById(R.id.txt_logout));
        tap(((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        settle(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(Login_Activity.class, StartApp.classOf(shadowOf(screen).getNextStartedActivity()));
        assertNull(ApplicationPreferences.getValue("login", context));
        assertNull(ApplicationPreferences.getValue("User_id", context));
        assertNull(ApplicationPreferences.getValue("db_name", context));
    }

    @Test
    public void logoutFromEachHome() {
        BackendServer.stop();
        BackendServer.start();
        logoutFrom(MainActivity.class, "Appsara_1002", "9123456780");
        logoutFrom(MainActivity_Dynamic_Home.class, "Appsara_1086", "9876543210");
        logoutFrom(MainActivity_shopping.class, "Appsara_5025", "9811122233");
    }
}
