/*
 * Fetches currency rates over HTTP with OkHttp, parses them with Gson and wraps the result in an
 * RxJava Single. create() hands callers a CurrencyApi backed by getRates, and one lazily built
 * instance shares the HTTP client.
 */
package currency;

import com.google.gson.Gson;

import java.io.IOException;

import io.reactivex.rxjava3.core.Single;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Client of the rates server. Its base URL comes from the system property currency.apiUrl, read at
 * each request; without it the client asks this machine, where nothing answers unless a local
 * server runs.
 */
public class ApiClient {
    public static final String baseUrlProperty = "currency.apiUrl";
    public static final String defaultBaseUrl = "http://localhost/";
    public static ApiClient instance;
    public final OkHttpClient client = new OkHttpClient();
    public final Gson gson = new Gson();

    /**
     * Builds the instance on the first call; synchronized so that concurrent callers get the same
     * one.
     */
    public static synchronized ApiClient getRetrofit() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    /**
     * The implementation of a server interface; CurrencyApi is the only one.
     */
    public <T> T create(Class<T> service) {
        // The method reference implements the interface's single method; cast throws
        // ClassCastException for any other service type.
        CurrencyApi api = this::getRates;
        return service.cast(api);
    }

    /**
     * GET base URL + rates?base=baseCurrency. The request is made when the stream is subscribed;
     * an HTTP error fails the stream.
     */
    public Single<RateResponse> getRates(String baseCurrency) {
        return Single.fromCallable(() -> {
            // Read inside the callable, so a property set after the Single was built still applies
            // at subscription.
            String baseUrl = System.getProperty(baseUrlProperty, defaultBaseUrl);
            HttpUrl url = HttpUrl.get(baseUrl + "rates").newBuilder()
                    .addQueryParameter("base", baseCurrency)
                    .build();
            // execute() blocks, so subscribe on a background scheduler; try-with-resources closes
            // the response.
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code());
                }
                return gson.fromJson(response.body().string(), RateResponse.class);
            }
        });
    }
}
