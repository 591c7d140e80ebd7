// Stand-in server routes of the 9.9 page: its navigation and categories, and a category's goods.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class NineRoutes {

    static void register(ShopServer server) {
        server.route("nine/data", request -> {
            JsonObject nine = server.data.getAsJsonObject("nine").deepCopy();
            for (JsonElement item : nine.getAsJsonArray("navigation")) {
                JsonObject navigation = item.getAsJsonObject();
                navigation.addProperty("pic", request.base + navigation.get("pic").getAsString());
            }
            return nine;
        });
        server.route("nine/goods", request -> {
            int cid = request.intParam("cid", 0);
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement element : server.array("goods")) {
                JsonObject goods = element.getAsJsonObject();
                if (goods.has("nine_cid") && goods.get("nine_cid").getAsInt() == cid) {
                    found.add(goods);
                }
            }
            return CategoryRoutes.page(request, found);
        });
    }
}
