// Stand-in for Firebase's remote-config server, on this machine: GET remoteconfig answers remoteconfig.json,
// the served values (key -> value: the install-referrer countries iso_config and the daily ad-revenue
// thresholds), a data file kept beside this class (the folder given to start, by default stubs/localserver
// under the working directory). start() points the remote-config stand-in (remoteconfig.FirebaseRemoteConfig)
// at it through the system property firebase.remoteConfigServer, which it reads at each fetch.
package localserver;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;

import remoteconfig.FirebaseRemoteConfig;

public final class RemoteConfigServer {
    public static final String PROPERTY = FirebaseRemoteConfig.SERVER_PROPERTY;

    private static HttpServer server;

    private RemoteConfigServer() {
    }

    /** Starts the server with the data file of stubs/localserver; returns its base address. */
    public static String start() throws IOException {
        return start(new File("stubs/localserver"));
    }

    /** Starts the server (once) with the remoteconfig.json of dataDir; returns its base address. */
    public static synchronized String start(File dataDir) throws IOException {
        if (server == null) {
            HttpServer created = LocalServer.create(PROPERTY);
            LocalServer.serve(created, "/remoteconfig", new File(dataDir, "remoteconfig.json"));
            created.start();
            server = created;
            System.setProperty(PROPERTY, LocalServer.address(server));
        }
        return System.getProperty(PROPERTY);
    }
}
