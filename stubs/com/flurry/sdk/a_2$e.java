// Stand-in for a Flurry agent task (obfuscated a_2$e): logs a transaction as an event named "transaction"
// carrying its fields.
package com.flurry.sdk;

import java.util.Map;

public final class a_2$e implements Runnable {
    private final a_2 agent;
    private final String cartId;
    private final String itemName;
    private final int itemCount;
    private final double itemPrice;
    private final String currency;
    private final String transactionId;
    private final Map<String, String> params;

    public a_2$e(a_2 agent, String cartId, String itemName, int itemCount, double itemPrice,
            String currency, String transactionId, Map<String, String> params, long timeOnClient,
            long timeOnDevice) {
        this.agent = agent;
        this.cartId = cartId;
        this.itemName = itemName;
        this.itemCount = itemCount;
        this.itemPrice = itemPrice;
        this.currency = currency;
        this.transactionId = transactionId;
        this.params = params;
    }

    @Override
    public void run() {
        a_2.Event event = new a_2.Event("transaction", params, false);
        event.params.put("cartId", cartId);
        event.params.put("itemName", itemName);
        event.params.put("itemCount", String.valueOf(itemCount));
        event.params.put("itemPrice", String.valueOf(itemPrice));
        event.params.put("currency", currency);
        event.params.put("transactionId", transactionId);
        agent.events.add(event);
    }
}
