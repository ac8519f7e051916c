/*
 * Declares the one rate query that ApiClient.create() implements, returning a Single of the parsed
 * answer.
 */
package currency;

import io.reactivex.rxjava3.core.Single;

/**
 * The rates server: GET rates?base=ISO gives how many units of each currency one unit of base
 * buys.
 */
public interface CurrencyApi {
    Single<RateResponse> getRates(String baseCurrency);
}
