/*
 * Checks QR checkpoint check-in on QRScannerActivity. scan answers the scanner request with a code
 * of the form latitude,longitude. The test fixes the phone's last network location at
 * 23.22661,72.64652. A code far from there shows "Wrong location..." and leaves submit hidden; the
 * matching code leads through a dialog to a camera request, whose output file the test writes
 * itself. Submit then posts one entry to DynamicRoutes carrying the code, a photo value and the
 * latitude.
 */
package com.brarozo.brarozo;

import static com.brarozo.brarozo.AppTestSupport.tap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.view.View;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import backend.DynamicRoutes;

@RunWith(RobolectricTestRunner.class)
public class QRCheckInTest {

    /**
     * Taps the scan button, takes the intent started for a result, and answers it as a scanner
     * would, with SCAN_RESULT and the QR_CODE format.
     */
    static void scan(QRScannerActivity qr, String code) {
        AppTestSupport.tap(qr.findViewById(R.id.txt_btn_qrscane));
        Intent scanner = shadowOf(qr).getNextStartedActivityForResult().intent;
        shadowOf(qr).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", code).putExtra("SCAN_RESULT_FORMAT", "QR_CODE"));
    }

    /** A checkpoint's code scanned where it is leads to a selfie and a posted check-in; scanned elsewhere, it is refused. */
    @Test
    public void checkInPostsAtTheRightPlaceOnly() throws Exception {
        MainActivity_Dynamic_Home a = DynamicHomeSupport.home();
        AppTestSupport.sharedStorage();
        // Gives every data source empty media info, which ShadowMediaPlayer requires before a
        // player can be prepared.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo());
        // Permission, an enabled network provider and a last known location are all in place
        // before the checkpoint opens. 23.22661,72.64652 lies a few metres from the checkpoint's
        // code 23.2266,72.6465.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(23.22661);
        here.setLongitude(72.64652);
        shadowOf(lm).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);

        DynamicHomeSupport.tap(a.findViewById(R.id.main_fragment), "Checkpoint check-in");
        Intent start = shadowOf(a).getNextStartedActivity();
        QRScannerActivity qr = Robolectric.buildActivity(QRScannerActivity.class, start).setup().get();
        AppTestSupport.settle(() -> true);
        // Counting entries beforehand puts the new check-in at index before.
        int before = DynamicRoutes.current().entries().size();

        // 18.5204,73.8567 is far from the phone's location, so the check-in is refused.
        scan(qr, "18.5204,73.8567");
        assertEquals("Wrong location...", ShadowToast.getTextOfLatestToast());
        // The negative button closes the refusal, and submit stays hidden.
        tap(((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, qr.findViewById(R.id.txt_btn_submit).getVisibility());

        scan(qr, "23.2266,72.6465");
        // At the matching place, the positive button goes on to the selfie.
        tap(((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        ShadowLooper.idleMainLooper();
        Intent camera = shadowOf(qr).getNextStartedActivityForResult().intent;
        // The camera's EXTRA_OUTPUT URI names the file; the test writes an 8×8 JPEG at quality 90
        // under that name in public Pictures, standing in for the camera.
        String name = ((android.net.Uri) camera.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT)).getLastPathSegment();
        File photo = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), name);
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // An empty result intent is enough, because the photo is already at the output location.
        shadowOf(qr).receiveResult(camera, Activity.RESULT_OK, new Intent());
        AppTestSupport.tap(qr.findViewById(R.id.txt_btn_submit));
        AppTestSupport.settle(() -> "Successfully Uploaded...".equals(ShadowToast.getTextOfLatestToast()));

        // Exactly one entry was posted, for form "2". Field 0 holds the scanned code, field 1 a
        // non-empty photo value, and lat starts with the checkpoint's latitude.
        assertEquals(before + 1, DynamicRoutes.current().entries().size());
        DynamicRoutes.Entry e = DynamicRoutes.current().entries().get(before);
        JSONArray f = e.fields;
        assertEquals("2", e.formId);
        assertEquals("23.2266,72.6465", f.getJSONObject(0).getString("field_op_value"));
        assertFalse(f.getJSONObject(1).getString("field_op_value").isEmpty());
        assertTrue(e.lat.startsWith("23.2266"));
    }
}
