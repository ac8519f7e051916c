package currency;

import background.BackgroundScheduler;
import mainthread.MainThreadScheduler;
import reactive.AsyncStream;

public class CurrencyClient {
    public static volatile CurrencyClient instance = null;
    public final CurrencyApi api;

    /**
     * Synchronized so concurrent first calls create only one shared client.
     */
    public static synchronized CurrencyClient getInstance() {
        if (instance == null) instance = new CurrencyClient();
        return instance;
    }

    public CurrencyClient() {
        this.api = ApiClient.getRetrofit().create(CurrencyApi.class);
    }

    /**
     * The request runs on the background scheduler and results are delivered on the main thread,
     * so subscribers can update UI directly.
     */
    public AsyncStream<RateResponse> fetchRates(String baseCurrency) {
        return api.getRates(baseCurrency)
                .runOn(BackgroundScheduler.get())
                .deliverOn(MainThreadScheduler.get());
    }
}
