/*
 * Handles the permission answer for a page's location request. On denial it shows a toast and,
 * when the denial is permanent, opens the app's permission settings. On a grant it starts
 * LocationHelper with a LocationResultCallback that links back to the bridge's web view.
 */
package com.zenlenix.view.webview;

import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import java.util.List;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import location.LocationHelper;

/**
 * @desc 定位权限监听器
 */

public class LocationPermissionListener implements OnPermissionCallback {
    public final CustomWebView.JsBridge jsBridge;

    public LocationPermissionListener(CustomWebView.JsBridge jsBridge) {
        this.jsBridge = jsBridge;
    }

    @Override
    public void onDenied(@NonNull List<String> permission, boolean never) {
        if (never) {
            Toast.makeText(CustomWebView.JsBridge.getContext(jsBridge), "被永久拒绝授权，请手动授予权限", Toast.LENGTH_SHORT).show();
            // 如果是被永久拒绝就跳转到应用权限系统设置页面
            XXPermissions.startPermissionActivity(CustomWebView.JsBridge.getContext(jsBridge), permission);
        } else {
            Toast.makeText(CustomWebView.JsBridge.getContext(jsBridge), "权限被拒绝", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onGranted(@NonNull List<String> permission, boolean b) {
        Log.d("http-===", "h5调用位置");
        LocationHelper.getLocation(new LocationResultCallback(this));
    }
}
