/*
 * Fills each row of a repair list from a RepairPhotoInfo. The original photo URL goes to a drawee
 * image, the type text to the title and the creation time to a date line. BaseRecyclerAdapter
 * calls convert for each row with its holder. A click on the row is forwarded to the inherited
 * listener, if one is set, with that row's item and position.
 */
package com.selvevan.photorepair.ui.repair.adpter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.TimeUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selvevan.photorepair.R;
import com.briletec.model.repair.RepairPhotoInfo;

import app.common.adapter.holder.BaseViewHolder;
import app.common.adapter.base.BaseRecyclerAdapter;

public class RepairListAdapter extends BaseRecyclerAdapter<RepairListAdapter.RepairListViewHolder, RepairPhotoInfo> {
    @Override
    public void convert(RepairListViewHolder holder, RepairPhotoInfo item, int position) {
        holder.imgAvatar.setImageURI(item.getOldUrl());
        holder.tvTitle.setText(item.getTypeText());
        // The creation time is read as epoch milliseconds and shown as year-month-day only, with
        // no time of day.
        holder.tvTime.setText(TimeUtils.millis2String(item.getCreateAt(), "yyyy-MM-dd"));

        // A fresh listener is set on every bind and replaces the one left by the holder's previous
        // item, so a recycled row reports its current item and position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is checked at click time, not bind time, so one set after binding
                // still receives clicks.
                if (listener != null) {
                    listener.onItemClick(v, item, position);
                }
            }
        });
    }

    public static class RepairListViewHolder extends BaseViewHolder {

        @BindView(R.id.img_avatar)
        public SimpleDraweeView imgAvatar;
        @BindView(R.id.tv_title)
        public TextView tvTitle;
        @BindView(R.id.tv_time)
        public TextView tvTime;

        /**
         * Names the row layout that holds the img_avatar, tv_title and tv_time views bound above.
         */
        @Override
        public int getLayoutId() {
            return R.layout.item_repair;
        }
    }
}
