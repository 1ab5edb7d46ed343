package com.brarozo.brarozo;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/** What the dynamic-home tests share: the logged-in demo user of Appsara_1086 (uid 101) and view lookups. */
public final class DynamicHomeSupport {

    /** The controller of the last home() (to pause and resume it). */
    static ActivityController<MainActivity_Dynamic_Home> controller;
    /** The home the login started. */
    private static Intent started;

    private DynamicHomeSupport() {
    }

    /** Starts a fresh stand-in (no entries or pushes of earlier tests) and logs in as 9876543210 in Appsara_1086. */
    static void loggedIn() {
        BackendServer.stop();
        started = LoginTest.signIn("Appsara_1086", "9876543210");
    }

    /** The dynamic home as the login opens it, its first page loaded. */
    public static MainActivity_Dynamic_Home home() {
        loggedIn();
        return open();
    }

    /** The dynamic home the login started. */
    static MainActivity_Dynamic_Home open() {
        controller = Robolectric.buildActivity(MainActivity_Dynamic_Home.class, started).setup();
        MainActivity_Dynamic_Home a = controller.get();
        AppTestSupport.settle(() -> find(a.findViewById(R.id.main_fragment), "Site survey") != null);
        return a;
    }

    /** The first shown TextView under root whose text is text, or null. */
    public static TextView find(View root, String text) {
        for (TextView t : texts(root)) {
            if (t.getText().toString().trim().equals(text)) {
                return t;
            }
        }
        return null;
    }

    static List<TextView> texts(View root) {
        List<TextView> out = new ArrayList<>();
        if (root instanceof TextView && root.isShown()) {
            out.add((TextView) root);
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return out;
    }

    /** Clicks the view showing text, or its nearest parent that has a click listener. */
    public static void tap(View root, String text) {
        View v = find(root, text);
        if (v == null) {
            throw new AssertionError("no view shows '" + text + "'");
        }
        while (!v.hasOnClickListeners() && !v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        AppTestSupport.tap(v);
    }
}
