/*
 * Drives the login flow through Robolectric activities against the backend that BackendServer
 * starts. login fills in the store id and mobile and returns whatever screen Login_Activity starts
 * next. verify types the code carried in the intent's OTPDATA extra and returns the screen that
 * follows. signIn chains login, verify, Register and, when the intro appears, its pages until it
 * reaches a home. The tests check which screen comes next, what ApplicationPreferences holds, and
 * the toasts shown when a login is refused; the ANDROID_ID setting stands for the phone's
 * identity.
 */
package com.brarozo.brarozo;

import static com.brarozo.brarozo.AppTestSupport.tap;
import static com.brarozo.brarozo.AppTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import Healper.ApplicationPreferences;
import backend.BackendServer;

/** Log in with store id and mobile. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * The Robolectric application; the tests read preferences through it and write the ANDROID_ID
     * setting through its content resolver.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Starts the backend before each test's first login; signIn does this again itself because
        // it is also called from test classes without this setUp.
        BackendServer.start();
        // Gives the phone an id; refusals later switches it to "registered-phone" to get past the
        // phone lock of store Appsara_1002.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "this-phone");
    }

    /** Types the store id and mobile on the login screen, taps login, waits for both calls; the next screen or null. */
    static Intent login(String store, String mobile) {
        // setup() takes the activity through create, start and resume, so its fields exist before
        // text is typed into them.
        Login_Activity login = Robolectric.buildActivity(Login_Activity.class).setup().get();
        ((EditText) login.findViewById(R.id.edt_id)).setText(store);
        ((EditText) login.findViewById(R.id.edt_email_l)).setText(mobile);
        tap(login.findViewById(R.id.txt_login));
        // The login tap shows pDialog while the backend calls run; settling until it hides is how
        // login knows both calls have ended.
        settle(() -> !login.pDialog.isShowing());
        // Null when nothing was started, which refusals relies on; getNextStartedActivity also
        // consumes the intent, so a second read would return null.
        return shadowOf(login).getNextStartedActivity();
    }

    @Test
    public void newMobileGoesToOtpThenRegistrationAndRegisteredOneToOtpThenItsHome() {
        String store = "Appsara_1086";
        // A mobile with no account still gets an OTP, and the code in the intent must equal the
        // latest code the backend recorded for that store and mobile.
        Intent otp = login(store, "9811100001");
        assertEquals(OTPVerify_Activity.class, StartApp.classOf(otp));
        assertEquals(BackendServer.current().data().otps().latest(store, "9811100001"), otp.getStringExtra("OTPDATA"));
        // Login has already stored the mobile as id and the store as db_name; User_id stays empty
        // because the number has no account yet.
        assertEquals("9811100001", ApplicationPreferences.getValue("id", context));
        assertEquals(store, ApplicationPreferences.getValue("db_name", context));
        assertEquals("", ApplicationPreferences.getValue("User_id", context));

        // For a new number, verifying the OTP leads to the registration form, whose email field
        // starts empty.
        Intent registration = verify(otp);
        assertEquals(Regiser_Activity.class, StartApp.classOf(registration));
        Regiser_Activity form = Robolectric.buildActivity(Regiser_Activity.class, registration).setup().get();
        assertEquals("", ((EditText) form.findViewById(R.id.edt_email)).getText().toString());

        // A registered number: login alone fills User_id and user_email from the backend, before
        // any OTP is verified.
        otp = login(store, "9876543210");
        assertEquals("101", ApplicationPreferences.getValue("User_id", context));
        assertEquals("demo.user@mail.example", ApplicationPreferences.getValue("user_email", context));
        Regiser_Activity profile = Robolectric.buildActivity(Regiser_Activity.class, verify(otp)).setup().get();
        assertEquals("demo.user@mail.example", ((EditText) profile.findViewById(R.id.edt_email)).getText().toString());
        // Register starts the next screen only after its backend call, hence the settle on
        // peekNextStartedActivity, which looks at the intent without consuming it.
        tap(profile.findViewById(R.id.txt_regist));
        settle(() -> shadowOf(profile).peekNextStartedActivity() != null);
        // design 3 with intro pictures: the intro first, then the dynamic home
        assertEquals(StartScreen_Activity.class, StartApp.classOf(shadowOf(profile).getNextStartedActivity()));
        // The session is now marked as logged in, with home design "3", the design whose intro
        // screen was just checked.
        assertEquals("yes", ApplicationPreferences.getValue("login", context));
        assertEquals("3", ApplicationPreferences.getValue("HomePageDesign", context));
    }

    /**
     * Logs in as a user would: store id and mobile, the OTP the app was sent, Register on the profile it fills in, and
     * Next to the intro's Skip where it shows, on a phone with an id; the intent of the home the app starts.
     */
    static Intent signIn(String store, String mobile) {
        // Sets up the backend and the phone id itself, so callers such as LogoutTest need no setup
        // of their own.
        BackendServer.start();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "this-phone");
        Regiser_Activity profile = Robolectric.buildActivity(Regiser_Activity.class, verify(login(store, mobile))).setup().get();
        tap(profile.findViewById(R.id.txt_regist));
        settle(() -> shadowOf(profile).peekNextStartedActivity() != null);
        Intent home = shadowOf(profile).getNextStartedActivity();
        // Only homes with intro pictures go through StartScreen_Activity; any other home intent is
        // returned as it is.
        if (StartApp.classOf(home) == StartScreen_Activity.class) {
            StartScreen_Activity intro = Robolectric.buildActivity(StartScreen_Activity.class, home).setup().get();
            // Taps Next until Skip becomes visible, so the loop ends on the intro's last page
            // however many pictures the store has.
            while (!intro.findViewById(R.id.next_start_Skip).isShown()) {
                tap(intro.findViewById(R.id.next_start_btn));
            }
            tap(intro.findViewById(R.id.next_start_Skip));
            home = shadowOf(intro).getNextStartedActivity();
        }
        return home;
    }

    /**
     * Opens the OTP screen from the login intent and enters the very code that intent carries; the
     * next intent is read right after the tap, with no settle.
     */
    static Intent verify(Intent otp) {
        OTPVerify_Activity screen = Robolectric.buildActivity(OTPVerify_Activity.class, otp).setup().get();
        ((EditText) screen.findViewById(R.id.edt_put_otp)).setText(otp.getStringExtra("OTPDATA"));
        tap(screen.findViewById(R.id.txt_verify_otp));
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void refusals() {
        // An unknown store starts no screen and leaves API_CHANGE unset.
        assertNull(login("Appsara_0000", "9811100002"));
        assertNull(ApplicationPreferences.getValue("API_CHANGE", context));

        // An empty mobile and a non-numeric one ("98ab") are both refused on the screen with the
        // same toast.
        assertNull(login("Appsara_1086", ""));
        assertEquals("Please enter your mobile number", ShadowToast.getTextOfLatestToast());
        // Clearing the toasts ensures the next assertion sees a toast from the "98ab" attempt, not
        // the one left by the empty mobile.
        ShadowToast.reset();
        assertNull(login("Appsara_1086", "98ab"));
        assertEquals("Please enter your mobile number", ShadowToast.getTextOfLatestToast());

        // Appsara_1002 locks an account to the phone that registered it, and 9000000002 registered on another phone
        assertNull(login("Appsara_1002", "9000000002"));
        assertEquals("Already Login Other Mobile.Please Contact Admin.", ShadowToast.getTextOfLatestToast());
        // With the registered phone's id, the same store and number now reach the OTP screen.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "registered-phone");
        assertEquals(OTPVerify_Activity.class, StartApp.classOf(login("Appsara_1002", "9000000002")));

        // 9000000001 waits for approval
        assertNull(login("Appsara_1002", "9000000001"));
        assertEquals("Not authorised to use app.", ShadowToast.getTextOfLatestToast());
    }
}
