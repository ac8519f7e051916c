// Stand-in for the app's config server (the two endpoints AdRequests calls), on this machine:
// GET appAdList?... answers appAdList.json and GET common/shieldcountry?... answers shieldcountry.json,
// data files kept beside this class (the folder given to start, by default stubs/localserver under the
// working directory). start() points the app at it through the system property recycle.configServer,
// which AdRequests reads once, when it is first used: start the server before the app fetches.
package localserver;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;

public final class ConfigServer {
    public static final String PROPERTY = "recycle.configServer";

    private static HttpServer server;

    private ConfigServer() {
    }

    /** Starts the server with the data files of stubs/localserver; returns its base address. */
    public static String start() throws IOException {
        return start(new File("stubs/localserver"));
    }

    /** Starts the server (once) with the data files of dataDir; returns its base address. */
    public static synchronized String start(File dataDir) throws IOException {
        if (server == null) {
            HttpServer created = LocalServer.create(PROPERTY);
            LocalServer.serve(created, "/appAdList", new File(dataDir, "appAdList.json"));
            LocalServer.serve(created, "/common/shieldcountry", new File(dataDir, "shieldcountry.json"));
            created.start();
            server = created;
            System.setProperty(PROPERTY, LocalServer.address(server));
        }
        return System.getProperty(PROPERTY);
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }
}
