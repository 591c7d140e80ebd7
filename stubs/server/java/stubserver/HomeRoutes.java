// Stand-in server routes of the home page: its category list and its settings.
package stubserver;

import com.google.gson.JsonObject;

class HomeRoutes {

    static void register(ShopServer server) {
        server.route("classify", request -> server.array("classify"));
        server.route("home/settings", request -> {
            JsonObject home = server.data.getAsJsonObject("home");
            JsonObject settings = new JsonObject();
            settings.addProperty("search_hint", home.get("search_hint").getAsString());
            String image = home.get("float_image").getAsString();
            settings.addProperty("float_image", image.isEmpty() ? "" : request.base + image);
            return settings;
        });
    }
}
