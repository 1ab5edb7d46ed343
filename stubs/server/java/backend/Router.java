// Backend stand-in for the Brarozo app's web API (stubs/server): a small router, method + path prefix -> handler.
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Routes are "METHOD" + a path prefix of literal segments, matched case-insensitively (the real service is a WCF
 * one, which ignores case: the app writes both "appsarapost.svc" and "AppsaraPost.svc"). The longest matching
 * prefix wins; the segments after it are the handler's {@link Request#rest(int)}.
 */
public final class Router {

    /** Answers one request. */
    public interface Handler {
        Response handle(Request req) throws Exception;
    }

    /** The app's default post-list method (preference APP_METHOD, Sub_Splash_Screen.app_method), without the trailing slash. */
    public static final String POST_LIST = "AppsaraPost.svc/GetPostList";

    private static final class Route {
        final String method;
        final List<String> prefix;
        final Handler handler;

        Route(String method, List<String> prefix, Handler handler) {
            this.method = method;
            this.prefix = prefix;
            this.handler = handler;
        }
    }

    private final List<Route> routes = new CopyOnWriteArrayList<>();

    public Router get(String prefix, Handler h) {
        return add("GET", prefix, h);
    }

    public Router post(String prefix, Handler h) {
        return add("POST", prefix, h);
    }

    /** A GetPostList call: {API}{APP_METHOD}{sub}/..., e.g. postList("18/332", h) for the state list. */
    public Router postList(String sub, Handler h) {
        return get(POST_LIST + "/" + sub, h);
    }

    public Router add(String method, String prefix, Handler h) {
        List<String> segs = new ArrayList<>();
        for (String s : prefix.split("/")) {
            if (!s.isEmpty()) {
                segs.add(s);
            }
        }
        routes.add(new Route(method.toUpperCase(), segs, h));
        return this;
    }

    /** Finds the route and runs it: 404 when no prefix matches, 405 when only another method's does. */
    public Response dispatch(Request req) throws Exception {
        List<Route> candidates = new ArrayList<>();
        boolean otherMethod = false;
        for (Route r : routes) {
            if (!matches(r.prefix, req.segments)) {
                continue;
            }
            if (!r.method.equals(req.method)) {
                otherMethod = true;
                continue;
            }
            candidates.add(r);
        }
        // Longest prefix first (stable: among equal prefixes the first registered); a handler that answers null
        // passes the request on to the next matching route (two areas sharing one path, e.g. PostUserForm).
        candidates.sort((a, b) -> b.prefix.size() - a.prefix.size());
        for (Route best : candidates) {
            req.rest = new ArrayList<>(req.segments.subList(best.prefix.size(), req.segments.size()));
            Response resp = best.handler.handle(req);
            if (resp != null) {
                return resp;
            }
        }
        return otherMethod && candidates.isEmpty()
                ? Response.failure(405, "method " + req.method + " not allowed here")
                : Response.failure(404, "no such route: /" + String.join("/", req.segments));
    }

    private static boolean matches(List<String> prefix, List<String> segments) {
        if (segments.size() < prefix.size()) {
            return false;
        }
        for (int i = 0; i < prefix.size(); i++) {
            if (!prefix.get(i).equalsIgnoreCase(segments.get(i))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (Route r : routes) {
            sb.append(r.method).append(" /").append(String.join("/", r.prefix)).append('\n');
        }
        return sb.toString();
    }
}
