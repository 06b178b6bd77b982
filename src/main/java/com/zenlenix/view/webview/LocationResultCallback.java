package com.zenlenix.view.webview;

import android.util.Log;
import android.webkit.ValueCallback;

import n4.e_2;

import y0.a_2;
import y0.b_2;

public class LocationResultCallback implements a_2<b_2> {
    public final LocationPermissionListener listener;

    public LocationResultCallback(LocationPermissionListener listener) {
        this.listener = listener;
    }
    @Override
    public void onResult(b_2 location) {
        Log.d("get==location", "latitude : " + location.d() +
                "\n\nlongitude : " + location.e() +
                "\n\ncountryName : " + location.c() +
                "\n\ncountryCode : " + location.b() +
                "\n\ngetAddress : " + location.a());
        String jsData = "javascript:receiveData(\'" + new e_2().q(location) + "\')";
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
