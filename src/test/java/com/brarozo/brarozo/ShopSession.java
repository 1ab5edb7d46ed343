package com.brarozo.brarozo;

import static com.brarozo.brarozo.AppTestSupport.settle;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import Healper.ApplicationPreferences;
import backend.BackendServer;
import backend.ShoppingRoutes;

/** The shopping job tests' start: a fresh stand-in and the shopper of Appsara_5025 signed in through the login screens. */
public final class ShopSession {
    public static final String STORE = "Appsara_5025";
    public static final String USER = "501";
    /** The home the login started. */
    private static Intent started;

    private ShopSession() {
    }

    /** Restarts the stand-in (fresh seed), clears the phone's preferences as a fresh install and logs the shopper in. */
    public static void signIn() {
        BackendServer.stop();
        ApplicationPreferences.clearAll(RuntimeEnvironment.getApplication());
        started = LoginTest.signIn(STORE, "9811122233");
    }

    /** Opens the shopping home the login started and waits until its menu call has ended. */
    public static MainActivity_shopping openHome() {
        MainActivity_shopping a = Robolectric.buildActivity(MainActivity_shopping.class, started).setup().get();
        settle(() -> a.findViewById(R.id.main_scroll) != null
                && a.findViewById(R.id.main_scroll).getVisibility() == View.VISIBLE);
        return a;
    }

    /**
     * Taps row {@code position} of a list as a finger would: the DOWN and UP events at the row's centre go to the
     * list's item touch listeners (the app's RecyclerItemClickListener), the way RecyclerView hands them on.
     */
    @SuppressWarnings("unchecked")
    public static void tap(RecyclerView rv, int position) {
        View row = AppTestSupport.row(rv, position);
        float x = (row.getLeft() + row.getRight()) / 2f;
        float y = (row.getTop() + row.getBottom()) / 2f;
        long t = SystemClock.uptimeMillis();
        try {
            Field f = RecyclerView.class.getDeclaredField("mOnItemTouchListeners");
            f.setAccessible(true);
            for (RecyclerView.OnItemTouchListener l : new ArrayList<>((List<RecyclerView.OnItemTouchListener>) f.get(rv))) {
                l.onInterceptTouchEvent(rv, MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
                l.onInterceptTouchEvent(rv, MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        ShadowLooper.idleMainLooper();
    }

    /** The stand-in's shopping state; read it inside synchronized (stateLock()). */
    public static ShoppingRoutes shop() {
        return ShoppingRoutes.current();
    }

    public static Object stateLock() {
        return BackendServer.current().data();
    }
}
