package com.brarozo.brarozo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewParent;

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

    /** Taps a view as a user can: only one that is on screen (it and all its parents visible) and has height there. */
    public static void tap(View view) {
        ShadowLooper.idleMainLooper(); // the screen lays out what it has just shown before a user can see it
        assertTrue("tapped a view the user cannot see", view.isShown());
        assertTrue("tapped a view that is 0 px high on this screen", view.getHeight() > 0);
        view.performClick();
    }

    /** A home's bar: at the top of the screen with height, in the store's colour, holding the title, with the page below it. */
    public static void assertTopBar(Activity home, int barId, String storeColour) {
        ShadowLooper.idleMainLooper();
        View bar = home.findViewById(barId);
        View title = home.findViewById(R.id.txt_app_name);
        int[] barAt = new int[2], screenAt = new int[2], pageAt = new int[2];
        bar.getLocationInWindow(barAt);
        home.findViewById(android.R.id.content).getLocationInWindow(screenAt);
        home.findViewById(R.id.main_fragment).getLocationInWindow(pageAt);
        assertEquals(screenAt[1], barAt[1]);
        assertTrue(bar.isShown() && bar.getHeight() > 0);
        assertEquals(Color.parseColor(storeColour), ((ColorDrawable) bar.getBackground()).getColor());
        assertTrue(title.isShown() && title.getHeight() > 0);
        ViewParent in = title.getParent();
        while (in != null && in != bar) {
            in = in.getParent();
        }
        assertEquals(bar, in);
        assertTrue(pageAt[1] >= barAt[1] + bar.getHeight());
    }

    /** The row at this adapter position as the list shows it on this screen, scrolled to; fails where the list has no room for it. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        View row = list.getLayoutManager().findViewByPosition(position);
        assertTrue("no row " + position + " of " + list.getAdapter().getItemCount() + " with height on this screen",
                row != null && row.getHeight() > 0);
        return row;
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
}
