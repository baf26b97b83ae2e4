/*
 * A bottom sheet offers ways to pick an image and reports the user's choice as an int code through
 * an ActionCallback. newInstance() stores the type in the arguments, and onCreate() reads it back
 * and applies the BottomDialog style. onCreateDialog() then inflates the layout, binds its views,
 * keeps the Unbinder and calls updateView(), so views exist only from that point on. onDestroy()
 * releases the binding.
 */
package com.selvevan.photorepair.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.selvevan.photorepair.R;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import dialog.ActionCallback;

/**
 * The two type constants are also the codes passed to the callback for the camera and album
 * choices.
 */
public class SelectFileDialog extends BottomSheetDialogFragment {
    public static final int TYPE_CAMERA=1;
    public static final int TYPE_ALBUM=2;

    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.dsfv_paizhao)
    public TextView mTvPaizhao;
    private static final String ARG_TYPE = "type";
    private ActionCallback callback;
    /**
     * Stays 0 when no arguments were set, and updateView() leaves the layout unchanged for 0.
     */
    private int type;
    private Unbinder unbinder;
    private BottomSheetBehavior behavior;


    /**
     * The type goes into the fragment arguments rather than a field, so the framework keeps it
     * when it recreates the fragment.
     */
    public static SelectFileDialog newInstance(int type) {
        SelectFileDialog fragment = new SelectFileDialog();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only TYPE_ALBUM changes anything: it retitles the sheet and hides the camera option. Any
     * other type keeps the inflated layout.
     */
    private void updateView() {
        if(type==TYPE_ALBUM){
            mTvTitle.setText("选择图片");
            mTvPaizhao.setVisibility(View.GONE);
        }
    }



    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    /**
     * The callback is held only in this field and is not put in the arguments.
     */
    public void setCallback(ActionCallback callback) {
        this.callback = callback;
    }

    /**
     * Reported codes are 1 camera, 2 album, 3 file, 4 cancel. 1 and 2 equal TYPE_CAMERA and
     * TYPE_ALBUM. Without a callback every choice is ignored. Only cancel also calls dismiss().
     */
    @OnClick({R.id.dsfv_paizhao, R.id.dsfv_wenjian, R.id.dsfv_xiangche, R.id.dsfv_quxiao})
    public void clickView(final View view) {
        switch (view.getId()) {
            case R.id.dsfv_quxiao:
                if (callback != null) {
                    callback.onResult(4, null);
                }
                dismiss();
                break;
            case R.id.dsfv_xiangche:
                if (callback != null) {
                    callback.onResult(TYPE_ALBUM, null);
                }
                break;
            case R.id.dsfv_paizhao:
                if (callback != null) {
                    callback.onResult(TYPE_CAMERA, null);
                }
                break;
            case R.id.dsfv_wenjian:
                if (callback != null) {
                    callback.onResult(3, null);
                }
                break;

        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置该DialogFragment的显示样式
        setStyle(-1, R.style.BottomDialog);
        // Without arguments, type keeps its default of 0.
        Bundle arg=getArguments();
        if(arg!=null){
            type=arg.getInt(ARG_TYPE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinds the views bound in onCreateDialog() and clears the reference.
        if (unbinder != null) {
            unbinder.unbind();
        }
        unbinder = null;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The cast assumes the superclass returns a BottomSheetDialog.
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // The bottom-to-top window animation is set on the dialog's window.
        dialog.getWindow().setWindowAnimations(R.style.BottommToTopAnim);
        // 设置点击dialog外部任意区域关闭dialog
        dialog.setCanceledOnTouchOutside(true);
        View view = View.inflate(getContext(), R.layout.dialog_select_file_view,null);
        // The view is bound with this fragment as the target. The returned Unbinder is kept for
        // onDestroy().
        unbinder = ButterKnife.bind(this, view);
        dialog.setContentView(view);

        // The parent exists only after setContentView(), because the bottom sheet dialog places
        // the content inside its own sheet container. The behavior is taken from that container.
        behavior = BottomSheetBehavior.from((View) view.getParent());

        // This must run after binding, since it writes to mTvTitle and mTvPaizhao.
        updateView();
        return dialog;
    }



}
