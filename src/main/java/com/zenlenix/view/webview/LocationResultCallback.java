/*
 * Receives a location fix, serialises it to JSON with Gson and passes it to the page's receiveData
 * function through the bridge's web view. Errors are only logged.
 */
package com.zenlenix.view.webview;

import android.util.Log;
import android.webkit.ValueCallback;

import com.google.gson.Gson;

import location.LocationCallback;
import location.LocationInfo;

public class LocationResultCallback implements LocationCallback<LocationInfo> {
    public final LocationPermissionListener listener;

    public LocationResultCallback(LocationPermissionListener listener) {
        this.listener = listener;
    }
    @Override
    public void onResult(LocationInfo location) {
        Log.d("get==location", "latitude : " + location.getLatitude() +
                "\n\nlongitude : " + location.getLongitude() +
                "\n\ncountryName : " + location.getCountryName() +
                "\n\ncountryCode : " + location.getCountryCode() +
                "\n\ngetAddress : " + location.getAddress());
        // The JSON sits inside single quotes in a javascript: string, so receiveData gets it as
        // one string argument.
        String jsData = "javascript:receiveData(\'" + new Gson().toJson(location) + "\')";
        //调用js把数据回传到js界面上
        CustomWebView.JsBridge.getWebView(listener.jsBridge).post(() -> {
            sendToJs(jsData);
        });
    }
    private void sendToJs(String jsData) {
        CustomWebView.JsBridge.getWebView(listener.jsBridge).evaluateJavascript(jsData, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                // 不处理js的返回值
            }
        });
    }

    @Override
    public void onError(Throwable throwable) {
        Log.d("get==location", String.valueOf(throwable.getMessage()));
    }
}
