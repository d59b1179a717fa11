/*
 * Stand-in for the photo-repair service: ConvertPhotoV2 (a 3x3 median takes out specks and
 * scratches, then each colour channel is stretched to the full range) and EnhancePhotoV2 (twice
 * the size, then sharpened) on {"binary_data_base64": [...]}. Requests must carry the HMAC-SHA256
 * signature made with the access key pair of the app's settings (values/oldphoto.xml).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.awt.image.ConvolveOp;
import java.awt.image.Kernel;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HexFormat;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

/**
 * Answers every handled request with HTTP 200 and a JSON code. The code is 50401 when the
 * recomputed signature differs, 50400 for any other Action or a request that throws, 50411 when
 * the first image can't be decoded, and otherwise 10000 with one base64 PNG. The key is read from
 * the settings XML on each request and chained through an HMAC of each part of the scope; a
 * missing setting gives an empty string. Only the first image of the array is processed.
 */
final class PhotoRepairService {
    private PhotoRepairService() {
    }

    static void handle(HttpExchange exchange) throws IOException {
        byte[] body = exchange.getRequestBody().readAllBytes();
        Map<String, String> query = StandInServer.query(exchange);
        String action = query.getOrDefault("Action", "");
        JsonObject answer = new JsonObject();
        try {
            if (!signatureMatches(exchange, body, action, query.get("Version"))) {
                answer.addProperty("code", 50401);
                answer.addProperty("message", "签名校验失败");
            } else if (!action.equals("ConvertPhotoV2") && !action.equals("EnhancePhotoV2")) {
                answer.addProperty("code", 50400);
                answer.addProperty("message", "不支持的操作：" + action);
            } else {
                JsonArray images = JsonParser.parseString(new String(body, StandardCharsets.UTF_8))
                        .getAsJsonObject().getAsJsonArray("binary_data_base64");
                BufferedImage in = ImageIO.read(new ByteArrayInputStream(
                        Base64.getMimeDecoder().decode(images.get(0).getAsString())));
                if (in == null) {
                    answer.addProperty("code", 50411);
                    answer.addProperty("message", "图片无法解码");
                } else {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    ImageIO.write(action.equals("ConvertPhotoV2") ? repair(in) : enhance(in), "png", out);
                    JsonArray result = new JsonArray();
                    result.add(Base64.getEncoder().encodeToString(out.toByteArray()));
                    JsonObject data = new JsonObject();
                    data.add("binary_data_base64", result);
                    answer.addProperty("code", 10000);
                    answer.addProperty("message", "Success");
                    answer.add("data", data);
                }
            }
        } catch (RuntimeException | java.security.GeneralSecurityException e) {
            answer.addProperty("code", 50400);
            answer.addProperty("message", "请求无效：" + e.getMessage());
        }
        StandInServer.send(exchange, 200, "application/json; charset=utf-8",
                answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** Recomputes the Authorization header from the received date, query and body. */
    private static boolean signatureMatches(HttpExchange exchange, byte[] body, String action,
            String version) throws IOException, java.security.GeneralSecurityException {
        String date = exchange.getRequestHeaders().getFirst("X-Date");
        String given = exchange.getRequestHeaders().getFirst("Authorization");
        if (date == null || given == null || date.length() < 8) {
            return false;
        }
        String settings = new String(Files.readAllBytes(Paths.get("src/main/res/values/oldphoto.xml")),
                StandardCharsets.UTF_8);
        String bodyHash = hex(MessageDigest.getInstance("SHA-256").digest(body));
        String scope = date.substring(0, 8) + "/cn-north-1/cv/request";
        String canonical = "POST\n" + exchange.getRequestURI().getPath() + "\nAction=" + action
                + "&Version=" + version + "\nx-content-sha256:" + bodyHash + "\nx-date:" + date
                + "\n\nx-content-sha256;x-date\n" + bodyHash;
        byte[] key = setting(settings, "hp_secret_access_key").getBytes(StandardCharsets.UTF_8);
        for (String part : scope.split("/")) {
            key = hmac(key, part);
        }
        String signature = hex(hmac(key, "HMAC-SHA256\n" + date + "\n" + scope + "\n"
                + hex(MessageDigest.getInstance("SHA-256").digest(canonical.getBytes(StandardCharsets.UTF_8)))));
        return given.equals("HMAC-SHA256 Credential=" + setting(settings, "hp_access_key_id") + "/"
                + scope + ", SignedHeaders=x-content-sha256;x-date, Signature=" + signature);
    }

    private static String setting(String xml, String name) {
        Matcher m = Pattern.compile("<string name=\"" + name + "\">([^<]*)</string>").matcher(xml);
        return m.find() ? m.group(1) : "";
    }

    /** A 3x3 median of each channel, then each channel stretched from its darkest to its lightest. */
    static BufferedImage repair(BufferedImage in) {
        int w = in.getWidth(), h = in.getHeight();
        int[] src = in.getRGB(0, 0, w, h, null, 0, w);
        int[] px = new int[w * h];
        int[] lo = {255, 255, 255}, hi = {0, 0, 0};
        int[] window = new int[9];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int rgb = 0;
                for (int c = 0; c < 3; c++) {
                    int n = 0;
                    for (int dy = -1; dy <= 1; dy++) {
                        for (int dx = -1; dx <= 1; dx++) {
                            int sx = Math.min(w - 1, Math.max(0, x + dx)), sy = Math.min(h - 1, Math.max(0, y + dy));
                            window[n++] = src[sy * w + sx] >> (16 - 8 * c) & 0xff;
                        }
                    }
                    Arrays.sort(window);
                    lo[c] = Math.min(lo[c], window[4]);
                    hi[c] = Math.max(hi[c], window[4]);
                    rgb |= window[4] << (16 - 8 * c);
                }
                px[y * w + x] = rgb;
            }
        }
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < px.length; i++) {
            int rgb = 0;
            for (int c = 0; c < 3; c++) {
                int v = px[i] >> (16 - 8 * c) & 0xff;
                // Stretch example: with lo 40 and hi 200, a median of 120 becomes (120-40)*255/160
                // = 127. A channel whose medians are all equal is left as it is.
                rgb |= (hi[c] > lo[c] ? (v - lo[c]) * 255 / (hi[c] - lo[c]) : v) << (16 - 8 * c);
            }
            out.setRGB(i % w, i / w, rgb);
        }
        return out;
    }

    /** Twice the width and height (bilinear), then a 3x3 sharpening kernel. */
    static BufferedImage enhance(BufferedImage in) {
        BufferedImage big = new BufferedImage(in.getWidth() * 2, in.getHeight() * 2, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = big.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.drawImage(in, 0, 0, big.getWidth(), big.getHeight(), null);
        g.dispose();
        float[] sharpen = {0, -1, 0, -1, 5, -1, 0, -1, 0};
        return new ConvolveOp(new Kernel(3, 3, sharpen), ConvolveOp.EDGE_NO_OP, null).filter(big, null);
    }

    private static byte[] hmac(byte[] key, String text) throws java.security.GeneralSecurityException {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key, "HmacSHA256"));
        return mac.doFinal(text.getBytes(StandardCharsets.UTF_8));
    }

    private static String hex(byte[] bytes) {
        return HexFormat.of().formatHex(bytes);
    }
}
