package com.selvevan.photorepair.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.bainuo.doctor.common.base.BaseApplication;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

import shared.photo.app.event.PayResultEvent;

/**
 * 微信支付回调: WeChat's pay answer goes out on EventBus as a PayResultEvent with the tag given
 * to PayHelper (extData) and WeChat's errCode (0 = paid).
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseApplication.getInstance().getWxApi().handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof PayResp) {
            EventBus.getDefault().post(new PayResultEvent(((PayResp) resp).extData, resp.errCode));
        }
    }
}
