package com.brarozo.brarozo;

import static com.brarozo.brarozo.AppTestSupport.tap;

import static com.brarozo.brarozo.AppTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Parcel;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import backend.ReportRoutes;

/** Jobs R1 and R2: reporting with photos, from a tap on the dynamic home to the report stored by the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ReportFlowTest {

    private static Path storage;

    private Context app;

    @Before
    public void phone() throws Exception {
        storage = AppTestSupport.sharedStorage();
        app = RuntimeEnvironment.getApplication();
        // a phone with network location on (the location screen listens to the network provider)
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(StartApp.PERMISSIONS);
    }

    @Test
    public void firstFlowReportsAViolation() throws Exception {
        Activity camera = fromHome("Report a traffic violation", ImageViolation_Activity.class);
        takePicture(camera, Color.RED);
        ImageView shown = camera.findViewById(R.id.imageViewlls);
        settle(() -> shown.getDrawable() instanceof BitmapDrawable);
        Bitmap picture = ((BitmapDrawable) shown.getDrawable()).getBitmap();
        assertEquals(shown.getWidth() + "x" + shown.getWidth() * 3 / 4, picture.getWidth() + "x" + picture.getHeight()); // the 64x48 picture fills the preview's width
        TextView label = camera.findViewById(R.id.textView3);
        settle(() -> label.getText().toString().equals("Enter Vehical No"));
        ((EditText) camera.findViewById(R.id.edit_cation)).setText("MH12AB1234");
        assertTrue(camera.findViewById(R.id.edit_cation).getHeight() > 0); // the preview (half the screen) leaves it room
        Thread.sleep(1100); // the pictures are named by the second they are taken
        GridView grid = camera.findViewById(R.id.gridView);
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0); // the "add" tile: saves, opens the camera
        takePicture(camera, Color.YELLOW);
        AppTestSupport.tap(camera.findViewById(R.id.btn_continue));

        Activity select = next(camera, SelectViolation_Activity.class);
        ListView kinds = select.findViewById(R.id.listView);
        kinds.performItemClick(kinds.getAdapter().getView(1, null, kinds), 1, 1);

        Activity location = next(select, Location_Activity.class);
        Activity preview = locate(location, 18.5312, 73.8470, "Riders on the footpath", PreviewDetail_Activity.class);
        assertEquals("Jumping a red signal", text(preview, R.id.txt_preview_type));
        assertEquals("Vehical No: MH12AB1234", text(preview, R.id.txt_preview_number));
        assertEquals("Shivajinagar, Pune, Maharashtra 411005, India", text(preview, R.id.txt_preview_address));
        assertEquals(2, ((LinearLayout) preview.findViewById(R.id.lin_preview_images)).getChildCount());

        ReportRoutes.Report r = submit(preview);
        assertEquals("11", r.formId);
        assertEquals(2, r.pictures.size());
        assertEquals(List.of("MH12AB1234"), r.values("2"));
        assertEquals(List.of("Jumping a red signal"), r.values("3"));
        assertEquals(List.of("Shivajinagar, Pune, Maharashtra 411005, India"), r.values("4"));
        assertEquals("Riders on the footpath", r.comment);
        assertEquals(18.5312, r.lat, 1e-6);
    }

    @Test
    public void secondFlowReportsAProblemWithTwoPictures() throws Exception {
        Activity camera = fromHome("Report a civic problem", ImageViolation_Activity_sec.class);
        takePicture(camera, Color.BLUE);
        ((EditText) camera.findViewById(R.id.edit_cation)).setText("Near the bus stop");
        Thread.sleep(1100); // the pictures are named by the second they are taken
        GridView grid = camera.findViewById(R.id.gridView);
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0); // the "add" tile: saves, opens the camera
        takePicture(camera, Color.GREEN);
        AppTestSupport.tap(camera.findViewById(R.id.btn_continue));

        Activity select = next(camera, SelectViolation_Activity_sec.class);
        ListView kinds = select.findViewById(R.id.listView);
        settle(() -> kinds.getAdapter() != null);
        kinds.performItemClick(kinds.getAdapter().getView(2, null, kinds), 2, 2);

        Activity location = next(select, Location_Activity_sec.class);
        Activity preview = locate(location, 18.5590, 73.7870, "Dark for a week", PreviewDetail_Activity_sec.class);
        assertEquals("Street light out", text(preview, R.id.txt_preview_type));
        assertEquals(2, ((LinearLayout) preview.findViewById(R.id.lin_preview_images)).getChildCount());

        ReportRoutes.Report r = submit(preview);
        assertEquals("12", r.formId);
        assertEquals(2, r.pictures.size());
        assertEquals(List.of("Street light out"), r.values("3"));
        assertEquals(List.of("Baner Road, Baner, Pune, Maharashtra 411045, India"), r.values("4"));
    }

    /** R1 with a form of one kind: no list, the kind goes on to the report. */
    @Test
    public void aSingleKindIsSentWithoutTheList() throws Exception {
        Activity camera = fromHome("Report an abandoned vehicle", ImageViolation_Activity.class);
        takePicture(camera, Color.GRAY);
        TextView label = camera.findViewById(R.id.textView3);
        settle(() -> label.getText().toString().equals("Enter Vehical No"));
        ((EditText) camera.findViewById(R.id.edit_cation)).setText("MH14XY0001");
        AppTestSupport.tap(camera.findViewById(R.id.btn_continue));

        Activity preview = locate(next(camera, Location_Activity.class), 18.5312, 73.8470, "Rusting", PreviewDetail_Activity.class);
        assertEquals("Abandoned vehicle", text(preview, R.id.txt_preview_type));
        ReportRoutes.Report r = submit(preview);
        assertEquals("13", r.formId);
        assertEquals(List.of("Abandoned vehicle"), r.values("3"));
    }

    @Test
    public void noPictureOrNoAddressGoesNoFurther() throws Exception {
        Activity camera = fromHome("Report a traffic violation", ImageViolation_Activity.class);
        ShadowActivity.IntentForResult shot = cameraAsked(camera);
        shadowOf(camera).receiveResult(shot.intent, Activity.RESULT_CANCELED, null);
        AppTestSupport.tap(camera.findViewById(R.id.btn_continue));
        assertEquals("Please add at list one image", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(camera).getNextStartedActivity());

        // a fix where the geocoder knows no address leaves the address empty: the user must type one
        Intent in = new Intent(app, Location_Activity_sec.class);
        in.putStringArrayListExtra("img_list", new ArrayList<>(List.of("/sdcard/a.jpg", "AddImage")));
        in.putExtra("violation_type", "Pothole");
        Activity location = Robolectric.buildActivity(Location_Activity_sec.class, in).setup().get();
        fix(location, 51.5007, -0.1246);
        settle(() -> geocoded(location));
        AppTestSupport.tap(location.findViewById(R.id.lin_report_violation_bottm));
        assertEquals("Please Enter Address", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(location).getNextStartedActivity());
    }

    // ------------------------------------------------------------------ what the host and the user do

    /** Taps the report item on the dynamic home (logged in as user 101) and opens the screen it starts. */
    private static Activity fromHome(String item, Class<? extends Activity> screen) {
        MainActivity_Dynamic_Home home = DynamicHomeSupport.home();
        DynamicHomeSupport.tap(home.findViewById(R.id.main_fragment), item);
        return next(home, screen);
    }

    /** The camera app: writes a picture where the screen asked and answers OK. */
    private static void takePicture(Activity screen, int color) throws Exception {
        ShadowActivity.IntentForResult shot = cameraAsked(screen);
        Uri out = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // the file behind the app's FileProvider URI (content://.../external_files/<path in storage>)
        File file = storage.resolve(out.getPath().substring("/external_files/".length())).toFile();
        Bitmap b = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        try (OutputStream os = new FileOutputStream(file)) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, os);
        }
        shadowOf(screen).receiveResult(shot.intent, Activity.RESULT_OK, null);
    }

    /** The camera request the screen made, once made (taken off both of the host's lists of started activities, which hold earlier screens' starts too). */
    private static ShadowActivity.IntentForResult cameraAsked(Activity screen) {
        settle(() -> shadowOf(screen).peekNextStartedActivityForResult() != null
                && MediaStore.ACTION_IMAGE_CAPTURE.equals(shadowOf(screen).peekNextStartedActivityForResult().intent.getAction()));
        ShadowActivity.IntentForResult shot = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
        shadowOf(screen).getNextStartedActivity();
        return shot;
    }

    /** Supplies a location fix, waits for the address, types a comment and goes on to the preview. */
    private static Activity locate(Activity location, double lat, double lng, String comment,
                                   Class<? extends Activity> preview) {
        fix(location, lat, lng);
        settle(() -> geocoded(location));
        ((EditText) location.findViewById(R.id.edit_comment)).setText(comment);
        AppTestSupport.tap(location.findViewById(R.id.lin_report_violation_bottm));
        Activity shown = next(location, preview);
        assertEquals(comment, text(shown, R.id.txt_preview_comment));
        return shown;
    }

    private static void fix(Activity location, double lat, double lng) {
        Location l = new Location(LocationManager.NETWORK_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) location.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(l);
    }

    /** The address lookup has come back (its progress dialog is gone). */
    private static boolean geocoded(Activity location) {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && !d.isShowing() && ((Location_Activity_sec) location).latitude != 0d;
    }

    /** Submits the preview and returns the report the stand-in stored; the app goes back home. */
    private static ReportRoutes.Report submit(Activity preview) {
        int before = reports().size();
        tap(preview.findViewById(R.id.btn_preview_submit));
        settle(() -> reports().size() > before && shadowOf(preview).peekNextStartedActivity() != null);
        assertEquals(MainActivity_Dynamic_Home.class.getName(),
                shadowOf(preview).getNextStartedActivity().getComponent().getClassName());
        List<ReportRoutes.Report> all = reports();
        ReportRoutes.Report r = all.get(all.size() - 1);
        assertEquals("101", r.userId);
        return r;
    }

    private static List<ReportRoutes.Report> reports() {
        synchronized (BackendServer.current().data()) {
            return List.copyOf(ReportRoutes.current().reports());
        }
    }

    /** Waits for the screen to open the next one and opens it as the host would (extras parcelled). */
    private static Activity next(Activity from, Class<? extends Activity> expected) {
        settle(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent sent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), sent.getComponent().getClassName());
        Parcel p = Parcel.obtain();
        sent.writeToParcel(p, 0);
        p.setDataPosition(0);
        Intent received = Intent.CREATOR.createFromParcel(p);
        p.recycle();
        return Robolectric.buildActivity(expected, received).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
