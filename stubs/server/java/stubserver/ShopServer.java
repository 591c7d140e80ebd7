// Stand-in for the app's shopping-guide server, which can't be had: plain HTTP with JSON bodies on
// a loopback port. Every answer is computed from its data file (shop-data.json) by the request's
// parameters and wrapped as {"status":0,"data":...}. Images are plain placeholder PNGs.
// Run alone: mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=stubserver.ShopServer
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Clock;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class ShopServer {

    /** One route: computes the data of an answer from the request. */
    public interface Route {
        Object answer(Request request) throws Exception;
    }

    /** What a route needs of a request. */
    public static class Request {
        public final String method;
        public final Map<String, String> params = new HashMap<>();
        /** Absolute URL of this server, ending in "/"; image paths in the data are relative to it. */
        public final String base;

        Request(String method, String query, String base) {
            this.method = method;
            this.base = base;
            if (query != null) {
                for (String pair : query.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) {
                        params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                    }
                }
            }
        }

        public String param(String name, String fallback) {
            String value = params.get(name);
            return value == null || value.isEmpty() ? fallback : value;
        }

        public int intParam(String name, int fallback) {
            return Integer.parseInt(param(name, String.valueOf(fallback)));
        }

        /** A copy of a goods entry of the data file with its picture as an absolute URL. */
        public JsonObject goods(JsonObject entry) {
            JsonObject copy = entry.deepCopy();
            copy.addProperty("pic", base + entry.get("pic").getAsString());
            return copy;
        }
    }

    private static final Gson GSON = new Gson();

    final JsonObject data;
    /** The clock the flash-sale rounds are placed by. */
    public Clock clock = Clock.systemDefaultZone();
    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Integer> pageViews = new TreeMap<>();

    private ShopServer(int port) throws IOException {
        try (InputStream in = ShopServer.class.getResourceAsStream("/shop-data.json")) {
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        route("stat", request -> {
            if ("POST".equals(request.method)) {
                pageViews.merge(request.param("page", ""), 1, Integer::sum);
            }
            return pageViews;
        });
        HomeRoutes.register(this);
        PickRoutes.register(this);
        CategoryRoutes.register(this);
        DdqRoutes.register(this);
        NineRoutes.register(this);
        CollectRoutes.register(this);
    }

    /** Starts a server on the loopback port given, or on a free one for 0. */
    public static ShopServer start(int port) throws IOException {
        ShopServer server = new ShopServer(port);
        server.http.start();
        return server;
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    public JsonArray array(String name) {
        return data.getAsJsonArray(name);
    }

    /** The goods entry of the data file with that id, or null. */
    public JsonObject goodsById(String id) {
        for (JsonElement goods : array("goods")) {
            if (goods.getAsJsonObject().get("id").getAsString().equals(id)) {
                return goods.getAsJsonObject();
            }
        }
        return null;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public synchronized Map<String, Integer> pageViews() {
        return new TreeMap<>(pageViews);
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        int status = 200;
        byte[] body;
        String type = "application/json; charset=utf-8";
        try {
            if (path.startsWith("img/") && ShopServer.class.getResource("/" + path) != null) {
                try (InputStream in = ShopServer.class.getResourceAsStream("/" + path)) {
                    body = in.readAllBytes();
                }
                type = "image/png";
            } else if (routes.containsKey(path)) {
                String host = exchange.getRequestHeaders().getFirst("Host");
                Request request = new Request(exchange.getRequestMethod(), exchange.getRequestURI().getRawQuery(),
                        "http://" + (host != null ? host : "127.0.0.1:" + port()) + "/");
                Object answer;
                synchronized (this) {
                    answer = routes.get(path).answer(request);
                }
                JsonObject envelope = new JsonObject();
                envelope.addProperty("status", 0);
                envelope.add("data", GSON.toJsonTree(answer));
                body = envelope.toString().getBytes(StandardCharsets.UTF_8);
            } else {
                status = 404;
                body = "{\"status\":404}".getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            status = 500;
            body = ("{\"status\":500,\"msg\":" + GSON.toJson(String.valueOf(e)) + "}").getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        ShopServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Shop server at " + server.baseUrl());
    }
}
