package notification;

import android.app.NotificationManager;
import android.content.Context;

/**
 * Helpers for the app's entries in the system notification area.
 */
public class NotificationUtils
{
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
}
