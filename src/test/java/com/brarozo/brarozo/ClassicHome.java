package com.brarozo.brarozo;

import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

/**
 * What the classic-home job tests share: a member of the classic store (Appsara_1002, uid 102) logged in through
 * the login screens, the app started from its splash into
 * MainActivity with the home page loaded, and a tap on a RecyclerView row.
 */
public final class ClassicHome {
    public static final String STORE = "Appsara_1002";
    public static final String UID = "102";
    /** The store's member of user type 1 (update photo, the floating menu). */
    public static final String EDITOR = "106";

    private ClassicHome() {
    }

    public static MainActivity open() {
        return open(UID);
    }

    /** Logs in as this member (with the mobile the stand-in has for that uid), starts the app and waits until the home page has shown the store's menu. */
    public static MainActivity open(String uid) {
        LoginTest.signIn(STORE, BackendServer.start().data().user(uid).loginId);
        MainActivity home = (MainActivity) StartApp.start();
        AppTestSupport.settle(() -> home.findViewById(R.id.main_scroll) != null
                && home.findViewById(R.id.main_scroll).getVisibility() == View.VISIBLE
                && (ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing()));
        return home;
    }

    /** The fragment of this class on top of the activity's main container. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T top(FragmentActivity a, Class<T> type) {
        Fragment found = null;
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                found = f;
            }
        }
        return (T) found;
    }

    /** Taps the row at this adapter position, as a finger would (down and up on its centre). */
    public static void tap(RecyclerView list, int position) {
        View row = AppTestSupport.row(list, position);
        touch(list, row.getLeft() + row.getWidth() / 2f, row.getTop() + row.getHeight() / 2f);
    }

    /** One finger's down and up at this point of the view, which sends the touch where the screen would. */
    public static void touch(View target, float x, float y) {
        long t = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0);
        target.dispatchTouchEvent(down);
        target.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
