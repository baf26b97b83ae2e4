package com.bainuo.doctor.common.widget;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.selvevan.photorepair.R;

/**
 * 标题栏 (layout common_title_bar): back on the left, title in the middle, an optional right text.
 * With no activity to close the back button is hidden (tabs of the main screen).
 */
public class TitleBar {
    public View rootView;
    public TextView mTvBack;
    public TextView mTvTitle;
    public TextView mTvRight;

    public TitleBar(View rootView, final Activity activity, View.OnClickListener rightListener) {
        this.rootView = rootView;
        mTvBack = rootView.findViewById(R.id.title_bar_back);
        mTvTitle = rootView.findViewById(R.id.title_bar_title);
        mTvRight = rootView.findViewById(R.id.title_bar_right);
        if (activity == null) {
            mTvBack.setVisibility(View.GONE);
        } else {
            mTvBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.finish();
                }
            });
        }
        mTvRight.setOnClickListener(rightListener);
    }

    public void setMainTitle(String title) {
        mTvTitle.setText(title);
    }

    /**
     * Shows the right text; an empty text hides it.
     */
    public void setMainTitleRightText(String text) {
        mTvRight.setText(text);
        mTvRight.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    public void setVisibility(int visibility) {
        rootView.setVisibility(visibility);
    }
}
