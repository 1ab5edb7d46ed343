/*
 * Follows one push from sending to removal. The test posts to the backend's fcm/send with this
 * device's token, then hands each payload queued for that token to MyFirebaseMessagingService as a
 * RemoteMessage. It checks the system notification, the home's badge, the row in
 * Notification_Fragment, Open leading to the form, and Back restoring the list's title. Finally a
 * left swipe must remove both the row and the record stored by DBManagerQry. The badge and title
 * views are static fields of MainActivity_Dynamic_Home, read directly.
 */
package com.brarozo.brarozo;

import static com.brarozo.brarozo.AppTestSupport.tap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.List;

import Fragments.Dynamic_Fragment;
import Fragments.Notification_Fragment;
import backend.BackendServer;
import backend.DynamicRoutes;
import notification.MyFirebaseMessagingService;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

    /** A push sent to the device arrives, raises the badge, is listed, opened (Back gives the list its title back) and swiped away. */
    @Test
    public void notificationArrivesIsListedOpenedAndSwiped() throws Exception {
        // Logs in before the token is read, so the push goes to the device of a signed-in user.
        DynamicHomeSupport.loggedIn();
        String token = FirebaseInstanceId.getInstance().getToken();
        // A data-only message; its title later becomes the screen title when the item is opened,
        // and its message is the text looked for in the list.
        String body = "{\"to\":\"" + token + "\",\"data\":{\"title\":\"New survey\",\"message\":\"Please fill the site survey\","
                + "\"design_id\":\"22\",\"content_id\":\"7\",\"content_value\":\"1\",\"appfield\":\"\"}}";
        HttpURLConnection c = (HttpURLConnection) new URL(BackendServer.BASE_URL + "fcm/send").openConnection();
        // doOutput is needed to write a request body; a status of 200 means the backend accepted
        // the send.
        c.setDoOutput(true);
        try (OutputStream o = c.getOutputStream()) {
            o.write(body.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());

        // The push service hands the device what was sent to its token.
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        // takePushes returns the payloads queued for this token, and each JSON key is copied into
        // the message as string data.
        for (JSONObject d : DynamicRoutes.current().takePushes(token)) {
            RemoteMessage.Builder m = new RemoteMessage.Builder(token);
            for (Iterator<String> it = d.keys(); it.hasNext(); ) {
                String k = it.next();
                m.addData(k, d.getString(k));
            }
            service.onMessageReceived(m.build());
        }
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification was posted for the one push.
        assertEquals(1, shadowOf(nm).size());

        MainActivity_Dynamic_Home a = DynamicHomeSupport.open();
        // The badge counts the unread push before the list is opened; opening the list hides it.
        assertEquals("1", MainActivity_Dynamic_Home.notification_count_home.getText().toString());
        assertEquals(View.VISIBLE, MainActivity_Dynamic_Home.notification_count_home.getVisibility());

        tap(MainActivity_Dynamic_Home.frm_notification_home);
        // Lets the fragment change from the tap run before the list is read.
        ShadowLooper.idleMainLooper();
        View page = DynamicFormTest.top(a, Notification_Fragment.class);
        RecyclerView list = page.findViewById(R.id.recycler_notification);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.GONE, MainActivity_Dynamic_Home.notification_count_home.getVisibility());
        assertNotNull(DynamicHomeSupport.find(list, "Please fill the site survey"));

        View row = AppTestSupport.row(list, 0);
        // Because the row's bottom lies within the list's height, the whole item is visible
        // without scrolling.
        assertTrue(row.getBottom() <= list.getHeight()); // the whole notification, picture and Open, fits the list
        AppTestSupport.tap(row.findViewById(R.id.btn_open));
        AppTestSupport.settle(() -> DynamicHomeSupport.find(DynamicFormTest.top(a, Dynamic_Fragment.class), "Submit") != null);
        assertEquals("New survey", MainActivity_Dynamic_Home.txt_app_name_home.getText().toString());
        a.onBackPressed();
        ShadowLooper.idleMainLooper();
        // Back from the opened form puts the list's title, "Notification", back in the home's
        // title.
        assertEquals("Notification", MainActivity_Dynamic_Home.txt_app_name_home.getText().toString());

        // Keeps the last Notification_Fragment found among the manager's fragments.
        Notification_Fragment f = null;
        for (android.support.v4.app.Fragment x : a.getSupportFragmentManager().getFragments()) {
            f = x instanceof Notification_Fragment ? (Notification_Fragment) x : f;
        }
        // Calls the swipe handler directly, with position 0 and direction LEFT, instead of
        // performing a gesture.
        f.onSwiped(list.findViewHolderForAdapterPosition(0), ItemTouchHelper.LEFT, 0); // what the left swipe calls
        assertEquals(0, list.getAdapter().getItemCount());
        // Opened, read and closed here; zero stored rows shows that the swipe deleted the record
        // as well as the row.
        notification.DBManagerQry q = new notification.DBManagerQry(a).open();
        List<get_set.List_toppers_data> left = q.getNotificationData();
        q.close();
        assertEquals(0, left.size());
    }
}
