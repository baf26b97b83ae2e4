/*
 * A confirmation dialog for a repair shows the user's coin balance and the coin price of the
 * chosen repair type, and greys out the repair button when the balance is too low. The caller sets
 * the repair type, and the dialog reads the user from UserManager in refreshView(). The first
 * refreshView() runs from onCreate(), after the views are bound. The repair click reads the cached
 * userInfo again and posts a RepairEmptyPlaceholder event on the default EventBus only when the
 * balance covers the price. The dialog does not dismiss itself after that post.
 */
package com.selvevan.photorepair.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selvevan.photorepair.R;
import com.selvevan.photorepair.ui.me.task.TaskListActivity;
import com.selvevan.photorepair.ui.me.vip.PayListActivity;
import com.briletec.model.UserInfo;
import com.briletec.model.coin.CoinRepairInfo;

import app.net.client.remote.data.UserManager;

import app.repair.ui.RepairEmptyPlaceholder;

import org.greenrobot.eventbus.EventBus;

/**
 * 修复确认弹框
 */
public class RepairConfirmDialog extends AlertDialog {
    @BindView(R.id.tv_pay)
    public TextView mTvPay;
    @BindView(R.id.tv_coin)
    public TextView mTvCoin;
    @BindView(R.id.tv_task)
    public TextView mTvTask;
    @BindView(R.id.tv_repari)
    public TextView mTvRepari;
    @BindView(R.id.tv_comsume_coin)
    public TextView mTvComsumeCoin;

    private UserInfo userInfo;
    private String repairType;

    public RepairConfirmDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
    }

    /**
     * The pay and task controls start their activities and leave the dialog open; only the clean
     * control dismisses it.
     */
    @OnClick({R.id.dialog_tv_clean, R.id.tv_pay, R.id.tv_repari, R.id.tv_task})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_pay:
                PayListActivity.start(getContext());
                break;
            case R.id.tv_task:
                TaskListActivity.start(getContext());
                break;
            case R.id.tv_repari:
                // userInfo is the value cached by the last refreshView(), so a balance or price
                // change shows here only after another refresh.
                if (userInfo == null) {
                    return;
                }
                CoinRepairInfo coinRepairInfo = userInfo.getUnitPrice();
                if (coinRepairInfo == null) {
                    return;
                }
                // The same price selection as refreshView(): the base unit price, replaced by a
                // per-type price for the three named type strings. A null or unknown repairType
                // keeps the base price.
                int unitPrice = coinRepairInfo.getUnitPrice();
                if ("CREASE_OLD_PHOTO".equals(repairType)) {
                    unitPrice = coinRepairInfo.getCreaseUnitPrice();
                } else if ("REALSR".equals(repairType)) {
                    unitPrice = coinRepairInfo.getRealsrUnitPrice();
                } else if ("DEOLDIFY".equals(repairType)) {
                    unitPrice = coinRepairInfo.getDeoldifyUnitPrice();
                }
                // With a balance of 5 and a price of 8, nothing is posted and the dialog stays
                // open, which matches the grey button drawn by refreshView().
                if (userInfo.getGoldBalance() >= unitPrice) {
                    EventBus.getDefault().post(new RepairEmptyPlaceholder());
                }
                break;
            case R.id.dialog_tv_clean:
                dismiss();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_repari_comfirm);
        // Binding must follow setContentView(), because refreshView() relies on the bound views
        // and skips drawing while mTvComsumeCoin is still null.
        ButterKnife.bind(this);
        refreshView();
    }

    /**
     * Only stores the type. Call it before the dialog is first shown, or call refreshView()
     * afterwards, because the price shown is worked out only in refreshView().
     */
    public void setRepairType(String repairType) {
        this.repairType = repairType;
    }

    public void refreshView() {
        // Reloads the user on every call. If the views are not bound yet, only this cached value
        // changes and the method returns.
        userInfo = UserManager.getInstance().getUserInfo();
        if (userInfo == null || mTvComsumeCoin == null) {
            return;
        }
        // The plain balance text and the blue background are reset first, so a refresh after the
        // balance has risen undoes an earlier grey state.
        mTvCoin.setText("你的金币余额:" + userInfo.getGoldBalance());
        mTvRepari.setBackgroundResource(R.drawable.bg_round_blue3);
        CoinRepairInfo coinRepairInfo = userInfo.getUnitPrice();
        if (coinRepairInfo == null) {
            return;
        }
        int unitPrice = coinRepairInfo.getUnitPrice();
        if ("CREASE_OLD_PHOTO".equals(repairType)) {
            unitPrice = coinRepairInfo.getCreaseUnitPrice();
        } else if ("REALSR".equals(repairType)) {
            unitPrice = coinRepairInfo.getRealsrUnitPrice();
        } else if ("DEOLDIFY".equals(repairType)) {
            unitPrice = coinRepairInfo.getDeoldifyUnitPrice();
        }
        // For example, repairType "DEOLDIFY" with a deoldify price of 3 shows "3".
        mTvComsumeCoin.setText(unitPrice + "");
        if (userInfo.getGoldBalance() < unitPrice) {
            // The coin_error string is formatted with the balance and parsed as HTML, and it
            // replaces the plain balance text set above.
            mTvCoin.setText(Html.fromHtml(getContext().getResources().getString(R.string.coin_error, userInfo.getGoldBalance())));
            mTvRepari.setBackgroundResource(R.drawable.btn_round_gray_bg_gray);
        }
    }

    public RepairConfirmDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, R.style.DialogStyle);
    }
}
