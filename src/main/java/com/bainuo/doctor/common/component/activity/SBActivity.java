package com.bainuo.doctor.common.component.activity;

import android.os.Bundle;

import com.bainuo.doctor.common.base.BaseActivity;
import com.selvevan.photorepair.R;

import app.common.adapter.base.BaseRecyclerAdapter;
import common.base.loader.ListLoader;

/**
 * A screen with a title bar over a paged list: initTitle sets the title, createLoader gives the
 * rows, loadPage asks the server for a page and answers mListView.
 */
public abstract class SBActivity<T> extends BaseActivity {
    public ListLoader<T> mListView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.layout_base_list);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void initView() {
        initTitle();
        BaseRecyclerAdapter<?, T> adapter = createLoader();
        mListView = new ListLoader<>(findViewById(R.id.base_recyclerview), adapter, new ListLoader.PageLoader() {
            @Override
            public void loadPage(int page) {
                SBActivity.this.loadPage(page);
            }
        });
        mListView.refresh();
    }

    public void initTitle() {
    }

    public abstract void loadPage(int page);

    public abstract BaseRecyclerAdapter createLoader();
}
