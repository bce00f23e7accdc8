// Stand-in for the app's REST backend, written for this project: the real server can't be had, so
// this small in-memory server on this machine does the work from what the app sends (what is posted
// is stored and comes back in the lists; totals are computed). Paths with /open/ are public, the
// others need the token that login handed out. Outside hosts the app names (OCR, geofences,
// contract pages) are served under /ext/<host>/..., stored files under /files/<id>.
package dgserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/** The server: routes, the token check and the JSON envelope. */
public class StandInServer {

    /** A handler: returns what goes into the reply (a Resp, or any object sent as JSON). */
    public interface Route {
        Object handle(Req req) throws Exception;
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    public final Db db;
    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();

    private StandInServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        db = new Db(this);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4));
        UserApi.register(this);
        TeamApi.register(this);
        WorkApi.register(this);
        ContractApi.register(this);
        ExternalApi.register(this);
    }

    /** Starts a server on a free port of 127.0.0.1. */
    public static StandInServer start() {
        return start(0);
    }

    public static StandInServer start(int port) {
        try {
            StandInServer server = new StandInServer(port);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void stop() {
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
    }

    public String origin() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** The app's base address (its "dg.server" setting). */
    public String base() {
        return origin() + "real/";
    }

    /** Where the app's outside hosts go (its "dg.external" setting). */
    public String external() {
        return origin() + "ext/";
    }

    /** Points the app at this server. */
    public void useFromApp() {
        System.setProperty("dg.server", base());
        System.setProperty("dg.external", external());
    }

    /** Registers a handler for a path under /real/ (e.g. "api/appUser/open/login/v1"). */
    public void route(String path, Route route) {
        routes.put("/real/" + path, route);
    }

    /** Registers a handler for an outside host's path (e.g. "aip.baidubce.com/oauth/2.0/token"). */
    public void external(String hostAndPath, Route route) {
        routes.put("/ext/" + hostAndPath, route);
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                Db.Blob blob = db.blob(path.substring("/files/".length()));
                if (blob == null) {
                    send(exchange, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, blob.contentType, blob.data);
                }
                return;
            }
            Route route = routes.get(path);
            if (route == null) {
                send(exchange, 404, "text/plain", ("no route " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Req req = new Req(exchange, db);
            Object out;
            if (path.startsWith("/real/") && !path.contains("/open/") && req.user == null) {
                out = Resp.fail("401", "请重新登录");
            } else {
                synchronized (db) {
                    out = route.handle(req);
                }
            }
            if (out instanceof Resp.Page) {
                Resp.Page page = (Resp.Page) out;
                send(exchange, 200, page.contentType, page.body);
                return;
            }
            String json = out instanceof String ? (String) out : GSON.toJson(out);
            send(exchange, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
        exchange.close();
    }

    /** Runs the server on its own: java dgserver.StandInServer [port]. */
    public static void main(String[] args) throws Exception {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("dg.server=" + server.base());
        System.out.println("dg.external=" + server.external());
        Thread.currentThread().join();
    }
}
