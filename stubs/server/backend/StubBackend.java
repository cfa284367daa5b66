/*
 * Stand-in for the merchant backend (not the real server): a small HTTP server on 127.0.0.1 that
 * answers the app's API paths (APIStores, under /eamp-business/api/) from an in-memory merchant
 * (State) and from the request, in the app's Result envelope. Each area of the API registers its
 * paths from its own *Api class.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class StubBackend {
    public static final String API = "/eamp-business/api/";
    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** Answers one API path: returns the Result's jsonData, or throws Failure. */
    public interface Handler {
        Object handle(Request request) throws Failure;
    }

    /** A request the backend refuses: its code and message go into the Result. */
    public static class Failure extends Exception {
        public final String code;
        /** The Result's jsonData where the app reads one with the refusal, else null. */
        public final Object data;

        public Failure(String code, String msg) {
            this(code, msg, null);
        }

        public Failure(String code, String msg, Object data) {
            super(msg);
            this.code = code;
            this.data = data;
        }
    }

    public final State state = new State();
    private final Map<String, Handler> handlers = new HashMap<>();
    /** Paths that answer without a signed-in user. */
    private final java.util.Set<String> open = new java.util.HashSet<>();
    private HttpServer server;

    public StubBackend() {
        CommonApi.register(this);
        MemberApi.register(this);
        TradeApi.register(this);
        StatisticsApi.register(this);
        UserApi.register(this);
        EnterpriseApi.register(this);
        StoreApi.register(this);
        SettingsApi.register(this);
        MarketingApi.register(this);
        ServiceApi.register(this);
        ReportApi.register(this);
    }

    public void on(String path, Handler handler) {
        handlers.put(path, handler);
    }

    /** Registers a path that a user who is not signed in may call. */
    public void onOpen(String path, Handler handler) {
        open.add(path);
        on(path, handler);
    }

    public StubBackend start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The base URL the app's presenters take from the setting sufaka.api.url. */
    public String url() {
        return "http://127.0.0.1:" + port() + API;
    }

    /** Keeps bytes that the stand-in serves raw; the URL they are served under. */
    public String saveFile(byte[] bytes) {
        return fileUrl(state.insert("files", "fileId", "bytes", bytes).get("fileId"));
    }

    /** The URL under which the stand-in serves the kept file with this id. */
    public String fileUrl(Object fileId) {
        return url() + "files/" + fileId;
    }

    private synchronized void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, Object> result = new LinkedHashMap<>();
        int status = 200;
        byte[] body;
        Map<String, Object> file = path.startsWith(API + "files/")
                ? state.find("files", "fileId", path.substring(API.length() + 6)) : null;
        if (file != null) {
            body = (byte[]) file.get("bytes");
        } else if (!path.startsWith(API) || !handlers.containsKey(path.substring(API.length()))) {
            status = 404;
            body = ("no such path: " + path).getBytes(StandardCharsets.UTF_8);
        } else {
            String name = path.substring(API.length());
            try {
                Request request = new Request(exchange, state);
                if (!open.contains(name) && request.user() == null) {
                    throw new Failure("999005", "未登录或登录已过期");
                }
                Object data = handlers.get(name).handle(request);
                result.put("code", "0");
                result.put("msg", "成功");
                result.put("jsonData", data);
            } catch (Failure f) {
                result.put("code", f.code);
                result.put("msg", f.getMessage());
                result.put("jsonData", f.data);
            } catch (RuntimeException e) {
                e.printStackTrace();
                result.put("code", "999003");
                result.put("msg", "代码异常: " + e);
                result.put("jsonData", null);
            }
            body = GSON.toJson(result).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Runs the stand-in alone: java backend.StubBackend [port] */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubBackend backend = new StubBackend().start(port);
        System.out.println("stand-in backend at " + backend.url());
    }
}
