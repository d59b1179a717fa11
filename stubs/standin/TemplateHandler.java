/*
 * The template server's stand-in: /template/categories lists the category folders under
 * stubs/standin/data/tools/templates (in name order, the "N_" order prefix dropped) with their
 * templates (each file's name, and its first line as the description).
 */
package standin;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class TemplateHandler implements HttpHandler {
    private static final File ROOT = new File("stubs/standin/data/tools/templates");

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        if (!"/template/categories".equals(exchange.getRequestURI().getPath())) {
            StandInServer.send(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        List<Map<String, Object>> categories = new ArrayList<>();
        for (File folder : sorted(ROOT)) {
            List<Map<String, String>> templates = new ArrayList<>();
            for (File file : sorted(folder)) {
                Map<String, String> template = new LinkedHashMap<>();
                template.put("name", file.getName().replaceFirst("\\.[^.]*$", ""));
                template.put("desc", Files.readAllLines(file.toPath(), StandardCharsets.UTF_8).get(0));
                templates.add(template);
            }
            Map<String, Object> category = new LinkedHashMap<>();
            category.put("id", categories.size() + 1);
            category.put("name", folder.getName().replaceFirst("^\\d+_", ""));
            category.put("templates", templates);
            categories.add(category);
        }
        StandInServer.send(exchange, 200, "application/json; charset=utf-8",
                new Gson().toJson(categories).getBytes(StandardCharsets.UTF_8));
    }

    private static List<File> sorted(File folder) throws IOException {
        File[] files = folder.listFiles();
        if (files == null) {
            throw new IOException("no data folder " + folder);
        }
        Arrays.sort(files);
        return Arrays.asList(files);
    }
}
