/*
 * Shows the user's cached gold balance and VIP expiry, lists recharge cards fetched from
 * OldPhotoApi and starts a payment for the card the user picked. onCreate sets the layout and
 * registers for EventBus. initView creates the API object and the adapter, starts the card request
 * and fills the balance views. The chosen row is tracked twice, highlighted in VipAdapter and
 * indexed by selectedPosition, and the pay button reads the index. The payment is handed to
 * PayHelper with this class's simple name as its tag, and the result comes back as a
 * PayResultEvent on the main thread, filtered by that tag.
 */
package com.selvevan.photorepair.ui.me.vip;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bainuo.doctor.common.base.BaseActivity;
import com.blankj.utilcode.util.TimeUtils;
import com.selvevan.photorepair.R;
import com.selvevan.photorepair.ui.me.coin.CoinRecordListActivity;
import com.briletec.model.PayInfo;
import com.briletec.model.RechargeCardInfo;
import com.briletec.model.UserInfo;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.net.base.core.http.ResponseCallback;
import app.common.core.base.listener.OnItemClickListener;
import app.net.api.OldPhotoApi;
import app.net.client.remote.data.UserManager;
import shared.photo.app.event.PayResultEvent;
import shared.photo.app.pay.PayHelper;

import java.util.ArrayList;
import java.util.List;

public class PayListActivity extends BaseActivity {
    @BindView(R.id.pay_tv_coin)
    public TextView mTvCoin;
    @BindView(R.id.pay_tv_vip_time)
    public TextView mTvVipTime;
    @BindView(R.id.pay_tv_wechat_pay)
    public TextView mTvWechatPay;
    @BindView(R.id.pay_recyclerview)
    public RecyclerView mRecyclerview;

    /**
     * Created in initView, so loadRechargeCards and pay must not run before initView has set it.
     */
    private OldPhotoApi payRepository;
    /**
     * The same list object is handed to VipAdapter, so refilling it in place is what lets
     * notifyDataSetChanged show new cards; assigning a new list here would leave the adapter
     * showing the old one.
     */
    private List<RechargeCardInfo> rechargeCards = new ArrayList<>();
    /**
     * Starts at 0 like the adapter's own selection, so the first card counts as chosen before any
     * tap.
     */
    private int selectedPosition = 0;
    private VipAdapter adapter;

    /**
     * 加载充值卡列表
     */
    private void loadRechargeCards() {
        // Both callbacks hide this loading view again, on failure and on success.
        showLoading();
        payRepository.getRechargeCardList(new ResponseCallback<List<RechargeCardInfo>>() {
            @Override
            public void onFailure(int code, String response, String msg) {
                hideLoading();
                showError(msg);
            }

            @Override
            public void onSuccess(List<RechargeCardInfo> data, String response, String msg) {
                hideLoading();
                // Clear and refill instead of reassigning, to keep the list shared with the
                // adapter.
                rechargeCards.clear();
                rechargeCards.addAll(data);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 创建充值订单并发起支付
     */
    private void pay(String id) {
        // The server creates an order for the card id; only a successful PayInfo goes on to
        // PayHelper.
        payRepository.rechargeFromApp(id, new ResponseCallback<PayInfo>() {
            @Override
            public void onFailure(int code, String response, String msg) {
                hideLoading();
                showToast(msg);
            }

            @Override
            public void onSuccess(PayInfo data, String response, String msg) {
                // A reply that arrives after the screen has begun closing is dropped, so no
                // payment starts from a dying activity.
                if (isFinishing()) {
                    return;
                }
                hideLoading();
                final PayHelper payHelper = new PayHelper(mContext);
                // The tag passed here is the same string onPayResult compares against, which is
                // how this screen recognises its own payment results.
                payHelper.startPay(data, null, PayListActivity.class.getSimpleName(), 1);
            }
        });
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, PayListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        setMainTitle("我的金币");
        // The right-hand title text opens the coin record list through onRightIconClickListener.
        getTitleBar().setMainTitleRightText("历史");
        payRepository = new OldPhotoApi();
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new VipAdapter(rechargeCards);
        mRecyclerview.setAdapter(adapter);
        loadRechargeCards();
        // Keeps selectedPosition in step with the adapter's highlight on each tap.
        adapter.setListener(new OnItemClickListener<RechargeCardInfo>() {
            @Override
            public void onItemClick(View view, RechargeCardInfo rechargeCardInfo, int position) {
                adapter.select(position);
                selectedPosition = position;
            }
        });
        // Reads only the user info already cached in UserManager; no request is made here.
        refreshUserInfo();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_pay_list);
        // Needed for onPayResult to receive PayResultEvent.
        registerEventBus();
    }

    @OnClick(R.id.pay_tv_wechat_pay)
    public void onClick() {
        // Stops taps before the cards have loaded: with an empty list, size 0, the default index 0
        // returns here.
        if (selectedPosition >= rechargeCards.size()) {
            return;
        }
        RechargeCardInfo cardInfo = rechargeCards.get(selectedPosition);
        // A card with no id cannot be ordered, so the tap is ignored.
        if (cardInfo == null || TextUtils.isEmpty(cardInfo.getId())) {
            return;
        }
        pay(cardInfo.getId());
    }

    @Override
    public void onRightIconClickListener(View rightView) {
        super.onRightIconClickListener(rightView);
        CoinRecordListActivity.start(mContext);
    }

    private void refreshUserInfo() {
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        if (userInfo != null) {
            mTvCoin.setText(userInfo.getGoldBalance() + "");
            // Hidden by default and shown only when an expiry is present, read as epoch
            // milliseconds and printed as a date such as 2024-01-31.
            mTvVipTime.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(userInfo.getExpired())) {
                mTvVipTime.setVisibility(View.VISIBLE);
                mTvVipTime.setText(TimeUtils.millis2String(Long.parseLong(userInfo.getExpired()), "yyyy-MM-dd"));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayResult(PayResultEvent info) {
        // Payment results started by other screens carry a different tag and are ignored.
        if (!PayListActivity.class.getSimpleName().equals(info.tag)) {
            return;
        }
        // A code of 0 means success; every other code shows the failure toast.
        if (info.code == 0) {
            showToast("支付成功");
        } else {
            showToast("支付失败");
        }
    }

}
