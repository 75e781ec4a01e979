// Stand-in for the church site, which can't be had here: a small HTTP server on this machine that
// plays the site from a data folder (stubs/site). /rss/json/NAME.aspx answers NAME.json; when that
// JSON holds a "data" list, only the items whose fields equal the query's parameters of the same
// name are kept. track.aspx records each hit. Any other path serves that file of the folder.
package site;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ContentStandIn {

    private static HttpServer server;
    private static final List<String> hits = new ArrayList<>();

    private ContentStandIn() {
    }

    /**
     * Serves dir at http://localhost:port/, in place of any folder served before.
     */
    public static synchronized void start(int port, final File dir) throws IOException {
        stop();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                answer(exchange, dir);
            }
        });
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /**
     * The queries of the track.aspx hits so far, oldest first.
     */
    public static List<String> hits() {
        synchronized (hits) {
            return new ArrayList<>(hits);
        }
    }

    private static void answer(HttpExchange exchange, File dir) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("/+", "/");
        String query = exchange.getRequestURI().getRawQuery();
        byte[] body = new byte[0];
        int status = 200;
        if (path.equals("/rss/json/track.aspx")) {
            System.out.println("track.aspx hit: " + query);
            synchronized (hits) {
                hits.add(query);
            }
        } else {
            boolean feed = path.startsWith("/rss/json/") && path.endsWith(".aspx");
            File file = new File(dir, feed ? path.substring(10, path.length() - 5) + ".json" : path);
            if (!file.isFile()) {
                status = 404;
            } else {
                body = Files.readAllBytes(file.toPath());
                if (feed) {
                    body = keep(new String(body, StandardCharsets.UTF_8), query).getBytes(StandardCharsets.UTF_8);
                }
            }
        }
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    /**
     * The feed with only the "data" items that match every query parameter; any other text as it is.
     */
    private static String keep(String text, String query) {
        try {
            JSONObject feed = new JSONObject(text);
            JSONArray data = feed.optJSONArray("data");
            if (data == null || query == null) {
                return text;
            }
            JSONArray kept = new JSONArray();
            for (int i = 0; i < data.length(); i++) {
                JSONObject item = data.getJSONObject(i);
                boolean match = true;
                for (String pair : query.split("&")) {
                    String[] nameValue = pair.split("=", 2);
                    String value = nameValue.length > 1 ? URLDecoder.decode(nameValue[1], "UTF-8") : "";
                    match &= value.equals(item.optString(URLDecoder.decode(nameValue[0], "UTF-8"), null));
                }
                if (match) {
                    kept.put(item);
                }
            }
            return feed.put("data", kept).toString();
        } catch (JSONException | IOException e) {
            return text;
        }
    }
}
