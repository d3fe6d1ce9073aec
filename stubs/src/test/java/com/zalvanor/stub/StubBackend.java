package com.zalvanor.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

/**
 * Stand-in for the site's backend, which can't be had here: a JDK HTTP server on 127.0.0.1 with its
 * state in memory (see {@link StubState}), seeded with a little data at start. Each area of the app
 * registers the endpoints it calls in its own XxxApi class; each endpoint answers from the request
 * and that state, in the JSON that the app's bean for it reads.
 * The app's bootstrap address (system property "zalvanor.appurl", read by Url) points here, and the
 * domain lookup answers with this server's own address, so the site lives under /native here too.
 */
public class StubBackend {

    /** One endpoint: returns a bean, a Map or a String (sent as JSON), or byte[] (sent as is). */
    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** A request as an endpoint sees it. */
    public static class Req {
        public String method;
        public String path;
        /** Query and form fields together. */
        public final Map<String, String> params = new LinkedHashMap<>();
        /** Multipart file parts: field name to bytes. */
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        public final Map<String, String> cookies = new HashMap<>();
        /** The logged-in account of this request's session, or null. */
        public StubState.Account account;
        String setCookie;
        public String contentType = "application/json;charset=UTF-8";

        public String get(String key) {
            return params.get(key);
        }

        public String get(String key, String def) {
            String v = params.get(key);
            return v == null || v.isEmpty() ? def : v;
        }

        public int getInt(String key, int def) {
            try {
                return Integer.parseInt(params.get(key));
            } catch (Exception e) {
                return def;
            }
        }

        public double getDouble(String key, double def) {
            try {
                return Double.parseDouble(params.get(key));
            } catch (Exception e) {
                return def;
            }
        }

        /** Starts a session for the account (the login's answer sets its cookie). */
        public void startSession(StubState.Account a) {
            String token = UUID.randomUUID().toString();
            sessions.put(token, a.account);
            account = a;
            setCookie = "SESSION=" + token + "; Path=/";
        }

        public void endSession() {
            String token = cookies.get("SESSION");
            if (token != null) sessions.remove(token);
            account = null;
        }
    }

    private static StubBackend instance;
    private static final Map<String, String> sessions = new ConcurrentHashMap<>();

    public final StubState state = new StubState();
    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    private final Map<String, Boolean> needLogin = new ConcurrentHashMap<>();
    private HttpServer server;
    public String root;

    /** Starts the backend once per JVM and points the app's bootstrap address at it. */
    public static synchronized StubBackend start() {
        if (instance == null) {
            StubBackend b = new StubBackend();
            try {
                b.server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            b.root = "http://127.0.0.1:" + b.server.getAddress().getPort();
            b.server.createContext("/", b::serve);
            b.server.setExecutor(Executors.newCachedThreadPool());
            b.registerAll();
            b.server.start();
            instance = b;
        }
        System.setProperty("zalvanor.appurl", instance.root);
        return instance;
    }

    public static StubBackend get() {
        return start();
    }

    /** An endpoint anyone may call. */
    public void open(String path, Handler h) {
        routes.put(path, h);
    }

    /** An endpoint for a logged-in session: without one it answers {@link #notLoggedIn()}. */
    public void user(String path, Handler h) {
        routes.put(path, h);
        needLogin.put(path, true);
    }

    /** Path of an API name under the site, as Url builds it. */
    public static String api(String name) {
        return "/native/" + name + ".do";
    }

    private void registerAll() {
        for (int i = 1; i <= 5; i++) {
            open("/cluster" + i + "/getDomain", req -> ok("domain", root));
        }
        CoreApi.register(this);
        HomeApi.register(this);
        UserApi.register(this);
        RecordApi.register(this);
        BettingApi.register(this);
        WebApi.register(this);
        RechargeApi.register(this);
        AgentApi.register(this);
        ChatApi.register(this);
        SportApi.register(this);
    }

    // ---- answers ----------------------------------------------------------------------------

    /** {k1:v1, ...} in the order given, for the fields of an answer. */
    public static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** The time as the site writes it: yyyy-MM-dd HH:mm:ss. */
    public static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    /** The day as the site writes it: yyyy-MM-dd. */
    public static String day(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(millis));
    }

    /** {"success":true,"msg":"", k1:v1, ...}. */
    public static JSONObject ok(Object... kv) {
        JSONObject o = new JSONObject(true);
        o.put("success", true);
        o.put("msg", "");
        o.putAll(map(kv));
        return o;
    }

    /** {"success":true,"msg":"","content":content}. */
    public static JSONObject content(Object content) {
        return ok("content", content);
    }

    /** {"success":false,"msg":msg}. */
    public static JSONObject fail(String msg) {
        JSONObject o = new JSONObject(true);
        o.put("success", false);
        o.put("msg", msg);
        return o;
    }

    /** The answer to a call that needs a login and has none. */
    public static JSONObject notLoggedIn() {
        JSONObject o = fail("请先登录");
        o.put("code", 401);
        return o;
    }

    // ---- serving ------------------------------------------------------------------------------

    private void serve(HttpExchange ex) throws IOException {
        Req req = new Req();
        byte[] out;
        int status = 200;
        try {
            req.method = ex.getRequestMethod();
            req.path = ex.getRequestURI().getPath();
            parseQuery(ex.getRequestURI().getRawQuery(), req.params);
            String cookie = ex.getRequestHeaders().getFirst("Cookie");
            if (cookie != null) {
                for (String c : cookie.split(";")) {
                    int eq = c.indexOf('=');
                    if (eq > 0) req.cookies.put(c.substring(0, eq).trim(), c.substring(eq + 1).trim());
                }
            }
            String token = req.cookies.get("SESSION");
            String acc = token == null ? null : sessions.get(token);
            req.account = acc == null ? null : state.accounts.get(acc);
            byte[] body = readAll(ex.getRequestBody());
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            if (ct != null && ct.startsWith("multipart/form-data")) {
                parseMultipart(body, ct.substring(ct.indexOf("boundary=") + 9), req);
            } else if (body.length > 0) {
                parseQuery(new String(body, StandardCharsets.UTF_8), req.params);
            }
            Handler h = routes.get(req.path);
            Object result;
            if (h == null) {
                status = 404;
                result = fail("not found: " + req.path);
            } else if (needLogin.containsKey(req.path) && req.account == null) {
                result = notLoggedIn();
            } else {
                synchronized (state) {
                    result = h.handle(req);
                }
            }
            if (result instanceof byte[]) {
                out = (byte[]) result;
            } else if (result instanceof String) {
                out = ((String) result).getBytes(StandardCharsets.UTF_8);
            } else {
                out = JSON.toJSONString(result).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = ("{\"success\":false,\"msg\":\"" + e + "\"}").getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", req.contentType);
        if (req.setCookie != null) ex.getResponseHeaders().add("Set-Cookie", req.setCookie);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) bo.write(buf, 0, n);
        return bo.toByteArray();
    }

    private static void parseQuery(String q, Map<String, String> into) throws IOException {
        if (q == null || q.isEmpty()) return;
        for (String kv : q.split("&")) {
            int eq = kv.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? kv : kv.substring(0, eq), "UTF-8");
            String v = eq < 0 ? "" : URLDecoder.decode(kv.substring(eq + 1), "UTF-8");
            into.put(k, v);
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Req req) {
        String s = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : s.split("--" + boundary)) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) continue;
            String head = part.substring(0, headEnd);
            String data = part.substring(headEnd + 4);
            if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
            int n = head.indexOf("name=\"");
            if (n < 0) continue;
            String name = head.substring(n + 6, head.indexOf('"', n + 6));
            byte[] bytes = data.getBytes(StandardCharsets.ISO_8859_1);
            if (head.contains("filename=")) req.files.put(name, bytes);
            else req.params.put(name, new String(bytes, StandardCharsets.UTF_8));
        }
    }
}
