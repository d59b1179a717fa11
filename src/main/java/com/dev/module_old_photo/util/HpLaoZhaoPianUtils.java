/*
 * Holds the endpoint and credentials for the repair service and builds its request signature.
 * initConfigData must run first to load the key pair from string resources. A caller takes the UTC
 * time from GetUTCTime(1) and the body hash from hashSHA256. It then passes both with the action
 * to authSign, which returns the header value.
 */
package com.dev.module_old_photo.util;

import android.content.Context;

import com.dev.module_old_photo.R;
import com.torvato.lib_base.BaseApplication;
import com.torvato.lib_base.constant.AppConfig;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Request;
import okio.Buffer;

/**
 * The photo-repair service: where it answers, its API version, and the HMAC-SHA256 signature of
 * its requests, made with the access key pair of the app's settings.
 */
public class HpLaoZhaoPianUtils {
    public static String apiurl = AppConfig.SERVER_BASE_URL + "/repair";
    public static String version = "2022-08-31";
    /**
     * Empty until initConfigData runs; authSign reads both.
     */
    public static String accessKeyId = "";
    public static String secretAccessKey = "";
    private static final String REGION = "cn-north-1";
    private static final String SERVICE = "cv";
    private static final String SIGNED_HEADERS = "x-content-sha256;x-date";

    public static void initConfigData() {
        Context context = BaseApplication.getApplication();
        accessKeyId = context.getString(R.string.hp_access_key_id);
        secretAccessKey = context.getString(R.string.hp_secret_access_key);
    }

    /**
     * The time now in UTC: type 1 as yyyyMMdd'T'HHmmss'Z' (the X-Date header), else the day.
     */
    public static String GetUTCTime(int type) {
        // Locale.US keeps the digits ASCII whatever the device locale.
        SimpleDateFormat format = new SimpleDateFormat(type == 1 ? "yyyyMMdd'T'HHmmss'Z'" : "yyyyMMdd", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }

    /**
     * Hex SHA-256 of the request's body.
     */
    public static String hashSHA256(Request request) throws Exception {
        Buffer buffer = new Buffer();
        // Writing the body into a buffer reads it once; a request without a body throws here.
        request.body().writeTo(buffer);
        return hex(MessageDigest.getInstance("SHA-256").digest(buffer.readByteArray()));
    }

    /**
     * The Authorization header of a POST to apiurl with this action, X-Date time and body hash.
     */
    public static String authSign(String time, String sha256, String action) {
        // time.substring(0, 8) is the yyyyMMdd part of an X-Date value, so the scope reads
        // day/cn-north-1/cv/request.
        String scope = time.substring(0, 8) + "/" + REGION + "/" + SERVICE + "/request";
        // The canonical request is the method, path and query, then the two signed headers each
        // ending in a newline, a blank line, the signed header names and finally the body hash.
        String canonical = "POST\n" + URI.create(apiurl).getPath() + "\nAction=" + action + "&Version=" + version
                + "\nx-content-sha256:" + sha256 + "\nx-date:" + time + "\n\n" + SIGNED_HEADERS + "\n" + sha256;
        try {
            String toSign = "HMAC-SHA256\n" + time + "\n" + scope + "\n"
                    + hex(MessageDigest.getInstance("SHA-256").digest(canonical.getBytes(StandardCharsets.UTF_8)));
            byte[] key = secretAccessKey.getBytes(StandardCharsets.UTF_8);
            // Derives the signing key by chaining HMACs from the raw secret over the scope's four
            // parts in order: day, region, service, request.
            for (String part : scope.split("/")) {
                key = hmac(key, part);
            }
            return "HMAC-SHA256 Credential=" + accessKeyId + "/" + scope + ", SignedHeaders=" + SIGNED_HEADERS
                    + ", Signature=" + hex(hmac(key, toSign));
        } catch (GeneralSecurityException e) {
            // Checked crypto failures become unchecked, so callers need no throws clause.
            throw new IllegalStateException(e);
        }
    }

    private static byte[] hmac(byte[] key, String text) throws GeneralSecurityException {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key, "HmacSHA256"));
        return mac.doFinal(text.getBytes(StandardCharsets.UTF_8));
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // A byte formats as its unsigned value, so -1 becomes ff; every byte gives exactly two
            // digits, and a SHA-256 result gives 64.
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }
}
