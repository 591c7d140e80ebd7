// Stand-in server routes of the category pages: a category's goods in the order asked, a page at a
// time, and the orders there are.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class CategoryRoutes {

    static final int PAGE_SIZE = 20;

    static void register(ShopServer server) {
        server.route("goods/orders", request -> server.array("orders"));
        server.route("goods", request -> {
            int cid = request.intParam("cid", 0);
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement element : server.array("goods")) {
                if (element.getAsJsonObject().get("cid").getAsInt() == cid) {
                    found.add(element.getAsJsonObject());
                }
            }
            Comparator<JsonObject> order = order(request.intParam("sort", 0));
            if (order != null) {
                found.sort(order);
            }
            return page(request, found);
        });
    }

    /** The order of a sort: 1 sales, 2 price up, 3 price down, 4 newest; null keeps the data's order. */
    static Comparator<JsonObject> order(int sort) {
        switch (sort) {
            case 1:
                return Comparator.comparingLong((JsonObject g) -> g.get("sales_num").getAsLong()).reversed();
            case 2:
                return Comparator.comparingDouble(g -> g.get("price").getAsDouble());
            case 3:
                return Comparator.comparingDouble((JsonObject g) -> g.get("price").getAsDouble()).reversed();
            case 4:
                return Comparator.comparingInt((JsonObject g) -> g.get("created").getAsInt()).reversed();
            default:
                return null;
        }
    }

    /** {list}: the request's page (from 1) of the goods found. */
    static JsonObject page(ShopServer.Request request, List<JsonObject> found) {
        int page = request.intParam("page", 1);
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(found.size(), page * PAGE_SIZE); i++) {
            list.add(request.goods(found.get(i)));
        }
        JsonObject answer = new JsonObject();
        answer.add("list", list);
        return answer;
    }
}
