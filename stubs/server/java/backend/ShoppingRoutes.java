// Backend stand-in for the Brarozo app's web API (stubs/server): the shopping store (home menu, products, cart, checkout, search, payments).
package backend;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Seeded from data/shopping.json (one store). State: each user's cart (lines by product, each its own order id),
 * placed orders, "I want this" entries, billing addresses, payment orders and payment attempts.
 * <ul>
 * <li>GET /AppsaraPost.svc/GetMenuList/{store}/{user} (Home_Fragment_shopping): menus 1-9</li>
 * <li>GET {M}{ct}/{post}/{db}/{user} (Product_Details_Fragment, product_detai_Fragment): one product post</li>
 * <li>POST /appsarapost.svc/PostUserOrder: order_id 0 adds qty to a line, else sets it; answers CartCount</li>
 * <li>GET {M}11/0/{db}/{user} (Cart_Fragment, Checkout_order_summery_Fragment): the cart, one order per line; POST /appsarapost.svc/DeleteCart</li>
 * <li>POST /appsarapost.svc/PostUserForm with form_id 2 ("I want this"; other forms are passed on)</li>
 * <li>GET /Registration/updateaddress, /Registration/checkout (places the cart's order and empties it)</li>
 * <li>GET {M}19/{category}/{store}/{user} (Shop_category_Fragment): the category's product posts</li>
 * <li>GET /category/RelatedProducts?ProId=, /category/GetProduct?CatId=; GET {M}5/7/{store}/{user}: the search list</li>
 * <li>GET {M}18/{value}/{db}/{user}/{pid}/{price}/{qty} (InitialActivity, any store's user): a payment order id</li>
 * <li>POST /ccavenue/getRSAKey, /ccavenue/initTrans, GET|POST /ccavenue/response: CCAvenue, answers unpaid (the status of its own record)</li>
 * <li>POST /fonepaisa/initiate, GET /fonepaisa/callback: FonePaisa, answers unpaid</li>
 * </ul>
 */
public final class ShoppingRoutes {
    private static volatile ShoppingRoutes current;

    /** One cart line: each is its own order until checkout (the app sends a line's order_id back to change it). */
    public static final class Line {
        public final String orderId;
        public final String productId;
        public int qty;
        public String price;

        Line(String orderId, String productId, int qty, String price) {
            this.orderId = orderId;
            this.productId = productId;
            this.qty = qty;
            this.price = price;
        }
    }

    /** A placed order. */
    public static final class Order {
        public final String orderId;
        public final String userId;
        public final List<Line> lines;
        public final String address;
        public final String postalCode;

        Order(String orderId, String userId, List<Line> lines, String address, String postalCode) {
            this.orderId = orderId;
            this.userId = userId;
            this.lines = lines;
            this.address = address;
            this.postalCode = postalCode;
        }
    }

    /** A payment attempt as the billing stand-ins saw it. */
    public static final class Payment {
        public final String gateway;
        public final String orderId;
        public final String amount;
        public final String status;

        Payment(String gateway, String orderId, String amount, String status) {
            this.gateway = gateway;
            this.orderId = orderId;
            this.amount = amount;
            this.status = status;
        }
    }

    private final DataStore data;
    private final String storeId;
    private final JSONObject seed;
    private final Map<String, JSONObject> products = new LinkedHashMap<>();
    private final Map<String, Map<String, Line>> carts = new LinkedHashMap<>();
    public final List<Order> orders = new ArrayList<>();
    /** userId + "/" + productId of each "I want this". */
    public final List<String> wishes = new ArrayList<>();
    public final Map<String, String[]> addresses = new LinkedHashMap<>();
    /** Payment order id -> "user/product/price/qty". */
    public final Map<String, String> paymentOrders = new LinkedHashMap<>();
    public final List<Payment> payments = new ArrayList<>();
    private final KeyPair rsa;
    private int nextOrder = 7001;

    private ShoppingRoutes(DataStore data, JSONObject seed) throws Exception {
        this.data = data;
        this.seed = seed;
        this.storeId = seed.getString("store");
        JSONArray a = seed.getJSONArray("products");
        for (int i = 0; i < a.length(); i++) {
            products.put(a.getJSONObject(i).getString("id"), a.getJSONObject(i));
        }
        KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
        g.initialize(1024);
        rsa = g.generateKeyPair();
    }

    /** The shopping state of the running stand-in (read it while holding the server's data() monitor). */
    public static ShoppingRoutes current() {
        return current;
    }

    public static void register(Router r, DataStore data) {
        ShoppingRoutes s;
        try {
            String dir = System.getProperty("backend.data", BackendServer.DEFAULT_DATA_DIR);
            s = new ShoppingRoutes(data, new JSONObject(new String(Files.readAllBytes(
                    Paths.get(dir, "shopping.json")), StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException("shopping seed: " + e, e);
        }
        current = s;
        String ct = s.seed.optString("product_content_type", "21");
        r.get("AppsaraPost.svc/GetMenuList/" + s.storeId, s::menu);
        for (String id : s.products.keySet()) {
            r.postList(ct + "/" + id, s::product);
        }
        r.post("appsarapost.svc/PostUserOrder", s::postUserOrder);
        r.postList("11/0", s::cart);
        r.post("appsarapost.svc/DeleteCart", s::deleteCart);
        r.post("appsarapost.svc/PostUserForm", s::wantThis);
        r.get("Registration/updateaddress", s::updateAddress);
        r.get("Registration/checkout", s::checkout);
        r.get("category/RelatedProducts", s::related);
        r.get("category/GetProduct", s::categoryProducts);
        r.postList("19", s::categoryPosts);
        r.postList("5/7/" + s.storeId, s::search);
        r.postList("18", s::paymentOrder);
        r.post("ccavenue/getRSAKey", s::rsaKey);
        r.post("ccavenue/initTrans", s::ccavenueTrans);
        r.add("GET", "ccavenue/response", s::ccavenueResponse);
        r.add("POST", "ccavenue/response", s::ccavenueResponse);
        r.post("fonepaisa/initiate", s::fonepaisaInitiate);
        r.get("fonepaisa/callback", s::fonepaisaCallback);
    }

    // ---------------------------------------------------------------- state helpers

    /** The user's cart lines in the order they were added (a live view). */
    public Map<String, Line> cart(String userId) {
        return carts.computeIfAbsent(userId, k -> new LinkedHashMap<>());
    }

    /** Puts a line in a user's cart as PostUserOrder with order_id 0 would (for tests that start at the cart). */
    public void putInCart(String userId, String productId, int qty) {
        cart(userId).put(productId, new Line(String.valueOf(nextOrder++), productId, qty, s(products.get(productId), "price")));
    }

    private User shopper(String userId, String db) {
        User u = data.user(userId);
        return u != null && u.storeId.equalsIgnoreCase(storeId) && (db == null || db.equalsIgnoreCase(storeId)) ? u : null;
    }

    private String img(String name, String base) {
        return base + "img/" + name + ".png?w=320&h=320";
    }

    private List<String> pictures(JSONObject p, String base) {
        List<String> out = new ArrayList<>();
        for (int i = 1; i <= p.optInt("pictures", 1); i++) {
            out.add(img("product_" + p.optString("id") + "_" + i, base));
        }
        return out;
    }

    private static String s(JSONObject o, String k) {
        return o.optString(k, "null");
    }

    // ---------------------------------------------------------------- home menu

    private JSONObject item(String title, String id, String image, String ctId, String ctValue, String layout) {
        return Response.obj("menu_item_title", title, "menu_item_id", id, "image_url", image,
                "content_type_id", ctId, "content_type_value", ctValue, "content_type_nm", "product",
                "design_layout_id", layout, "design_id", "1", "design_type_id", "1", "price", "null", "mrp", "null",
                "Child", new JSONArray());
    }

    private JSONObject productItem(String id, String base) {
        JSONObject p = products.get(id);
        JSONObject o = item(s(p, "title"), id, pictures(p, base).get(0), seed.optString("product_content_type", "21"),
                id, s(p, "layout"));
        AccountRoutes.put(o, "price", s(p, "price"));
        AccountRoutes.put(o, "mrp", s(p, "mrp"));
        return o;
    }

    private JSONObject menu(String id, String image, String layout, JSONArray items) {
        return Response.obj("menu_id", id, "MenuImage", image == null ? "null" : image, "design_layout_id", layout,
                "Item", items);
    }

    Response menu(Request req) throws JSONException {
        if (shopper(req.rest(0), null) == null) {
            return Response.json(Response.fail("Unknown user '" + req.rest(0) + "' in " + storeId));
        }
        String base = req.baseUrl;
        JSONObject img = seed.getJSONObject("section_images");
        JSONArray menus = new JSONArray();
        menus.put(menu("1", null, "1", new JSONArray().put(item("Logo", "1", Store.withBase(seed.getString("logo"), base),
                "0", "0", "0"))));
        JSONArray drawer = new JSONArray();
        JSONArray d = seed.getJSONArray("drawer");
        for (int i = 0; i < d.length(); i++) {
            JSONObject e = d.getJSONObject(i);
            JSONObject parent = item(e.getString("title"), e.getString("category"), img("category_" + e.getString("category"), base),
                    "19", e.getString("category"), "19");
            JSONArray kids = e.getJSONArray("children");
            JSONArray child = new JSONArray();
            for (int k = 0; k < kids.length(); k++) {
                child.put(productItem(kids.getString(k), base));
            }
            parent.put("Child", child);
            drawer.put(parent);
        }
        menus.put(menu("2", null, "2", drawer));
        JSONArray banners = new JSONArray();
        JSONArray b = seed.getJSONArray("banners");
        for (int i = 0; i < b.length(); i++) {
            banners.put(item("Banner " + (i + 1), String.valueOf(i + 1), Store.withBase(b.getString(i), base), "0", "0", "0"));
        }
        menus.put(menu("3", null, seed.optString("banner_size", "1"), banners));
        JSONArray all = new JSONArray();
        for (String id : products.keySet()) {
            all.put(productItem(id, base));
        }
        menus.put(menu("4", Store.withBase(img.getString("products"), base), "4", all));
        JSONArray bottom = new JSONArray();
        JSONArray bt = seed.getJSONArray("bottom");
        for (int i = 0; i < bt.length(); i++) {
            JSONObject e = bt.getJSONObject(i);
            JSONObject o = productItem(e.getString("product"), base);
            o.put("menu_item_title", e.getString("title"));
            bottom.put(o);
        }
        menus.put(menu("5", null, "5", bottom));
        menus.put(menu("6", Store.withBase(img.getString("offers"), base), "6", productList(seed.getJSONArray("offers"), base)));
        menus.put(menu("7", Store.withBase(img.getString("top_selling"), base), "7",
                productList(seed.getJSONArray("top_selling"), base)));
        JSONArray cats = new JSONArray();
        JSONArray c = seed.getJSONArray("categories");
        for (int i = 0; i < c.length(); i++) {
            JSONObject e = c.getJSONObject(i);
            cats.put(item(e.getString("title"), e.getString("id"), img("category_" + e.getString("id"), base), "19",
                    e.getString("id"), "19"));
        }
        menus.put(menu("8", Store.withBase(img.getString("categories"), base), "8", cats));
        menus.put(menu("9", null, "9", new JSONArray().put(item(seed.optString("ticker", "null"), "1", "null", "0", "0", "0"))));
        return Response.json(Response.obj("success", "true", "Menu", menus));
    }

    private JSONArray productList(JSONArray ids, String base) {
        JSONArray out = new JSONArray();
        for (int i = 0; i < ids.length(); i++) {
            out.put(productItem(ids.optString(i), base));
        }
        return out;
    }

    // ---------------------------------------------------------------- product post

    private JSONObject post(JSONObject p, String userId) throws JSONException {
        JSONArray variants = new JSONArray();
        JSONArray v = p.getJSONArray("variants");
        for (int i = 0; i < v.length(); i++) {
            JSONObject e = v.getJSONObject(i);
            variants.put(Response.obj("variant_name", e.getString("name"), "variant_value", e.getString("value"),
                    "variant_type", e.getString("type"), "product_variant_id", p.getString("id") + "-" + (i + 1),
                    "group_id", "1"));
        }
        int wished = 0;
        for (String w : wishes) {
            if (w.equals(userId + "/" + p.getString("id"))) {
                wished++;
            }
        }
        return Response.obj("post_id", p.getString("id"), "post_title", s(p, "title"), "post_name", s(p, "title"),
                "post_content", s(p, "features"), "post_excerpt", s(p, "excerpt"), "item_price", s(p, "price"),
                "item_mrp", s(p, "mrp"), "qty", s(p, "qty"), "WishListCount", String.valueOf(wished),
                "content_type_id", seed.optString("product_content_type", "21"), "content_type_value", p.getString("id"),
                "post_variant", variants);
    }

    /** {M}{ct}/{post}/{db}/{user}: the route prefix holds the post id (segment 3 of the path). */
    Response product(Request req) throws JSONException {
        String postId = req.segments.get(3);
        JSONObject p = products.get(postId);
        if (shopper(req.rest(1), req.rest(0)) == null) {
            return Response.json(Response.fail("Unknown user '" + req.rest(1) + "' in '" + req.rest(0) + "'"));
        }
        JSONArray images = new JSONArray();
        for (String u : pictures(p, req.baseUrl)) {
            images.put(Response.obj("image_url", u));
        }
        JSONObject d = Response.obj("Post", new JSONArray().put(post(p, req.rest(1))), "Image", images);
        return Response.json(Response.obj("success", "true", "data", d));
    }

    // ---------------------------------------------------------------- cart

    private int cartCount(String userId) {
        return cart(userId).size();
    }

    Response postUserOrder(Request req) throws JSONException {
        JSONObject b = req.bodyJson();
        String userId = AccountRoutes.field(b, "user_id");
        if (shopper(userId, AccountRoutes.field(b, "dbName")) == null) {
            return Response.json(Response.fail("Unknown user '" + userId + "'"));
        }
        JSONObject line = b.optJSONObject("product");
        String pid = line == null ? "" : AccountRoutes.field(line, "product_id");
        JSONObject p = products.get(pid);
        if (p == null) {
            return Response.json(Response.fail("Unknown product '" + pid + "'"));
        }
        int qty;
        try {
            qty = Integer.parseInt(AccountRoutes.field(line, "qty"));
        } catch (NumberFormatException e) {
            qty = 0;
        }
        if (qty < 1) {
            return Response.json(Response.fail("Quantity must be at least 1"));
        }
        String orderId = AccountRoutes.field(b, "order_id");
        Map<String, Line> cart = cart(userId);
        Line l = cart.get(pid);
        if (orderId.isEmpty() || orderId.equals("0")) {
            if (l == null) {
                l = new Line(String.valueOf(nextOrder++), pid, qty, s(p, "price"));
                cart.put(pid, l);
            } else {
                l.qty += qty;
            }
        } else {
            if (l == null || !orderId.equals(l.orderId)) {
                return Response.json(Response.fail("No line for product " + pid + " in order " + orderId));
            }
            l.qty = qty;
        }
        return Response.json(Response.obj("success", "true", "message", "Cart updated",
                "CartCount", String.valueOf(cartCount(userId)), "order_id", l.orderId));
    }

    /** {M}11/0/{db}/{user}: {"success","Cart":[{"order_id","ProductDtl":[...]}]}; success "false" when empty. */
    Response cart(Request req) {
        String userId = req.rest(1);
        if (shopper(userId, req.rest(0)) == null) {
            return Response.json(Response.fail("Unknown user '" + userId + "'"));
        }
        Map<String, Line> cart = cart(userId);
        if (cart.isEmpty()) {
            JSONObject o = Response.fail("Your cart is empty");
            AccountRoutes.put(o, "Cart", new JSONArray());
            return Response.json(o);
        }
        JSONArray orders = new JSONArray();
        for (Line l : cart.values()) {
            JSONObject p = products.get(l.productId);
            JSONArray lines = new JSONArray();
            orders.put(Response.obj("order_id", l.orderId, "ProductDtl", lines));
            lines.put(Response.obj("product_id", l.productId, "product_nm", s(p, "title"), "price_per_unit", l.price,
                    "qty", String.valueOf(l.qty), "image_url", pictures(p, req.baseUrl).get(0),
                    "content_type_id", seed.optString("product_content_type", "21"), "content_type_value", l.productId));
        }
        return Response.json(Response.obj("success", "true", "Cart", orders));
    }

    Response deleteCart(Request req) throws JSONException {
        JSONObject b = req.bodyJson();
        String userId = AccountRoutes.field(b, "userid");
        if (shopper(userId, AccountRoutes.field(b, "dbName")) == null) {
            return Response.json(Response.fail("Unknown user '" + userId + "'"));
        }
        String orderId = AccountRoutes.field(b, "order_id");
        String pid = AccountRoutes.field(b, "product_id");
        Line l = cart(userId).get(pid);
        if (l == null || !orderId.equals(l.orderId)) {
            return Response.json(Response.fail("No line for product " + pid + " in order " + orderId));
        }
        cart(userId).remove(pid);
        return Response.json(Response.obj("success", "true", "message", "Deleted",
                "CartCount", String.valueOf(cartCount(userId))));
    }

    /** "I want this": form 2 with post_dtl_cmnt fields; other forms go on to the next PostUserForm route. */
    Response wantThis(Request req) throws JSONException {
        JSONObject b;
        try {
            b = req.bodyJson();
        } catch (JSONException e) {
            return null;
        }
        if (!"2".equals(AccountRoutes.field(b, "form_id")) || !AccountRoutes.field(b, "dbName").equalsIgnoreCase(storeId)) {
            return null;
        }
        String userId = AccountRoutes.field(b, "user_id");
        String product = null;
        String comment = null;
        JSONArray f = b.optJSONArray("fields");
        for (int i = 0; f != null && i < f.length(); i++) {
            JSONObject e = f.getJSONObject(i);
            if ("post_dtl_cmnt.content_value".equals(e.optString("FieldVal"))) {
                product = e.optString("field_op_value");
            } else if ("post_dtl_cmnt.comment".equals(e.optString("FieldVal"))) {
                comment = e.optString("field_op_value");
            }
        }
        if (shopper(userId, null) == null || product == null || !products.containsKey(product) || comment == null) {
            return Response.json(Response.fail("Not a known user and product"));
        }
        if (wishes.contains(userId + "/" + product)) {
            return Response.json(Response.fail("Already added"));
        }
        wishes.add(userId + "/" + product);
        return Response.json(Response.obj("success", "true", "message", comment + ": saved"));
    }

    // ---------------------------------------------------------------- address and checkout (keys "Success", "Message")

    private static JSONObject answer(boolean ok, String message) {
        return Response.obj("Success", ok ? "True" : "False", "Message", message);
    }

    Response updateAddress(Request req) {
        String userId = req.query("CustId").trim();
        if (shopper(userId, req.query("db").trim()) == null) {
            return Response.json(answer(false, "Unknown customer '" + userId + "' in '" + req.query("db") + "'"));
        }
        String address = req.query("BillingAddress").trim();
        String postal = req.query("postalcode").trim();
        if (address.isEmpty() || postal.isEmpty()) {
            return Response.json(answer(false, "Address and postal code are required"));
        }
        addresses.put(userId, new String[] {address, postal});
        return Response.json(answer(true, "Address updated"));
    }

    Response checkout(Request req) {
        String userId = req.query("CustId").trim();
        if (shopper(userId, req.query("db").trim()) == null) {
            return Response.json(answer(false, "Unknown customer '" + userId + "' in '" + req.query("db") + "'"));
        }
        String address = req.query("deliveryaddress").trim();
        if (address.isEmpty() || address.equals("null")) {
            return Response.json(answer(false, "A delivery address is required"));
        }
        Map<String, Line> cart = cart(userId);
        if (cart.isEmpty()) {
            return Response.json(answer(false, "Your cart is empty"));
        }
        String orderId = String.valueOf(nextOrder++);
        orders.add(new Order(orderId, userId, new ArrayList<>(cart.values()), address, req.query("postalcode").trim()));
        cart.clear();
        return Response.json(answer(true, "Order " + orderId + " placed"));
    }

    // ---------------------------------------------------------------- related products, category, search

    private JSONObject categoryProduct(JSONObject p, String base) {
        JSONArray pics = new JSONArray();
        for (String u : pictures(p, base)) {
            pics.put(Response.obj("Img_url", u, "ProductId", p.optString("id")));
        }
        return Response.obj("ProductId", p.optString("id"), "ProductNm", s(p, "title"), "P_Price", s(p, "price"),
                "P_Discount", s(p, "mrp"), "PFeatures", s(p, "features"), "PDescription", s(p, "excerpt"),
                "Img_url", pictures(p, base).get(0), "objProductImageList", pics);
    }

    private Response productsOf(String category, String except, String db, String base) {
        if (!db.equalsIgnoreCase(storeId)) {
            return Response.json(Response.fail("Unknown store '" + db + "'"));
        }
        JSONArray out = new JSONArray();
        for (JSONObject p : products.values()) {
            if (p.optString("category").equals(category) && !p.optString("id").equals(except)) {
                out.put(categoryProduct(p, base));
            }
        }
        JSONObject o = out.length() == 0 ? Response.fail("No products") : Response.obj("success", "true");
        AccountRoutes.put(o, "Product", out);
        return Response.json(o);
    }

    Response related(Request req) {
        JSONObject p = products.get(req.query("ProId").trim());
        if (p == null) {
            return Response.json(Response.fail("Unknown product '" + req.query("ProId") + "'"));
        }
        return productsOf(p.optString("category"), p.optString("id"), req.query("db").trim(), req.baseUrl);
    }

    Response categoryProducts(Request req) {
        return productsOf(req.query("CatId").trim(), null, req.query("db").trim(), req.baseUrl);
    }

    /** {M}19/{category}/{store}/{user}: {"success","data":{"Category":[{"Child_Cat":[],"Post":[posts with design_layout_id, Image]}]}}. */
    Response categoryPosts(Request req) throws JSONException {
        if (shopper(req.rest(2), req.rest(1)) == null) {
            return Response.json(Response.fail("Unknown user '" + req.rest(2) + "' in '" + req.rest(1) + "'"));
        }
        JSONArray posts = new JSONArray();
        for (JSONObject p : products.values()) {
            if (p.optString("category").equals(req.rest(0))) {
                JSONArray images = new JSONArray();
                for (String u : pictures(p, req.baseUrl)) {
                    images.put(Response.obj("image_url", u));
                }
                posts.put(post(p, req.rest(2)).put("design_layout_id", s(p, "layout")).put("Image", images));
            }
        }
        if (posts.length() == 0) {
            return Response.json(Response.fail("No category '" + req.rest(0) + "'"));
        }
        JSONObject c = Response.obj("post_cat_id", req.rest(0), "Child_Cat", new JSONArray(), "Post", posts);
        return Response.json(Response.obj("success", "true", "data", Response.obj("Category", new JSONArray().put(c))));
    }

    Response search(Request req) throws JSONException {
        if (shopper(req.rest(0), null) == null) {
            return Response.json(Response.fail("Unknown user '" + req.rest(0) + "'"));
        }
        JSONArray posts = new JSONArray();
        for (JSONObject p : products.values()) {
            posts.put(post(p, req.rest(0)));
        }
        return Response.json(Response.obj("success", "true", "data", Response.obj("Post", posts)));
    }

    // ---------------------------------------------------------------- payments (the billing stand-ins answer unpaid)

    /** {M}18/{value}/{db}/{user}/{pid}/{price}/{qty}: {"success","Form":[{"qt":[{"Order_id"}]}]}; a page request (no pid/price/qty) goes on to the dynamic pages. */
    Response paymentOrder(Request req) {
        if (req.restCount() != 6) {
            return null;
        }
        String userId = req.rest(2);
        User u = data.user(userId);
        if (u == null || !u.storeId.equalsIgnoreCase(req.rest(1))) {
            return Response.json(Response.fail("Unknown user '" + userId + "'"));
        }
        String orderId = "PAY" + (nextOrder++);
        paymentOrders.put(orderId, userId + "/" + req.rest(3) + "/" + req.rest(4) + "/" + req.rest(5));
        JSONObject qt = Response.obj("qt", new JSONArray().put(Response.obj("Order_id", orderId)));
        return Response.json(Response.obj("success", "true", "Form", new JSONArray().put(qt)));
    }

    Response rsaKey(Request req) {
        String orderId = form(req).getOrDefault("order_id", "");
        if (!paymentOrders.containsKey(orderId)) {
            return new Response(200, "text/plain", ("ERROR: unknown order '" + orderId + "'").getBytes(StandardCharsets.UTF_8));
        }
        return new Response(200, "text/plain",
                Base64.getEncoder().encodeToString(rsa.getPublic().getEncoded()).getBytes(StandardCharsets.UTF_8));
    }

    private static Map<String, String> form(Request req) {
        return Request.parseQuery(req.bodyText().trim());
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><title>" + title + "</title></head><body>" + body + "</body></html>";
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** Decrypts enc_val; no payment is ever taken: the page forwards to redirect_url with order_status Failure. */
    Response ccavenueTrans(Request req) throws Exception {
        Map<String, String> f = form(req);
        String orderId = f.getOrDefault("order_id", "");
        String plain;
        try {
            Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            c.init(Cipher.DECRYPT_MODE, rsa.getPrivate());
            plain = new String(c.doFinal(Base64.getMimeDecoder().decode(f.getOrDefault("enc_val", ""))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return Response.html(html("Error", "<p>ERROR: enc_val could not be read</p>"));
        }
        Map<String, String> v = Request.parseQuery(plain);
        String amount = v.getOrDefault("amount", "");
        // The status is only ever Failure (for a known payment order) or Aborted, and nothing is
        // charged. The CCAvenue gateway, by contrast, takes the payment and reports Success when
        // it completes.
        String status = paymentOrders.containsKey(orderId) ? "Failure" : "Aborted";
        payments.add(new Payment("ccavenue", orderId, amount, status));
        String target = f.getOrDefault("Failure".equals(status) ? "redirect_url" : "cancel_url", "");
        return Response.html(html("CCAvenue stand-in", "<form id=\"f\" method=\"post\" action=\"" + esc(target) + "\">"
                + "<input type=\"hidden\" name=\"order_id\" value=\"" + esc(orderId) + "\">"
                + "<input type=\"hidden\" name=\"order_status\" value=\"" + status + "\">"
                + "<input type=\"hidden\" name=\"amount\" value=\"" + esc(amount) + "\"></form>"
                + "<p>Payment not taken (unpaid).</p><script>document.getElementById('f').submit();</script>"));
    }

    Response ccavenueResponse(Request req) {
        Map<String, String> f = new LinkedHashMap<>(req.query);
        f.putAll(form(req));
        String status = "Aborted";
        for (Payment p : payments) {
            if (p.gateway.equals("ccavenue") && p.orderId.equals(f.getOrDefault("order_id", ""))) {
                status = p.status;
            }
        }
        return Response.html(html("Order " + esc(f.getOrDefault("order_id", "")),
                "<p>order_status=" + esc(status) + "</p><p>Order " + esc(f.getOrDefault("order_id", "")) + " is unpaid.</p>"));
    }

    Response fonepaisaInitiate(Request req) throws Exception {
        Map<String, String> f = form(req);
        String invoice = f.getOrDefault("invoice", "");
        String callback = f.getOrDefault("callback_url", "");
        payments.add(new Payment("fonepaisa", invoice, f.getOrDefault("amount", ""), "unpaid"));
        String back = callback + (callback.contains("?") ? "&" : "?") + "status=unpaid&invoice="
                + java.net.URLEncoder.encode(invoice, "UTF-8") + "&amount=" + java.net.URLEncoder.encode(f.getOrDefault("amount", ""), "UTF-8");
        return Response.html(html("FonePaisa stand-in", "<p>Payment not taken (unpaid).</p><a id=\"back\" href=\""
                + esc(back) + "\">Back to the shop</a><script>location.href=document.getElementById('back').href;</script>"));
    }

    Response fonepaisaCallback(Request req) {
        return Response.html(html("FonePaisa", "<p>status=" + esc(req.query("status")) + "</p>"));
    }
}
