/*
 * Requests MANAGE_EXTERNAL_STORAGE through an n_2 request built on the activity, whose j7.f_2
 * listener reports back through a and b, and forwards the outcome to an optional
 * PermissionCallback. hasStoragePermission checks the same permission string through j7.l_2.s.
 */
package com.game.bluewhale.recycle.file.utils;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.l0_2;

import j7.n_2;

import java.util.List;

/***
 * 存储模块的权限请求
 */
public class StoragePermission {
    /**
     * 请求 MANAGE_EXTERNAL_STORAGE 权限
     */
    public static void requestStoragePermission(Activity activity, PermissionCallback callback) {
        n_2 request = new n_2(activity);
        request.m("android.permission.MANAGE_EXTERNAL_STORAGE")
                .p(new j7.f_2() {
                    @Override
                    public void a(List<String> permissions, boolean all) {
                        // When all is false, a forwards nothing, so the caller hears neither
                        // onGranted nor onDenied; a null callback is skipped here and in b.
                        if (all && callback != null) {
                            callback.onGranted(permissions);
                        }
                    }

                    @Override
                    public void b(List<String> permissions, boolean never) {
                        // With never true the callback gets onDenied with true, a message is
                        // logged and n_2.u is called with the activity and the denied list;
                        // otherwise only onDenied with false and a different log message follow.
                        if (never) {
                            if (callback != null) {
                                callback.onDenied(permissions, true);
                            }
                            l0_2.o("被永久拒绝授权，请手动授予存储权限");
                            n_2.u(activity, permissions);
                        } else {
                            if (callback != null) {
                                callback.onDenied(permissions, false);
                            }
                            l0_2.o("获取存储权限失败");
                        }
                    }
                });
    }

    public static boolean hasStoragePermission(Context context) {
        return j7.l_2.s(context, "android.permission.MANAGE_EXTERNAL_STORAGE");
    }

    /**
     * 权限回调接口
     */
    public interface PermissionCallback {
        /**
         * 授权成功回调
         *
         * @param permissions 授权成功的权限列表
         */
        void onGranted(List<String> permissions);

        /**
         * 授权失败回调
         *
         * @param permissions 授权失败的权限列表
         * @param never       是否被永久拒绝
         */
        void onDenied(List<String> permissions, boolean never);
    }
}
