// Backend stand-in for the Brarozo app's web API (stubs/server): one registered user of a store.
package backend;

import org.json.JSONObject;

/**
 * A user, keyed by store and login id (the mobile typed on the login screen). The field names follow the app's
 * "User" object; note that the app sends its date of birth as "FullName" (kept as user_full_name) and
 * "district#state" as "Password" (kept as user_pass), and reads them back the same crossed way.
 */
public final class User {
    public final String uid;
    public final String storeId;
    public final String loginId;
    String mobile;
    String userName;
    String fullName;
    String email;
    String pass;
    String typeId;
    String deviceId;
    String active;
    /** The password for the web login (51000); null: no web login. */
    String webPassword;
    /** A seeded image URL (may hold {BASE}); an uploaded photo replaces it. */
    String imageUrl;
    byte[] photo;
    String photoType;
    int photoVersion;

    User(String uid, String storeId, String loginId) {
        this.uid = uid;
        this.storeId = storeId;
        this.loginId = loginId;
    }

    public boolean isActive() {
        return "true".equalsIgnoreCase(active);
    }

    /** The URL the app loads the user's photo from: the stand-in's own /UserImage route, or "" for none. */
    public String imageUrl(String baseUrl) {
        if (photo != null) {
            return baseUrl + "UserImage/" + uid + ("image/png".equals(photoType) ? ".png" : ".jpg") + "?v=" + photoVersion;
        }
        return imageUrl == null ? "" : Store.withBase(imageUrl, baseUrl);
    }

    /** The "User" object of GetUserRegDetail: every value a string, "null" where nothing is stored (the app checks for "null"). */
    public JSONObject toJson(String baseUrl) {
        String img = imageUrl(baseUrl);
        return Response.obj(
                "uid", uid,
                "user_name", orNull(userName),
                "user_full_name", orNull(fullName),
                "user_email", orNull(email),
                "user_mobile", orNull(mobile),
                "user_pass", orNull(pass),
                "UserImage", img.isEmpty() ? "null" : img,
                "user_type_id", orNull(typeId),
                "user_device_id", orNull(deviceId),
                "is_active", isActive() ? "true" : "false",
                "db_name", storeId);
    }

    static String orNull(String s) {
        return s == null || s.isEmpty() ? "null" : s;
    }
}
