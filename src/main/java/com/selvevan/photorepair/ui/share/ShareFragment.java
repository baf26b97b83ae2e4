/*
 * Shows a bottom-sheet dialog that lets the user share a ShareInfo to one of two WeChat targets or
 * cancel. newInstance packs the ShareInfo into the fragment arguments, and onCreate reads it back
 * into shareInfo. onCreateDialog builds the sheet, binds the clickable views and captures the
 * BottomSheetBehavior, then onStart expands the sheet. Clicks go through onClick, which dismisses
 * the sheet and hands either the bitmap or the whole ShareInfo to ShareUtils. A separate
 * ShareDialog is created along with the sheet and is only shown or hidden through showDialog and
 * dismissDialog.
 */
package com.selvevan.photorepair.ui.share;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.selvevan.photorepair.R;
import com.briletec.model.ShareInfo;

import f.c.a.a.k.ShareDialog;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import app.photo.main.util.ShareUtils;

public class ShareFragment extends BottomSheetDialogFragment {
    public  static final String TAG = ShareFragment.class.getSimpleName();
    @BindView(R.id.share_ly)
    public LinearLayout mlyContent;
    @BindView(R.id.share_ly_content)
    public LinearLayout mLyShareContent;

    private BottomSheetBehavior behavior;
    private Unbinder unbinder;
    private ShareDialog shareDialog;
    private ShareInfo shareInfo;

    /**
     * Build the fragment through this factory rather than the constructor, because onCreate reads
     * the "share_info" argument unconditionally. Arguments set here are also the ones the system
     * hands back when it recreates the fragment.
     */
    public static ShareFragment newInstance(ShareInfo shareInfo) {
        ShareFragment fragment = new ShareFragment();
        Bundle args = new Bundle();
        args.putSerializable("share_info", shareInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @OnClick({R.id.dialog_course_share_wx, R.id.dialog_course_share_wx_circle, R.id.share_tv_cancel})
    public void onClick(View v) {
        // The two share branches differ only in the boolean passed to ShareUtils: true for
        // dialog_course_share_wx, false for the circle button. In all three branches dismiss() runs
        // first, and only when getFragmentManager() and its getFragments() are non-null.
        if (v.getId() == R.id.dialog_course_share_wx) {
            // 微信
            if (getFragmentManager() != null
                    && getFragmentManager().getFragments() != null) {
                dismiss();
            }
            // Any exception thrown by ShareUtils is caught and only printed, so the click handler
            // returns normally. By this point the sheet has already been dismissed.
            try {
                if (shareInfo.isShareImage())
                    ShareUtils.shareImage(shareInfo.getShareBitmap(),true);
                else
                    ShareUtils.shareWechat(shareInfo,true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (v.getId() == R.id.dialog_course_share_wx_circle) {
            // 微信朋友圈
            if (getFragmentManager() != null
                    && getFragmentManager().getFragments() != null) {
                dismiss();
            }
            try {
                if (shareInfo.isShareImage())
                    ShareUtils.shareImage(shareInfo.getShareBitmap(),false);
                else
                    ShareUtils.shareWechat(shareInfo,false);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }else if (v.getId() == R.id.share_tv_cancel) {
            //取消分享
            if (getFragmentManager() != null
                    && getFragmentManager().getFragments() != null) {
                dismiss();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(-1, R.style.BottomDialog);
        // The cast expects the object that newInstance stored under the same key, so this line
        // requires the arguments Bundle set by newInstance.
        this.shareInfo= (ShareInfo) getArguments().getSerializable("share_info");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder = null;

    }

    @Override
    public void onStart() {
        super.onStart();
        // behavior is assigned in onCreateDialog(), so this depends on onCreateDialog() having run before onStart.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        dialog.getWindow().setWindowAnimations(R.style.BottommToTopAnim);
        dialog.setCanceledOnTouchOutside(true);
        // The layout is inflated without a parent and bound before setContentView, so the
        // @BindView fields and the @OnClick handler are ready when the dialog first shows.
        View view = View.inflate(getContext(), R.layout.dialog_course_share, null);
        unbinder = ButterKnife.bind(this, view);
        dialog.setContentView(view);
        this.shareDialog = new ShareDialog(getContext());

        // view.getParent() is the sheet container only after setContentView has placed the view,
        // so this lookup has to follow that call.
        behavior = BottomSheetBehavior.from((View) view.getParent());
        return dialog;
    }

    /**
     * Like onStart, this dereferences behavior, so it may only be called after onCreateDialog has
     * run.
     */
    public void hideSheet(View view) {
        behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    public void dismissDialog() {
        // Together with the matching check in showDialog, the isShowing guard makes repeated show
        // or dismiss calls do nothing.
        if (shareDialog != null && shareDialog.isShowing()) {
            shareDialog.dismiss();
        }
    }

    public void showDialog() {
        if (shareDialog != null && !shareDialog.isShowing()) {
            shareDialog.show();
        }
    }

}
