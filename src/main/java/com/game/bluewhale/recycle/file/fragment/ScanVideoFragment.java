/*
 * Video tab of the scan screen: it inflates fragment_scan, then in onActivityCreated sets up a
 * four-column grid and asks the shared FileScanner to scan external storage for videos. As a
 * FileScanner.ScanListener it appends each found file through addItem, forwards progress and the
 * final count to the listener, and shows the bottom native ad when scanning ends. It removes
 * itself from the scanner in onDestroy.
 */
package com.game.bluewhale.recycle.file.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.game.bluewhale.recycle.file.R;
import com.game.bluewhale.recycle.file.databinding.FragmentScanBinding;
import com.game.bluewhale.recycle.file.model.ScanFileBean;
import com.game.bluewhale.recycle.file.utils.FileScanner;
import com.game.bluewhale.recycle.file.utils.VipManager;

public class ScanVideoFragment extends ScanBaseFragment implements FileScanner.ScanListener {

    public FragmentScanBinding binding;

    public ScanVideoFragment() {
        // Required empty public constructor
    }

    /**
     * No arguments are needed; the video type is fixed in onActivityCreated.
     */
    public static ScanVideoFragment newInstance() {
        ScanVideoFragment fragment = new ScanVideoFragment();
        return fragment;
    }

    @Override
    public void onProgress(int size) {
        // listener must be set through setListener before scanning; a progress count is forwarded
        // as onScanProgress.
        listener.onScanProgress(size);
    }

    @Override
    public void onFinished(int size) {
        // The final count goes to onScanFinished, then the bottom native ad is shown.
        listener.onScanFinished(size);
        showNativeAd(binding.scanPhotoNativeView);
    }

    @Override
    public void onFileFound(ScanFileBean scanFileBean) {
        // addItem posts to the UI thread, so this works when called from a scanning thread.
        super.addItem(scanFileBean);
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_scan, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter must exist before the scan starts, since onFileFound adds to it.
        setupList(binding.scanPhotoRecyclerView, VipManager.videoType);
        FileScanner.getInstance().scanByType(VipManager.externalStoragePath,VipManager.videoType);
    }

    @Override
    public void onDestroy() {
        // Detach from the shared scanner before teardown, so no callback reaches this fragment
        // after destruction.
        FileScanner.getInstance().removeListener(this);
        super.onDestroy();
    }
}
