/*
 * Runs one OTP screen from a real login intent. A wrong code is refused. After 61 s of main-looper
 * time the voice call reads out the first code, and after another 61 s a resend issues a second
 * code; from then on only the second code is accepted, and it leads to registration with LoginMode
 * "0". OtpBook from the backend's data records the codes and calls the test compares against.
 */
package com.brarozo.brarozo;

import static com.brarozo.brarozo.AppTestSupport.tap;
import static com.brarozo.brarozo.AppTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import backend.BackendServer;
import backend.OtpBook;

/** Verify the OTP sent at login: wrong code, voice call and resend after 60 s, right code. */
@RunWith(RobolectricTestRunner.class)
public class OtpVerifyTest {

    @Test
    public void wrongRefusedVoiceCallResendGivesANewCodeRightAccepted() {
        BackendServer.start();
        OtpBook otps = BackendServer.current().data().otps();
        Intent fromLogin = LoginTest.login("Appsara_1086", "9811100010");
        String first = fromLogin.getStringExtra("OTPDATA");
        OTPVerify_Activity screen = Robolectric.buildActivity(OTPVerify_Activity.class, fromLogin).setup().get();
        EditText code = screen.findViewById(R.id.edt_put_otp);
        View verify = screen.findViewById(R.id.txt_verify_otp);

        // "1" never matches an issued code, so no screen may start.
        code.setText("1");
        tap(verify);
        assertEquals("Invalid verification code.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());

        // the call and resend show only after 60 s, and each of them starts the 60 s again
        assertFalse(screen.findViewById(R.id.txt_voice_otp).isShown());
        // Advances the main looper 61 s, one second past the 60 s wait, so the voice call option
        // appears.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        // Counting calls beforehand puts the new call at index calls.
        int calls = otps.calls().size();
        tap(screen.findViewById(R.id.txt_voice_otp));
        settle(() -> !screen.pDialog.isShowing());
        assertEquals("Calling 9811100010 now: your verification code will be read out.", ShadowToast.getTextOfLatestToast());
        assertEquals(calls + 1, otps.calls().size());
        // The voice call reads out the first code rather than issuing a new one.
        assertEquals(first, otps.calls().get(calls).code);

        // The call restarted the wait, so resend stays hidden until another 60 s have passed.
        assertEquals(View.GONE, screen.findViewById(R.id.lin_resend).getVisibility());
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.lin_resend).getVisibility());
        tap(screen.findViewById(R.id.txt_resend_otp));
        settle(() -> !screen.pDialog.isShowing());
        assertEquals("OTP sent Successfully.", ShadowToast.getTextOfLatestToast());
        String second = otps.latest("Appsara_1086", "9811100010");
        // Resend produces a code different from the first.
        assertNotEquals(first, second);

        code.setText(first);
        tap(verify);
        // Once resent, the first code is refused.
        assertNull(shadowOf(screen).getNextStartedActivity());
        code.setText(second);
        tap(verify);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(Regiser_Activity.class, StartApp.classOf(next));
        assertEquals("0", next.getStringExtra("LoginMode"));
        // The screen finishes after a correct code, so Back cannot return to it.
        assertTrue(screen.isFinishing());
    }
}
