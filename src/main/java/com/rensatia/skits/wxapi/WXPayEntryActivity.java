/*
 * Receives WeChat payment results, which the WeChat SDK delivers by launching this activity.
 * onCreate and onNewIntent both pass the intent to wxApi.handleIntent, which calls back onResp. A
 * pay response records a status in payRequest and is posted on the event bus under "wx_pay" with
 * the raw response. The activity then finishes.
 */
package com.rensatia.skits.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import bus.EventBus;
import bus.EventMessage;

import com.rensatia.skits.model.request.PayNotifyRequest;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {


    public IWXAPI wxApi;

    public final PayNotifyRequest payRequest = new PayNotifyRequest();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The final true asks the SDK to check the calling app's signature.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        PushAutoTrackHelper.onNewIntent(this, intent);
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent calls return this newest delivery
        // rather than the one from onCreate.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // Only pay responses set a status: errCode 0 gives "1", and any nonzero code gives "2".
        // Receivers get the raw response, not payRequest.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            //支付结果通知
            if (resp.errCode == 0)
                payRequest.status = "1";
            else
                payRequest.status = "2";
            //发送支付结果事件
            EventBus.getInstance().post(new EventMessage("wx_pay", resp));
        }
        // Runs for every response type, so the activity closes even when a response is not a
        // payment.
        this.finish();
    }
}
