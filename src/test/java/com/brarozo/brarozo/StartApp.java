package com.brarozo.brarozo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import backend.BackendServer;

/**
 * The app's start under Robolectric, as a user would: the backend stand-in, then the launcher
 * activity with its permissions granted, then every screen it opens in turn; prints the screen it comes to rest on.
 * Run it with the README's start command (it is not part of the test suite).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /** The permissions the splash asks for. */
    static final String[] PERMISSIONS = new Sub_Splash_Screen().PERMISSIONS;

    /** Launches the app with its permissions granted and follows it to the screen it reaches. */
    static Activity start() {
        BackendServer.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        Activity activity = Robolectric.buildActivity(Sub_Splash_Screen.class).setup().get();
        for (int step = 0; step < 10; step++) {
            ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) {
                break;
            }
            activity = Robolectric.buildActivity(classOf(next), next).setup().get();
        }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return activity;
    }

    @SuppressWarnings("unchecked")
    static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The visible texts and hints of a view tree, one a line. */
    static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (text.getText().length() > 0) {
                out.append("  ").append(text.getText()).append('\n');
            } else if (text.getHint() != null && text.getHint().length() > 0) {
                out.append("  [").append(text.getHint()).append("]\n");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                out.append(texts(group.getChildAt(i)));
            }
        }
        return out.toString();
    }

    @Test
    public void run() {
        Activity activity = start();
        StringBuilder screen = new StringBuilder("Screen: ").append(activity.getClass().getSimpleName()).append('\n');
        if (activity instanceof FragmentActivity) {
            for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                screen.append("Fragment: ").append(fragment.getClass().getSimpleName()).append('\n');
            }
        }
        screen.append(texts(activity.getWindow().getDecorView()));
        System.out.println(screen);
    }
}
