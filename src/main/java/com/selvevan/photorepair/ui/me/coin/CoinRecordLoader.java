/*
 * Draws each coin record row. The holder binds three text views from item_coin_record, and convert
 * fills them with the title, the time formatted as yyyy-MM-dd HH:mm and a signed, coloured coin
 * amount.
 */
package com.selvevan.photorepair.ui.me.coin;

import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.TimeUtils;
import com.selvevan.photorepair.R;
import com.briletec.model.coin.CoinRecordInfo;

import app.common.adapter.base.BaseRecyclerAdapter;
import app.common.adapter.holder.BaseViewHolder;

public class CoinRecordLoader extends BaseRecyclerAdapter<CoinRecordLoader.CoinRecordViewHolder, CoinRecordInfo> {
    @Override
    public void convert(CoinRecordViewHolder holder, CoinRecordInfo record, int position) {
        holder.tvTitle.setText(record.getTitle());
        holder.tvTime.setText(TimeUtils.millis2String(record.getCreateAt(), "yyyy-MM-dd HH:mm"));
        // The plus sign and dark colour are reset on every bind, so a recycled holder that last
        // showed an outgoing record does not keep its minus sign or red.
        holder.tvCoin.setText("+" + record.getGold());
        holder.tvCoin.setTextColor(holder.itemView.getResources().getColor(R.color.common_font_dark_black));
        // Only the exact string "OUT" marks a spend, and a null or any other type keeps the plus
        // form. For example, gold 30 with OUT shows "-30" in red.
        if ("OUT".equals(record.getIncomeType())) {
            holder.tvCoin.setText("-" + record.getGold());
            holder.tvCoin.setTextColor(holder.itemView.getResources().getColor(R.color.common_bg_brght_red));
        }
    }

    public static class CoinRecordViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_title)
        public TextView tvTitle;
        @BindView(R.id.tv_time)
        public TextView tvTime;
        @BindView(R.id.tv_coin)
        public TextView tvCoin;

        @Override
        public int getLayoutId() {
            return R.layout.item_coin_record;
        }
    }
}
