// Stand-in for the app's backend (not to be had): a local HTTP server answering each path from a data folder.
package com.valvator.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Answers a request to /some/path with {"code":..,"msg":..,"data":..} from the file
 * <data folder>/some/path.json. That file is the envelope itself with every member optional: code
 * defaults to 200, msg to "ok", data to null. So {"data":{...}} answers a success and
 * {"code":201,"msg":"...","data":{...}} an error. No file answers {"code":200,"msg":"ok","data":null}.
 * Each request is logged to stdout: method, path, headers, query and form parameters or body.
 * Run: java com.valvator.backend.BackendServer PORT DATAFOLDER (port 0 takes a free one).
 */
public class BackendServer {

    public static void main(String[] args) throws IOException {
        int port = start(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("backend stand-in on http://127.0.0.1:" + port + ", data from " + args[1]);
    }

    /**
     * Starts on 127.0.0.1 (port 0: a free port) and returns the port it listens on.
     */
    public static int start(int port, File dataFolder) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> answer(exchange, dataFolder));
        server.start();
        return server.getAddress().getPort();
    }

    private static void answer(HttpExchange exchange, File dataFolder) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        File file = new File(dataFolder, path + ".json");

        StringBuilder log = new StringBuilder(exchange.getRequestMethod()).append(' ').append(path).append('\n');
        for (Map.Entry<String, List<String>> header : exchange.getRequestHeaders().entrySet()) {
            log.append("  header ").append(header.getKey()).append(": ").append(String.join(", ", header.getValue())).append('\n');
        }
        logParams(log, "query", query);
        if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
            logParams(log, "form", body);
        } else if (!body.isEmpty()) {
            log.append("  body ").append(body).append('\n');
        }
        log.append("  -> ").append(file.isFile() ? file.getPath() : "no file, data null");
        System.out.println(log);

        String answer = "{\"code\":200,\"msg\":\"ok\",\"data\":null}";
        if (file.isFile()) {
            Map<String, String> members = members(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            answer = "{\"code\":" + members.getOrDefault("code", "200")
                    + ",\"msg\":" + members.getOrDefault("msg", "\"ok\"")
                    + ",\"data\":" + members.getOrDefault("data", "null") + "}";
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void logParams(StringBuilder log, String kind, String params) {
        if (params == null || params.isEmpty()) {
            return;
        }
        for (String param : params.split("&")) {
            int eq = param.indexOf('=');
            String name = eq < 0 ? param : param.substring(0, eq);
            String value = eq < 0 ? "" : param.substring(eq + 1);
            log.append("  ").append(kind).append(' ').append(decode(name)).append('=').append(decode(value)).append('\n');
        }
    }

    /**
     * Callers escape only some characters, so text that is not valid percent-encoding stays as sent.
     */
    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (IllegalArgumentException | UnsupportedEncodingException e) {
            return text;
        }
    }

    /**
     * The raw JSON text of each top-level member of the object in json, by name.
     */
    private static Map<String, String> members(String json) {
        Map<String, String> members = new HashMap<>();
        int i = json.indexOf('{') + 1;
        int keyStart;
        while ((keyStart = json.indexOf('"', i)) >= 0) {
            int keyEnd = skipString(json, keyStart);
            int valueStart = json.indexOf(':', keyEnd) + 1;
            int valueEnd = skipValue(json, valueStart);
            members.put(json.substring(keyStart + 1, keyEnd - 1), json.substring(valueStart, valueEnd).trim());
            i = valueEnd + 1;
        }
        return members;
    }

    /**
     * From the opening quote of a string, returns the index just past its closing quote.
     */
    private static int skipString(String json, int start) {
        int i = start + 1;
        while (json.charAt(i) != '"') {
            i += json.charAt(i) == '\\' ? 2 : 1;
        }
        return i + 1;
    }

    /**
     * Returns the index of the ',' or '}' that ends the value starting at start.
     */
    private static int skipValue(String json, int start) {
        int depth = 0;
        int i = start;
        while (true) {
            char c = json.charAt(i);
            if (c == '"') {
                i = skipString(json, i);
                continue;
            }
            if (c == '{' || c == '[') {
                depth++;
            } else if (c == '}' || c == ']') {
                if (depth == 0) {
                    return i;
                }
                depth--;
            } else if (c == ',' && depth == 0) {
                return i;
            }
            i++;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
