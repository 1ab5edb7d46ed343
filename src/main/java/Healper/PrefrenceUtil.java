/*
 * Records whether a permission is being asked for the first time, in a preferences file named by
 * the caller's key rather than the package-named file.
 */
package Healper;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefrenceUtil {

    public static void firstTimeAskingPermission(Context context,String permission, boolean isFirstTime,String key) {
        SharedPreferences sharedPreference = context.getSharedPreferences(key, Context.MODE_PRIVATE);
        // apply() writes asynchronously and returns without waiting for the disk.
        sharedPreference.edit().putBoolean(permission, isFirstTime).apply();
    }

    public static boolean isFirstTimeAskingPermission(Context context,String permission,String key) {
        // Defaults to true, so a permission counts as first-time until it is stored as false.
        return context.getSharedPreferences(key, Context.MODE_PRIVATE).getBoolean(permission, true);
    }
}
