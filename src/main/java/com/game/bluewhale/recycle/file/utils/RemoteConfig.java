/*
 * Fetches two remote settings through AdRequests and copies the parsed values into VipManager: the
 * promoted app's store link, icon and package name, and the blocked-country list that AppUtils'
 * country checks read. Gson parses the responses. An empty response is ignored, and a parsing
 * exception is caught and logged, leaving earlier values in place.
 */
package com.game.bluewhale.recycle.file.utils;

import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.game.bluewhale.recycle.file.model.AdListBean;
import com.game.bluewhale.recycle.file.model.BlockCountryBean;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class RemoteConfig {

    public final String tag = "RemoteUtils";
    public static RemoteConfig instance;

    /**
     * Lazily created single instance shared by both fetches.
     */
    public static RemoteConfig getInstance() {
        if (instance == null) {
            synchronized (RemoteConfig.class) {
                if (instance == null) {
                    instance = new RemoteConfig();
                }
            }
        }
        return instance;
    }

    //导量接口
    public void fetchAdList() {
        AdRequests.fetchAdList(getClass().getSimpleName(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.o(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                if (TextUtils.isEmpty(response))
                    return;
                try {
                    LogUtils.d0(tag, "导量url获取: " + response);
                    Gson gson = new Gson();
                    //json转实体
                    AdListBean adListBean = gson.fromJson(response, AdListBean.class);
                    // Only the first entry is used; any further entries are ignored.
                    List<AdListBean.Data> dataList = adListBean.getData();
                    if (dataList != null && dataList.size() > 0) {
                        String googleUrl = dataList.get(0).getGoogleUrl();
                        String iconUrl = dataList.get(0).getIconUrl();
                        String apkName = dataList.get(0).getApkName();
                        // Each field is stored only when non-empty, so a blank field keeps
                        // VipManager's current value.
                        if (!TextUtils.isEmpty(googleUrl)) {
                            VipManager.getInstance().playStoreUrl = googleUrl;
                        }

                        if (!TextUtils.isEmpty(iconUrl)) {
                            VipManager.getInstance().setAdIconUrl(iconUrl);
                        }

                        //应用包名
                        if (!TextUtils.isEmpty(apkName)) {
                            VipManager.getInstance().setAdApkName(apkName);
                        }
                    } else {
                        LogUtils.N(Log.WARN, tag, "导量url无返回数据");
                    }
                } catch (Exception e) {
                    LogUtils.o(e.getMessage());
                }
            }
        });
    }

    //屏蔽国家接口
    public void fetchBlockCountries() {
        // Package name and channel are fixed strings sent with the request, not read from a
        // context.
        String packageName = "com.game.bluewhale.recycle.file";
        String channel = "G_Recycle_File";
        AdRequests.fetchShieldCountry(packageName, channel, new StringCallback() {
            // Network errors are dropped without logging, and VipManager keeps its current list.
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                if (TextUtils.isEmpty(response))
                    return;
                try {
                    LogUtils.d0(tag, "屏蔽国家: " + response);
                    Gson gson = new Gson();
                    //json转实体
                    BlockCountryBean blockCountryBean = gson.fromJson(response, BlockCountryBean.class);
                    if (blockCountryBean != null) {
                        List<BlockCountryBean.Data> blockCountries = blockCountryBean.getData();
                        // Stored even when data is null or empty; a null list makes both AppUtils
                        // country checks return false.
                        VipManager.getInstance().setBlockCountries(blockCountries);
                    } else {
                        LogUtils.N(Log.WARN, tag, "屏蔽国家无返回数据");
                    }
                } catch (Exception e) {
                    LogUtils.o(e.getMessage());
                }
            }
        });
    }
}
