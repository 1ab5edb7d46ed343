/*
 * Wraps one private SharedPreferences file, named after the app's package name, in static helpers.
 * Each method opens that file from the given Context, so string, boolean and int values all share
 * one key space; reading a key as a different type than it was stored with throws
 * ClassCastException. Writes use commit(), which blocks the calling thread until the data is on
 * disk, while missing keys read as null, false or 0.
 */
package Healper;

import android.content.Context;
import android.content.SharedPreferences;

public class ApplicationPreferences {

    public static void setValue(String key, String value, Context context) {
        final SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName(),
                Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        // commit() returns whether the write succeeded; that result is dropped here.
        editor.commit();
    }

    public static String getValue(String key, Context context) {
        final SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName(),
                Context.MODE_PRIVATE);
        // Returns null for a missing key. Use the overload with a default when a null would break
        // the caller.
        return sharedPreferences.getString(key, null);
    }

    public static String getValue(String key, String dfValue, Context context) {
        final SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName(),
                Context.MODE_PRIVATE);
        return sharedPreferences.getString(key, dfValue);
    }

    public static void setValue(String key, boolean value, Context context) {

        final SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName(),
                Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static boolean getBooleanValue(String key, Context context) {
        final SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName(),
                Context.MODE_PRIVATE);
        // A missing key reads as false, so "never set" and "set to false" look the same.
        return sharedPreferences.getBoolean(key, false);
    }

    public static void setIntValue(String key, int value, Context context) {
        final SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName(),
                Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public static int getIntValue(String key, Context context) {
        final SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName(),
                Context.MODE_PRIVATE);
        // A missing key reads as 0, which cannot be told apart from a stored 0.
        return sharedPreferences.getInt(key, 0);
    }

    /**
     * Clear all SharedPrefernces values
     */
    public static void clearAll(Context context) {
        // Removes every key in the package-named file, including AppColor and cartcount, which
        // other screens read.
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit().clear().commit();
    }

    public static void removeValue(String key, Context context) {
        final SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName(),
                Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove(key);
        // Removing a key that does not exist is harmless; the commit still runs.
        editor.commit();
    }
}
