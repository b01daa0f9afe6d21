/*
 * The stand-in server (stubs/server) for the backends the app talks to, which can't be had here:
 * the journey planner at /gti (privarel REST and GTI clients), the cloud realtime and line API at
 * /cloud and the mosaic backend at /mosaic (and at the root, for any other path); the ticket
 * shop's backend (ShopBackend) at /shop; the app's remote config file at /config.
 * Every answer is computed from the request over the data set in stubs/server/data. Runs on this
 * machine only (loopback).
 */
package stubserver;

import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {
    private final HttpServer server;
    private final ExecutorService executor;
    private final MosaicBackend mosaic;

    private StubServer(HttpServer server, ExecutorService executor, MosaicBackend mosaic) {
        this.server = server;
        this.executor = executor;
        this.mosaic = mosaic;
    }

    /** Starts the server on the loopback address; port 0 takes any free port. */
    public static StubServer start(int port, Path dataDir) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/gti", new GtiBackend(dataDir));
        server.createContext("/cloud", new CloudBackend(dataDir));
        MosaicBackend mosaic = new MosaicBackend(dataDir);
        server.createContext("/mosaic", mosaic);
        server.createContext("/", mosaic); // for calls that replace the base URL's path, e.g. url { path("subscription") }
        server.createContext("/shop", new ShopBackend(dataDir));
        server.createContext("/config", new Backend(dataDir) {
            /** The remote config file as stored under data/config (android/VERSION/live_VERSION.json). */
            @Override
            Reply answer(Request request) {
                Path root = dataDir.resolve("config").normalize();
                Path file = root.resolve(String.join("/", request.path())).normalize();
                try {
                    return file.startsWith(root) && Files.isRegularFile(file) ? ok(Json.read(file)) : reply(404, Json.obj("error", "no such file"));
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
        });
        ExecutorService executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.start();
        return new StubServer(server, executor, mosaic);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** http://127.0.0.1:PORT without a trailing slash; the backends are below it at /gti, /cloud, /mosaic, /shop. */
    public String baseUrl() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + port();
    }

    /** The key that checks the subscription tickets' checksums (X.509, base64); it is made at each start. */
    public String ticketPublicKey() {
        return mosaic.ticketPublicKey();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /**
     * Arguments: [port] [data dir]; without them the system properties stubserver.port (default 0:
     * any free port) and stubserver.data (default stubs/server/data).
     */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("stubserver.port", 0);
        Path dataDir = Path.of(args.length > 1 ? args[1] : System.getProperty("stubserver.data", "stubs/server/data"));
        StubServer server = start(port, dataDir);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println(server.baseUrl());
        System.out.println("  journey planner: " + server.baseUrl() + "/ (gti/restapp/..., gti/public/...)");
        System.out.println("  cloud:           " + server.baseUrl() + "/cloud/");
        System.out.println("  mosaic:          " + server.baseUrl() + "/mosaic/");
        System.out.println("  remote config:   " + server.baseUrl() + "/config/");
        System.out.println("  ticket key:      " + server.ticketPublicKey());
    }
}
