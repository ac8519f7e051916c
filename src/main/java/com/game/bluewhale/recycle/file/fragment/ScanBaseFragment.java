/*
 * Shared logic for the scan-result tabs: setupList builds the grid and a fresh adapter, addItem
 * appends found files on the UI thread, and item clicks go through onItemClick. onItemClick opens
 * documents at once, but drops other clicks while ActionThrottle reports the 500 ms click key as
 * throttled, then shows either the VIP offer or an interstitial before openFile. Recovery outcomes
 * arrive through resultLauncher or onItemRecovered and all end in markRecovered. A local receiver,
 * registered in onActivityCreated and removed in onDestroy, reacts to VIP changes. onAttach must
 * run before setupList, and onActivityCreated before any click, because they set hostActivity and
 * adsManager.
 */
package com.game.bluewhale.recycle.file.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.l0_2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.game.bluewhale.recycle.file.R;
import com.game.bluewhale.recycle.file.activity.DocDetailsActivity;
import com.game.bluewhale.recycle.file.activity.MediaActivity;
import com.game.bluewhale.recycle.file.activity.VipOfferActivity;
import com.game.bluewhale.recycle.file.adapter.ScanAdapter;
import com.game.bluewhale.recycle.file.dialog.PopupRecovered;
import com.game.bluewhale.recycle.file.model.ScanFileBean;
import com.game.bluewhale.recycle.file.utils.AdsUtils.AdsManager;
import com.game.bluewhale.recycle.file.utils.AppUtils;
import com.game.bluewhale.recycle.file.utils.FileOpener;
import com.game.bluewhale.recycle.file.utils.FileScanner;
import com.game.bluewhale.recycle.file.utils.MyImageViewer;
import com.game.bluewhale.recycle.file.utils.VipManager;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import ads.AdUnit;
import app.analytics2.FirebaseUtils;
import callback.ItemCallback;
import popup.PopupModule;
import throttle.ActionThrottle;

public class ScanBaseFragment extends BaseFragment implements ItemCallback {

    public Activity hostActivity;
    public ItemActionListener listener;
    public ScanAdapter adapter;
    public TemplateView adView;
    public AdsManager adsManager;
    /**
     * anchorView, clickedType and clickedPosition remember the click that opened the VIP offer, so
     * a payVipAction broadcast can reopen that item with needRecover true; clickedType stays null
     * until such a click.
     */
    public View anchorView;
    public String clickedType;
    public int clickedPosition;
    public BroadcastReceiver vipReceiver;
    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment reaches CREATED; results from MediaActivity come back to handleResult.
     */
    public final ActivityResultLauncher<Intent> resultLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    this::handleResult);
    public String category;
    public LocalBroadcastManager broadcastManager;

    public ScanBaseFragment() {
        // Built in the constructor but only registered later, in registerVipReceiver.
        vipReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals(VipManager.updateVipAction)) {
                    // A VIP status change reruns showNativeAd on the last view given to it, which
                    // hides the ad once the user is VIP.
                    showNativeAd(adView);
                }
                // Only a tab whose item was clicked has one to reopen.
                if (intent.getAction().equals(VipManager.payVipAction) && clickedType != null) {
                    openFile(anchorView, clickedType, clickedPosition, true);
                }
            }
        };
    }

    private void recoverItem(int position) {
        markRecovered(position);
    }

    private void onItemClick(String type, BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Documents skip the throttle, the VIP check and the ads, and open straight away.
        if (type.equals(VipManager.documentType)){
            openFile(view, type, position, false);
            return;
        }
        // 1. 判断是否限频
        if (ActionThrottle.isThrottled(TimeUnit.MILLISECONDS, 500, VipManager.clickMarkKey)) {
            // 处于限频期，不能重复点击
            return;
        }
        // 2. 标记本次点击
        ActionThrottle.markDone(VipManager.clickMarkKey);
        // In a no-subscription country, a non-VIP user clicking an item not yet recovered goes to
        // the VIP offer instead of the file; the click is saved for the payVipAction broadcast.
        if (AppUtils.isNoSubCountry() && !VipManager.isVip() && !adapter.getData().get(position).isRecovery()){
            anchorView = view;
            clickedType = type;
            clickedPosition = position;
            VipOfferActivity.start(hostActivity);
        }else {
            // showInterstitial returns true when an ad is shown, and the file then opens from
            // onDismissed; on false it opens right away.
            if (adsManager.showInterstitial(hostActivity,
                    AdUnit.INTERSTITIAL_PREVIEW,
                    new AdsManager.InterstitialCallback() {
                        @Override
                        public void onDismissed(InterstitialAd ad) {
                            openFile(view, type, position, false);
                        }
                    },"insert_scan_preview")) {

            }else {
                openFile(view, type, position, false);
            }
        }
    }

    /**
     * Handles taps on document_btn: a recovered item shows the recovered popup, otherwise
     * DocDetailsActivity starts with this fragment passed as the ItemCallback.
     */
    private void onItemChildClick(BaseQuickAdapter adapter,View view, int position) {
        // Each tap is logged before the branch, whether or not the item is already recovered.
        FirebaseUtils.getInstance(hostActivity).logStringEvent(FirebaseUtils.fileRecoveryEvent,FirebaseUtils.recoveryEvent);
        ScanFileBean scanFileBean = this.adapter.getItem(position);
        if (scanFileBean.isRecovery()){
            PopupModule.PopupBuilder builder = new PopupModule.PopupBuilder(requireActivity());
            PopupRecovered popupRecovered = new PopupRecovered(requireActivity());
            popupRecovered.b = builder.options;
            popupRecovered.S();
        }else {
            DocDetailsActivity.start(hostActivity, scanFileBean, position,this);
        }
    }

    /**
     * Only RESULT_OK with data counts; a cancelled or empty result changes nothing.
     */
    private void handleResult(final ActivityResult result) {
        final int resultCode = result.getResultCode();
        final Intent data = result.getData();
        if (resultCode == Activity.RESULT_OK && data != null) {
            // -1 marks a missing item_position extra, so a result without it is ignored rather
            // than used to index the list.
            int position = data.getIntExtra("item_position", -1);
            if (position == -1){
                return;
            }
        onItemRecovered(position);}
    }

    @Override
    public void onItemRecovered(int position) {
        // markRecovered touches the adapter, so a call from another thread is posted to the UI
        // thread; on the main thread it runs at once.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            markRecovered(position);
        } else {
            hostActivity.runOnUiThread(()->markRecovered(position));
        }
    }

    public void addItem(ScanFileBean scanFileBean) {
        // The append is posted to the UI thread so this can be called from a scanning thread; a
        // failure is printed and logged, and that item is left out of the list.
        hostActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    adapter.addData(scanFileBean);
                }catch (java.lang.Exception e){
                    e.printStackTrace();
                    l0_2.o(e.getMessage());
                }
            }
        });
    }

    public final void loadDocument(String path){
        FileScanner.getInstance().restoreFile(hostActivity, VipManager.documentType, path, new FileScanner.RestoreListener() {
            @Override
            public void onSuccess(String outPath) {
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    public final void openFile(View view,String type, int position, boolean needRecover) {
        // position indexes the adapter's current data and must be in range.
        ScanFileBean fileBean = adapter.getData().get(position);
        String path = fileBean.getFilePath();
        // type selects the viewer, so a null or unrecognised type opens nothing. needRecover is
        // passed to the photo viewer and MediaActivity but not used for documents.
        if (type != null){
            if (type.equals(VipManager.photoType)) {
                this.openPhoto(view, path, position, this, needRecover);
            }
            if (type.equals(VipManager.videoType)) {
                // Video goes through resultLauncher, so a recovery reported by MediaActivity
                // returns to handleResult.
                MediaActivity.start(hostActivity, path, VipManager.videoType, position, needRecover,resultLauncher);
            }
            if (type.equals(VipManager.documentType)){
                File file = new File(path);
                FileOpener.open(file);
            }
        }

    }


    public void showNativeAd(TemplateView view) {
        // The view is stored before the check so a later VIP broadcast can rerun this on it.
        adView = view;
        if (VipManager.isVip() || AppUtils.isNoAdsCountry()) {
            view.setVisibility(View.GONE);
            return;
        }
        // Besides the native ad, rewarded and interstitial ads are preloaded here; this uses
        // activity from BaseFragment, which onAttach sets to the same object as hostActivity.
        adsManager.loadNative(activity, view, AdUnit.NATIVE_OTHER, "native_scan_bottom");
        adsManager.loadRewardedArray(activity, AdUnit.REWARD_RESTORE);
        adsManager.loadInterstitialArray(activity, AdUnit.INTERSTITIAL_OTHER);

    }

    public void bindClickListeners(String type) {
        // type is captured by the lambda, so each tab's clicks carry its own type.
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> onItemClick(type, baseQuickAdapter, view, position));
        // Only document_btn taps reach onItemChildClick.
        adapter.addChildClickViewIds(R.id.document_btn);
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> onItemChildClick(baseQuickAdapter,view, i));
    }

    public void setupList(RecyclerView recyclerView, String type) {
        // Four columns for photos and videos, one for documents.
        int spanCount = 4;
        if (type.equals(VipManager.documentType)) spanCount = 1;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(hostActivity, spanCount);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);
        ArrayList<ScanFileBean> items = new ArrayList<>();
        // A fresh empty adapter replaces any earlier one; scan results are appended later by
        // addItem.
        adapter = new ScanAdapter(R.layout.item_file_scan, items, hostActivity);
        recyclerView.setAdapter(adapter);
        bindClickListeners(type);
    }


    public void setListener(ItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * Does nothing here; the tab fragments override it to forward the final count.
     */
    public void onFinished(int size) { }

    /**
     * Flags the bean and redraws only its row; must run on the UI thread, and position must be in
     * range.
     */
    public final void markRecovered(int position) {
        ScanFileBean item = adapter.getData().get(position);
        item.setRecovery(true);
        adapter.notifyItemChanged(position);
    }

    public final void openPhoto(View view, String path, int position, ItemCallback callback, boolean needRecover) {
        // This fragment goes in as the ItemCallback, together with the adapter.
        MyImageViewer popupView = new MyImageViewer(hostActivity, position, VipManager.photoType, path, callback, needRecover, adapter);
        // The image child is looked up inside the clicked row, so view must be that row.
        popupView.m0(view.findViewById(R.id.item_scan_image), path)
                .p0(new com.lxj.xpopup.util.e_2())
                .e0(false);
        popupView.b = new PopupModule.PopupBuilder(getContext()).options;
        popupView.S();
    }

    //注册广播
    public final void registerVipReceiver() {
        //注册广播
        broadcastManager = LocalBroadcastManager.getInstance(hostActivity);
        // Both actions share one filter, so a single receiver handles them; broadcastManager is
        // kept for onDestroy.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(VipManager.updateVipAction);
        intentFilter.addAction(VipManager.payVipAction);
        broadcastManager.registerReceiver(vipReceiver, intentFilter);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Set here rather than in onAttach; clicks and showNativeAd rely on it, so subclasses call
        // super first.
        adsManager = AdsManager.getInstance(hostActivity);
        registerVipReceiver();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The same context as BaseFragment.activity; a non-Activity context throws
        // ClassCastException.
        hostActivity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Null when onActivityCreated never ran, so there is nothing to unregister.
        if (broadcastManager != null){
            broadcastManager.unregisterReceiver(vipReceiver);
        }
        super.onDestroy();
    }

    public static int defaultMode = 2;

    /**
     * Receives the scan counts that the tab fragments forward.
     */
    public interface ItemActionListener {
        void onScanFinished(int size);

        void onScanProgress(int size);
    }
}
