/*
 * Supplies a RecyclerView with a fixed count of ten rows. Each row is inflated from the item_pay
 * layout into a PayViewHolder. Butter Knife binds the holder's content, money and pay text views
 * in its constructor, so they are ready as soon as the holder exists.
 */
package com.selvevan.photorepair.ui.repair.adpter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvevan.photorepair.R;

import org.jetbrains.annotations.NotNull;

public class PayAdapter extends RecyclerView.Adapter {
    @Override
    @NonNull
    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the RecyclerView's layout
        // params while leaving attachment to the RecyclerView itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pay, parent, false);
        return new PayViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 10;
    }

    public class PayViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_tv_content)
        public TextView mTvContent;
        @BindView(R.id.item_tv_money)
        public TextView mTvMoney;
        @BindView(R.id.item_tv_pay)
        public TextView mTvPay;

        public PayViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            // Binding runs once per created holder, not per bind pass, so a recycled holder keeps
            // the same three view references.
            ButterKnife.bind(this, itemView);
        }
    }


}
