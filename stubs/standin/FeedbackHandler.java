/*
 * Stand-in for the app's feedback service: keeps in memory each text that the feedback screen posts
 * (form field "content") and answers, to a post or a GET, with all the texts it has received.
 */
package standin;

import com.google.gson.JsonArray;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

final class FeedbackHandler {
    private static final List<String> RECEIVED = new CopyOnWriteArrayList<>();

    private FeedbackHandler() {
    }

    static void handle(HttpExchange exchange) throws IOException {
        if ("POST".equals(exchange.getRequestMethod())) {
            String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String content = StandInServer.params(form).get("content");
            if (content == null || content.isBlank()) {
                StandInServer.send(exchange, 400, "text/plain", "no content".getBytes(StandardCharsets.UTF_8));
                return;
            }
            RECEIVED.add(content);
        }
        JsonArray all = new JsonArray();
        RECEIVED.forEach(all::add);
        StandInServer.send(exchange, 200, "application/json; charset=utf-8",
                all.toString().getBytes(StandardCharsets.UTF_8));
    }
}
