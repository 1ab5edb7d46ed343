/*
 * Fills every kind of field on the dynamic form and checks what PostUserForm stored. all collects
 * views by a depth-first walk, so indexes such as get(0) follow on-screen order, and top finds the
 * newest fragment of a class. The test submits empty to see a refusal, then fills each field,
 * submits, and compares the stored fields as one string.
 */
package com.brarozo.brarozo;

import static com.brarozo.brarozo.AppTestSupport.tap;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.Spinner;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import Fragments.Dynamic_Fragment;
import backend.DynamicRoutes;

@RunWith(RobolectricTestRunner.class)
public class DynamicFormTest {

    /**
     * Pre-order: the root comes before its children, and the children come in child-index order.
     */
    static <T extends View> List<T> all(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (type.isInstance(root)) {
            out.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(all(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return out;
    }

    static View top(MainActivity_Dynamic_Home a, Class<?> type) {
        List<Fragment> fs = a.getSupportFragmentManager().getFragments();
        // Walks back from the most recently added fragment, so the newest match wins; finding none
        // throws AssertionError.
        for (int i = fs.size() - 1; i >= 0; i--) {
            if (type.isInstance(fs.get(i))) {
                return fs.get(i).getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Every field kind filled and posted to PostUserForm; an empty required field is refused. */
    @Test
    public void formWithEachFieldKindIsSubmitted() throws Exception {
        MainActivity_Dynamic_Home a = DynamicHomeSupport.home();
        int before = DynamicRoutes.current().entries().size();
        DynamicHomeSupport.tap(a.findViewById(R.id.main_fragment), "Site survey");
        AppTestSupport.settle(() -> DynamicHomeSupport.find(top(a, Dynamic_Fragment.class), "Submit") != null);
        View form = top(a, Dynamic_Fragment.class);

        DynamicHomeSupport.tap(form, "Submit");
        AppTestSupport.settle(() -> "Please try again...".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal adds no entry; counting from before keeps the checks right whatever entries
        // already exist.
        assertEquals(before, DynamicRoutes.current().entries().size());

        List<EditText> edits = all(form, EditText.class);
        edits.get(0).setText("Depot 4");
        edits.get(1).setText("Gate needs paint");
        // Posted as field 109, near the end, though it is the third text box on screen.
        edits.get(2).setText("18.5204,73.8567");
        // Index 1 of the spinner is posted as South.
        all(form, Spinner.class).get(0).setSelection(1);
        DynamicHomeSupport.tap(form, "Poor");
        DynamicHomeSupport.tap(form, "Water");
        DynamicHomeSupport.tap(form, "Power");
        all(form, RatingBar.class).get(0).setRating(4);
        List<View> rows = new ArrayList<>();
        // In walk order, the clickable view groups are the date row and then the time row.
        for (View v : all(form, ViewGroup.class)) {
            if (v.hasOnClickListeners()) {
                rows.add(v);
            }
        }
        tap(rows.get(0));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at zero, so month 0 is January, posted as a two-digit month.
        date.updateDate(2026, 0, 15);
        tap(date.getButton(DialogInterface.BUTTON_POSITIVE));
        // The looper runs so the dialog's result reaches the form before the next row is tapped.
        ShadowLooper.idleMainLooper();
        tap(rows.get(1));
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(9, 30);
        tap(time.getButton(DialogInterface.BUTTON_POSITIVE));
        ShadowLooper.idleMainLooper();
        ImageView picture = null;
        for (ImageView iv : all(form, ImageView.class)) {
            // The picture is a clickable image whose parent is not clickable, which leaves out
            // images inside clickable rows; the last such image is kept.
            if (iv.hasOnClickListeners() && !(iv.getParent() instanceof ViewGroup && ((View) iv.getParent()).hasOnClickListeners())) {
                picture = iv;
            }
        }
        tap(picture);
        Intent camera = shadowOf(a).getNextStartedActivityForResult().intent;
        // The camera's small result comes back as a Bitmap in the data extra, here 4x4.
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)));

        DynamicHomeSupport.tap(form, "Submit");
        AppTestSupport.settle(() -> "Successfully Uploaded...".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before + 1, DynamicRoutes.current().entries().size());
        JSONArray f = DynamicRoutes.current().entries().get(before).fields;
        StringBuilder got = new StringBuilder();
        for (int i = 0; i < f.length(); i++) {
            JSONObject o = f.getJSONObject(i);
            // Field 110 is written as photo because its value is the image data; the two checked
            // options give field 105 twice.
            got.append(o.getString("fld_id")).append('=').append(o.getString("fld_id").equals("110") ? "photo" : o.getString("field_op_value")).append(';');
        }
        assertEquals("101=Depot 4;102=Gate needs paint;103=South;104=Poor;105=Water;105=Power;106=2026-01-15;107=09:30;108=4;109=18.5204,73.8567;110=photo;", got.toString());
        // The form closes after the upload, which takes its Submit button off the main container.
        AppTestSupport.settle(() -> DynamicHomeSupport.find(a.findViewById(R.id.main_fragment), "Submit") == null);
    }
}
