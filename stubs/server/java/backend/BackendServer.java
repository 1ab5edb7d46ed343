// Backend stand-in for the Brarozo app's web API (stubs/server): the HTTP server on 127.0.0.1:8765.
package backend;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * A working replacement for the app's web API, for tests and manual runs: state in memory, seeded from
 * stubs/server/data/*.json (relative to the working directory, or the directory in system property
 * "backend.data"). {@link #start()} starts it once per JVM; routes live in the *Routes classes.
 */
public final class BackendServer {
    public static final String HOST = "127.0.0.1";
    public static final int PORT = 8765;
    public static final String BASE_URL = "http://" + HOST + ":" + PORT + "/";
    public static final String DEFAULT_DATA_DIR = "stubs/server/data";

    private static BackendServer running;
    private static volatile boolean verbose;

    private final HttpServer http;
    private final ExecutorService pool;
    private final DataStore data;
    private final Router router = new Router();

    private BackendServer(DataStore data) throws IOException {
        this.data = data;
        AccountRoutes.register(router, data);
        RegionRoutes.register(router, data);
        TelephonyRoutes.register(router, data);
        MediaRoutes.register(router, data);
        ExamRoutes.register(router, data);
        ShoppingRoutes.register(router, data);
        ReportRoutes.register(router, data);
        ClassicRoutes.register(router, data);
        DynamicRoutes.register(router, data);
        AtomicInteger n = new AtomicInteger();
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-stand-in-" + n.incrementAndGet());
            t.setDaemon(true);
            return t;
        });
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName(HOST), PORT), 0);
        http.createContext("/", this::serve);
        http.setExecutor(pool);
    }

    /** Starts the server if this JVM has not yet, and returns the running one. */
    public static synchronized BackendServer start() {
        if (running == null) {
            String dir = System.getProperty("backend.data", DEFAULT_DATA_DIR);
            try {
                BackendServer s = new BackendServer(DataStore.load(Paths.get(dir)));
                s.http.start();
                running = s;
            } catch (IOException e) {
                throw new IllegalStateException("backend stand-in could not start on " + BASE_URL
                        + " (data " + Paths.get(dir).toAbsolutePath() + "): " + e, e);
            }
        }
        return running;
    }

    /** Stops the running server, if any; a later start() seeds a fresh state. */
    public static synchronized void stop() {
        if (running != null) {
            running.http.stop(0);
            running.pool.shutdownNow();
            ExamRoutes.stopFtp();
            running = null;
        }
    }

    /** The running server, or null. */
    public static synchronized BackendServer current() {
        return running;
    }

    /** The state: tests may read it (e.g. data().otps().latest(store, mobile)) while holding its monitor. */
    public DataStore data() {
        return data;
    }

    public Router router() {
        return router;
    }

    public String baseUrl() {
        return BASE_URL;
    }

    private void serve(HttpExchange ex) throws IOException {
        Response resp;
        String line = ex.getRequestMethod() + " " + ex.getRequestURI().getRawPath();
        try {
            URI uri = ex.getRequestURI();
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = host == null || host.isEmpty() ? BASE_URL : "http://" + host + "/";
            Request req = new Request(ex.getRequestMethod(), uri.getRawPath(), uri.getRawQuery(),
                    readAll(ex.getRequestBody()), ex.getRequestHeaders().getFirst("Content-Type"), base);
            synchronized (data) {
                resp = router.dispatch(req);
            }
        } catch (Exception e) {
            resp = Response.failure(500, "stand-in error: " + e);
            if (verbose) {
                e.printStackTrace();
            }
        }
        if (verbose) {
            System.out.println(line + " -> " + resp.status);
        }
        ex.getResponseHeaders().set("Content-Type", resp.contentType);
        ex.getResponseHeaders().set("Cache-Control", "no-store");
        boolean head = "HEAD".equalsIgnoreCase(ex.getRequestMethod());
        ex.sendResponseHeaders(resp.status, head || resp.body.length == 0 ? -1 : resp.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            if (!head) {
                out.write(resp.body);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** Starts the server, logs each request, and waits until the process is stopped. */
    public static void main(String[] args) throws InterruptedException {
        verbose = true;
        BackendServer s = start();
        Path dir = Paths.get(System.getProperty("backend.data", DEFAULT_DATA_DIR)).toAbsolutePath();
        System.out.println("backend stand-in listening on " + BASE_URL + " (data " + dir + ")");
        System.out.print(s.router);
        CountDownLatch forever = new CountDownLatch(1);
        Runtime.getRuntime().addShutdownHook(new Thread(BackendServer::stop));
        forever.await();
    }
}
