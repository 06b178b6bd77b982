/*
 * Sets up process-wide state when the application starts. A static block installs the default
 * refresh header and footer factories when the class loads. onCreate then stores the application
 * context, sets up dialogs and MMKV storage, fills the server, ad and analytics settings,
 * initializes UI libraries, parses the build channel and starts toasts. It starts the third-party
 * SDKs last. That step reads the analytics URL written by setServerConfig, so setServerConfig must
 * run first, and it does nothing until the privacy-agreement flag in PreferenceStore is true.
 */
package com.zenlenix.mvp;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import androidx.multidex.MultiDexApplication;

import config.AdIdConstants;
import config.AppConfig;
import config.ChannelConfig;
import config.SdkCredentials;
import config.SensorsConfig;

import app.AppInitializer;
import prefs.PreferenceStore;
import common.ThirdPartyInit;

import com.zenlenix.R;
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Activity;
import com.bytedance.sdk.openadsdk.stub.activity.Stub_SingleTask_Activity;
import com.bytedance.sdk.openadsdk.stub.activity.Stub_SingleTask_Activity_T;
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Activity;
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Activity_T;
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Landscape_Activity;
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Portrait_Activity;
import com.kongzue.dialogx.DialogX;
import com.kongzue.dialogx.interfaces.DialogXStyle;
import com.kongzue.dialogx.style.MaterialStyle;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mmkv.MMKV;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeConfig;

import channel.ChannelReader;

import toast.ToastUtils;

import base.VodSdk;

public class App extends MultiDexApplication {
    @SuppressLint("StaticFieldLeak")
    public static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    static {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // Runs each time a refresh layout needs its default header and sets that layout's
                // header trigger rate to 0.5.
                layout.setHeaderTriggerRate(0.5F);

                //指定为经典Header
                ClassicsHeader header = new ClassicsHeader(context);
                // A finish duration of 0 means the header adds no extra wait once a refresh
                // completes; the footer below is set up the same way.
                header.setFinishDuration(0);
                return header;
            }
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                //指定为经典Footer
                layout.setFooterTriggerRate(0.5F);
                ClassicsFooter footer = new ClassicsFooter(context);
                footer.setFinishDuration(0);
                return footer;
            }
        });
    }

    /**
     * Starts the SDKs only once the user has accepted the privacy agreement. The flag defaults to
     * false, so until it is set the whole method is a no-op and it must be called again after
     * agreement for any SDK to start.
     */
    public static void initSdks(Context context) {
        //判断是否同意隐私协议
        if (PreferenceStore.getInstance().getBoolean("app_protocol_agree", false)) {
            //初始化点播SDK
            VodSdk.init(context,
                    "YOUR_VOD_APP_ID",
                    "示例应用",
                    SdkCredentials.accessKey,
                    SdkCredentials.secretKey,
                    "china",
                    "assets:///license2/l-105378-ch-vod-a-522416.lic");
            // Analytics reads SensorsConfig.url, which setServerConfig fills earlier in onCreate.
            initSensorsData(context);
            //初始化Bugly异常上报
            CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", false);
            initExtensions(context);

            ThirdPartyInit.init(context);
        }
    }

    public static void initExtensions(Context context) {
    }

    /**
     * Builds the analytics options from the configured URL, with logging off and automatic channel
     * callback events on, then starts the shared analytics instance.
     */
    public static void initSensorsData(Context context) {
        final SAConfigOptions options = new SAConfigOptions(SensorsConfig.url)
                .setAutoTrackEventType(15)
                .enableLog(false)
                .enableAutoAddChannelCallbackEvent(true);
        SensorsDataAPI.startWithConfigOptions(context, options);
        // The install event is tracked inside try, so a failure only prints a stack trace and
        // initSdks still goes on to the crash reporter and the remaining SDK setup.
        try {
            SensorsDataAPI.sharedInstance().trackAppInstall();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Splits the channel string on underscores into channel, type and tag. For example
     * "store_2_promo" gives channel "store", type "2" and tag "promo", and "store" alone sets only
     * the channel. Parts after the third are ignored, and a null or empty string leaves all three
     * fields unchanged.
     */
    public final void loadChannelInfo() {
        // Depends on appContext, so onCreate assigns it before calling this method.
        String channel = ChannelReader.readChannel(appContext);
        if (!TextUtils.isEmpty(channel)) {
            String[] channels = channel.split("_");
            ChannelConfig.channel = channels[0];
            if (channels.length > 1) {
                ChannelConfig.channelType = channels[1];
            }
            if (channels.length > 2) {
                ChannelConfig.channelTag = channels[2];
            }
        }
    }

    public final void initLibraries() {
        // The footer's no-more-data text is a static field, so setting it here from a string
        // resource changes it for every footer created afterwards.
        ClassicsFooter.REFRESH_FOOTER_NOTHING = getString(R.string.footer_no_more_data);
        //各个组件的初始化
        AppInitializer.getInstance().init(this);
        //初始化autosize
        AutoSize.initCompatMultiProcess(this);
        AutoSize.checkAndInit(this);
        // Font scale is excluded from screen adaptation, and the ad SDK's stub activities are
        // listed so AutoSize leaves their layouts unadapted.
        AutoSizeConfig.getInstance().setExcludeFontScale(true)
                .getExternalAdaptManager()
                .addCancelAdaptOfActivity(Stub_Activity.class)
                .addCancelAdaptOfActivity(Stub_SingleTask_Activity.class)
                .addCancelAdaptOfActivity(Stub_SingleTask_Activity_T.class)
                .addCancelAdaptOfActivity(Stub_Standard_Activity.class)
                .addCancelAdaptOfActivity(Stub_Standard_Activity_T.class)
                .addCancelAdaptOfActivity(Stub_Standard_Landscape_Activity.class)
                .addCancelAdaptOfActivity(Stub_Standard_Portrait_Activity.class);
    }

    public final void initDialogAndStorage() {
        //dialogx初始化
        DialogX.init(this);
        // Dialogs render as views, without haptic feedback and with a light Material theme whose
        // pop tips are centered; onlyOnePopTip false lets several pop tips show at once.
        DialogX.implIMPLMode = DialogX.IMPL_MODE.VIEW;
        DialogX.useHaptic = false;
        DialogX.globalStyle = new MaterialStyle() {
            @Override
            public DialogXStyle.PopTipSettings popTipSettings() {
                return new DialogXStyle.PopTipSettings() {
                    @Override
                    public DialogXStyle.PopTipSettings.ALIGN align() {
                        return DialogXStyle.PopTipSettings.ALIGN.CENTER;
                    }
                };
            }
        };
        DialogX.globalTheme = DialogX.THEME.LIGHT;
        DialogX.onlyOnePopTip = false;
        //初始化mmkv
        MMKV.initialize(this, getFilesDir().getAbsolutePath() + "/mmkv");
    }


    /**
     * Writes fixed endpoints and ad identifiers into the global config classes. baseUrl takes the
     * system property when it is set and otherwise falls back to the default.
     */
    public final void setServerConfig() {
        // The system property "skits.server" points the app at another server, such as the backend
        // stand-in.
        AppConfig.baseUrl = System.getProperty("skits.server", "https://biz.example/");
        AppConfig.imgUrl = "https://img.example/";
        AdIdConstants.appId = "YOUR_AD_APP_ID";
        AdIdConstants.splashId = "YOUR_SPLASH_AD_ID";
        AdIdConstants.rewardId = "YOUR_REWARD_AD_ID";
        SensorsConfig.url = "https://datasink.example/sa?project=production";
    }



    @Override
    public void onCreate() {
        super.onCreate();
        // Order matters here: loadChannelInfo needs appContext, and initSdks must follow
        // setServerConfig because analytics reads the URL it writes.
        appContext = this;
        initDialogAndStorage();
        setServerConfig();
        initLibraries();
        loadChannelInfo();
        //初始化toast
        ToastUtils.init(this);
        initSdks(this);
    }

}
