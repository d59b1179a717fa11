/*
 * Stand-in server: the app's servers can't be had here, so one small HTTP server on this machine
 * (at the port of AppConfig.SERVER_BASE_URL) answers in their place. The README's start command
 * and the tests start it. Each service is a handler of its own:
 *   /service   the customer-service page that the Mine screen opens.
 *   /repair    the photo-repair service of the old-photo screens (PhotoRepairService).
 *   /template  the template categories (TemplateHandler).
 *   /material  the camera's filter material: categories, filters, LUT packages (MaterialService).
 *   /feedback  the feedback that the Mine screen's feedback screen sends (FeedbackHandler).
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.torvato.lib_base.constant.AppConfig;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public final class StandInServer {
    private static HttpServer server;

    private StandInServer() {
    }

    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        int port = URI.create(AppConfig.SERVER_BASE_URL).getPort();
        HttpServer created = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        created.createContext("/service", StandInServer::service);
        created.createContext("/repair", PhotoRepairService::handle);
        created.createContext("/template", new TemplateHandler());
        created.createContext("/material", MaterialService::handle);
        created.createContext("/feedback", FeedbackHandler::handle);
        created.setExecutor(Executors.newCachedThreadPool());
        created.start();
        server = created;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** The customer-service page: greets the app and user that the query names. */
    private static void service(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange);
        String body = "<html><body><h3>在线客服</h3><p>" + escape(query.getOrDefault("name", ""))
                + "</p><p>" + escape(query.getOrDefault("desc", "未登录")) + "</p></body></html>";
        send(exchange, 200, "text/html; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    static Map<String, String> query(HttpExchange exchange) {
        return params(exchange.getRequestURI().getRawQuery());
    }

    /** The name=value pairs of a query or of a form body. */
    static Map<String, String> params(String raw) {
        Map<String, String> result = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    result.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return result;
    }

    static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    static void send(HttpExchange exchange, int code, String contentType, byte[] body)
            throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
