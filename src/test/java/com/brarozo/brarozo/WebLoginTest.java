/*
 * Tests the e-mail login that the splash opens when Sub_Splash_Screen.apptype is 2. A wrong
 * password gives a toast, starts nothing and stores no login. The right password stores login
 * "yes" and user id "101" and opens the dynamic home, where the test waits for the web store's
 * texts. apptype is static and so outlives a single test, which is why tearDown sets it back to 1
 * for the tests that follow.
 */
package com.brarozo.brarozo;

import static com.brarozo.brarozo.AppTestSupport.tap;
import static com.brarozo.brarozo.AppTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import Fragments.Dynamic_Home_MainFragment;
import Healper.ApplicationPreferences;

/** The e-mail login, which the splash opens when apptype is not 1. */
@RunWith(RobolectricTestRunner.class)
public class WebLoginTest {

    @After
    public void tearDown() {
        // Restores the static value after each test, including a failed one.
        Sub_Splash_Screen.apptype = 1;
    }

    @Test
    public void wrongPasswordRefusedRightOneOpensTheDynamicHome() {
        Context context = RuntimeEnvironment.getApplication();
        // Set before StartApp.start, so the splash reads it when choosing where to route.
        Sub_Splash_Screen.apptype = 2;
        Activity start = StartApp.start();
        assertEquals(Login_Web_Activity.class, start.getClass());
        Login_Web_Activity screen = (Login_Web_Activity) start;
        ((EditText) screen.findViewById(R.id.web_edt_emailid)).setText("demo.user@mail.example");

        ((EditText) screen.findViewById(R.id.web_edt_psw)).setText("wrong-password");
        tap(screen.findViewById(R.id.web_btn_login));
        // Waits until the login's progress dialog is closed, meaning the request has ended, before
        // checking the toast.
        settle(() -> !screen.pDialog.isShowing());
        assertEquals("Please try again...", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
        // The "login" key is still unset, so the default "" comes back.
        assertEquals("", ApplicationPreferences.getValue("login", "", context));

        ((EditText) screen.findViewById(R.id.web_edt_psw)).setText("PASSWORD_PLACEHOLDER");
        tap(screen.findViewById(R.id.web_btn_login));
        // peek leaves the intent in the queue, so the next line still gets it.
        settle(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent home = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity_Dynamic_Home.class, StartApp.classOf(home));
        assertEquals("yes", ApplicationPreferences.getValue("login", context));
        // The user id the login reply gave for this account.
        assertEquals("101", ApplicationPreferences.getValue("User_id", context));

        // the home shows the web store's page and drawer, and its link opens the asking user's account
        MainActivity_Dynamic_Home a = Robolectric.buildActivity(MainActivity_Dynamic_Home.class, home).setup().get();
        // The home fills its main fragment after loading, so the test waits for the offers text to
        // appear.
        settle(() -> DynamicHomeSupport.find(a.findViewById(R.id.main_fragment), "Web store offers") != null);
        // The home's static item list starts with the web store's entry.
        assertEquals("Web store", Dynamic_Home_MainFragment.items_home.get(0).Text);
        DynamicHomeSupport.tap(a.findViewById(R.id.main_fragment), "Web store offers");
        // The page opened from the offers link shows the signed-in user's e-mail address.
        settle(() -> DynamicHomeSupport.find(a.findViewById(R.id.main_fragment), "demo.user@mail.example") != null);
    }
}
