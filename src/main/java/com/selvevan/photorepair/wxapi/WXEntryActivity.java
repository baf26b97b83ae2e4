package com.selvevan.photorepair.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.selvevan.photorepair.BdApplication;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import app.binding.TextPair;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信回调: WeChat's auth answer goes out on EventBus as a TextPair whose first is the auth code
 * (errCode 0) or else the errCode ("-2" = cancelled).
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BdApplication.getInstance().getWxApi().handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp) {
            TextPair pair = new TextPair();
            pair.first = resp.errCode == BaseResp.ErrCode.ERR_OK ? ((SendAuth.Resp) resp).code : String.valueOf(resp.errCode);
            EventBus.getDefault().post(pair);
        }
    }
}
