// Backend stand-in for the Brarozo app's web API (stubs/server): the classic home's menus, content pages, user groups and store texts.
package backend;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Seeded from data/classic.json (per store: menus, categories, posts, user groups, help/contact/terms texts).
 * <ul>
 * <li>GET /AppsaraPost.svc/GetMenuList/{store}/{uid} : the home menus 1-5 (Home_Fragment)</li>
 * <li>GET {API}{APP_METHOD}{content_type_id}/{content_type_value}/{store}/{uid} for each content type of the data file:
 * a post ({"data":{"Post","Image"}}), a category ({"data":{"Category":[{Child_Cat,Post,design_layout_meta}]}})
 * or a menu by id ({"Menu":[...]}; a private menu only for an active user of the store). The bottom and floating
 * menus of a post are asked for as /SitecraftPost.svc/GetPostList/10/{menu}/{store}/{uid}.</li>
 * <li>GET {API}{APP_METHOD}18/6001/{store}/{uid} : the store's users to switch to (MainActivity "user change")</li>
 * <li>GET {API}{APP_METHOD}18/6/{store}/{uid}, 18/7/{store}/{uid}/{group} : main user groups, a group's children</li>
 * <li>POST {API}{APP_METHOD}18/10/{store}/{uid}/{g1}/{g2}/{g3} : the user's three groups (distinct children of one main group)</li>
 * <li>GET /Help/get?db=, /contactus/get?db=, /terms/get?db= : the store's texts</li>
 * </ul>
 */
public final class ClassicRoutes {
    private static ClassicRoutes latest;

    private final DataStore data;
    private final Map<String, String> contentTypes = new LinkedHashMap<>();
    private final Map<String, JSONObject> stores = new LinkedHashMap<>();
    /** uid -> the three group ids last chosen with 18/10. */
    private final Map<String, List<String>> groupsByUser = new LinkedHashMap<>();

    private ClassicRoutes(DataStore data, JSONObject seed) throws JSONException {
        this.data = data;
        JSONObject types = seed.getJSONObject("content_types");
        for (Iterator<String> it = types.keys(); it.hasNext(); ) {
            String id = it.next();
            contentTypes.put(id, types.getString(id));
        }
        JSONObject st = seed.getJSONObject("stores");
        for (Iterator<String> it = st.keys(); it.hasNext(); ) {
            String id = it.next();
            stores.put(id.toLowerCase(), st.getJSONObject(id));
        }
    }

    public static void register(Router r, DataStore data) {
        Path file = Paths.get(System.getProperty("backend.data", BackendServer.DEFAULT_DATA_DIR), "classic.json");
        ClassicRoutes c;
        try {
            c = new ClassicRoutes(data, new JSONObject(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("bad seed data " + file.toAbsolutePath() + ": " + e, e);
        }
        latest = c;
        r.get("AppsaraPost.svc/GetMenuList", c::menuList);
        for (Map.Entry<String, String> t : c.contentTypes.entrySet()) {
            final String kind = t.getValue();
            r.postList(t.getKey(), req -> c.content(kind, req));
            if (kind.equals("menu")) {
                r.get("SitecraftPost.svc/GetPostList/" + t.getKey(), req -> c.content(kind, req));
            }
        }
        r.postList("18/6001", c::userList);
        r.postList("18/6", c::mainGroups);
        r.postList("18/7", c::childGroups);
        r.add("POST", Router.POST_LIST + "/18/10", c::chooseGroups);
        r.get("Help/get", req -> c.text(req, "help", "Help", "helpcenter"));
        r.get("contactus/get", req -> c.text(req, "contactus", "contactus", "contactus"));
        r.get("terms/get", req -> c.text(req, "terms", "Term", "termscondition"));
    }

    /** The routes of the server started last (tests read its state). */
    public static ClassicRoutes current() {
        return latest;
    }

    /** The groups this user chose last with 18/10, or an empty list. */
    public List<String> userGroups(String uid) {
        synchronized (data) {
            List<String> g = groupsByUser.get(uid);
            return g == null ? new ArrayList<>() : new ArrayList<>(g);
        }
    }

    // ---- answers ----

    Response menuList(Request req) throws JSONException {
        String why = refuse(req.rest(0), req.rest(1));
        if (why != null) {
            return Response.json(Response.fail(why));
        }
        JSONObject s = store(req.rest(0));
        JSONArray home = s.getJSONArray("home_menus");
        JSONArray out = new JSONArray();
        for (int i = 0; i < home.length(); i++) {
            JSONObject m = menu(s, home.getString(i));
            if (m != null) {
                out.put(menuJson(m, req.baseUrl));
            }
        }
        return Response.json(Response.obj("success", "true", "Menu", out));
    }

    Response content(String kind, Request req) throws JSONException {
        String value = req.rest(0);
        String why = refuse(req.rest(1), req.rest(2));
        if (why != null) {
            return Response.json(Response.fail(why));
        }
        JSONObject s = store(req.rest(1));
        switch (kind) {
            case "post": {
                JSONObject p = find(s.getJSONArray("posts"), "post_id", value);
                if (p == null) {
                    return Response.json(Response.fail("No post " + value));
                }
                JSONObject post = postJson(p, s, req.baseUrl);
                return Response.json(Response.obj("success", "true", "data",
                        Response.obj("Post", new JSONArray().put(post), "Image", post.getJSONArray("Image"))));
            }
            case "category": {
                JSONObject c = find(s.getJSONArray("categories"), "post_cat_id", value);
                if (c == null) {
                    return Response.json(Response.fail("No category " + value));
                }
                return Response.json(Response.obj("success", "true", "data",
                        Response.obj("Category", new JSONArray().put(categoryJson(c, s, req.baseUrl)))));
            }
            default: {
                JSONObject m = menu(s, value);
                if (m == null) {
                    return Response.json(Response.fail("No menu " + value));
                }
                User u = data.user(req.rest(2));
                if (m.optBoolean("private") && !u.isActive()) {
                    return Response.json(Response.fail("Private menu: account not active"));
                }
                return Response.json(Response.obj("success", "true", "Menu", new JSONArray().put(menuJson(m, req.baseUrl))));
            }
        }
    }

    Response userList(Request req) {
        if (store(req.rest(0)) == null) {
            return null; // a store without classic content: its 18/6001 is a dynamic page
        }
        String why = refuse(req.rest(0), req.rest(1));
        if (why != null) {
            return Response.json(Response.fail(why));
        }
        Store st = data.store(req.rest(0));
        JSONArray qt = new JSONArray();
        for (User u : data.users()) {
            if (u.storeId.equalsIgnoreCase(st.id) && u.isActive()) {
                qt.put(Response.obj("user_id", u.uid, "user_name", User.orNull(u.userName), "user_mobile", User.orNull(u.mobile)));
            }
        }
        return Response.json(form("6001", qt));
    }

    Response mainGroups(Request req) throws JSONException {
        String why = refuse(req.rest(0), req.rest(1));
        if (why != null) {
            return Response.json(Response.fail(why));
        }
        return Response.json(form("6", groups(store(req.rest(0)), "0")));
    }

    Response childGroups(Request req) throws JSONException {
        String why = refuse(req.rest(0), req.rest(1));
        if (why != null) {
            return Response.json(Response.fail(why));
        }
        JSONObject s = store(req.rest(0));
        JSONObject main = find(s.getJSONArray("user_groups"), "user_group_id", req.rest(2));
        if (main == null || !main.getString("parent").equals("0")) {
            return Response.json(Response.fail("No main group " + req.rest(2)));
        }
        return Response.json(form("7", groups(s, req.rest(2))));
    }

    Response chooseGroups(Request req) throws JSONException {
        String why = refuse(req.rest(0), req.rest(1));
        if (why != null) {
            return Response.json(Response.fail(why));
        }
        JSONArray all = store(req.rest(0)).getJSONArray("user_groups");
        List<String> chosen = new ArrayList<>();
        String parent = null;
        for (int i = 2; i < 5; i++) {
            String id = req.rest(i);
            JSONObject g = find(all, "user_group_id", id);
            if (g == null || g.getString("parent").equals("0")) {
                return Response.json(Response.fail("No such group '" + id + "'"));
            }
            if (parent != null && !parent.equals(g.getString("parent"))) {
                return Response.json(Response.fail("Groups of different main groups"));
            }
            if (chosen.contains(id)) {
                return Response.json(Response.fail("The same group chosen twice"));
            }
            parent = g.getString("parent");
            chosen.add(id);
        }
        if (req.restCount() != 5) {
            return Response.json(Response.fail("Three groups are needed"));
        }
        groupsByUser.put(req.rest(1), chosen);
        return Response.json(Response.obj("success", "true", "message", "Groups saved", "user_groups", new JSONArray(chosen)));
    }

    Response text(Request req, String key, String list, String field) throws JSONException {
        JSONObject s = store(req.query("db"));
        if (s == null || !s.has(key)) {
            JSONObject o = Response.fail("Unknown store '" + req.query("db") + "'");
            o.put(list, new JSONArray());
            return Response.json(o);
        }
        return Response.json(Response.obj("success", "true", list,
                new JSONArray().put(Response.obj(field, s.getString(key)))));
    }

    // ---- helpers ----

    /** Why a call for this store and user is refused, or null: unknown store, or a user not of that store. */
    private String refuse(String storeId, String uid) {
        Store st = data.store(storeId);
        if (st == null || store(storeId) == null) {
            return "Unknown store '" + storeId + "'";
        }
        User u = data.user(uid);
        if (u == null || !u.storeId.equalsIgnoreCase(st.id)) {
            return "Unknown user '" + uid + "' in " + st.id;
        }
        return null;
    }

    private JSONObject store(String id) {
        return id == null ? null : stores.get(id.trim().toLowerCase());
    }

    private static JSONObject find(JSONArray a, String key, String value) throws JSONException {
        for (int i = 0; i < a.length(); i++) {
            if (a.getJSONObject(i).optString(key).equals(value)) {
                return a.getJSONObject(i);
            }
        }
        return null;
    }

    private static JSONObject menu(JSONObject s, String id) throws JSONException {
        return find(s.getJSONArray("menus"), "menu_id", id);
    }

    private JSONObject menuJson(JSONObject m, String base) throws JSONException {
        return Response.obj("menu_id", m.getString("menu_id"), "menu_name", m.optString("menu_name"),
                "design_layout_id", m.getString("design_layout_id"), "Item", items(m.getJSONArray("Item"), base));
    }

    private JSONArray items(JSONArray src, String base) throws JSONException {
        JSONArray out = new JSONArray();
        for (int i = 0; i < src.length(); i++) {
            JSONObject it = src.getJSONObject(i);
            String type = it.getString("content_type_id");
            out.put(Response.obj(
                    "menu_item_id", it.getString("menu_item_id"),
                    "menu_item_title", it.getString("menu_item_title"),
                    "image_url", Store.withBase(it.optString("image_url", "null"), base),
                    "content_type_id", type,
                    "content_type_nm", contentTypes.containsKey(type) ? contentTypes.get(type) : "null",
                    "content_type_value", it.getString("content_type_value"),
                    "design_layout_id", it.getString("design_layout_id"),
                    "design_id", it.getString("design_layout_id"),
                    "design_type_id", "1",
                    "Child", items(it.optJSONArray("Child") == null ? new JSONArray() : it.getJSONArray("Child"), base)));
        }
        return out;
    }

    private String typeOf(String kind) {
        for (Map.Entry<String, String> t : contentTypes.entrySet()) {
            if (t.getValue().equals(kind)) {
                return t.getKey();
            }
        }
        return "null";
    }

    private JSONObject postJson(JSONObject p, JSONObject s, String base) throws JSONException {
        JSONArray images = new JSONArray();
        JSONArray src = p.getJSONArray("images");
        for (int i = 0; i < src.length(); i++) {
            images.put(Response.obj("image_url", Store.withBase(src.getString(i), base)));
        }
        JSONArray meta = new JSONArray();
        JSONObject m = p.optJSONObject("meta");
        if (m != null) {
            for (Iterator<String> it = m.keys(); it.hasNext(); ) {
                String k = it.next();
                meta.put(Response.obj("meta_key", k, "meta_value", m.getString(k)));
            }
        }
        return Response.obj(
                "post_id", p.getString("post_id"),
                "post_cat_id", p.getString("category"),
                "post_title", p.getString("post_title"),
                "post_excerpt", p.getString("post_excerpt"),
                "post_content", Store.withBase(p.getString("post_content"), base),
                "content_type_id", typeOf("post"),
                "content_type_value", p.getString("post_id"),
                "design_layout_id", p.getString("design_layout_id"),
                "item_price", p.optString("item_price", "0"),
                "item_mrp", p.optString("item_mrp", "0"),
                "Image", images,
                "design_layout_meta", meta);
    }

    /** The category with its child categories (the tags), its posts and those of every sub-category, and its bottom menu. */
    private JSONObject categoryJson(JSONObject c, JSONObject s, String base) throws JSONException {
        JSONArray cats = s.getJSONArray("categories");
        String id = c.getString("post_cat_id");
        JSONArray children = new JSONArray();
        List<String> inside = new ArrayList<>();
        inside.add(id);
        for (int n = 0; n < inside.size(); n++) {
            for (int i = 0; i < cats.length(); i++) {
                JSONObject k = cats.getJSONObject(i);
                if (k.getString("parent").equals(inside.get(n)) && !inside.contains(k.getString("post_cat_id"))) {
                    inside.add(k.getString("post_cat_id"));
                    if (n == 0) {
                        children.put(Response.obj("post_cat_id", k.getString("post_cat_id"), "post_cat_nm", k.getString("post_cat_nm")));
                    }
                }
            }
        }
        JSONArray posts = new JSONArray();
        JSONArray all = s.getJSONArray("posts");
        for (int i = 0; i < all.length(); i++) {
            if (inside.contains(all.getJSONObject(i).getString("category"))) {
                posts.put(postJson(all.getJSONObject(i), s, base));
            }
        }
        JSONArray meta = new JSONArray();
        for (JSONObject k = c; k != null; k = find(cats, "post_cat_id", k.getString("parent"))) {
            if (k.has("bottom_menu_id")) {
                meta.put(Response.obj("meta_key", "bottom_menu_id", "meta_value", k.getString("bottom_menu_id")));
                break;
            }
        }
        return Response.obj("post_cat_id", id, "post_cat_nm", c.getString("post_cat_nm"),
                "Child_Cat", children, "Post", posts, "design_layout_meta", meta);
    }

    private static JSONArray groups(JSONObject s, String parent) throws JSONException {
        JSONArray all = s.getJSONArray("user_groups");
        JSONArray qt = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            JSONObject g = all.getJSONObject(i);
            if (g.getString("parent").equals(parent)) {
                qt.put(Response.obj("user_group_id", g.getString("user_group_id"), "user_group_name", g.getString("user_group_name")));
            }
        }
        return qt;
    }

    private static JSONObject form(String id, JSONArray qt) {
        return Response.obj("success", "true", "Form", new JSONArray().put(Response.obj("form_id", id, "qt", qt)));
    }
}
