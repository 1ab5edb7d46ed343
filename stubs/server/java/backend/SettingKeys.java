// Backend stand-in for the Brarozo app's web API (stubs/server): the Appsetting keys 1-27 and their names.
package backend;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The app (Login_Activity's login task) reads each Appsetting entry by its "app_key" and stores "app_value" under a
 * preference; the names here are those preference names. Keys 3, 4, 6 and 7 are not read by the app: the stand-in
 * uses them for the home design it answers after registration (3), the intro flag (4) and its own OTP length and
 * lifetime (6, 7). Key 5 is the login mode: "1" means new registrations wait for approval (is_active "false").
 */
public final class SettingKeys {
    private SettingKeys() {
    }

    static final String[] NAMES = {
            null,
            "AppName",            // 1  AppName
            "AppColor",           // 2  AppColor, "#RRGGBB" (the app calls Color.parseColor and substring(1) on it)
            "HomePageDesign",     // 3  1 shopping, 3 dynamic home, anything else classic (answered by PostUserRegDetail)
            "START_PAGE",         // 4  1 shows the HINT_IMG intro after registration
            "login_mode",         // 5  0 open, 1 approval needed, 2 open
            "OTP_LENGTH",         // 6  digits in an OTP (stand-in only)
            "OTP_VALID_MINUTES",  // 7  how long an OTP stays pending (stand-in only)
            "Branding_Text",      // 8
            "Branding_Logo",      // 9  image URL
            "Branding_Url",       // 10 web page URL
            "copy_right",         // 11
            "sms_otp1",           // 12 "no": the store sends no OTP ("Otp":"No Otp")
            "background",         // 13 "#RRGGBB"
            "textfont",           // 14 "size,style,#color" or "null"
            "no_email",           // 15
            "sender_email",       // 16
            "sms_getway",         // 17
            "cart_show",          // 18 "1" shows the cart
            "default_user_type",  // 19 user_type_id given to new users
            "duplicatelogIn",     // 20 "no" locks an account to the device that registered it
            "FTP_IDPW",           // 21
            "HINT_IMG",           // 22 comma-separated image URLs, "0" for none
            "REGISTRATION_ICON",  // 23 "yes" shows the field icons
            "REGISTRATION_KEY",   // 24 six comma-separated field labels, "0" for the defaults
            "BG_SCREEN",          // 25 one or two comma-separated image URLs, "0" for none
            "reg_icon_logo",      // 26 logo URL instead of the photo picker, "0" for the photo picker
            "screenshot",         // 27 "no" forbids screenshots
    };

    public static final int COUNT = NAMES.length - 1;

    private static final Map<String, Integer> BY_NAME = new LinkedHashMap<>();

    static {
        for (int i = 1; i < NAMES.length; i++) {
            BY_NAME.put(NAMES[i].toLowerCase(), i);
        }
    }

    /** The key of a setting name (case-insensitive), or -1. */
    public static int keyOf(String name) {
        Integer k = BY_NAME.get(name.toLowerCase());
        return k == null ? -1 : k;
    }

    public static String nameOf(int key) {
        return key >= 1 && key < NAMES.length ? NAMES[key] : null;
    }
}
