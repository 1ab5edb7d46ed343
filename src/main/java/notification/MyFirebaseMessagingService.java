package notification;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.brarozo.brarozo.Sub_Splash_Screen;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

/**
 * Receives the pushes of the store: a data message with title, message, image, design_id,
 * content_id, content_value and appfield is kept in DBManagerQry (the badge and
 * Notification_Fragment read it there), announced with the pushNotification broadcast and shown
 * in the notification area; tapping it opens the app.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onNewToken(String token) {
        Intent intent = new Intent(NotificationUtils.REGISTRATION_COMPLETE);
        intent.putExtra("token", token);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> d = remoteMessage.getData();
        String title = value(d, "title"), message = value(d, "message");
        DBManagerQry qry = new DBManagerQry(this);
        qry.open();
        qry.insertNotification(title, message, value(d, "image"), value(d, "design_id"), value(d, "content_id"), value(d, "content_value"), value(d, "appfield"));
        qry.close();

        Intent push = new Intent(NotificationUtils.PUSH_NOTIFICATION);
        push.putExtra("title", title);
        push.putExtra("message", message);
        LocalBroadcastManager.getInstance(this).sendBroadcast(push);

        Intent open = new Intent(this, Sub_Splash_Screen.class);
        open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        NotificationUtils.showNotificationMessage(this, title, message, open);
    }

    private static String value(Map<String, String> d, String key) {
        String v = d.get(key);
        return v == null ? "" : v;
    }
}
