package com.brarozo.brarozo;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.View;

import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

/** What the job tests share: waiting for the app's background calls to the backend stand-in. */
public final class AppTestSupport {

    /** The phone's shared storage, one for the whole run (FileProvider keeps the root it first sees). */
    private static Path storage;

    private AppTestSupport() {
    }

    /**
     * Runs the main looper (and the app's AsyncTasks, which call the stand-in on their own threads)
     * until the condition holds, for at most 20 seconds.
     */
    public static void settle(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("the app did not get there in 20 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Points the phone's external storage, and its public Pictures folder inside it as on a phone, at one
     * folder for the whole run, and returns it.
     */
    public static Path sharedStorage() throws IOException {
        if (storage == null) {
            storage = Files.createTempDirectory("storage");
        }
        ShadowEnvironment.setExternalStorageDirectory(storage);
        ShadowEnvironment.setExternalStoragePublicDirectory(storage);
        return storage;
    }

    /** Taps the view as a user can: only a view that is shown. */
    public static void tap(View v) {
        assertTrue(v.isShown());
        v.performClick();
    }
}
