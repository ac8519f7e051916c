// Helper of the local stand-ins for the app's servers (ConfigServer, RatesServer, RemoteConfigServer): an
// HTTP server on 127.0.0.1 only, and JSON answers.
package localserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

final class LocalServer {
    private LocalServer() {
    }

    /**
     * A server on 127.0.0.1. It takes the port of the address the system property already names (so a
     * restarted server stays where the app was pointed), else any free port.
     */
    static HttpServer create(String property) throws IOException {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        String previous = System.getProperty(property);
        if (previous != null) {
            URI uri = URI.create(previous);
            if (loopback.getHostAddress().equals(uri.getHost()) && uri.getPort() > 0) {
                try {
                    return HttpServer.create(new InetSocketAddress(loopback, uri.getPort()), 0);
                } catch (BindException e) {
                    // Taken by something else: any free port below.
                }
            }
        }
        return HttpServer.create(new InetSocketAddress(loopback, 0), 0);
    }

    /** The server's base address, ending in "/". */
    static String address(HttpServer server) {
        InetSocketAddress address = server.getAddress();
        return "http://" + address.getAddress().getHostAddress() + ":" + address.getPort() + "/";
    }

    /** Whether the exchange is a GET of exactly this path. */
    static boolean isGet(HttpExchange exchange, String path) {
        return "GET".equals(exchange.getRequestMethod()) && exchange.getRequestURI().getPath().equals(path);
    }

    /** Answers a GET of exactly this path with the data file's text. */
    static void serve(HttpServer server, String path, File data) {
        server.createContext(path, exchange -> {
            if (isGet(exchange, path)) {
                send(exchange, 200, read(data));
            } else {
                send(exchange, 404, "{}");
            }
        });
    }

    /** The data file's text. */
    static String read(File data) throws IOException {
        return new String(Files.readAllBytes(data.toPath()), StandardCharsets.UTF_8);
    }

    static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
