/*
 * Wraps a Retrofit-generated CurrencyApi in a lazily created shared client; fetchRates returns a
 * Single that runs the request on RxJava's io scheduler and delivers results on the scheduler from
 * MainThreadScheduler.get().
 */
package currency;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import mainthread.MainThreadScheduler;

public class CurrencyClient {
    public static volatile CurrencyClient instance = null;
    public final CurrencyApi api;

    /**
     * Synchronized, so concurrent first callers all receive the one client it creates and caches.
     */
    public static synchronized CurrencyClient getInstance() {
        if (instance == null) instance = new CurrencyClient();
        return instance;
    }

    public CurrencyClient() {
        this.api = ApiClient.getRetrofit().create(CurrencyApi.class);
    }

    public Single<RateResponse> fetchRates(String baseCurrency) {
        return api.getRates(baseCurrency)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.get());
    }
}
