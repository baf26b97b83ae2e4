package com.bainuo.doctor.common.component.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bainuo.doctor.common.base.BaseActivity;
import com.selvevan.photorepair.R;

import app.base.common.core.list.loader.ItemLoader;
import app.common.core.base.listener.OnItemClickListener;
import common.base.loader.ListLoader;

/**
 * A screen with a title bar over a paged list: initTitle sets the title, createLoader gives the
 * rows, loadPage asks the server for a page and answers mListView.
 */
public abstract class SBActivity<T> extends BaseActivity implements OnItemClickListener<T> {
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
        ItemLoader<?, T> loader = createLoader();
        loader.setOnItemClickListener(this);
        mListView = new ListLoader<>((RecyclerView) findViewById(R.id.base_recyclerview), loader, new ListLoader.PageLoader() {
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

    public abstract ItemLoader createLoader();

    @Override
    public void onItemClick(View view, T item, int position) {
    }
}
