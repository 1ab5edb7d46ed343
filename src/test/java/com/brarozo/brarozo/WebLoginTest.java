package com.brarozo.brarozo;

import static com.brarozo.brarozo.AppTestSupport.tap;
import static com.brarozo.brarozo.AppTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.widget.EditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import Healper.ApplicationPreferences;

/** A6: the e-mail login, which the splash opens when apptype is not 1. */
@RunWith(RobolectricTestRunner.class)
public class WebLoginTest {

    @After
    public void tearDown() {
        Sub_Splash_Screen.apptype = 1;
    }

    @Test
    public void wrongPasswordRefusedRightOneOpensTheDynamicHome() {
        Context context = RuntimeEnvironment.getApplication();
        Sub_Splash_Screen.apptype = 2;
        Activity start = StartApp.start();
        assertEquals(Login_Web_Activity.class, start.getClass());
        Login_Web_Activity screen = (Login_Web_Activity) start;
        ((EditText) screen.findViewById(R.id.web_edt_emailid)).setText("demo.user@mail.example");

        ((EditText) screen.findViewById(R.id.web_edt_psw)).setText("wrong-password");
        tap(screen.findViewById(R.id.web_btn_login));
        settle(() -> !screen.pDialog.isShowing());
        assertEquals("Please try again...", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals("", ApplicationPreferences.getValue("login", "", context));

        ((EditText) screen.findViewById(R.id.web_edt_psw)).setText("PASSWORD_PLACEHOLDER");
        tap(screen.findViewById(R.id.web_btn_login));
        settle(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(MainActivity_Dynamic_Home.class, StartApp.classOf(shadowOf(screen).getNextStartedActivity()));
        assertEquals("yes", ApplicationPreferences.getValue("login", context));
        assertEquals("101", ApplicationPreferences.getValue("User_id", context));
    }
}
