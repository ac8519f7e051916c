/*
 * Turns billing callbacks into app state and analytics. onProductDetails caches values for each
 * known SKU in PrefsStore, including the figure later read back as price micros and one currency
 * code shared by all SKUs. handlePurchase then either grants VIP flags or passes those cached
 * micros to reportLtv, so product data should arrive before a purchase. reportLtv fetches an
 * exchange rate asynchronously, converts the local price to USD, and logLtvRevenue sends it to
 * Firebase and AdsManager. Revenue reporting and purchase-event logging each pass through an
 * ActionThrottle mark with a 500 ms window.
 */
package app.analytics2;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.p;
import com.blankj.utilcode.util.l0_2;
import com.game.bluewhale.recycle.file.MyApp;
import com.game.bluewhale.recycle.file.utils.AdsUtils.AdsManager;
import com.game.bluewhale.recycle.file.utils.VipManager;

import currency.CurrencyClient;
import currency.CurrencyRates;
import currency.RateResponse;

import prefs.PrefsStore;
import throttle.ActionThrottle;

import java.math.BigDecimal;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.observers.DisposableSingleObserver;

import tc.d_2;

public class GooglePurchaseListener extends BaseBillingListener {
    public static final String TAG = "MyGoogleBillingListener";

    public static final String ORDER_ID_KEY = "_orderId";

    @Override
    public boolean handlePurchase(@NonNull @d_2 Purchase purchase, boolean isSubs) {
        l0_2.d0(TAG, "onPurchaseSuccess");
        // Every SKU from f() is processed, and SKUs that match no case are skipped. If one
        // purchase carries several matching SKUs, the shared throttle marks can drop the later log
        // and LTV calls made within 500 ms.
        List<String> skus = purchase.f();
        for (String sku : skus) {
                switch (sku) {
                    // The free weekly subscription sets the VIP and free-subscription flags and
                    // reports no LTV here.
                    case VipManager.freeWeeklyPaySku:
                        //订阅项目
                        VipManager.setVip(true);
                        VipManager.setSubsFree(true);
                        // Stores the first purchase time only. 0 is the default and means unset,
                        // and a nonzero stored time is kept, so repeat purchases do not reset it.
                        long time = PrefsStore.get(VipManager.freeSubsTimePrefKey, 0L);
                        if (time == 0) {
                            PrefsStore.put(VipManager.freeSubsTimePrefKey,System.currentTimeMillis());
                        }
                        logPurchase(FirebaseUtils.allSubsSuccess, sku);
                        break;
                    case VipManager.adPurchaseSku:
                        // Reads the micros cached by onProductDetails for this SKU. 5.99 is the
                        // USD amount reportLtv logs when no exchange rate is available.
                        long priceMicrosAdPur = PrefsStore.get(VipManager.priceInAppAdPrefKey);
                        reportLtv(VipManager.adPurchaseSku, priceMicrosAdPur, 5.99);
                        //广告付费项目
                        logPurchase(FirebaseUtils.allIapSuccess, sku);
                        break;
                    case VipManager.subPurchaseSku:
                        long priceMicrosSubPur = PrefsStore.get(VipManager.priceInAppSubPrefKey);
                        reportLtv(VipManager.subPurchaseSku, priceMicrosSubPur, 5.99);
                        logPurchase(FirebaseUtils.allIapSuccess, sku);
                        break;
                    case VipManager.recycleFileSku:
                        long priceMicrosFile = PrefsStore.get(VipManager.priceInAppFileRecPrefKey);
                        reportLtv(VipManager.recycleFileSku, priceMicrosFile, 5.99);
                        logPurchase(FirebaseUtils.allIapSuccess, sku);
                        break;
                }
        }
        // Returns true even when no SKU matched.
        return true;
    }

    @Override
    public void onPurchaseUpdated(@NonNull BillingManager.BillingEvent event, boolean sub) {
    }

    @Override
    public void onPurchaseFailed(@NonNull BillingManager.BillingEvent event, int responseCode, boolean sub) {
        Objects.toString(event);
    }

    @Override
    public void onPurchaseQueried(@NonNull String eventName, boolean sub) {
    }

    @Override
    public void onProductDetails(@NonNull String productType,@NonNull  List<p> details, boolean isSubs) {
        l0_2.d0(TAG,"onQuerySuccess: google pay query success");

        if (details.size() == 0) return;
        for (int i = 0; i < details.size(); i++) {
            p skuDetails = details.get(i);
            // A non-null result from c() has its fields a, c and b cached per SKU, and b is the
            // value reportLtv later treats as micros. The currency key is shared, so the last
            // matching SKU processed sets the currency for every product.
            p.a_2 priceInfo = skuDetails.c();
            List<p.e_2> offerDetailsList = skuDetails.i;
            if (priceInfo != null) {
                String productId = skuDetails.c;
                if (productId.equals(VipManager.adPurchaseSku)) {
                    PrefsStore.put(VipManager.inAppAdPrefKey, priceInfo.a);
                    PrefsStore.put(VipManager.priceCurrencyPrefKey, priceInfo.c);
                    PrefsStore.put(VipManager.priceInAppAdPrefKey, priceInfo.b);
                } else if (productId.equals(VipManager.subPurchaseSku)) {
                    PrefsStore.put(VipManager.inAppSubPrefKey, priceInfo.a);
                    PrefsStore.put(VipManager.priceCurrencyPrefKey, priceInfo.c);
                    PrefsStore.put(VipManager.priceInAppSubPrefKey, priceInfo.b);
                } else if (productId.equals(VipManager.recycleFileSku)) {
                    PrefsStore.put(VipManager.inAppFileRecyclePrefKey, priceInfo.a);
                    PrefsStore.put(VipManager.priceCurrencyPrefKey, priceInfo.c);
                    PrefsStore.put(VipManager.priceInAppFileRecPrefKey, priceInfo.b);
                }
            }else if(offerDetailsList != null  && offerDetailsList.size() > 0 && details.get(i).c.equals(VipManager.freeWeeklyPaySku)){
                // Every offer writes the same three keys, so the first phase of the last offer
                // with a non-empty phase list wins.
                for (p.e_2 offerDetails : offerDetailsList){
                    List<p.b_2> phaseDetailsList = offerDetails.b.a();
                    if (phaseDetailsList.size() > 0 && phaseDetailsList.get(0) != null){
                        PrefsStore.put(VipManager.subsFreePrefKey, phaseDetailsList.get(0).a);
                        PrefsStore.put(VipManager.priceCurrencyPrefKey, phaseDetailsList.get(0).c);
                        PrefsStore.put(VipManager.priceSubsFreePrefKey, phaseDetailsList.get(0).b);
                    }
                }
            }
        }
    }

    @Override
    public void onSetupFinished(boolean ok) {
        l0_2.d0(TAG,"onSetupSuccess: google pay init success");

    }

    @Override
    public void onDisconnected() {

    }

    /**
     * Divides by one million, e.g. 5,990,000 gives 5.99, in whatever currency the micros were in.
     */
    public final double microsToDollars(long micros) {
        return (micros / 1e6);
    }

    /**
     * Callback set for a purchase flow: a completed purchase with its product id, a numeric
     * response code, and connect and close notices.
     */
    public interface PurchaseResultCallback {
        void onPurchased(Purchase purchase, String productId);
        void onResponse(int code);
        void onConnected();
        void onClosed();
    }

    @SuppressLint("CheckResult")
    public static void reportLtv(String productId,long priceMicros,double fallbackUsd){
        // One mark is used for every product. A call that ActionThrottle reports as throttled
        // within 500 ms logs nothing, even for a different SKU. An accepted call renews the mark
        // before the fetch starts.
        if (ActionThrottle.isThrottled(TimeUnit.MILLISECONDS,500L, VipManager.ltvMarkKey)) {
            return;
        }
        ActionThrottle.markDone(VipManager.ltvMarkKey);
        // The rate request uses the currency code cached by onProductDetails, and its result
        // arrives in one of the two observer callbacks below.
        CurrencyClient.getInstance().fetchRates(PrefsStore.get(VipManager.priceCurrencyPrefKey)).subscribeWith(new DisposableSingleObserver<RateResponse>() {
            @Override
            public void onSuccess(@io.reactivex.rxjava3.annotations.NonNull RateResponse rateResponse) {
                // Without a usable rate item, a locally stored rate is used instead. A rate of -1
                // is treated as no rate, and then fallbackUsd is logged in place of a converted
                // price.
                if(rateResponse.getRates().isEmpty() || rateResponse.getRates().get(0) == null){
                    double rate = CurrencyRates.getRate(PrefsStore.get(VipManager.priceCurrencyPrefKey));
                    if (rate == -1){
                        logLtvRevenue(productId,fallbackUsd);
                    }else {
                        // Converts the local price to USD by dividing by the rate, e.g. 45,000,000
                        // micros at rate 7.5 logs 6.0.
                        logLtvRevenue(productId,microsToUnits(priceMicros)/ rate);
                    }
                }else {
                    RateResponse.RateItem rateItem = rateResponse.getRates().get(0);
                    String currency = rateItem.getCurrency();
                    double rate = rateItem.getRate();
                    // Caches the fetched rate under the currency code followed by "rate", e.g.
                    // EURrate.
                    PrefsStore.put(currency +"rate",rate);
                    logLtvRevenue(productId,microsToUnits(priceMicros)/rateItem.getRate());
                }
            }

            @Override
            public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable t) {
                double rate = CurrencyRates.getRate(PrefsStore.get(VipManager.priceCurrencyPrefKey));
                if (rate == -1){
                    logLtvRevenue(productId,fallbackUsd);
                }else {
                    logLtvRevenue(productId,microsToUnits(priceMicros)/rate);
                }
            }
        });
    }

    public static double microsToUnits(long micros) {
        // Static form of microsToDollars that the observer can call, e.g. 1,990,000 gives 1.99.
        return BigDecimal.valueOf(micros / 1_000_000.0).doubleValue();
    }

    public static void logLtvRevenue(String productId, double usdValue) {
        final Bundle params = new Bundle();
        params.putString("productId", productId);
        params.putString("currency", "USD");
        params.putDouble("value", usdValue);
        // Adds the USD value scaled back to micros and passed through AdsManager.roundMicros. The
        // same USD amount then goes to AdsManager.trackAdjustRevenue.
        params.putDouble(FirebaseUtils.similarityValue, AdsManager.roundMicros(usdValue * 1e6));
        FirebaseUtils.getInstance(MyApp.getInstance()).logBundleEvent(FirebaseUtils.ltvRevenue, params);
        AdsManager.trackAdjustRevenue(usdValue, "USD");
    }

    /** 打点事件 **/
    public final void logPurchase(String eventName, String sku) {
        // Uses a purchase mark separate from the LTV mark, so one purchase can log both an event
        // and revenue.
        if (ActionThrottle.isThrottled(TimeUnit.MILLISECONDS,500L, VipManager.purchaseMarkKey)) {
            return;
        }
        ActionThrottle.markDone(VipManager.purchaseMarkKey);
        FirebaseUtils.getInstance(MyApp.getInstance()).logStringEvent(eventName, sku);
    }

}
