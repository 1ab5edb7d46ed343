// Backend stand-in for the Brarozo app's web API (stubs/server): the in-memory state, seeded from stubs/server/data/*.json.
package backend;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stores, users, states with their districts, and the OTP book. Not thread-safe by itself: the server runs every
 * handler while holding this object's monitor.
 */
public final class DataStore {
    private final Map<String, Store> stores = new LinkedHashMap<>();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, List<String>> districtsByState = new LinkedHashMap<>();
    private final OtpBook otps = new OtpBook();
    private int nextUid = 101;

    /** Reads stores.json, users.json and regions.json from dir. */
    public static DataStore load(Path dir) throws IOException {
        DataStore d = new DataStore();
        try {
            d.loadStores(new JSONArray(read(dir.resolve("stores.json"))));
            d.loadUsers(new JSONArray(read(dir.resolve("users.json"))));
            d.loadRegions(new JSONObject(read(dir.resolve("regions.json"))));
        } catch (JSONException e) {
            throw new IOException("bad seed data in " + dir + ": " + e.getMessage(), e);
        }
        return d;
    }

    private static String read(Path p) throws IOException {
        return new String(Files.readAllBytes(p), StandardCharsets.UTF_8);
    }

    private void loadStores(JSONArray a) throws JSONException {
        for (int i = 0; i < a.length(); i++) {
            JSONObject o = a.getJSONObject(i);
            Store s = new Store(o.getString("id"), o.optString("name", o.getString("id")), str(o, "api_url"));
            JSONObject set = o.getJSONObject("settings");
            for (Iterator<String> it = set.keys(); it.hasNext(); ) {
                String name = it.next();
                int key = SettingKeys.keyOf(name);
                if (key < 0) {
                    throw new JSONException("store " + s.id + ": unknown setting " + name);
                }
                s.set(key, str(set, name));
            }
            stores.put(s.id.toLowerCase(), s);
        }
    }

    private void loadUsers(JSONArray a) throws JSONException {
        for (int i = 0; i < a.length(); i++) {
            JSONObject o = a.getJSONObject(i);
            Store s = store(o.getString("store"));
            if (s == null) {
                throw new JSONException("user " + o.opt("uid") + ": unknown store " + o.getString("store"));
            }
            User u = new User(o.getString("uid"), s.id, normalizeMobile(o.getString("login_id")));
            u.mobile = str(o, "user_mobile");
            u.userName = str(o, "user_name");
            u.fullName = str(o, "user_full_name");
            u.email = str(o, "user_email");
            u.pass = str(o, "user_pass");
            u.typeId = str(o, "user_type_id");
            u.deviceId = str(o, "user_device_id");
            u.active = o.optString("is_active", "true");
            u.webPassword = str(o, "web_password");
            u.imageUrl = str(o, "image_url");
            users.put(u.uid, u);
            try {
                nextUid = Math.max(nextUid, Integer.parseInt(u.uid) + 1);
            } catch (NumberFormatException ignored) {
                // a non-numeric seeded uid does not move the counter
            }
        }
    }

    private void loadRegions(JSONObject o) throws JSONException {
        JSONArray states = o.getJSONArray("states");
        for (int i = 0; i < states.length(); i++) {
            JSONObject st = states.getJSONObject(i);
            List<String> ds = new ArrayList<>();
            JSONArray da = st.getJSONArray("districts");
            for (int j = 0; j < da.length(); j++) {
                ds.add(da.getString(j));
            }
            districtsByState.put(st.getString("name"), ds);
        }
    }

    /** A string member, or null when absent or JSON null. */
    static String str(JSONObject o, String name) {
        if (!o.has(name) || o.isNull(name)) {
            return null;
        }
        return o.optString(name);
    }

    /** The store with this id (case-insensitive), or null. */
    public Store store(String id) {
        return id == null ? null : stores.get(id.trim().toLowerCase());
    }

    public List<Store> stores() {
        return new ArrayList<>(stores.values());
    }

    public User user(String uid) {
        return users.get(uid);
    }

    public List<User> users() {
        return new ArrayList<>(users.values());
    }

    /** The user registered in this store under this login id (mobile), or null. */
    public User findUser(Store s, String loginId) {
        String m = normalizeMobile(loginId);
        for (User u : users.values()) {
            if (u.storeId.equalsIgnoreCase(s.id) && u.loginId.equals(m)) {
                return u;
            }
        }
        return null;
    }

    /** The user with this e-mail (case-insensitive) and a web password, or null. */
    public User findWebUser(String email) {
        for (User u : users.values()) {
            if (u.webPassword != null && u.email != null && u.email.equalsIgnoreCase(email.trim())) {
                return u;
            }
        }
        return null;
    }

    /** A new user of this store; active unless the store's login mode "1" wants approval first. */
    public User addUser(Store s, String loginId) {
        User u = new User(String.valueOf(nextUid++), s.id, normalizeMobile(loginId));
        u.active = "1".equals(s.loginMode()) ? "false" : "true";
        String type = s.setting("default_user_type", "");
        u.typeId = type == null || type.equals("null") || type.isEmpty() ? "3" : type;
        users.put(u.uid, u);
        return u;
    }

    /** State names in seed order. */
    public List<String> states() {
        return new ArrayList<>(districtsByState.keySet());
    }

    /** The districts of a state (name matched case-insensitively, trimmed), or null for an unknown state. */
    public List<String> districts(String state) {
        for (Map.Entry<String, List<String>> e : districtsByState.entrySet()) {
            if (e.getKey().equalsIgnoreCase(state.trim())) {
                return new ArrayList<>(e.getValue());
            }
        }
        return null;
    }

    public OtpBook otps() {
        return otps;
    }

    /** Mobiles are compared without spaces and dashes. */
    public static String normalizeMobile(String m) {
        return m == null ? "" : m.replaceAll("[\\s-]", "");
    }
}
