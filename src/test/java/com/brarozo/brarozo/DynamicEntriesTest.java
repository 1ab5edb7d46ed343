/*
 * Exercises the dynamic home's entries page against entries posted straight to the PostUserForm
 * route over HTTP, as another device would send them. photo and postEntry build and send such an
 * entry. The first test lists, filters, pull-refreshes, opens and resubmits one. The second starts
 * with no entry at all. Both read results through the app's views and through DynamicRoutes.
 */
package com.brarozo.brarozo;

import static com.brarozo.brarozo.AppTestSupport.tap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.SearchView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.Base64;

import javax.imageio.ImageIO;

import Fragments.Dynamic_Fragment;
import Fragments.Dynamic_Search_Fragment;
import backend.BackendServer;
import backend.DynamicRoutes;

@RunWith(RobolectricTestRunner.class)
public class DynamicEntriesTest {

    /** A 12x9 photo as the form page sends it: Base64 JPEG text. */
    static String photo() throws IOException {
        // The image is never drawn on, so it stays black; a later check compares a stored value
        // against a fresh call, so the encoded bytes must come out the same each time.
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(12, 9, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        return Base64.getEncoder().encodeToString(jpeg.toByteArray());
    }

    /** An entry of form 1 posted for uid 101 (as the form page posts it) from another device. */
    static void postEntry(String site) throws Exception {
        // Field 110 carries the photo and comes last, where the update check later looks for it;
        // the site name is the only value that differs between calls.
        String body = "{\"form_id\":\"1\",\"user_id\":\"101\",\"dbName\":\"Appsara_1086\",\"user_form_id\":\"0\","
                + "\"user_loc_lat\":\"18.52\",\"user_loc_long\":\"73.85\",\"form_response_status_id\":\"1\",\"parent_user_form_id\":\"null\",\"fields\":["
                + "{\"fld_id\":\"101\",\"field_op_id\":\"1001\",\"field_op_value\":\"" + site + "\"},"
                + "{\"fld_id\":\"103\",\"field_op_id\":\"1031\",\"field_op_value\":\"North\"},"
                + "{\"fld_id\":\"104\",\"field_op_id\":\"1041\",\"field_op_value\":\"Good\"},"
                + "{\"fld_id\":\"110\",\"field_op_id\":\"1010\",\"field_op_value\":\"" + photo() + "\"}]}";
        HttpURLConnection c = (HttpURLConnection) new URL(BackendServer.BASE_URL + "appsarapost.svc/PostUserForm").openConnection();
        // setDoOutput makes HttpURLConnection send the body as a POST.
        c.setDoOutput(true);
        try (OutputStream o = c.getOutputStream()) {
            o.write(body.getBytes(StandardCharsets.UTF_8));
        }
        // Reading the response completes the request, and the reply has to contain the quoted
        // string true.
        assertTrue(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("\"true\""));
    }

    /** Entries listed, filtered, refreshed (the add button hides at subm_limit 2), one opened and updated, keeping its photo. */
    @Test
    public void entriesAreListedFilteredRefreshedAndUpdated() throws Exception {
        DynamicHomeSupport.loggedIn();
        // Posted before the app opens, so the first load of the list already holds one entry.
        postEntry("Depot 1");
        MainActivity_Dynamic_Home a = DynamicHomeSupport.open();
        DynamicHomeSupport.tap(a.findViewById(R.id.main_fragment), "My surveys");
        AppTestSupport.settle(() -> {
            View v = DynamicFormTest.top(a, Dynamic_Search_Fragment.class);
            return ((ListView) v.findViewById(R.id.dynamic_list_view)).getAdapter() != null;
        });
        View page = DynamicFormTest.top(a, Dynamic_Search_Fragment.class);
        ListView list = page.findViewById(R.id.dynamic_list_view);
        View fab = page.findViewById(R.id.fab_add_form);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(View.VISIBLE, fab.getVisibility());
        assertNotNull(((FloatingActionButton) fab).getDrawable()); // the add button shows its icon

        SearchView search = page.findViewById(R.id.dynamic_search);
        search.setQuery("1999-", false);
        assertEquals(0, list.getAdapter().getCount());
        // A year prefix that fits no entry leaves none, while today's ISO date, as LocalDate
        // prints it, matches the entry posted during the run.
        search.setQuery(LocalDate.now().toString(), false);
        assertEquals(1, list.getAdapter().getCount());

        // This second entry reaches the list only through the refresh below, which is why the
        // count rises from one to two there.
        postEntry("Depot 2");
        search.setQuery("", false);
        SwipeRefreshLayout pull = page.findViewById(R.id.pull_to_refresh);
        assertEquals(pull, list.getParent());
        for (int y = 0; y <= 300; y += 50) { // a finger pulls the list down 300 px
            // Down at y 0, a move every 50 px, up at 300, all dispatched to the refresh layout
            // itself so it can take the drag as a pull.
            pull.dispatchTouchEvent(MotionEvent.obtain(0, 0, y == 0 ? MotionEvent.ACTION_DOWN : y < 300 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP, 50, y, 0));
        }
        assertTrue(pull.isRefreshing());
        // the spinner's animation end (drawn on a phone, not here) calls the refresh listener
        Method end = View.class.getDeclaredMethod("onAnimationEnd");
        end.setAccessible(true);
        // The child that is not the list is the layout's spinner view: when the list sits at index
        // 0 the spinner is at 1, otherwise at 0.
        end.invoke(pull.getChildAt(pull.indexOfChild(list) == 0 ? 1 : 0));
        AppTestSupport.settle(() -> list.getAdapter().getCount() == 2);
        assertEquals(View.GONE, fab.getVisibility());

        ShadowLooper.idleMainLooper(); // the list lays out its rows
        View row = list.getChildAt(0); // the first row as the list shows it
        // The view with this id shows the entry's site, Depot 1, in the first row.
        assertEquals("Depot 1", ((android.widget.TextView) row.findViewById(R.id.dynamic_row_item_submited_date)).getText().toString());
        tap(row.findViewById(R.id.dynamic_row_item_lin_item));
        AppTestSupport.settle(() -> DynamicHomeSupport.find(DynamicFormTest.top(a, Dynamic_Fragment.class), "Submit") != null);
        View form = DynamicFormTest.top(a, Dynamic_Fragment.class);
        EditText site = DynamicFormTest.all(form, EditText.class).get(0);
        assertEquals("Depot 1", site.getText().toString());
        assertEquals("North", DynamicFormTest.all(form, Spinner.class).get(0).getSelectedItem());
        assertTrue(DynamicFormTest.all(form, RadioButton.class).get(0).isChecked());
        // Any image view holding a 12x9 bitmap sets the flag, so the photo counts wherever the
        // form places it.
        boolean photoShown = false; // the picture field shows the stored 12x9 photo, not the add icon
        for (ImageView iv : DynamicFormTest.all(form, ImageView.class)) {
            photoShown |= iv.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) iv.getDrawable()).getBitmap().getWidth() == 12
                    && ((BitmapDrawable) iv.getDrawable()).getBitmap().getHeight() == 9;
        }
        assertTrue(photoShown);
        site.setText("Depot 1A");
        DynamicHomeSupport.tap(form, "Submit");
        AppTestSupport.settle(() -> "Successfully Uploaded...".equals(ShadowToast.getTextOfLatestToast()));
        // Still two entries: submitting an opened entry updates it rather than adding one, and
        // index 0 is the first entry posted.
        assertEquals(2, DynamicRoutes.current().entries().size());
        JSONArray saved = DynamicRoutes.current().entries().get(0).fields;
        assertEquals("Depot 1A", saved.getJSONObject(0).getString("field_op_value"));
        assertEquals(photo(), saved.getJSONObject(saved.length() - 1).getString("field_op_value")); // the photo is kept
    }

    /** With no entry yet the entries page opens the empty form at once, in new-entry mode; once submitted, the list shows the entry without a pull. */
    @Test
    public void noEntriesOpenTheFormAtOnce() {
        DynamicHomeSupport.loggedIn();
        MainActivity_Dynamic_Home a = DynamicHomeSupport.open();
        DynamicHomeSupport.tap(a.findViewById(R.id.main_fragment), "My surveys");
        AppTestSupport.settle(() -> {
            for (android.support.v4.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
                // A hand-written scan, since DynamicFormTest.top throws when no such fragment
                // exists yet, which would end the wait at once.
                if (f instanceof Dynamic_Fragment && f.getView() != null && DynamicHomeSupport.find(f.getView(), "Submit") != null) {
                    return true;
                }
            }
            return false;
        });
        View form = DynamicFormTest.top(a, Dynamic_Fragment.class);
        EditText site = DynamicFormTest.all(form, EditText.class).get(0);
        // The form opens empty, for a new entry rather than an existing one.
        assertEquals("", site.getText().toString());
        site.setText("Depot 9");
        DynamicHomeSupport.tap(form, "Submit");
        // The entries page stays beneath the form, so its list is found right after the tap; its
        // refresh after the submit is awaited by count.
        ListView list = DynamicFormTest.top(a, Dynamic_Search_Fragment.class).findViewById(R.id.dynamic_list_view);
        AppTestSupport.settle(() -> list.getAdapter().getCount() == 1);
        ShadowLooper.idleMainLooper(); // the list lays out its rows
        assertEquals("Depot 9", ((android.widget.TextView) list.getChildAt(0).findViewById(R.id.dynamic_row_item_submited_date)).getText().toString());
    }
}
