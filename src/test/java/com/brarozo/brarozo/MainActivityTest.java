/*
 * Exercises the classic home, MainActivity as opened by ClassicHome.open, through its drawer;
 * every drawer item is reached by tapping img_menu first. Help, contact us and terms are checked
 * through the HTML their WebView last loaded with a base URL, and the dynamic home through its
 * laid-out sections. Further tests cover a touch on the empty part of Help, the user change
 * dialog, the colour picker and sharing pictures. page waits for a fragment of a given type to
 * come to the top and then for its WebView data; find searches a view tree depth first for the
 * first view of a type.
 */
package com.brarozo.brarozo;

import static com.brarozo.brarozo.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import Fragments.Dynamic_Home_Fragment;
import Fragments.Help_Fragment;
import Fragments.Home_Fragment;
import Fragments.contact_us_Fragment;
import Fragments.teams_condi_Fragment;
import Healper.ApplicationPreferences;

/**
 * Each test opens its own home with ClassicHome.open, so no state is carried from one test method
 * to the next.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** The drawer's help, contact us and terms pages show the store's texts; its "Dynamic home" shows the store's page. */
    @Test
    public void helpContactAndTermsShowTheStoreTexts() {
        MainActivity home = ClassicHome.open();
        tap(home.findViewById(R.id.img_menu)); // opens the drawer
        tap(home.findViewById(R.id.txt_help));
        // page returns the exact HTML handed to the WebView, so the "%" and "#" in the help text
        // must come through unchanged.
        assertTrue(page(home, Help_Fragment.class, R.id.webview_help)
                .contains("Tap a tile on the home page to open it. 100% secure payments, #1 in support."));
        tap(home.findViewById(R.id.img_menu)); // opens the drawer
        tap(home.findViewById(R.id.txt_contact_us));
        assertTrue(page(home, contact_us_Fragment.class, R.id.webview_contact_us).contains("MG Road, Bengaluru"));
        tap(home.findViewById(R.id.img_menu)); // opens the drawer
        tap(home.findViewById(R.id.txt_teams_condi));
        assertTrue(page(home, teams_condi_Fragment.class, R.id.webview_teams).contains("cannot be cancelled after dispatch"));
        tap(home.findViewById(R.id.img_menu)); // opens the drawer
        tap(home.findViewById(R.id.txt_dynamic_home)); // the store's content-type-18 page 1
        // The fragment and its content arrive separately, so the settle waits until the fragment
        // is on top and a "Kitchen hours" view exists in it.
        AppTestSupport.settle(() -> ClassicHome.top(home, Dynamic_Home_Fragment.class) != null
                && DynamicHomeSupport.find(ClassicHome.top(home, Dynamic_Home_Fragment.class).getView(), "Kitchen hours") != null);
        ShadowLooper.idleMainLooper(); // the page lays out what it has just shown
        View dynamic = ClassicHome.top(home, Dynamic_Home_Fragment.class).getView();
        // A height above zero shows that the section was laid out, not merely added to the tree.
        assertTrue(DynamicHomeSupport.find(dynamic, "Kitchen hours").getHeight() > 0);
        assertTrue(DynamicHomeSupport.find(dynamic, "Chef's picks").getHeight() > 0);
    }

    /** A touch on the empty lower part of the Help page (added over the home) stays on Help: it reaches no home tile beneath. */
    @Test
    public void emptyPartOfHelpTakesTheTouch() {
        MainActivity home = ClassicHome.open();
        tap(home.findViewById(R.id.img_menu)); // opens the drawer
        tap(home.findViewById(R.id.txt_help));
        page(home, Help_Fragment.class, R.id.webview_help);
        // The loop body is empty on purpose: each call consumes one started intent, so the loop
        // drains them and the check after the touch sees only what the touch started.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // the screens started on the way here
        }
        View window = home.getWindow().getDecorView();
        // Mid-width at 69% of the window height, a point in Help's empty lower part, over the home
        // beneath.
        ClassicHome.touch(window, window.getWidth() / 2f, window.getHeight() * 0.69f);
        assertNull(shadowOf(home).getNextStartedActivity());
        List<android.support.v4.app.Fragment> pages = home.getSupportFragmentManager().getFragments();
        // The last fragment in the manager's list is the top one, so Help is still showing.
        assertTrue(pages.get(pages.size() - 1) instanceof Help_Fragment);
    }

    /**
     * Precondition: the fragment's view holds a WebView with id web. The method settles twice,
     * once for the fragment and once for loaded data, then returns that data string.
     */
    private static String page(MainActivity home, Class<? extends android.support.v4.app.Fragment> type, int web) {
        AppTestSupport.settle(() -> ClassicHome.top(home, type) != null);
        WebView view = ClassicHome.top(home, type).getView().findViewById(web);
        // loaded with a base URL, so a "%" or "#" in the store's text is not read as a URL escape
        AppTestSupport.settle(() -> shadowOf(view).getLastLoadDataWithBaseURL() != null);
        return shadowOf(view).getLastLoadDataWithBaseURL().data;
    }

    /** "user change" lists the store's members and switches User_id; the colour picker returns the typed colour; "share" sends the three pictures. */
    @Test
    public void userChangeColourPickerAndSharePictures() {
        MainActivity home = ClassicHome.open();
        tap(home.findViewById(R.id.img_menu)); // opens the drawer
        tap(home.findViewById(R.id.txt_user_change));
        AppTestSupport.settle(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.spinner_user) != null);
        AlertDialog users = ShadowAlertDialog.getLatestAlertDialog();
        Spinner spinner = users.findViewById(R.id.spinner_user);
        // The adapter holds four entries; index 2 is "Second Member", and choosing it and
        // confirming must set User_id to "105".
        assertEquals(4, spinner.getAdapter().getCount());
        assertEquals("Second Member", spinner.getAdapter().getItem(2));
        spinner.setSelection(2);
        AppTestSupport.settle(() -> true);
        tap(users.getButton(DialogInterface.BUTTON_POSITIVE));
        AppTestSupport.settle(() -> true);
        assertEquals("105", ApplicationPreferences.getValue("User_id", RuntimeEnvironment.getApplication()));

        tap(home.findViewById(R.id.img_menu)); // opens the drawer

        tap(home.findViewById(R.id.txt_color));
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // The hex field is found by its type in the dialog's decor view rather than by an id.
        EditText hex = find(picker.getWindow().getDecorView(), EditText.class);
        hex.setText("#FF336699");
        tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        AppTestSupport.settle(() -> true);
        // The toast shows "Color List:", a CRLF, then the colour exactly as typed.
        assertEquals("Color List:\r\n#FF336699", ShadowToast.getTextOfLatestToast());

        // Discards one pending started intent so that the next intent read is the one the download
        // tap starts.
        shadowOf(home).getNextStartedActivity();
        tap(ClassicHome.top(home, Home_Fragment.class).getView().findViewById(R.id.txt_download));
        // A one-element array, because the lambda cannot assign a local variable but can fill an
        // array slot.
        Intent[] share = new Intent[1];
        AppTestSupport.settle(() -> (share[0] = shadowOf(home).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share[0].getAction());
        assertEquals("image/jpeg", share[0].getType());
        ArrayList<Uri> pictures = share[0].getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        // Three pictures are sent; the third one's path ends in "/2.jpg".
        assertEquals(3, pictures.size());
        assertTrue(pictures.get(2).getPath().endsWith("/2.jpg"));
    }

    /**
     * Pre-order search: v itself first, then each child in index order, with the first match
     * winning. For a LinearLayout holding a TextView and then two EditTexts, find(layout,
     * EditText.class) returns the first EditText. Returns null when nothing matches.
     */
    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), type);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }
}
