// Stand-in server routes of the favourites page: each user's favourites, kept in memory from the
// data file, listed and deleted by id.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class CollectRoutes {

    static void register(ShopServer server) {
        Map<String, List<String>> favorites = new HashMap<>();
        for (Map.Entry<String, JsonElement> user : server.data.getAsJsonObject("favorites").entrySet()) {
            List<String> ids = new ArrayList<>();
            for (JsonElement id : user.getValue().getAsJsonArray()) {
                ids.add(id.getAsString());
            }
            favorites.put(user.getKey(), ids);
        }
        server.route("collect/list", request -> list(server, request, favorites));
        server.route("collect/delete", request -> {
            if (!"POST".equals(request.method)) {
                throw new IllegalArgumentException("delete needs POST");
            }
            List<String> ids = favorites.get(request.param("user", ""));
            if (ids != null) {
                ids.removeAll(Arrays.asList(request.param("ids", "").split(",")));
            }
            return list(server, request, favorites);
        });
    }

    /** {list, valid, invalid}: the user's favourites and how many are still on sale or not. */
    static JsonObject list(ShopServer server, ShopServer.Request request, Map<String, List<String>> favorites) {
        JsonArray list = new JsonArray();
        int invalid = 0;
        for (String id : favorites.getOrDefault(request.param("user", ""), new ArrayList<>())) {
            JsonObject goods = server.goodsById(id);
            list.add(request.goods(goods));
            invalid += goods.get("invalid").getAsInt();
        }
        JsonObject answer = new JsonObject();
        answer.add("list", list);
        answer.addProperty("valid", list.size() - invalid);
        answer.addProperty("invalid", invalid);
        return answer;
    }
}
