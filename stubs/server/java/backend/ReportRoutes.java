// Backend stand-in for the Brarozo app's web API (stubs/server): the report-with-photos forms, the submitted reports, reverse geocoding.
package backend;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <ul>
 * <li>GET {API}{APP_METHOD}{content_type_id}/{content_type_value}/{store}/{uid} : a report form
 * (ImageViolation_Activity, SelectViolation_Activity_sec) as {"success":"true","Form":[{"FormId","FormTitle",
 * "Field":[{"FldId","DtlFieldValues","CompId","FieldTitle","FieldVal","OpectionValue":[{"OpId","OpValue"}]}]}]};
 * "false" for an unknown store or a user not of that store. One route per form in data/report_forms.json.</li>
 * <li>POST {API}appsarapost.svc/PostUserForm : stores a submitted form entry (body as QRScannerActivity and
 * PreviewDetail_Activity send it: form_id, user_id, dbName, user_loc_lat/long, user_comment, fields[] of
 * dtl_form_fld_id, fld_id, field_op_id, field_op_value, compid). For a report form every field must be one of the
 * form's, each option one of the field's, and a picture field (CompId 10) must carry base64 image data; entries of
 * other forms are passed on (to the dynamic forms' PostUserForm). Answers {"success":"true","message":...,"user_form_id":n}.</li>
 * <li>GET /maps/api/geocode/json?latlng={lat},{lng} : reverse geocoding (Location_Activity_sec), the nearest place of
 * data/report_places.json within 50 km as {"status":"OK","results":[{"formatted_address",...}]}; ZERO_RESULTS when
 * none is near, INVALID_REQUEST when latlng is not two numbers.</li>
 * </ul>
 */
public final class ReportRoutes {

    /** One stored entry of a form ("fields" row). */
    public static final class Entry {
        public final String fldId;
        public final String opId;
        public final String value;

        Entry(String fldId, String opId, String value) {
            this.fldId = fldId;
            this.opId = opId;
            this.value = value;
        }
    }

    /** A submitted form entry (a report for the report forms), with the pictures decoded. */
    public static final class Report {
        public final int id;
        public final String formId;
        public final String store;
        public final String userId;
        public final double lat;
        public final double lng;
        public final String comment;
        public final List<Entry> entries = new ArrayList<>();
        public final List<byte[]> pictures = new ArrayList<>();

        Report(int id, String formId, String store, String userId, double lat, double lng, String comment) {
            this.id = id;
            this.formId = formId;
            this.store = store;
            this.userId = userId;
            this.lat = lat;
            this.lng = lng;
            this.comment = comment;
        }

        /** The values sent for one field, in order. */
        public List<String> values(String fldId) {
            List<String> out = new ArrayList<>();
            for (Entry e : entries) {
                if (e.fldId.equals(fldId)) {
                    out.add(e.value);
                }
            }
            return out;
        }
    }

    private static final Pattern LATLNG = Pattern.compile("(-?\\d+(?:\\.\\d+)?),(-?\\d+(?:\\.\\d+)?)");
    private static ReportRoutes latest;

    private final DataStore data;
    /** Report forms by FormId. */
    private final Map<String, JSONObject> forms = new LinkedHashMap<>();
    private final JSONArray places;
    private final List<Report> reports = new ArrayList<>();

    private ReportRoutes(DataStore data, JSONArray forms, JSONArray places) throws JSONException {
        this.data = data;
        this.places = places;
        for (int i = 0; i < forms.length(); i++) {
            JSONObject f = forms.getJSONObject(i);
            this.forms.put(f.getString("FormId"), f);
        }
    }

    public static void register(Router r, DataStore data) {
        Path dir = Paths.get(System.getProperty("backend.data", BackendServer.DEFAULT_DATA_DIR));
        ReportRoutes g;
        try {
            g = new ReportRoutes(data, new JSONArray(read(dir.resolve("report_forms.json"))),
                    new JSONArray(read(dir.resolve("report_places.json"))));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("report seed data in " + dir.toAbsolutePath() + ": " + e, e);
        }
        for (JSONObject f : g.forms.values()) {
            r.postList(f.optString("content"), req -> g.form(f, req));
        }
        r.post("appsarapost.svc/PostUserForm", g::postUserForm);
        r.get("maps/api/geocode/json", g::geocode);
        latest = g;
    }

    /** The report routes of the running server (tests read reports() while holding the server's data monitor). */
    public static ReportRoutes current() {
        return latest;
    }

    public List<Report> reports() {
        return Collections.unmodifiableList(reports);
    }

    private static String read(Path p) throws IOException {
        return new String(Files.readAllBytes(p), StandardCharsets.UTF_8);
    }

    Response form(JSONObject f, Request req) throws JSONException {
        String problem = userProblem(req.rest(0), req.rest(1));
        if (problem != null) {
            return Response.json(Response.fail(problem));
        }
        JSONObject out = new JSONObject(f.toString());
        out.remove("content");
        return Response.json(Response.obj("success", "true", "Form", new JSONArray().put(out)));
    }

    /** Null when uid is a user of store, else why not. */
    private String userProblem(String store, String uid) {
        Store s = data.store(store);
        if (s == null) {
            return "Unknown store '" + store + "'";
        }
        User u = data.user(uid);
        if (u == null || !u.storeId.equalsIgnoreCase(s.id)) {
            return "No user '" + uid + "' in store " + s.id;
        }
        return null;
    }

    Response postUserForm(Request req) throws JSONException {
        JSONObject b;
        try {
            b = req.bodyJson();
        } catch (JSONException e) {
            return Response.json(Response.fail("The form is not JSON: " + e.getMessage()));
        }
        if (!forms.containsKey(b.optString("form_id"))) {
            return null; // not a report form: the dynamic forms' handler takes it
        }
        String problem = userProblem(b.optString("dbName"), b.optString("user_id"));
        if (problem != null) {
            return Response.json(Response.fail(problem));
        }
        JSONArray fields = b.optJSONArray("fields");
        if (fields == null || fields.length() == 0) {
            return Response.json(Response.fail("No fields sent"));
        }
        String formId = b.optString("form_id");
        JSONObject form = forms.get(formId);
        Report rep = new Report(reports.size() + 1, formId, data.store(b.optString("dbName")).id, b.optString("user_id"),
                b.optDouble("user_loc_lat", 0d), b.optDouble("user_loc_long", 0d), b.optString("user_comment"));
        for (int i = 0; i < fields.length(); i++) {
            JSONObject e = fields.getJSONObject(i);
            String fld = e.optString("fld_id");
            String op = e.optString("field_op_id");
            String value = e.optString("field_op_value");
            if (form != null) {
                JSONObject def = field(form, fld);
                if (def == null) {
                    return Response.json(Response.fail("Form " + formId + " has no field " + fld));
                }
                if (!hasOption(def, op)) {
                    return Response.json(Response.fail("Field " + fld + " of form " + formId + " has no option " + op));
                }
                if ("10".equals(def.optString("CompId"))) {
                    byte[] pic = picture(value);
                    if (pic == null) {
                        return Response.json(Response.fail("Field " + fld + " needs a picture as base64"));
                    }
                    rep.pictures.add(pic);
                }
            }
            rep.entries.add(new Entry(fld, op, value));
        }
        reports.add(rep);
        String title = form == null ? "Form " + formId : form.optString("FormTitle");
        return Response.json(Response.obj("success", "true",
                "message", title + " received with " + rep.pictures.size() + " picture(s)",
                "user_form_id", String.valueOf(rep.id)));
    }

    private static JSONObject field(JSONObject form, String fldId) throws JSONException {
        JSONArray fs = form.getJSONArray("Field");
        for (int i = 0; i < fs.length(); i++) {
            if (fs.getJSONObject(i).optString("FldId").equals(fldId)) {
                return fs.getJSONObject(i);
            }
        }
        return null;
    }

    private static boolean hasOption(JSONObject field, String opId) throws JSONException {
        JSONArray ops = field.getJSONArray("OpectionValue");
        for (int i = 0; i < ops.length(); i++) {
            if (ops.getJSONObject(i).optString("OpId").equals(opId)) {
                return true;
            }
        }
        return false;
    }

    /** The decoded bytes of a base64 picture (android.util.Base64.DEFAULT wraps lines), or null. */
    private static byte[] picture(String base64) {
        try {
            byte[] bytes = Base64.getMimeDecoder().decode(base64);
            return bytes.length == 0 ? null : bytes;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    Response geocode(Request req) throws JSONException {
        Matcher m = LATLNG.matcher(req.query("latlng"));
        if (!m.matches()) {
            return Response.json(Response.obj("status", "INVALID_REQUEST", "results", new JSONArray(),
                    "error_message", "latlng must be two numbers, 'lat,lng': got '" + req.query("latlng") + "'"));
        }
        double lat = Double.parseDouble(m.group(1));
        double lng = Double.parseDouble(m.group(2));
        JSONObject best = null;
        double bestKm = 50;
        for (int i = 0; i < places.length(); i++) {
            JSONObject p = places.getJSONObject(i);
            double km = km(lat, lng, p.getDouble("lat"), p.getDouble("lng"));
            if (km <= bestKm) {
                best = p;
                bestKm = km;
            }
        }
        if (best == null) {
            return Response.json(Response.obj("status", "ZERO_RESULTS", "results", new JSONArray()));
        }
        JSONObject result = Response.obj("formatted_address", best.getString("address"),
                "geometry", Response.obj("location", Response.obj("lat", best.getDouble("lat"), "lng", best.getDouble("lng"))));
        return Response.json(Response.obj("status", "OK", "results", new JSONArray().put(result)));
    }

    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
