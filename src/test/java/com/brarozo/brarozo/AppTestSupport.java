package com.brarozo.brarozo;

import static org.junit.Assert.fail;

import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

/** What the job tests share: waiting for the app's background calls to the backend stand-in. */
public final class AppTestSupport {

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
}
