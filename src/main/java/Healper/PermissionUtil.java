package Healper;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Works out which of four states a runtime permission is in and reports it to the listener.
 * Whether the permission was asked before is kept by PrefrenceUtil in the preference file named
 * by key.
 */
public class PermissionUtil
{
    public interface PermissionAskListener
    {
        /** Never asked before: the caller should request it. */
        void onPermissionAsk();

        /** Denied once, without "don't ask again": the caller may explain and ask again. */
        void onPermissionPreviouslyDenied();

        /** Denied with "don't ask again": only the app settings can grant it now. */
        void onPermissionDisabled();

        /** Already granted, or the device is older than Android 6 where it is granted at install. */
        void onPermissionGranted();
    }

    public static void checkPermission(Activity activity, Context context, String permission, String key, PermissionAskListener listener)
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                listener.onPermissionPreviouslyDenied();
            } else if (PrefrenceUtil.isFirstTimeAskingPermission(context, permission, key)) {
                PrefrenceUtil.firstTimeAskingPermission(context, permission, false, key);
                listener.onPermissionAsk();
            } else {
                listener.onPermissionDisabled();
            }
        } else {
            listener.onPermissionGranted();
        }
    }
}
