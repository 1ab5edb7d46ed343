package notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.brarozo.brarozo.R;

/**
 * Helpers for the app's entries in the system notification area.
 */
public class NotificationUtils
{
    /** Broadcast sent when the device has its push token ("token" extra). */
    public static final String REGISTRATION_COMPLETE = "registrationComplete";
    /** Broadcast sent when a push has arrived ("title" and "message" extras). */
    public static final String PUSH_NOTIFICATION = "pushNotification";
    private static final String CHANNEL_ID = "notifications";

    /**
     * Removes every notification this app has posted.
     */
    public static void clearNotifications(Context context)
    {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancelAll();
        }
    }

    /**
     * Posts a notification with this title and message; tapping it starts intent.
     */
    public static void showNotificationMessage(Context context, String title, String message, Intent intent)
    {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 26) {
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        PendingIntent pending = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setContentIntent(pending);
        notificationManager.notify((int) System.currentTimeMillis(), builder.build());
    }
}
