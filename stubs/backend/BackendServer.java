// Backend stand-in: the in-process HTTP server that answers the app's ApiService (see Backend).
package backend;

import com.google.gson.Gson;
import com.rensatia.skits.model.request.AppStartRequest;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.zenlenix.model.ResEntity;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

/** Starts once per class loader on 127.0.0.1 and a free port; images and videos are placeholders. */
public final class BackendServer {
    static final Gson GSON = new Gson();
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAABAAAAAQCAYAAAAf8/9hAAAAGklEQVR42mPomLnqPyWYYdSAUQNGDRguBgAA7ffKHxxnZ3gAAAAASUVORK5CYII=");
    private static final byte[] VIDEO = "skits placeholder video".getBytes(StandardCharsets.UTF_8);
    private static final Map<String, String> CODES = new ConcurrentHashMap<>();
    private static String base;
    private static Backend backend;

    private BackendServer() {
    }

    /** Starts the server if needed, sets System property "skits.server" and returns the base URL. */
    public static synchronized String start() {
        if (base == null) {
            try {
                HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
                String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
                backend = new Backend(url);
                server.createContext("/", BackendServer::handle);
                server.setExecutor(Executors.newSingleThreadExecutor(r -> {
                    Thread t = new Thread(r, "backend-stand-in");
                    t.setDaemon(true);
                    return t;
                }));
                server.start();
                base = url;
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        System.setProperty("skits.server", base);
        return base;
    }

    /** The SMS stand-in's inbox: the last code sent to this phone, or null. */
    public static String lastCode(String phone) {
        return CODES.get(phone);
    }

    /** The start reports the app has sent. */
    public static List<AppStartRequest> starts() {
        return backend.starts;
    }

    static void sendSms(String phone, String code) {
        CODES.put(phone, code);
        System.out.println("SMS code for " + phone + ": " + code);
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String type = "application/json; charset=utf-8";
            int status = 200;
            byte[] out;
            if (path.startsWith("/img/")) {
                out = PNG;
                type = "image/png";
            } else if (path.startsWith("/video/")) {
                out = VIDEO;
                type = "video/mp4";
            } else {
                String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                ResEntity<Object> res;
                try {
                    res = backend.answer(path, query(ex.getRequestURI().getRawQuery()), body,
                            ex.getRequestHeaders().getFirst("token"));
                } catch (RuntimeException e) {
                    res = Backend.res("500", String.valueOf(e), null);
                }
                if (res == null) {
                    status = 404;
                    res = Backend.res("404", "no such endpoint: " + path, null);
                }
                out = GSON.toJson(res).getBytes(StandardCharsets.UTF_8);
            }
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(status, out.length);
            ex.getResponseBody().write(out);
        } finally {
            ex.close();
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) {
                    q.put(pair.substring(0, i), URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return q;
    }
}
