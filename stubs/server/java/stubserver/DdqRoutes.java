// Stand-in server routes of the flash-sale page: the rounds, placed around the server's clock so
// that one is running now, and a round's goods.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;

class DdqRoutes {

    static final String[] STATUS_TEXT = {"已开抢", "抢购中", "即将开始"};

    static void register(ShopServer server) {
        server.route("ddq/rounds", request -> {
            JsonArray rounds = new JsonArray();
            for (JsonElement offset : server.array("round_offsets")) {
                rounds.add(round(server, offset.getAsInt()));
            }
            return rounds;
        });
        server.route("ddq/goods", request -> {
            JsonArray list = new JsonArray();
            for (JsonElement offset : server.array("round_offsets")) {
                if (round(server, offset.getAsInt()).get("round_show").getAsString().equals(request.param("round", ""))) {
                    for (JsonElement element : server.array("goods")) {
                        JsonObject goods = element.getAsJsonObject();
                        if (goods.has("round_offset") && goods.get("round_offset").getAsInt() == offset.getAsInt()) {
                            list.add(request.goods(goods));
                        }
                    }
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("list", list);
            return answer;
        });
    }

    /** The round starting offset hours from this hour; it runs until the next round starts. */
    static JsonObject round(ShopServer server, int offset) {
        LocalDateTime now = LocalDateTime.now(server.clock);
        LocalDateTime start = now.truncatedTo(ChronoUnit.HOURS).plusHours(offset);
        int next = Integer.MAX_VALUE;
        for (JsonElement other : server.array("round_offsets")) {
            if (other.getAsInt() > offset) {
                next = Math.min(next, other.getAsInt());
            }
        }
        int status = start.isAfter(now) ? 2
                : next != Integer.MAX_VALUE && !start.plusHours(next - offset).isAfter(now) ? 0 : 1;
        JsonObject round = new JsonObject();
        round.addProperty("round_show", String.format("%02d:%02d", start.getHour(), start.getMinute()));
        round.addProperty("status", status);
        round.addProperty("status_text", STATUS_TEXT[status]);
        return round;
    }
}
