/*
 * Stand-in for every outside host the app calls (the app's backend, juhe, showapi, Tencent AI and
 * Tencent cloud, XiaoMan). One local HTTP server on 127.0.0.1; each host's routes are one class here,
 * and their paths do not collide. Answers are computed from the request; nothing is canned.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class StandInServer {

    /** One host's routes. */
    public interface Routes {
        /** The answer body for the path, or null when this host has no such path. */
        String answer(Request request) throws Exception;
    }

    /** What a route reads of a request: method, path (no query), decoded params of query, form and multipart body. */
    public static class Request {
        public String method;
        public String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, String> headers = new LinkedHashMap<>();
        public byte[] body;

        public String param(String name) {
            String v = params.get(name);
            return v == null ? "" : v;
        }
    }

    private static StandInServer running;

    /** Requests counted by path, for the tests and the start. */
    public final Map<String, Integer> hits = new ConcurrentHashMap<>();
    private final HttpServer server;
    private final List<Routes> routes = Arrays.asList(
            new BackendRoutes(), new JuheRoutes(), new ShowapiRoutes(), new TencentRoutes(), new XiaomanRoutes(), new UmengRoutes());

    private StandInServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the server once per process and returns it. */
    public static synchronized StandInServer start() throws IOException {
        if (running == null) running = new StandInServer();
        return running;
    }

    /** The base address, ending in "/". */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private void handle(HttpExchange exchange) throws IOException {
        Request request = new Request();
        request.method = exchange.getRequestMethod();
        request.path = exchange.getRequestURI().getPath().replaceAll("^/+", "");
        exchange.getRequestHeaders().forEach((k, v) -> request.headers.put(k.toLowerCase(), v.get(0)));
        request.body = readAll(exchange.getRequestBody());
        parse(exchange.getRequestURI().getRawQuery(), request.params);
        String type = request.headers.getOrDefault("content-type", "");
        String text = new String(request.body, StandardCharsets.UTF_8);
        if (type.startsWith("multipart/form-data")) parseMultipart(text, type, request.params);
        else if (!type.contains("json")) parse(text, request.params);
        hits.merge(request.path, 1, Integer::sum);
        String answer = null;
        int status = 200;
        try {
            for (Routes r : routes) {
                answer = r.answer(request);
                if (answer != null) break;
            }
        } catch (Exception e) {
            status = 500;
            answer = String.valueOf(e);
        }
        if (answer == null) {
            status = 404;
            answer = "no such path: " + request.path;
        }
        byte[] out = answer.getBytes(StandardCharsets.UTF_8);
        String contentType = "application/json;charset=utf-8";
        if (status == 404 && request.path.matches("Ad/img/\\d+\\.png")) {
            // the house ads' pictures (BackendRoutes hands out these addresses): one placeholder
            status = 200;
            out = Files.readAllBytes(Paths.get("stubs/standin/data/ad.png"));
            contentType = "image/png";
        }
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void parse(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            into.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static void parseMultipart(String body, String type, Map<String, String> into) {
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int nameAt = part.indexOf("name=\"");
            int split = part.indexOf("\r\n\r\n");
            if (nameAt < 0 || split < 0) continue;
            String name = part.substring(nameAt + 6, part.indexOf('"', nameAt + 6));
            into.put(name, part.substring(split + 4).replaceAll("\r\n$", ""));
        }
    }
}
