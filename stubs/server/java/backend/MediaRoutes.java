// Backend stand-in for the Brarozo app's web API (stubs/server): stored user photos, placeholder images and store pages.
package backend;

/**
 * <ul>
 * <li>GET /UserImage/{uid}.jpg : the photo last posted with PostUserRegDetail (404 when there is none)</li>
 * <li>GET /img/{name}.png[?w=&h=&c=RRGGBB] : a placeholder PNG, coloured from c or from the name (logos, intro pages)</li>
 * <li>GET /site/{store} : a small HTML page about the store (its Branding_Url)</li>
 * </ul>
 */
public final class MediaRoutes {
    private final DataStore data;

    private MediaRoutes(DataStore data) {
        this.data = data;
    }

    public static void register(Router r, DataStore data) {
        MediaRoutes m = new MediaRoutes(data);
        r.get("UserImage", m::userImage);
        r.get("img", m::placeholder);
        r.get("site", m::site);
    }

    Response userImage(Request req) {
        String file = req.rest(0);
        int dot = file.indexOf('.');
        User u = data.user(dot < 0 ? file : file.substring(0, dot));
        if (u == null || u.photo == null) {
            return Response.failure(404, "No photo stored for '" + file + "'");
        }
        return new Response(200, u.photoType, u.photo);
    }

    Response placeholder(Request req) {
        String name = req.rest(0);
        if (name.isEmpty()) {
            return Response.failure(404, "No image name");
        }
        int w = dim(req.query("w"), 320);
        int h = dim(req.query("h"), 240);
        int rgb;
        try {
            rgb = Integer.parseInt(req.query("c").replace("#", ""), 16);
        } catch (NumberFormatException e) {
            int hash = name.hashCode();
            rgb = 0x404040 | (hash & 0xBFBFBF);
        }
        return new Response(200, "image/png", Png.placeholder(w, h, rgb));
    }

    Response site(Request req) {
        Store s = data.store(req.rest(0));
        if (s == null) {
            return Response.failure(404, "Unknown store '" + req.rest(0) + "'");
        }
        return Response.html("<!DOCTYPE html><html><head><title>" + esc(s.name) + "</title></head><body>"
                + "<h1>" + esc(s.setting("AppName", req.baseUrl)) + "</h1>"
                + "<p>" + esc(s.setting("Branding_Text", req.baseUrl)) + "</p>"
                + "<p>Store " + esc(s.id) + "</p>"
                + "<p>" + esc(s.setting("copy_right", req.baseUrl)) + "</p></body></html>");
    }

    private static int dim(String v, int dflt) {
        try {
            return Math.max(1, Math.min(2048, Integer.parseInt(v)));
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
