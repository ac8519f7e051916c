// Stand-in for the currency-rates server behind currency.CurrencyApi, on this machine: GET rates?base=ISO
// answers {"rates":[{"currency":ISO,"rate":units of ISO per one US dollar}]} for a code in rates.json
// (a data file kept beside this class: the folder given to start, by default stubs/localserver under
// the working directory), and {"rates":[]} for any other. start() points the app at it through the
// system property currency.apiUrl, which currency.ApiClient reads at each request.
package localserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public final class RatesServer {
    public static final String PROPERTY = "currency.apiUrl";

    private static HttpServer server;

    private RatesServer() {
    }

    /** Starts the server with the data file of stubs/localserver; returns its base address. */
    public static String start() throws IOException {
        return start(new File("stubs/localserver"));
    }

    /** Starts the server (once) with the rates.json of dataDir; returns its base address. */
    public static synchronized String start(File dataDir) throws IOException {
        if (server == null) {
            File data = new File(dataDir, "rates.json");
            HttpServer created = LocalServer.create(PROPERTY);
            created.createContext("/rates", exchange -> {
                if (!LocalServer.isGet(exchange, "/rates")) {
                    LocalServer.send(exchange, 404, "{}");
                    return;
                }
                JsonObject table = new Gson().fromJson(LocalServer.read(data), JsonObject.class);
                String base = queryParameter(exchange.getRequestURI().getRawQuery(), "base");
                JsonArray rates = new JsonArray();
                if (base != null && table.has(base)) {
                    JsonObject rate = new JsonObject();
                    rate.addProperty("currency", base);
                    rate.add("rate", table.get(base));
                    rates.add(rate);
                }
                JsonObject answer = new JsonObject();
                answer.add("rates", rates);
                LocalServer.send(exchange, 200, answer.toString());
            });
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

    private static String queryParameter(String rawQuery, String name) throws UnsupportedEncodingException {
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), "UTF-8").equals(name)) {
                    return URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                }
            }
        }
        return null;
    }
}
