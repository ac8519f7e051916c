package currency;

import reactive.AsyncStream;

/**
 * The rates server: GET rates?base=ISO gives how many units of each currency one unit of base
 * buys.
 */
public interface CurrencyApi {
    AsyncStream<RateResponse> getRates(String baseCurrency);
}
