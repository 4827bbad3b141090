// Backend stand-in (replaces the dealer backend, which can't be had): the HTTP server.
package stub.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.concurrent.Executors;

/**
 * Serves "service/method" routes (the app's base_url + relative paths) on the JDK's HTTP server.
 * Every domain class registers its own routes; they are all listed once in {@link #ROUTES}.
 */
public final class BackendServer {

    public static final int DEFAULT_PORT = 8090;

    private static final Routes ROUTES = new Routes();

    static {
        LoginApi.register(ROUTES);
        DictionaryApi.register(ROUTES);
        ReservationApi.register(ROUTES);
        ReceptionApi.register(ROUTES);
        CustomerApi.register(ROUTES);
        WorkOrderApi.register(ROUTES);
        CatalogueApi.register(ROUTES);
        TeamApi.register(ROUTES);
        FileApi.register(ROUTES);
    }

    private static HttpServer server;
    private static int boundPort;

    private BackendServer() {
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        int p = start(port);
        System.out.println("Backend stand-in listening on http://127.0.0.1:" + p + "/ (seed data: "
                + Store.dataDir().toAbsolutePath() + ")");
    }

    /**
     * Starts the server once per JVM and returns its port (port 0 picks a free one). If this JVM
     * already started it, or something already answers on the port, nothing new is started.
     */
    public static synchronized int start(int port) {
        if (server != null) {
            return boundPort;
        }
        if (port > 0 && answers(port)) {
            return port;
        }
        Store.get();
        try {
            server = HttpServer.create(new InetSocketAddress(port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot listen on port " + port, e);
        }
        server.createContext("/", BackendServer::dispatch);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        boundPort = server.getAddress().getPort();
        return boundPort;
    }

    private static boolean answers(int port) {
        try (Socket s = new Socket()) {
            s.connect(new InetSocketAddress("127.0.0.1", port), 500);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static void dispatch(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            String path = exchange.getRequestURI().getPath();
            while (path.startsWith("/")) {
                path = path.substring(1);
            }
            while (path.endsWith("/")) {
                path = path.substring(0, path.length() - 1);
            }
            Handler handler = ROUTES.get(path);
            if (handler == null) {
                reply = Reply.error(404, "没有这个接口: " + path);
            } else {
                Request request = new Request(exchange.getRequestURI().getRawQuery(), exchange.getRequestHeaders(),
                        readAll(exchange.getRequestBody()));
                reply = handler.handle(request);
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.error(500, "服务器异常: " + e);
        }
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
        exchange.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
