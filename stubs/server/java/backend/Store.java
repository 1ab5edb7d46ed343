// Backend stand-in for the Brarozo app's web API (stubs/server): one store (its id, API URL and Appsetting values).
package backend;

import org.json.JSONArray;

/** A store as seeded from data/stores.json. Setting values may hold "{BASE}", replaced by the server's base URL. */
public final class Store {
    public final String id;
    public final String name;
    /** The API URL answered by getappurl; null means this stand-in's own base URL. */
    public final String apiUrl;
    private final String[] settings = new String[SettingKeys.COUNT + 1];

    Store(String id, String name, String apiUrl) {
        this.id = id;
        this.name = name;
        this.apiUrl = apiUrl;
        for (int i = 1; i <= SettingKeys.COUNT; i++) {
            settings[i] = "null";
        }
    }

    void set(int key, String value) {
        settings[key] = value == null ? "null" : value;
    }

    /** The raw value of a setting ("null" when unset), with {BASE} replaced. */
    public String setting(int key, String baseUrl) {
        return withBase(settings[key], baseUrl);
    }

    public String setting(String name, String baseUrl) {
        return setting(SettingKeys.keyOf(name), baseUrl);
    }

    public String homePageDesign() {
        return settings[SettingKeys.keyOf("HomePageDesign")];
    }

    public String loginMode() {
        return settings[SettingKeys.keyOf("login_mode")];
    }

    /** The Appsetting list as the app reads it: [{"app_key":"1","app_name":"AppName","app_value":"..."}, ...]. */
    public JSONArray appSettings(String baseUrl) {
        JSONArray a = new JSONArray();
        for (int i = 1; i <= SettingKeys.COUNT; i++) {
            a.put(Response.obj("app_key", String.valueOf(i), "app_name", SettingKeys.nameOf(i),
                    "app_value", setting(i, baseUrl)));
        }
        return a;
    }

    public int intSetting(String name, int dflt, int min, int max) {
        try {
            int v = Integer.parseInt(settings[SettingKeys.keyOf(name)].trim());
            return Math.max(min, Math.min(max, v));
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    static String withBase(String value, String baseUrl) {
        return value == null ? null : value.replace("{BASE}", baseUrl);
    }
}
