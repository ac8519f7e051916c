/*
 * Shows the protected-file list one page at a time and lets the user recover, delete or share the
 * files they pick. initViews builds the adapter and a PageLoader that calls back into
 * onRequestPage. observeData then ties the view model's fileList, recoverResult and deleteResult
 * streams, plus the protect_file_change bus event, to this screen. Each of those results ends in
 * reloadData, which clears the list and asks for the first page again. Selection mode lives in the
 * adapter, and the visible bottom bar (actionContainer) is what handleBack checks to decide
 * whether back leaves selection mode or exits the screen.
 */
package com.game.bluewhale.recycle.file.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.game.bluewhale.recycle.file.R;
import com.game.bluewhale.recycle.file.adapter.MediaRestoreAdapter;
import com.game.bluewhale.recycle.file.databinding.ActivityMediaRestoreBinding;
import com.game.bluewhale.recycle.file.dialog.FileRecoverySuccessDialog;
import com.game.bluewhale.recycle.file.dialog.MediaPreDialog;
import com.game.bluewhale.recycle.file.dialog.PopupMoreDialog;
import com.game.bluewhale.recycle.file.utils.AdsUtils.AdsManager;
import com.game.bluewhale.recycle.file.utils.DialogUtils;
import com.game.bluewhale.recycle.file.utils.ShareUtils;
import com.game.bluewhale.recycle.file.utils.StatusBarUtils;
import com.game.bluewhale.recycle.file.utils.VipManager;
import com.game.bluewhale.recycle.file.viewModel.RestoreMediaVM;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.jeremyliao.liveeventbus.LiveEventBus;

import ads.AdUnit;

import paging.PageLoader;

import listener.ConfirmListener;

import metrics.SizeUtils;

import popup.PopupModule;

import popupconfig.PopupOptions;

import popupenums.PopupAnimation;

import model.MediaFile;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the files returned by getProtectFileList one page at a time. A long press starts
 * selection mode, which shows the bottom bar for recover, delete, share and select all.
 */
public class MediaRecoverActivity extends BaseActivity implements View.OnClickListener, MediaRestoreAdapter.OnSelectionChangedListener, PageLoader.PageListener {
    /**
     * The binding, view model, adapter and pageLoader are all assigned during onCreate, in
     * initViews, before any observer or click handler can use them.
     */
    public ActivityMediaRestoreBinding binding;
    public RestoreMediaVM viewModel;
    public MediaRestoreAdapter adapter;
    public PageLoader<MediaFile> pageLoader;

    private void onProtectChanged(Boolean event) {
        reloadData();
    }

    private void onFilesDeleted(Boolean event) {
        reloadData();
    }

    /**
     * updateEmptyState reads pageLoader.isFirstPage() before the loader is handed the data. An
     * empty result on the first page shows the empty view, while an empty later page keeps the
     * list visible.
     */
    private void onListLoaded(List<MediaFile> files) {
        updateEmptyState(files.size());
        pageLoader.onDataLoaded(files);
    }

    private void showRecoverSuccess(Integer result) {
        reloadData();
        // The count picks the word form: a result of 1 uses recovery_file and a result of 3 uses
        // recovery_files. The count and that word then fill medium_file_recover_success.
        String recoveryFiles = result > 1 ? getString(R.string.recovery_files) : getString(R.string.recovery_file);
        String text = getString(R.string.medium_file_recover_success, result, recoveryFiles);
        FileRecoverySuccessDialog.Builder builder = new FileRecoverySuccessDialog.Builder(this);
        builder.tipText.setText(text);
        builder.show();
    }

    /**
     * Only the first long press enters selection mode and selects the pressed item; once in
     * selection mode, long presses do nothing. Returning true consumes the event so no click
     * follows.
     */
    private boolean onItemLongClick(BaseQuickAdapter quickAdapter, View view, int position) {
        if (!adapter.isSelectionMode()) {
            adapter.setSelectionMode(true);
            adapter.toggleItemSelection(position);
            toggleBottomBar(true);
        }
        return true;
    }

    /**
     * In selection mode a tap toggles the item. Otherwise it opens a preview dialog for that item.
     */
    private void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
        if (adapter.isSelectionMode()) {
            adapter.toggleItemSelection(position);
        } else {
            MediaPreDialog dialog = MediaPreDialog.newInstance(adapter.getItem(position));
            dialog.show(getSupportFragmentManager());
        }
    }

    /**
     * Only the clear-recycle entry is handled; any other menu id is ignored.
     */
    private void onMoreSelected(int position, int selectedItem) {
        if (selectedItem == R.string.action_clear_recycle) {
            DialogUtils.showDialogRes(this, R.string.medium_files_delete_tips, new ConfirmListener() {
                @Override
                public void onCancel(AppCompatDialog dialog) {
                }

                @Override
                public void onConfirm(AppCompatDialog dialog) {
                    // The page is reset before updateEmptyState(0), because that method shows the
                    // empty view only when pageLoader reports the first page. The local list is
                    // emptied at once, before deleteProtectFileAll is even called on the view
                    // model.
                    pageLoader.resetPage();
                    adapter.getData().clear();
                    updateEmptyState(0);
                    adapter.notifyDataSetChanged();
                    adapter.setSelectionMode(false);
                    toggleBottomBar(false);
                    viewModel.deleteProtectFileAll();
                }
            });
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, MediaRecoverActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // initViews must run before observeData, because observeData uses viewModel and
        // pageLoader, and initViews is where they are created.
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_media_restore);
        initViews();
        observeData();
    }

    @Override
    public void onStart() {
        super.onStart();
        loadAd();
        // VIP and test-subscription users never see the native ad view.
        if (VipManager.isVip() || VipManager.isTestSubs()) {
            binding.nativeAdsView.setVisibility(View.GONE);
        }
    }

    /**
     * Preloads the INTERSTITIAL_OTHER interstitial that handleBack may show on exit, and hides the
     * native ad view.
     */
    public final void loadAd() {
        AdsManager.getInstance(this).loadInterstitialArray(this, AdUnit.INTERSTITIAL_OTHER);
        binding.nativeAdsView.setVisibility(View.GONE);
    }

    public void observeData() {
        //监听数据修改通知
        LiveEventBus.get("protect_file_change", Boolean.class).observe(this, this::onProtectChanged);
        // Observers are bound to this activity's lifecycle. Bus events from elsewhere and results
        // from the view model all end in reloadData or in pageLoader.onDataLoaded.
        viewModel.fileList.observe(this, this::onListLoaded);
        viewModel.recoverResult.observe(this, this::showRecoverSuccess);
        viewModel.deleteResult.observe(this, this::onFilesDeleted);

        //加载文件
        viewModel.getProtectFileList(pageLoader.getPage(), pageLoader.getPageSize());
    }

    public void initViews() {
        StatusBarUtils.setStatusBarColor(this, Color.parseColor("#FAFAFA"), true);
        viewModel = new ViewModelProvider(this).get(RestoreMediaVM.class);
        binding.icMore.setOnClickListener(this);
        binding.itemRecover.setOnClickListener(this);
        binding.itemDelete.setOnClickListener(this);
        binding.itemShare.setOnClickListener(this);
        binding.itemSelectAll.setOnClickListener(this);
        binding.recycleBack.setOnClickListener(this);
        adapter = new MediaRestoreAdapter();
        adapter.setOnSelectionChangedListener(this);
        adapter.setOnItemLongClickListener(this::onItemLongClick);
        adapter.setOnItemClickListener(this::onItemClick);

        // Setting pageListener to this routes the loader's load-more and refresh requests to
        // onRequestPage.
        PageLoader.PageLoaderBuilder<MediaFile> builder = new PageLoader.PageLoaderBuilder<>(this, binding.recyclerView, adapter, null);
        builder.pageListener = this;
        builder.enableLoadMore = true;
        builder.enableRefresh = true;
        pageLoader = builder.build();
    }

    @Override
    public void handleBack() {
        // Leave selection mode first; otherwise exit, showing an interstitial when available
        if (binding.actionContainer.getVisibility() == View.VISIBLE) {
            // A visible bottom bar means selection mode is active, so back only leaves that mode.
            adapter.setSelectionMode(false);
            toggleBottomBar(false);
        } else {
            boolean showAds = AdsManager.getInstance(this).showInterstitial(this, AdUnit.INTERSTITIAL_OTHER, new AdsManager.InterstitialCallback() {
                @Override
                public void onDismissed(InterstitialAd ads) {
                    finish();
                }
            }, "insert_bin_back");
            // showInterstitial returns false when no ad is shown, and the screen then closes at
            // once. When an ad is shown, finish waits for onDismissed.
            if (!showAds) {
                finish();
            }
        }
    }

    /**
     * Clears the list, goes back to the first page and requests it again. Events, deletes and
     * recoveries all use it to redraw from scratch.
     */
    public final void reloadData() {
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        pageLoader.resetPage();
        viewModel.getProtectFileList(pageLoader.getPage(), pageLoader.getPageSize());
    }

    public final void updateEmptyState(int size) {
        // For example, size 0 on the first page shows only the empty view, and size 5 shows only
        // the list.
        boolean hasNoData = size == 0 && pageLoader.isFirstPage();
        binding.emptyView.setVisibility(hasNoData ? View.VISIBLE : View.GONE);
        binding.recyclerView.setVisibility(hasNoData ? View.GONE : View.VISIBLE);
    }

    public final void toggleBottomBar(boolean show) {
        if (show) {
            binding.actionContainer.setVisibility(View.VISIBLE);
            // The bar slides up from one bar-height below its place to 0 over 300 ms.
            int viewHeight = binding.actionContainer.getHeight();
            ObjectAnimator animator = ObjectAnimator.ofFloat(binding.actionContainer, "translationY", viewHeight, 0f);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.setDuration(300);
            animator.start();
        } else {
            int viewHeight = binding.actionContainer.getHeight();
            // When hiding, the bar is only set to GONE at the end of the animation, so it stays
            // drawn while it slides down.
            ObjectAnimator animator = ObjectAnimator.ofFloat(binding.actionContainer, "translationY", 0f, viewHeight);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.setDuration(300);
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    binding.actionContainer.setVisibility(View.GONE);
                }
            });
            animator.start();
        }
    }

    @Override
    public void onSelectionChanged(boolean allSelected) {
        // The select-all icon shows whether every item is selected.
        binding.itemSelectAll.setIcon(allSelected ? R.drawable.ic_restore_selected : R.drawable.ic_restore_unselect);
    }

    @Override
    public void onRequestPage(int page, int limit) {
        // Called by pageLoader with the page and limit it wants loaded. The result arrives through
        // fileList and onListLoaded.
        viewModel.getProtectFileList(page, limit);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ic_more) {
            // The popup menu holds one entry, and its choice reaches onMoreSelected. This branch
            // returns before selection mode is reset.
            ArrayList<Integer> menus = new ArrayList<>();
            menus.add(R.string.action_clear_recycle);
            PopupMoreDialog dialog = new PopupMoreDialog(this, menus);
            dialog.setSelectsListener(this::onMoreSelected);
            PopupModule.PopupBuilder builder = new PopupModule.PopupBuilder(this);
            PopupOptions options = builder.options;
            options.anchorView = v;
            options.animation = PopupAnimation.ScaleAlphaFromCenter;
            options.animDuration = 200;
            options.hasShadowBg = false;
            options.offsetY = SizeUtils.dpToPx(2.0F);
            dialog.b = options;
            dialog.S();
            return;
        } else if (id == R.id.item_select_all) {
            // Select-all also returns early, so the user stays in selection mode.
            adapter.toggleAllSelection();
            return;
        } else if (id == R.id.item_delete) {
            List<MediaFile> selected = adapter.getSelectedItems();
            // An empty selection does nothing. requireVip returning false also stops the action
            // before the confirm dialog.
            if (selected.size() == 0) {
                return;
            }
            if (!VipManager.requireVip(this)) {
                return;
            }
            DialogUtils.showDialogRes(MediaRecoverActivity.this, R.string.medium_files_delete_tips, new ConfirmListener() {
                @Override
                public void onCancel(AppCompatDialog dialog) {
                }

                @Override
                public void onConfirm(AppCompatDialog dialog) {
                    // The list captured at click time is deleted. The outcome comes back through
                    // deleteResult and reloads the list.
                    viewModel.deleteProtectFiles(selected);
                }
            });
        } else if (id == R.id.item_recover) {
            List<MediaFile> selected = adapter.getSelectedItems();
            if (selected.size() == 0) {
                return;
            }
            if (!VipManager.requireVip(this)) {
                return;
            }
            // The outcome comes back through recoverResult and triggers showRecoverSuccess.
            viewModel.recoverFiles(selected);
        } else if (id == R.id.item_share) {
            if (!VipManager.requireVip(this)) {
                return;
            }
            List<String> selected = adapter.getSelectedPaths();
            // More than one path shares them as a set, exactly one path shares it alone, and none
            // shares nothing.
            if (selected.size() > 1) {
                ShareUtils.shareFilePaths(this, selected);
            } else if (selected.size() > 0) {
                ShareUtils.shareFilePath(this, selected.get(0));
            }
        } else if (id == R.id.recycle_back) {
            handleBack();
        }

        // Every branch that does not return early reaches this line, including delete before the
        // user confirms and the back button, so all of them leave selection mode.
        adapter.setSelectionMode(false);
        toggleBottomBar(false);
    }
}
