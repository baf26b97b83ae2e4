/*
 * A dialog shows a RecyclerView filled by a PayAdapter and has one control that dismisses it.
 * onCreate() sets the layout and sizes the window to 90% of the screen width and 80% of its
 * height. It then binds the views and sets up the list. Binding must come after setContentView(),
 * and initRecyclerView() needs the bound mRecyClerview.
 */
package com.selvevan.photorepair.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selvevan.photorepair.R;
import com.selvevan.photorepair.ui.repair.adpter.PayAdapter;

/**
 * 修复支付弹框
 */
public class RepairPayDialog extends AlertDialog {
    @BindView(R.id.recyclerview)
    public RecyclerView mRecyClerview;

    public RepairPayDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
    }

    private void initRecyclerView() {
        // A vertical LinearLayoutManager is set with a fresh PayAdapter. This runs only from
        // onCreate(), after binding.
        mRecyClerview.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyClerview.setAdapter(new PayAdapter());
    }

    @OnClick({R.id.dialog_tv_clean})
    public void onClick() {
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_repari_pay);
        Window dialogWindow = getWindow();

        int width = getContext().getResources().getDisplayMetrics().widthPixels;//屏幕宽度
        int height = getContext().getResources().getDisplayMetrics().heightPixels;//屏幕高度
        // Sizes come from the display metrics, truncated to int. A 1080 by 1920 screen gives a 972
        // by 1536 window.
        dialogWindow.setLayout((int) (0.9* width), (int) (0.8*height));

        ButterKnife.bind(this);
        initRecyclerView();
    }

    public RepairPayDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, R.style.DialogStyle);
    }
}
