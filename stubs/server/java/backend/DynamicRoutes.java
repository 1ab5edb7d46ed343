// Backend stand-in for the Brarozo app's web API (stubs/server): the dynamic home's pages, forms, entries, cart count, pushes and reverse geocoding.
package backend;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Seeded from data/dynamic.json (per store: drawer menu, content-type-18 pages, forms, carts).
 * <ul>
 * <li>GET /AppsaraPost.svc/GetMenuList/{store}/{uid} : the drawer of a dynamic-home store (menu 1 logo, menu 2 items)</li>
 * <li>GET {API}{M}18/{page}/{store}/{uid} : a page's components {"Form":[{component_name, qt:[...]}]}; 5002 is the cart,
 * 5010 the asking user's account (name, mobile, e-mail); a store may be named "host/path" (the web login's)</li>
 * <li>GET /PostService.svc/GetPostList/18/1/app_db_placeholder/... : the same, the fixed page of Dynamic_New</li>
 * <li>GET {API}{M}18/5001/{store}/{uid} : the cart count {"Form":[{"qt":[{"count":n}]}]}</li>
 * <li>GET {API}{M}7/{form}/{store}/{uid} : a form {"Form":[{FormId, FormTitle, Field:[...]}]}</li>
 * <li>GET {API}{M}13/{form}/{store}/{uid} : the user's entries of that form, with subm_limit and valid_upto</li>
 * <li>POST /appsarapost.svc/PostUserForm : stores a new entry (user_form_id "0") or updates one; refuses a missing
 * required answer, an entry past subm_limit or valid_upto, an unknown form or user</li>
 * <li>POST /fcm/send {"to": token, "data": {...}} : a push for the device with that token, kept until delivered</li>
 * </ul>
 */
public final class DynamicRoutes {
    private static final DateTimeFormatter TS = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    private static DynamicRoutes last;

    /** One stored form entry. */
    public static final class Entry {
        public final String id, store, formId, uid;
        public String lat, lng, respStatus, parent, submitted, post;
        public JSONArray fields;

        Entry(String id, String store, String formId, String uid) {
            this.id = id;
            this.store = store;
            this.formId = formId;
            this.uid = uid;
        }
    }

    private final DataStore data;
    private final JSONObject stores;
    private final List<Entry> entries = new ArrayList<>();
    private final Map<String, List<JSONObject>> pushes = new LinkedHashMap<>();
    private int nextEntry = 1;

    private DynamicRoutes(DataStore data, JSONObject seed) throws JSONException {
        this.data = data;
        this.stores = seed.getJSONObject("stores");
    }

    public static void register(Router r, DataStore data) {
        String dir = System.getProperty("backend.data", BackendServer.DEFAULT_DATA_DIR);
        DynamicRoutes d;
        try {
            d = new DynamicRoutes(data, new JSONObject(new String(Files.readAllBytes(Paths.get(dir, "dynamic.json")), StandardCharsets.UTF_8)));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("bad dynamic.json in " + dir + ": " + e, e);
        }
        last = d;
        for (Iterator<String> it = d.stores.keys(); it.hasNext(); ) {
            String id = it.next();
            if (d.stores.optJSONObject(id).has("menu")) { // a classic store here has forms only (Imageview_Fragment's 7/1)
                r.get("AppsaraPost.svc/GetMenuList/" + id, req -> d.menu(req, id));
            }
        }
        r.postList("18", d::page);
        r.get("PostService.svc/GetPostList/18", d::page);
        r.postList("18/5001", d::cartCount);
        r.postList("7", d::form);
        r.postList("13", d::entriesOf);
        r.post("appsarapost.svc/PostUserForm", d::postUserForm);
        r.post("fcm/send", d::send);
    }

    /** The instance the last started server uses (tests read its state). */
    public static DynamicRoutes current() {
        return last;
    }

    public synchronized List<Entry> entries() {
        return new ArrayList<>(entries);
    }

    /** Takes the pushes waiting for this device token (what the push service hands the device). */
    public synchronized List<JSONObject> takePushes(String token) {
        List<JSONObject> l = pushes.remove(token);
        return l == null ? new ArrayList<>() : l;
    }

    /** The seed of a store of stores.json, or of a page set that only dynamic.json names (Dynamic_New's fixed one). */
    private JSONObject storeOf(String id) {
        Store s = data.store(id);
        return s == null ? stores.optJSONObject(id) : stores.optJSONObject(s.id);
    }

    private static JSONObject based(JSONObject o, String base) throws JSONException {
        return new JSONObject(o.toString().replace("{BASE}", base));
    }

    /** The store named from segment i of a call: one segment, or two for a store named "host/path" (the web login's). */
    private String storeAt(Request req, int i) {
        return stores.has(req.rest(i) + "/" + req.rest(i + 1)) ? req.rest(i) + "/" + req.rest(i + 1) : req.rest(i);
    }

    Response menu(Request req, String id) throws JSONException {
        JSONObject st = based(storeOf(id), req.baseUrl);
        JSONArray menu = new JSONArray()
                .put(Response.obj("menu_id", "1", "Item", new JSONArray().put(Response.obj("image_url", st.getString("logo")))))
                .put(Response.obj("menu_id", "2", "Item", st.getJSONArray("menu")));
        return Response.json(Response.obj("success", "true", "Menu", menu));
    }

    Response page(Request req) throws JSONException {
        String store = storeAt(req, 1), uid = req.rest(1 + store.split("/").length);
        JSONObject st = storeOf(store);
        if (st == null || (data.store(store) != null && data.user(uid) == null)) {
            return Response.json(Response.fail("Unknown store or user"));
        }
        if (req.rest(0).equals("5002")) {
            JSONArray qt = new JSONArray();
            for (JSONObject row : cart(st, uid, req.baseUrl)) {
                qt.put(row);
            }
            return Response.json(Response.obj("success", "true", "Form", new JSONArray().put(Response.obj("component_name", "CART", "qt", qt))));
        }
        User u = data.user(uid);
        if (req.rest(0).equals("5010") && u != null) {
            JSONArray qt = new JSONArray();
            for (String s : new String[] {u.userName, u.mobile, u.email}) {
                if (s != null) {
                    qt.put(Response.obj("post_title", s, "image_url", ""));
                }
            }
            return Response.json(Response.obj("success", "true", "Form", new JSONArray().put(Response.obj("component_name", "TEXTCARD", "qt", qt))));
        }
        JSONObject pages = based(st, req.baseUrl).getJSONObject("pages");
        if (!pages.has(req.rest(0))) {
            return Response.json(Response.fail("No page " + req.rest(0)));
        }
        return Response.json(Response.obj("success", "true", "Form", pages.getJSONArray(req.rest(0))));
    }

    private static List<JSONObject> cart(JSONObject st, String uid, String base) throws JSONException {
        List<JSONObject> rows = new ArrayList<>();
        JSONArray a = based(st, base).getJSONObject("carts").optJSONArray(uid);
        for (int i = 0; a != null && i < a.length(); i++) {
            rows.add(a.getJSONObject(i));
        }
        return rows;
    }

    Response cartCount(Request req) throws JSONException {
        String store = storeAt(req, 0), uid = req.rest(store.split("/").length);
        JSONObject st = storeOf(store);
        if (st == null || data.user(uid) == null) {
            return Response.json(Response.fail("Unknown store or user"));
        }
        int n = 0;
        for (JSONObject row : cart(st, uid, req.baseUrl)) {
            n += Integer.parseInt(row.optString("qty", "1"));
        }
        JSONObject f = Response.obj("qt", new JSONArray().put(Response.obj("count", String.valueOf(n))));
        return Response.json(Response.obj("success", "true", "Form", new JSONArray().put(f)));
    }

    private JSONObject formDef(String store, String formId) throws JSONException {
        JSONObject st = storeOf(store);
        return st == null ? null : st.getJSONObject("forms").optJSONObject(formId);
    }

    Response form(Request req) throws JSONException {
        JSONObject f = formDef(req.rest(1), req.rest(0));
        if (f == null) {
            return Response.json(Response.fail("No form " + req.rest(0)));
        }
        JSONObject o = new JSONObject(f.toString());
        o.put("FormId", req.rest(0));
        return Response.json(Response.obj("success", "true", "Form", new JSONArray().put(o)));
    }

    Response entriesOf(Request req) throws JSONException {
        String formId = req.rest(0), store = req.rest(1), uid = req.rest(2);
        JSONObject f = formDef(store, formId);
        User u = data.user(uid);
        if (f == null || u == null) {
            return Response.json(Response.fail("No form " + formId + " or user " + uid));
        }
        JSONArray out = new JSONArray();
        for (Entry e : entries) {
            if (e.formId.equals(formId) && e.uid.equals(uid) && e.store.equalsIgnoreCase(store)) {
                JSONArray resp = new JSONArray();
                for (int i = 0; i < e.fields.length(); i++) {
                    JSONObject fld = e.fields.getJSONObject(i);
                    resp.put(Response.obj("comp_name", compName(f, fld.optString("fld_id")),
                            "form_field_value_id", fld.optString("field_op_id"), "form_field_value", fld.optString("field_op_value")));
                }
                out.put(Response.obj("form_title", f.getString("FormTitle"), "user_name", u.userName == null ? "null" : u.userName,
                        "gps_location_Lat", e.lat, "gps_location_Long", e.lng, "submited_dt", e.submitted,
                        "valid_upto", f.optString("valid_upto", "null"), "FormId", formId, "subm_limit", f.optString("subm_limit", "0"),
                        "user_form_id", e.id, "form_response_status_id", e.respStatus, "parent_user_form_id", e.parent,
                        "user_response", resp));
            }
        }
        return Response.json(Response.obj("success", "true", "Form", out));
    }

    /** The component name the entries list gives a field (Dynamic_Search_Fragment reads DropDown, CheckBox, RedioButton). */
    private static String compName(JSONObject form, String fldId) throws JSONException {
        JSONArray fs = form.getJSONArray("Field");
        for (int i = 0; i < fs.length(); i++) {
            if (fs.getJSONObject(i).getString("FldId").equals(fldId)) {
                switch (fs.getJSONObject(i).optString("CompId")) {
                    case "3": return "DropDown";
                    case "4": return "RedioButton";
                    case "5": return "CheckBox";
                    default: return "TextBox";
                }
            }
        }
        return "TextBox";
    }

    Response postUserForm(Request req) throws JSONException {
        JSONObject b = req.bodyJson();
        String store = b.optString("dbName"), formId = b.optString("form_id"), uid = b.optString("user_id");
        JSONObject f = formDef(store, formId);
        User u = data.user(uid);
        if (f == null || u == null || !u.storeId.equalsIgnoreCase(store)) {
            return Response.json(Response.fail("Unknown form " + formId + " or user " + uid + " in " + store));
        }
        JSONArray fields = b.optJSONArray("fields");
        if (fields == null) {
            fields = new JSONArray();
        }
        JSONArray def = f.getJSONArray("Field");
        for (int i = 0; i < def.length(); i++) {
            JSONObject d = def.getJSONObject(i);
            if (!"1".equals(d.optString("Required")) || answered(fields, d.getString("FldId"))) {
                continue;
            }
            return Response.json(Response.fail(d.getString("FieldTitle") + " is required"));
        }
        String valid = f.optString("valid_upto", "null");
        if (!valid.equals("null") && LocalDate.parse(valid.split("T")[0]).isBefore(LocalDate.now())) {
            return Response.json(Response.fail("This form closed on " + valid.split("T")[0]));
        }
        String id = b.optString("user_form_id", "0");
        Entry e = null;
        if (id.equals("0") || id.isEmpty()) {
            int limit = Integer.parseInt(f.optString("subm_limit", "0"));
            int n = 0;
            for (Entry x : entries) {
                n += x.formId.equals(formId) && x.uid.equals(uid) && x.store.equalsIgnoreCase(store) ? 1 : 0;
            }
            if (limit > 0 && n >= limit) {
                return Response.json(Response.fail("Only " + limit + " entries allowed"));
            }
            e = new Entry(String.valueOf(nextEntry++), u.storeId, formId, uid);
            entries.add(e);
        } else {
            for (Entry x : entries) {
                if (x.id.equals(id) && x.uid.equals(uid)) {
                    e = x;
                }
            }
            if (e == null) {
                return Response.json(Response.fail("No entry " + id));
            }
        }
        e.fields = fields;
        e.lat = b.optString("user_loc_lat", "0");
        e.lng = b.optString("user_loc_long", "0");
        e.respStatus = b.optString("form_response_status_id", "0");
        e.parent = b.optString("parent_user_form_id", "null");
        e.post = b.optString("content_type_value_id", "");
        e.submitted = LocalDateTime.now().format(TS);
        return Response.json(Response.obj("success", "true", "message", "Saved", "user_form_id", e.id));
    }

    private static boolean answered(JSONArray fields, String fldId) throws JSONException {
        for (int i = 0; i < fields.length(); i++) {
            JSONObject x = fields.getJSONObject(i);
            String v = x.optString("field_op_value", "");
            if (x.optString("fld_id").equals(fldId) && !v.trim().isEmpty() && !v.equals("null")) {
                return true;
            }
        }
        return false;
    }

    Response send(Request req) throws JSONException {
        JSONObject b = req.bodyJson();
        String to = b.optString("to", "");
        JSONObject d = b.optJSONObject("data");
        if (to.isEmpty() || d == null) {
            return Response.json(400, Response.obj("success", 0, "failure", 1, "results", new JSONArray().put(Response.obj("error", "MissingRegistration"))));
        }
        pushes.computeIfAbsent(to, k -> new ArrayList<>()).add(d);
        return Response.json(Response.obj("success", 1, "failure", 0, "results", new JSONArray().put(Response.obj("message_id", "m" + System.nanoTime()))));
    }
}
