// Backend stand-in for the Brarozo app's web API (stubs/server): the state and district lists of the registration form.
package backend;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * <ul>
 * <li>GET {API}{APP_METHOD}18/332/{store}/{uid}/ : the states (Regiser_Activity.get_state)</li>
 * <li>GET {API}{APP_METHOD}18/333/{store}/{uid}/{state} : that state's districts (Regiser_Activity.get_dist)</li>
 * </ul>
 * Answer {"success":"true","Form":[{"qt":[{"id":"1","name":"..."}, ...]}]}; "false" for an unknown store or state.
 */
public final class RegionRoutes {
    private final DataStore data;

    private RegionRoutes(DataStore data) {
        this.data = data;
    }

    public static void register(Router r, DataStore data) {
        RegionRoutes g = new RegionRoutes(data);
        r.postList("18/332", g::states);
        r.postList("18/333", g::districts);
    }

    Response states(Request req) {
        if (data.store(req.rest(0)) == null) {
            return Response.json(Response.fail("Unknown store '" + req.rest(0) + "'"));
        }
        return Response.json(form("332", data.states()));
    }

    Response districts(Request req) {
        if (data.store(req.rest(0)) == null) {
            return Response.json(Response.fail("Unknown store '" + req.rest(0) + "'"));
        }
        String state = req.rest(2);
        List<String> ds = state.trim().isEmpty() ? null : data.districts(state);
        if (ds == null) {
            return Response.json(Response.fail("Unknown state '" + state + "'"));
        }
        return Response.json(form("333", ds));
    }

    private static JSONObject form(String formId, List<String> names) {
        JSONArray qt = new JSONArray();
        for (int i = 0; i < names.size(); i++) {
            qt.put(Response.obj("id", String.valueOf(i + 1), "name", names.get(i)));
        }
        JSONObject f = Response.obj("form_id", formId, "qt", qt);
        return Response.obj("success", "true", "Form", new JSONArray().put(f));
    }
}
