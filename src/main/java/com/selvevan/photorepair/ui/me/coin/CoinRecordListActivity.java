/*
 * Shows coin records as a paged list. The base list screen asks loadPage for each page number, the
 * page is fetched through OldPhotoApi and handed back to mListView, and the adapter from
 * createLoader draws each row.
 */
package com.selvevan.photorepair.ui.me.coin;

import android.content.Context;
import android.content.Intent;

import com.bainuo.doctor.common.component.activity.SBActivity;
import com.briletec.model.ListResponse;
import com.briletec.model.coin.CoinRecordInfo;

import app.common.adapter.base.BaseRecyclerAdapter;
import app.net.base.core.http.ResponseCallback;
import app.net.api.OldPhotoApi;

/**
 * <b>功能描述：</b>金币记录  <br>
 */

public class CoinRecordListActivity extends SBActivity<CoinRecordInfo> {
    public static void start(Context context) {
        context.startActivity(new Intent(context, CoinRecordListActivity.class));
    }

    private OldPhotoApi api;

    @Override
    public void initTitle() {
        setToolbarTitle("金币记录");
    }

    /**
     * The API client is built at construction, so it is set before any lifecycle callback can
     * reach loadPage.
     */
    public CoinRecordListActivity() {
        api = new OldPhotoApi();
    }

    @Override
    public void loadPage(final int page) {
        api.getGoldRecordPage(page, new ResponseCallback<ListResponse<CoinRecordInfo>>() {
            @Override
            public void onFailure(int status, String response, String message) {
                mListView.loadFailed(message);
            }

            @Override
            public void onSuccess(ListResponse<CoinRecordInfo> result, String msg, String code) {
                // The third argument tells the list whether more pages follow: a response marked
                // last passes false, which ends paging after this page.
                mListView.loadSuccess(page, result.getContent(), !result.isLast());
            }
        });
    }

    @Override
    public BaseRecyclerAdapter createLoader() {
        return new CoinRecordLoader();
    }
}
