// Backend stand-in for the Brarozo app's web API (stubs/server): the account calls (store URL, user lookup + OTP, registration, web login).
package backend;

import java.util.Base64;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <ul>
 * <li>GET /mainappsara.svc/getappurl/{store} (Login_Activity.GETAPICALL)</li>
 * <li>GET /appsarapost.svc/GetUserRegDetail/{mobile}/{store} (Login_Activity.login, OTPVerify_Activity.loginGetOTP)</li>
 * <li>POST /appsarapost.svc/PostUserRegDetail (Regiser_Activity.PostMethod)</li>
 * <li>GET /AppsaraPost.svc/GetPostList/51000/'{email}'/{password} (Login_Web_Activity.login)</li>
 * </ul>
 */
public final class AccountRoutes {
    private final DataStore data;

    private AccountRoutes(DataStore data) {
        this.data = data;
    }

    public static void register(Router r, DataStore data) {
        AccountRoutes a = new AccountRoutes(data);
        r.get("mainappsara.svc/getappurl", a::appUrl);
        r.get("appsarapost.svc/GetUserRegDetail", a::userRegDetail);
        r.post("appsarapost.svc/PostUserRegDetail", a::postUserRegDetail);
        r.postList("51000", a::webLogin);
    }

    /** {"success":"true","Appurl":[{"url":API URL,...}]}; success "false" and an empty list for an unknown store. */
    Response appUrl(Request req) {
        Store s = data.store(req.rest(0));
        if (s == null) {
            JSONObject o = Response.fail("Unknown store '" + req.rest(0) + "'");
            put(o, "Appurl", new JSONArray());
            return Response.json(o);
        }
        JSONObject entry = Response.obj(
                "url", s.apiUrl == null ? req.baseUrl : Store.withBase(s.apiUrl, req.baseUrl),
                "store_id", s.id,
                "store_name", s.name,
                "app_method", Router.POST_LIST + "/");
        return Response.json(Response.obj("success", "true", "Appurl", new JSONArray().put(entry)));
    }

    /**
     * Always "Appsetting" (empty for an unknown store) and "Otp" ("No Otp" when none is sent); "success" "true" with
     * "User" only when the mobile is registered in that store.
     */
    Response userRegDetail(Request req) {
        String mobile = DataStore.normalizeMobile(req.rest(0));
        Store s = data.store(req.rest(1));
        if (s == null) {
            JSONObject o = Response.fail("Unknown store '" + req.rest(1) + "'");
            put(o, "Appsetting", new JSONArray());
            put(o, "Otp", "No Otp");
            return Response.json(o);
        }
        JSONArray settings = s.appSettings(req.baseUrl);
        if (mobile.isEmpty()) {
            JSONObject o = Response.fail("No mobile number");
            put(o, "Appsetting", settings);
            put(o, "Otp", "No Otp");
            return Response.json(o);
        }
        User u = data.findUser(s, mobile);
        String otp = "No Otp";
        boolean sendsOtp = !"no".equalsIgnoreCase(s.setting("sms_otp1", req.baseUrl));
        if (sendsOtp && (u == null || u.isActive())) {
            otp = data.otps().issue(s.id, mobile, s.intSetting("OTP_LENGTH", 6, 4, 8),
                    s.intSetting("OTP_VALID_MINUTES", 15, 1, 24 * 60)).code;
        }
        JSONObject o;
        if (u == null) {
            o = Response.fail("Mobile " + mobile + " is not registered in " + s.id);
        } else {
            o = Response.obj("success", "true", "message", "Registered user", "User", u.toJson(req.baseUrl));
        }
        put(o, "Appsetting", settings);
        put(o, "Otp", otp);
        return Response.json(o);
    }

    /**
     * Body {"id","FullName","UserName","Email","Password","Phone","Image"(base64),"dbName","Emi"}: creates or updates the
     * user of that store with login id "id" (else "Phone"). Answers {"success":"true","uid","UserImage","HomePageDesign",...}.
     */
    Response postUserRegDetail(Request req) {
        JSONObject b;
        try {
            b = req.bodyJson();
        } catch (JSONException e) {
            return Response.failure(400, "Body is not a JSON object");
        }
        Store s = data.store(field(b, "dbName"));
        if (s == null) {
            return Response.json(Response.fail("Unknown store '" + field(b, "dbName") + "'"));
        }
        String loginId = field(b, "id");
        if (loginId.isEmpty()) {
            loginId = field(b, "Phone");
        }
        loginId = DataStore.normalizeMobile(loginId);
        if (loginId.isEmpty()) {
            return Response.json(Response.fail("No mobile number"));
        }
        User u = data.findUser(s, loginId);
        boolean created = u == null;
        if (created) {
            u = data.addUser(s, loginId);
        }
        u.fullName = keep(u.fullName, field(b, "FullName"));
        u.userName = keep(u.userName, field(b, "UserName"));
        u.email = keep(u.email, field(b, "Email"));
        u.pass = keep(u.pass, field(b, "Password"));
        u.mobile = keep(u.mobile == null ? loginId : u.mobile, field(b, "Phone"));
        u.deviceId = keep(u.deviceId, field(b, "Emi"));
        String image = field(b, "Image");
        if (!image.isEmpty()) {
            byte[] photo = decodePhoto(image);
            if (photo != null) {
                u.photo = photo;
                u.photoType = photo[0] == (byte) 0x89 ? "image/png" : "image/jpeg";
                u.photoVersion++;
            }
        }
        data.otps().consume(s.id, loginId);
        return Response.json(Response.obj(
                "success", "true",
                "message", created ? "Registered" : "Updated",
                "uid", u.uid,
                "UserImage", u.imageUrl(req.baseUrl),
                "HomePageDesign", s.homePageDesign(),
                "is_active", u.isActive() ? "true" : "false"));
    }

    /**
     * {"success","Form":[{"qt":[{"user_id",...}]}]}: the app reads Form[].qt[].user_id, "0" meaning failure.
     */
    Response webLogin(Request req) {
        String email = req.rest(0).trim();
        if (email.length() >= 2 && email.startsWith("'") && email.endsWith("'")) {
            email = email.substring(1, email.length() - 1);
        }
        String password = req.rest(1);
        User u = email.isEmpty() ? null : data.findWebUser(email);
        JSONObject row;
        String success;
        if (u == null || !u.webPassword.equals(password)) {
            success = "false";
            row = Response.obj("user_id", "0", "message", "Invalid e-mail or password");
        } else if (!u.isActive()) {
            success = "false";
            row = Response.obj("user_id", "0", "message", "Account not active");
        } else {
            success = "true";
            row = Response.obj("user_id", u.uid, "user_name", User.orNull(u.userName),
                    "user_email", User.orNull(u.email), "user_mobile", User.orNull(u.mobile),
                    "UserImage", u.imageUrl(req.baseUrl), "db_name", u.storeId, "message", "Login successful");
        }
        JSONObject form = Response.obj("qt", new JSONArray().put(row));
        return Response.json(Response.obj("success", success, "Form", new JSONArray().put(form)));
    }

    /** A body field as text; absent, JSON null and the text "null" all count as "". */
    static String field(JSONObject b, String name) {
        String v = DataStore.str(b, name);
        return v == null || v.trim().equals("null") ? "" : v.trim();
    }

    private static String keep(String old, String fresh) {
        return fresh.isEmpty() ? old : fresh;
    }

    /** Base64 (the app's Base64.DEFAULT has line breaks) of a JPEG or PNG; null when it is neither. */
    static byte[] decodePhoto(String b64) {
        try {
            byte[] bytes = Base64.getMimeDecoder().decode(b64);
            boolean jpeg = bytes.length > 3 && bytes[0] == (byte) 0xFF && bytes[1] == (byte) 0xD8;
            boolean png = bytes.length > 8 && bytes[0] == (byte) 0x89 && bytes[1] == 'P' && bytes[2] == 'N' && bytes[3] == 'G';
            return jpeg || png ? bytes : null;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    static void put(JSONObject o, String k, Object v) {
        try {
            o.put(k, v);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
