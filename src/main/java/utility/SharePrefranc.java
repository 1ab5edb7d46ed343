/*
 * Static getters and setters that keep user session and device values in the app's default shared
 * preferences, each under its own fixed key. Every setter commits synchronously, so the value is
 * on disk when it returns. Every getter returns an empty string when nothing was stored, or 0 for
 * the two int keys. The pairs share only the preferences file and do not depend on one another;
 * this file is separate from the MyPreference file used by PrefManager.
 */
package utility;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class SharePrefranc {


    /**
     * Stores the login status string under "login_status"; the getter returns it unchanged, or ""
     * if it was never set.
     */
    public static void setUserLoginStatusToPref(Context activity, String data) {
        SharedPreferences.Editor mEditer = PreferenceManager.getDefaultSharedPreferences(activity).edit();
        mEditer.putString("login_status", data);
        mEditer.commit();
    }

    public static String getUserLoginStatusFromPref(Context context) {
        String userId = PreferenceManager.getDefaultSharedPreferences(context).getString("login_status", "");
        return userId;
    }

    /**
     * Stores the registration status under "register_status", which the matching getter reads.
     */
    public static void setRegisterStatusToPref(Context activity, String data) {
        SharedPreferences.Editor mEditer = PreferenceManager.getDefaultSharedPreferences(activity).edit();
        mEditer.putString("register_status", data);
        mEditer.commit();
    }

    public static String getRegisterStatusFromPref(Context context) {
        String userId = PreferenceManager.getDefaultSharedPreferences(context).getString("register_status", "");
        return userId;
    }

    /**
     * Stores the device id under "did".
     */
    public static void setDevicesIdToPref(Context activity, String data) {
        SharedPreferences.Editor mEditer = PreferenceManager.getDefaultSharedPreferences(activity).edit();
        mEditer.putString("did", data);
        mEditer.commit();
    }

    /**
     * Returns "" until setDevicesIdToPref has been called.
     */
    public static String getDevicesIdFromPref(Context context) {
        String userId = PreferenceManager.getDefaultSharedPreferences(context).getString("did", "");
        return userId;
    }


    /**
     * Stores the user id under "uid"; getUserIdFromPref returns "" before a login has stored one.
     */
    public static void setUserIdToPref(Context activity, String data) {
        SharedPreferences.Editor mEditer = PreferenceManager.getDefaultSharedPreferences(activity).edit();
        mEditer.putString("uid", data);
        mEditer.commit();
    }

    public static String getUserIdFromPref(Context context) {
        String userId = PreferenceManager.getDefaultSharedPreferences(context).getString("uid", "");
        return userId;
    }

    /**
     * Stores the last name under "userLname".
     */
    public static void setUserLnameToPref(Context activity, String data) {
        SharedPreferences.Editor mEditer = PreferenceManager.getDefaultSharedPreferences(activity).edit();
        mEditer.putString("userLname", data);
        mEditer.commit();
    }

    public static String getUserLnameFromPref(Context context) {
        String userLname = PreferenceManager.getDefaultSharedPreferences(context).getString("userLname", "");
        return userLname;
    }

    /**
     * Stores the first name under "userFname".
     */
    public static void setUserFnameToPref(Context activity, String data) {
        SharedPreferences.Editor mEditer = PreferenceManager.getDefaultSharedPreferences(activity).edit();
        mEditer.putString("userFname", data);
        mEditer.commit();
    }

    public static String getUserFnameFromPref(Context context) {
        String userFname = PreferenceManager.getDefaultSharedPreferences(context).getString("userFname", "");
        return userFname;
    }


    /**
     * Stores the mobile number under "mobile".
     */
    public static void setMobileToPref(Context activity, String data) {
        SharedPreferences.Editor mEditer = PreferenceManager.getDefaultSharedPreferences(activity).edit();
        mEditer.putString("mobile", data);
        mEditer.commit();
    }

    public static String getMobileFromPref(Context context) {
        String mobile = PreferenceManager.getDefaultSharedPreferences(context).getString("mobile", "");
        return mobile;
    }

    /**
     * Stores an OTP string under "otp"; getOTPFromPref returns it unchanged.
     */
    public static void setOTPToPref(Context activity, String data) {
        SharedPreferences.Editor mEditer = PreferenceManager.getDefaultSharedPreferences(activity).edit();
        mEditer.putString("otp", data);
        mEditer.commit();
    }

    public static String getOTPFromPref(Context context) {
        String otp = PreferenceManager.getDefaultSharedPreferences(context).getString("otp", "");
        return otp;
    }

    /**
     * Stores the email under "userEmail".
     */
    public static void setUserEmailToPref(Context activity, String data) {
        SharedPreferences.Editor mEditer = PreferenceManager.getDefaultSharedPreferences(activity).edit();
        mEditer.putString("userEmail", data);
        mEditer.commit();
    }

    public static String getUserEmailFromPref(Context context) {
        String userEmail = PreferenceManager.getDefaultSharedPreferences(context).getString("userEmail", "");
        return userEmail;
    }


    /**
     * Stores the password string under "userPassword".
     */
    public static void setUserPasswordToPref(Context activity, String data) {
        SharedPreferences.Editor mEditer = PreferenceManager.getDefaultSharedPreferences(activity).edit();
        mEditer.putString("userPassword", data);
        mEditer.commit();
    }

    public static String getUserPasswordFromPref(Context context) {
        String userPasssword = PreferenceManager.getDefaultSharedPreferences(context).getString("userPassword", "");
        return userPasssword;
    }

    /**
     * Stores the intro state under "Intro"; the getter gives "" when it is unset, so callers can
     * treat "" as not yet seen.
     */
    public static void setIntroToPref(Context activity, String data) {
        SharedPreferences.Editor mEditer = PreferenceManager.getDefaultSharedPreferences(activity).edit();
        mEditer.putString("Intro", data);
        mEditer.commit();
    }

    public static String getIntroFromPref(Context context) {
        String introPref = PreferenceManager.getDefaultSharedPreferences(context).getString("Intro", "");
        return introPref;
    }


    /**
     * Height and Width are stored as ints. Reading either key with getString would throw
     * ClassCastException, so they have their own int accessors.
     */
    public static void setDevicesHeightToPref(Context activity, int data) {
        SharedPreferences.Editor mEditer = PreferenceManager.getDefaultSharedPreferences(activity).edit();
        mEditer.putInt("Height", data);
        mEditer.commit();
    }

    /**
     * Returns 0 before setDevicesHeightToPref has run, so callers dividing by it must check for
     * zero.
     */
    public static int getDevicesHeightFromPref(Context context) {
        int getHeight = PreferenceManager.getDefaultSharedPreferences(context).getInt("Height", 0);
        return getHeight;
    }

    /**
     * Stores the device width under "Width" as an int.
     */
    public static void setDevicesWidthToPref(Context activity, int data) {
        SharedPreferences.Editor mEditer = PreferenceManager.getDefaultSharedPreferences(activity).edit();
        mEditer.putInt("Width", data);
        mEditer.commit();
    }

    /**
     * Returns 0 when no width has been stored.
     */
    public static int getDevicesWidthFromPref(Context context) {
        int getWidth = PreferenceManager.getDefaultSharedPreferences(context).getInt("Width", 0);
        return getWidth;
    }

}
