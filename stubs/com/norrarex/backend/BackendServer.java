// Stands in for the app's REST back end (the server behind lib/io/webservice): an HTTP server on
// localhost with a route table, answering from the in-memory BackendStore.
package com.norrarex.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norrarex.lib.io.repository.ApiErrorCode;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public final class BackendServer {
    public static final int DEFAULT_PORT = 8089;
    public static final String DEFAULT_DATA = "stubs/backend-data/seed.json";

    /** The handler's answer: a JsonElement goes into the data envelope, Raw is sent as it is. */
    interface Handler { Object handle(Call call); }

    static final class Raw {
        final String contentType, body;
        Raw(String contentType, String body) { this.contentType = contentType; this.body = body; }
    }

    /**
     * An error answer, in the ResponseError shape the app parses (status, message, code, extra): the code is
     * the app's ApiErrorCode, or the HTTP status again for an error that the app has no code for.
     */
    static final class ApiError extends RuntimeException {
        final int http, code;
        final JsonObject extra;
        ApiError(int http, String message) { this(http, http, message, null); }
        ApiError(int http, ApiErrorCode code, String message) { this(http, code.getCode(), message, null); }
        ApiError(int http, ApiErrorCode code, String message, JsonObject extra) { this(http, code.getCode(), message, extra); }
        private ApiError(int http, int code, String message, JsonObject extra) {
            super(message); this.http = http; this.code = code; this.extra = extra;
        }
    }

    /** One request as the handlers see it: path values in order, query, JSON body, session. */
    static final class Call {
        final List<String> params = new ArrayList<>();
        final Map<String, List<String>> query = new LinkedHashMap<>();
        String rawBody = "", token, client;
        JsonObject body = new JsonObject();
        BackendStore.Account account;

        String p(int i) { return params.get(i); }
        String q(String name) { List<String> v = query.get(name); return v == null ? null : v.get(0); }
        List<String> qs(String name) { List<String> v = query.get(name); return v == null ? new ArrayList<>() : v; }
    }

    private static final class Route {
        final String method; final Pattern pattern; final boolean open; final Handler handler;
        Route(String method, String path, boolean open, Handler handler) {
            this.method = method; this.open = open; this.handler = handler;
            this.pattern = Pattern.compile(trim(path).replaceAll("\\{[^}]+}", "([^/]+)"));
        }
    }

    private final MockWebServer server = new MockWebServer();
    private final BackendStore store;
    private final List<Route> routes = new ArrayList<>();

    public BackendServer() { this(Paths.get(DEFAULT_DATA)); }

    public BackendServer(Path dataFile) {
        store = new BackendStore(dataFile);
        store.register(this);
        Logger.getLogger(MockWebServer.class.getName()).setLevel(Level.WARNING);
        server.setDispatcher(new Dispatcher() {
            @Override public MockResponse dispatch(RecordedRequest request) { return answer(request); }
        });
    }

    /** A route whose path has {user} needs that user's session; others check a token when one is sent. */
    void route(String method, String path, Handler handler) { routes.add(new Route(method, path, false, handler)); }

    /** A route the app calls without a session (sign-up, log-in, password reset...). */
    void open(String method, String path, Handler handler) { routes.add(new Route(method, path, true, handler)); }

    public void start(int port) throws IOException {
        server.start(InetAddress.getByName("localhost"), port);
        store.baseUrl = "http://localhost:" + server.getPort() + "/";
    }

    public void start() throws IOException { start(DEFAULT_PORT); }

    public String url() { return store.baseUrl; }

    public void shutdown() throws IOException { server.shutdown(); }

    /** Plays the outlet's till: a placed order moves on (ACCEPTED, READY...). */
    public synchronized void moveOrder(String uuid, String status) { store.moveOrder(uuid, status); }

    /** Plays the outlet's till: a menu item runs out or comes back. */
    public synchronized void setInStock(int menuItemId, boolean inStock) { store.setInStock(menuItemId, inStock); }

    private synchronized MockResponse answer(RecordedRequest request) {
        String full = request.getPath();
        int q = full.indexOf('?');
        String path = trim(q < 0 ? full : full.substring(0, q));
        Call call = new Call();
        if (q >= 0) {
            for (String pair : full.substring(q + 1).split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String k = decode(eq < 0 ? pair : pair.substring(0, eq)), v = eq < 0 ? "" : decode(pair.substring(eq + 1));
                call.query.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
            }
        }
        call.rawBody = request.getBody().readUtf8();
        call.token = request.getHeader("Yoyo-Token");
        call.client = request.getHeader("Yoyo-Client");
        boolean pathFound = false;
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(path);
            if (!m.matches()) continue;
            pathFound = true;
            if (!route.method.equals(request.getMethod())) continue;
            for (int i = 1; i <= m.groupCount(); i++) call.params.add(decode(m.group(i)));
            try {
                if (!call.rawBody.trim().isEmpty() && call.rawBody.trim().startsWith("{")) {
                    call.body = JsonParser.parseString(call.rawBody).getAsJsonObject();
                }
                if (!route.open) call.account = store.authorise(call.token, route.pattern.pattern().contains("users/([^/]+)") ? userParam(route, path) : null);
                if (!route.open) store.checkTerms(call.account, path);
                Object result = route.handler.handle(call);
                if (result instanceof Raw) {
                    return new MockResponse().setHeader("Content-Type", ((Raw) result).contentType).setBody(((Raw) result).body);
                }
                JsonObject envelope = new JsonObject();
                envelope.addProperty("status", "success");
                envelope.add("data", result == null ? new JsonObject() : (JsonElement) result);
                JsonObject meta = new JsonObject();
                meta.addProperty("responseDate", BackendStore.now());
                meta.addProperty("apiVersion", apiVersion(call));
                envelope.add("meta", meta);
                return json(200, envelope);
            } catch (ApiError e) {
                return error(e.http, e.code, e.getMessage(), e.extra);
            } catch (RuntimeException e) {
                e.printStackTrace();
                return error(400, 400, "Bad request: " + e.getMessage(), null);
            }
        }
        return pathFound ? error(405, 405, "Method not allowed", null) : error(404, 404, "Not found", null);
    }

    /** The value in the users/{user}/ segment of the path (before any ordering/ prefix). */
    private static String userParam(Route route, String path) {
        Matcher m = Pattern.compile("/users/([^/]+)").matcher(path);
        return m.find() && !m.group(1).equals("sessions") ? decode(m.group(1)) : null;
    }

    /** The version of the data layout this stand-in answers with, whatever the path asks for: the first (the app
     *  shows preference groups only in that layout). */
    private static int apiVersion(Call call) {
        return 1;
    }

    private static MockResponse error(int http, int code, String message, JsonObject extra) {
        JsonObject body = new JsonObject();
        body.addProperty("status", "error");
        body.addProperty("message", message);
        body.addProperty("code", code);
        if (extra != null) body.add("extra", extra);
        return json(http, body);
    }

    private static MockResponse json(int code, JsonElement body) {
        return new MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json; charset=utf-8").setBody(body.toString());
    }

    private static String trim(String path) {
        return path.length() > 1 && path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
    }

    private static String decode(String s) {
        try { return URLDecoder.decode(s, "UTF-8"); } catch (UnsupportedEncodingException e) { return s; }
    }

    /** Usage: BackendServer [port] [data file]. Serves until the process is stopped. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        BackendServer backend = new BackendServer(Paths.get(args.length > 1 ? args[1] : DEFAULT_DATA));
        backend.start(port);
        System.out.println("Back-end stand-in serving " + backend.url());
        Thread.currentThread().join();
    }
}
