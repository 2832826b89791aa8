// Stand-in for the app's list server (tingshu/list.php) and its remote config page
// (csdnurlfour.html): a loopback HTTP server that the app reaches as its HTTP proxy.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Serves a paged list endpoint and a fixed config page from class-path resources on a loopback
 * HttpServer. start binds a free port and sends every path to handle, and useAsProxy points the
 * JVM's plain-HTTP proxy settings here, so requests for any host arrive at this server. stop shuts
 * the server down and clears those settings only if they still name it. List requests filter the
 * rows of listdata.json by form fields and return them ten at a time, and answered counts the list
 * and config replies.
 */
public final class StubServer {
    private static final int PAGE = 10;
    private final HttpServer server;
    private final JsonObject data;
    private final byte[] configPage;
    /**
     * Atomic because handlers bump it on the server's thread while answered() reads it from the
     * caller's thread.
     */
    private final AtomicInteger answered = new AtomicInteger();

    private StubServer(HttpServer server) {
        this.server = server;
        // A missing resource throws IllegalStateException before parsing, and other IO errors are
        // rethrown unchecked. The list file must be a JSON object holding "episodes" and
        // "programmes" arrays.
        try (InputStream list = resource("/listdata.json");
                InputStream page = resource("/csdnurlfour.html")) {
            this.data = new Gson().fromJson(
                    new InputStreamReader(list, StandardCharsets.UTF_8), JsonObject.class);
            this.configPage = page.readAllBytes();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Starts a server on 127.0.0.1 at a free port. */
    public static StubServer start() throws IOException {
        // Port 0 lets the OS pick a free port, and a backlog of 0 takes the system default.
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        StubServer stub = new StubServer(http);
        // Proxy requests come in absolute form ("POST http://host/path"); HttpServer still matches
        // contexts by path, but one context with a switch on the path keeps the routing together.
        http.createContext("/", stub::handle);
        http.start();
        return stub;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** How many list or config requests have been answered so far. */
    public int answered() {
        return answered.get();
    }

    /** Points the JVM's plain-HTTP proxy at this server. */
    public void useAsProxy() {
        // Only the plain-HTTP properties are set, so https requests are not routed through this
        // server.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", Integer.toString(port()));
    }

    public void stop() {
        server.stop(0);
        // Clears the proxy settings only while they still name this host and port, so settings
        // another instance has set since are kept.
        if ("127.0.0.1".equals(System.getProperty("http.proxyHost"))
                && Integer.toString(port()).equals(System.getProperty("http.proxyPort"))) {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
    }

    private static InputStream resource(String name) {
        InputStream in = StubServer.class.getResourceAsStream(name);
        if (in == null) {
            throw new IllegalStateException("missing class path resource " + name);
        }
        return in;
    }

    private void handle(HttpExchange exchange) throws IOException {
        // try-with-resources closes the exchange on every path, including when list throws.
        try (exchange) {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            // Routing looks only at method and path and ignores the host in the proxied URI. A GET
            // to the list path or any other path falls through to 404.
            if ("POST".equals(method) && "/tingshu/list.php".equals(path)) {
                Map<String, String> form = parseForm(new String(
                        exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                send(exchange, 200, "application/json; charset=utf-8",
                        list(form).toString().getBytes(StandardCharsets.UTF_8));
                // The count goes up only after the body is written; 404 replies are not counted.
                answered.incrementAndGet();
            } else if ("GET".equals(method) && "/csdnurlfour.html".equals(path)) {
                send(exchange, 200, "text/html; charset=utf-8", configPage);
                answered.incrementAndGet();
            } else {
                send(exchange, 404, "text/plain; charset=utf-8",
                        "not found".getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    /** The page of at most 10 matching rows from offset initcount, in data-file order. */
    private JsonArray list(Map<String, String> form) {
        String zhuangtai = form.getOrDefault("zhuangtai", "");
        String second = form.getOrDefault("secondfenlei", "");
        String three = form.getOrDefault("threefenlei", "");
        String count = form.getOrDefault("initcount", "");
        // An empty or missing initcount means 0, and a non-numeric one throws
        // NumberFormatException.
        int offset = count.isEmpty() ? 0 : Integer.parseInt(count.trim());
        // Only zhuangtai "3" reads episodes; every other value reads programmes.
        JsonArray source = data.getAsJsonArray(zhuangtai.equals("3") ? "episodes" : "programmes");
        JsonArray page = new JsonArray();
        int matched = 0;
        for (JsonElement element : source) {
            JsonObject row = element.getAsJsonObject();
            boolean match;
            // "" matches every row, "2" and "3" need an exact match, and "4" a substring match, so
            // "4" with no threefenlei matches every row. Any other value matches nothing and
            // yields an empty page.
            switch (zhuangtai) {
                case "": match = true; break;
                case "2": match = second.equals(row.get("secondfenlei").getAsString()); break;
                case "3": match = three.equals(row.get("threefenlei").getAsString()); break;
                case "4": match = row.get("threefenlei").getAsString().contains(three); break;
                default: match = false;
            }
            // matched counts every match, including the skipped ones. With offset 10, matches 0 to
            // 9 are skipped, 10 to 19 are added, and later matches are counted but dropped.
            if (match && matched++ >= offset && page.size() < PAGE) {
                page.add(row);
            }
        }
        return page;
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            // A pair without "=" becomes a key with an empty value, and a repeated key keeps its
            // last value.
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(key, StandardCharsets.UTF_8),
                    URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return form;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body)
            throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        // The length is known up front, so the body is sent fixed-length. A zero-length body would
        // be sent chunked under HttpServer's rules.
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
