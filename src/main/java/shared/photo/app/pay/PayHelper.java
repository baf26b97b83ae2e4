package shared.photo.app.pay;

import android.content.Context;

import com.bainuo.doctor.common.base.BaseApplication;
import com.briletec.model.PayInfo;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;

import org.greenrobot.eventbus.EventBus;

import shared.photo.app.event.PayResultEvent;

/**
 * Starts a WeChat pay for an order. The answer comes back as a PayResultEvent carrying the tag:
 * from WXPayEntryActivity, or at once (unpaid) when WeChat can't be reached.
 */
public class PayHelper {
    public PayHelper(Context context) {
    }

    /**
     * payType 1 is WeChat pay, the only one; extra is unused by it.
     */
    public void startPay(PayInfo payInfo, Object extra, String tag, int payType) {
        PayReq req = new PayReq();
        req.appId = payInfo.getAppid();
        req.partnerId = payInfo.getPartnerid();
        req.prepayId = payInfo.getPrepayid();
        req.nonceStr = payInfo.getNoncestr();
        req.timeStamp = payInfo.getTimestamp();
        req.packageValue = payInfo.getPackageValue();
        req.sign = payInfo.getSign();
        // WeChat hands extData back in its answer, so WXPayEntryActivity can post the same tag.
        req.extData = tag;
        // Without the WeChat app the request is not sent, and the pay ends unpaid.
        if (!BaseApplication.getInstance().getWxApi().sendReq(req)) {
            EventBus.getDefault().post(new PayResultEvent(tag, BaseResp.ErrCode.ERR_COMM));
        }
    }
}
