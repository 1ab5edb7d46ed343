/*
 * On a fresh install, following the app from the splash through each screen it opens ends at
 * Login_Activity.
 */
package com.brarozo.brarozo;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashStartTest {

    @Test
    public void freshInstallStartsAtLogin() {
        assertEquals(Login_Activity.class, StartApp.start().getClass());
    }
}
