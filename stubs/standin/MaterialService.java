/*
 * Stand-in of the camera's filter material server (part of StandInServer): the categories, the
 * filters of a category, and each filter's LUT package, a zip made on request from the LUT image
 * in data/camera/luts. The material list is data/camera/materials.json.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Serves four kinds of path from the JSON list, which is read again on every request: the category
 * ids and names; the filters of the categoryId query value, with zip and preview links built from
 * the request's Host header; a zip holding one LUT png; and the png itself. In a zip name of the
 * form lut--id.zip, only the part before the first "--" picks the image. Unknown paths and missing
 * images get 404.
 */
final class MaterialService {
    private static final Path DATA = Paths.get("stubs/standin/data/camera");

    private MaterialService() {
    }

    static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/material";
        JsonArray categories = JsonParser.parseString(
                Files.readString(DATA.resolve("materials.json"))).getAsJsonArray();
        if (path.equals("/material/category")) {
            JsonArray out = new JsonArray();
            for (JsonElement element : categories) {
                JsonObject category = element.getAsJsonObject();
                JsonObject item = new JsonObject();
                item.add("id", category.get("id"));
                item.add("name", category.get("name"));
                out.add(item);
            }
            json(exchange, out);
        } else if (path.equals("/material/filter")) {
            String categoryId = StandInServer.query(exchange).get("categoryId");
            JsonArray out = new JsonArray();
            for (JsonElement element : categories) {
                JsonObject category = element.getAsJsonObject();
                if (!category.get("id").getAsString().equals(categoryId)) {
                    continue;
                }
                for (JsonElement filterElement : category.getAsJsonArray("filters")) {
                    JsonObject filter = filterElement.getAsJsonObject();
                    String lut = filter.get("lut").getAsString();
                    JsonObject item = new JsonObject();
                    item.add("id", filter.get("id"));
                    item.add("name", filter.get("name"));
                    item.add("alias", filter.get("alias"));
                    item.addProperty("zip", base + "/zip/" + lut + "--" + filter.get("id") + ".zip");
                    item.addProperty("preview", base + "/lut/" + lut + ".png");
                    out.add(item);
                }
            }
            json(exchange, out);
        } else if (path.startsWith("/material/zip/") && path.endsWith(".zip")) {
            String lut = path.substring("/material/zip/".length()).split("--")[0];
            Path image = lutImage(lut);
            if (image == null) {
                notFound(exchange);
                return;
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                zip.putNextEntry(new ZipEntry(lut + ".png"));
                Files.copy(image, zip);
                zip.closeEntry();
            }
            StandInServer.send(exchange, 200, "application/zip", bytes.toByteArray());
        } else if (path.startsWith("/material/lut/") && path.endsWith(".png")) {
            Path image = lutImage(path.substring("/material/lut/".length(), path.length() - 4));
            if (image == null) {
                notFound(exchange);
                return;
            }
            StandInServer.send(exchange, 200, "image/png", Files.readAllBytes(image));
        } else {
            notFound(exchange);
        }
    }

    /** The LUT image of that name, or null when there is none. */
    private static Path lutImage(String name) {
        Path image = DATA.resolve("luts").resolve(name + ".png");
        return Files.isRegularFile(image) ? image : null;
    }

    private static void json(HttpExchange exchange, JsonArray body) throws IOException {
        StandInServer.send(exchange, 200, "application/json; charset=utf-8",
                body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void notFound(HttpExchange exchange) throws IOException {
        StandInServer.send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
    }
}
