/*
 * Shows a preview of one deleted media file kept at a protected path, with actions to recover it,
 * delete it for good, or share it. newInstance stores the MediaFile in the arguments bundle,
 * readArguments reads it back into mediaFile, and bindData uses it to choose an image, video or
 * document icon and to fill the size, original location and delete-time labels. initViews wires
 * the three buttons and starts loading an interstitial ad so one may be ready when Recover is
 * tapped. Recover and delete both go through the activity-scoped RestoreMediaVM. Video playback
 * follows the fragment's resume, pause and destroy callbacks.
 */
package com.game.bluewhale.recycle.file.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.MediaController;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.bumptech.glide.Glide;
import com.game.bluewhale.recycle.file.R;
import com.game.bluewhale.recycle.file.databinding.DialogMediaPreviewBinding;
import com.game.bluewhale.recycle.file.utils.AdsUtils.AdsManager;
import com.game.bluewhale.recycle.file.utils.DialogUtils;
import com.game.bluewhale.recycle.file.utils.ShareUtils;
import com.game.bluewhale.recycle.file.viewModel.RestoreMediaVM;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import ads.AdUnit;

import listener.ConfirmListener;

import format.DateFormatter;
import format.FileSizeFormatter;

import model.MediaFile;

public class MediaPreDialog extends BasicBindingDialogFrg<DialogMediaPreviewBinding> implements View.OnClickListener {
    private static final String MEDIA_FILE_KEY = "media_file";

    /**
     * Set only by readArguments, and dereferenced by bindData and every click handler, so those
     * assume the argument bundle held a MediaFile.
     */
    private MediaFile mediaFile;

    /**
     * Scoped to the host activity's ViewModelStore in onCreate, so recover and delete calls reach
     * the same RestoreMediaVM instance that any other lookup on that activity returns.
     */
    private RestoreMediaVM viewModel;

    @Override
    public void onClick(View v) {
        // All three buttons share this listener through initViews, so the handler branches on the
        // view id.
        int viewId = v.getId();
        if (viewId == R.id.item_recover) {
            // showInterstitial reports whether an ad was shown. When it was, the restore waits for
            // onDismissed so the dialog closes after the ad. When it wasn't, the restore runs
            // right away below.
            boolean success = AdsManager.getInstance(activity).showInterstitial(activity, AdUnit.INTERSTITIAL_OTHER, new AdsManager.InterstitialCallback() {
                @Override
                public void onDismissed(InterstitialAd ad) {
                    restoreAndDismiss();
                }

            }, "insert_bin_preview_dialog_rec");
            if (!success) {
                restoreAndDismiss();
            }
        } else if (viewId == R.id.item_delete) {
            // Deletion asks for confirmation first. Cancelling leaves both dialogs open.
            DialogUtils.showDialogRes(activity, R.string.medium_files_delete_tips, new ConfirmListener() {
                @Override
                public void onCancel(AppCompatDialog dialog) {

                }

                @Override
                public void onConfirm(AppCompatDialog dialog) {
                    // The file is deleted through the shared view model, and then the confirmation
                    // dialog and this preview are both closed.
                    viewModel.deleteProtectFile(mediaFile);
                    dialog.dismiss();
                    MediaPreDialog.this.dismiss();
                }
            });
        } else if (viewId == R.id.item_share) {
            // Shares the copy at the protected path, tagged with its MIME type.
            ShareUtils.shareFilePathWithType(activity, mediaFile.getProtectPath(), mediaFile.getMimeType());
        }
    }

    /**
     * Use this factory instead of the constructor. Keeping the item in the arguments bundle lets
     * the fragment be recreated with the same file, which requires MediaFile to be Serializable.
     */
    public static MediaPreDialog newInstance(MediaFile item) {
        Bundle args = new Bundle();
        args.putSerializable(MEDIA_FILE_KEY, item);

        MediaPreDialog fragment = new MediaPreDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the host activity to be a ViewModelStoreOwner. Any other host throws a
        // ClassCastException here.
        viewModel = new ViewModelProvider((ViewModelStoreOwner) activity).get(RestoreMediaVM.class);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs for every file type. For images and documents the VideoView never received a path.
        binding.mediaVideo.stopPlayback();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the video while the fragment is not in front, so playback can continue from the
        // same spot in onResume.
        binding.mediaVideo.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The isPlaying check keeps an already running video from being started a second time.
        if (!binding.mediaVideo.isPlaying()) binding.mediaVideo.start();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_media_preview;
    }

    @Override
    public void readArguments(@NonNull Bundle bundle) {
        // Yields null when the key is absent, and the later code then dereferences it, so
        // instances must come from newInstance.
        mediaFile = (MediaFile) bundle.getSerializable(MEDIA_FILE_KEY);
    }

    @Override
    public void bindData() {
        long fileSize = mediaFile.getFileSize();
        int fileType = mediaFile.getFileType();
        long deleteTime = mediaFile.getDeleteTime();
        String originalPath = mediaFile.getOriginalPath();
        String protectPath = mediaFile.getProtectPath();
        // 1: image, 2: video, 0: document
        if (fileType == 1) {
            Glide.with(this).
                    load(protectPath).
                    into(binding.mediaImg);
            binding.mediaImg.setVisibility(View.VISIBLE);
        } else if (fileType == 2) {
            // playVideo starts playback immediately, and onResume starts it again only if it has
            // stopped.
            playVideo(protectPath);
            binding.mediaVideo.setVisibility(View.VISIBLE);
        } else if (fileType == 0) {
            Glide.with(this).
                    load(R.drawable.ic_recover_doc).
                    into(binding.mediaImg);
            binding.mediaImg.setVisibility(View.VISIBLE);
        }
        // The size, original path and delete time are filled for every file type, including ones
        // with no preview.
        binding.fileSize.setText(getString(R.string.medium_files_size, FileSizeFormatter.format(fileSize)));
        binding.fileOringalPath.setText(getString(R.string.medium_files_location, originalPath));
        binding.fileDeleteTime.setText(getString(R.string.medium_files_delete_date, DateFormatter.format(deleteTime, "yyyy-MM-dd HH:mm:ss")));
    }

    @Override
    public void initViews(View view) {
        // Loading the ad early gives it time to be ready. If it isn't ready, onClick restores
        // without an ad.
        loadInterstitialAd();
        binding.itemRecover.setOnClickListener(this);
        binding.itemDelete.setOnClickListener(this);
        binding.itemShare.setOnClickListener(this);
    }

    private void loadInterstitialAd() {
        AdsManager.getInstance(activity).loadInterstitialArray(activity, AdUnit.INTERSTITIAL_OTHER);
    }

    private void playVideo(String path) {
        // A fresh MediaController gives the user play, pause and seek controls for this VideoView.
        MediaController mediaController = new MediaController(activity);
        binding.mediaVideo.setMediaController(mediaController);
        binding.mediaVideo.setVideoPath(path);
        binding.mediaVideo.requestFocus();
        binding.mediaVideo.start();
    }


    /**
     * Restores the file and closes the dialog.
     */
    private void restoreAndDismiss() {
        // The recover request goes to the view model before the dialog is dismissed.
        viewModel.recoverFile(mediaFile);
        dismiss();
    }

}
