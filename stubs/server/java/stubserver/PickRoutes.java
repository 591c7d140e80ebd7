// Stand-in server routes of the pick page: the home modules and the pick goods.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class PickRoutes {

    static void register(ShopServer server) {
        server.route("home/modules", request -> {
            JsonArray modules = new JsonArray();
            for (JsonElement element : server.array("modules")) {
                JsonObject module = element.getAsJsonObject().deepCopy();
                JsonObject info = module.getAsJsonObject("module_info");
                for (String image : new String[]{"bg_image", "logo"}) {
                    if (info.has(image) && !info.get(image).getAsString().isEmpty()) {
                        info.addProperty(image, request.base + info.get(image).getAsString());
                    }
                }
                if (module.has("module_data")) {
                    for (JsonElement entry : module.getAsJsonArray("module_data")) {
                        JsonArray list = new JsonArray();
                        for (JsonElement ref : entry.getAsJsonObject().remove("goods").getAsJsonArray()) {
                            JsonObject goods = request.goods(server.goodsById(ref.getAsJsonObject().get("id").getAsString()));
                            JsonElement hours = ref.getAsJsonObject().get("overdue_hours");
                            goods.addProperty("overdue", hours == null ? 0 : System.currentTimeMillis() / 1000 + hours.getAsLong() * 3600);
                            list.add(goods);
                        }
                        entry.getAsJsonObject().add("goods_list", list);
                    }
                }
                modules.add(module);
            }
            return modules;
        });
        server.route("home/pick", request -> {
            JsonArray list = new JsonArray();
            long saving = 0;
            for (JsonElement element : server.array("goods")) {
                JsonObject goods = element.getAsJsonObject();
                if (goods.has("pick")) {
                    list.add(request.goods(goods));
                    saving += Math.round(goods.get("coupon_value").getAsDouble() * goods.get("sales_num").getAsLong());
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("list", list);
            answer.addProperty("saving", saving);
            return answer;
        });
    }
}
