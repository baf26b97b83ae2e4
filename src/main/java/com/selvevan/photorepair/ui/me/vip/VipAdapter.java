/*
 * RecyclerView adapter that draws recharge cards as single-choice rows with a radio icon and a
 * highlighted background. The highlighted row is selectedPosition, which changes only through
 * select, and select rebinds every row. A tap does not change the selection itself: it calls the
 * listener with the item and position, and the listener decides whether to call select.
 */
package com.selvevan.photorepair.ui.me.vip;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvevan.photorepair.R;
import com.briletec.model.RechargeCardInfo;

import app.common.core.base.listener.OnItemClickListener;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class VipAdapter extends RecyclerView.Adapter {

    /**
     * Kept as given and not copied, so changes the caller makes to the list appear after a notify
     * call.
     */
    private List<RechargeCardInfo> items;
    private int selectedPosition = 0;
    private OnItemClickListener<RechargeCardInfo> listener;

    public VipAdapter(List<RechargeCardInfo> items) {
        this.items = items;
    }

    /**
     * Rebinds every row so the old row loses its highlight and the new one gains it.
     */
    public void select(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    public void setListener(OnItemClickListener<RechargeCardInfo> listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder holder, final int position) {
        VipHolderView vipHolder = (VipHolderView) holder;
        // Reset to the unselected look first because holders are reused; without the reset a
        // recycled row could keep an earlier highlight.
        vipHolder.mLyContent.setBackgroundResource(R.drawable.btn_round_gray_bg5);
        vipHolder.mImgSelect.setImageResource(R.mipmap.radio_off);
        if (this.selectedPosition == position) {
            vipHolder.mImgSelect.setImageResource(R.mipmap.radio_on);
            vipHolder.mLyContent.setBackgroundResource(R.drawable.btn_round_gree_bg);
        }
        final RechargeCardInfo item = items.get(position);
        vipHolder.mTvTitle.setText(item.getName());
        vipHolder.mTvContent.setText(item.getDescription());
        vipHolder.mTvHot.setVisibility(item.isHot() ? View.VISIBLE : View.GONE);
        // The click handler captures the item and position from this bind, and each rebind
        // replaces it.
        vipHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps do nothing.
                if (listener != null) {
                    listener.onItemClick(v, item, position);
                }
            }
        });
    }

    @NonNull
    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vip, parent, false);
        return new VipHolderView(view);
    }

    public class VipHolderView extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        public TextView mTvTitle;

        @BindView(R.id.tv_content)
        public TextView mTvContent;

        @BindView(R.id.tv_hot)
        public TextView mTvHot;

        @BindView(R.id.img_select)
        public ImageView mImgSelect;

        @BindView(R.id.ly_content)
        public LinearLayout mLyContent;

        public VipHolderView(@NonNull @NotNull View itemView) {
            super(itemView);
            // Fills the annotated fields from views inside this row.
            ButterKnife.bind(this, itemView);
        }
    }
}
