/*
 * Drives the coin screen for a server account whose balance is set before login, waiting for its
 * three recharge cards. The first test checks the balance text, the second card's title and hot
 * badge, and the first card being selected at start. It then checks that clicking the second card
 * moves the radio mark, and that paying by WeChat ends with the failure toast and an unchanged
 * balance. The second test hands a successful PayResp to the WeChat pay entry screen and expects
 * the success toast.
 */
package com.selvevan.photorepair.ui.me.vip;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selvevan.photorepair.R;
import com.selvevan.photorepair.Stub;
import com.selvevan.photorepair.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The coin screen: balance, recharge cards, choosing one, and the pay's answers. */
@RunWith(RobolectricTestRunner.class)
public class PayListTest {

    /**
     * The balance is written on the server account before login, so the screen shows this value
     * when it loads.
     */
    private static PayListActivity open(String phone, int coins) {
        Stub.server().account(phone).coins = coins;
        Stub.login(phone);
        PayListActivity activity = Robolectric.buildActivity(PayListActivity.class).setup().get();
        // The screen counts as ready only once all three recharge cards are in the adapter.
        Stub.waitFor(() -> activity.mRecyclerview.getAdapter().getItemCount() == 3);
        return activity;
    }

    /**
     * Lays the list out at a fixed size before each lookup so that holders exist for the visible
     * positions.
     */
    private static VipAdapter.VipHolderView row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return (VipAdapter.VipHolderView) list.findViewHolderForAdapterPosition(position);
    }

    /**
     * Selection is read from the drawable resource the radio image was created from, radio_on or
     * radio_off.
     */
    private static int icon(VipAdapter.VipHolderView row) {
        return shadowOf(row.mImgSelect.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void chosenCardPaidWithoutWechatEndsUnpaid() {
        PayListActivity activity = open("13900000711", 35);
        assertEquals("35", activity.mTvCoin.getText().toString());
        RecyclerView list = activity.mRecyclerview;
        assertEquals("300金币", row(list, 1).mTvTitle.getText().toString());
        assertEquals(View.VISIBLE, row(list, 1).mTvHot.getVisibility());
        // The first card is selected before any click.
        assertEquals(R.mipmap.radio_on, icon(row(list, 0)));

        // Selection is single-choice: choosing row 1 turns row 0's mark off.
        row(list, 1).itemView.performClick();
        assertEquals(R.mipmap.radio_on, icon(row(list, 1)));
        assertEquals(R.mipmap.radio_off, icon(row(list, 0)));

        activity.mTvWechatPay.performClick();
        // The pay attempt ends in the failure toast, and the server balance stays at 35.
        Stub.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(35, Stub.account("13900000711").coins);
    }

    @Test
    public void paidAnswerFromWechatShowsSuccess() {
        PayListActivity activity = open("13900000712", 0);
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        // extData is set to the coin screen's simple class name, so the answer names the screen
        // that asked for the pay.
        resp.extData = PayListActivity.class.getSimpleName();
        Stub.wechatDelivers(WXPayEntryActivity.class, resp, "pay");
        // The toast is checked right after delivery, with no wait, so the success toast must
        // already be shown by then.
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
    }
}
