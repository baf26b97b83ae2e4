/*
 * Shows the user's repair records as a paged list built on BaseListFragment. initView pads the app
 * bar, registers with EventBus and creates the OldPhotoApi client before calling initList, and
 * loadData dereferences that client. loadData fetches one page and reports success or failure to
 * the inherited listLoader. Two EventBus events reload the list while user info is present, and
 * tapping a finished record opens its result screen.
 */
package app.repair.ui;

import android.view.View;

import com.selvevan.photorepair.R;
import com.google.android.material.appbar.AppBarLayout;
import com.selvevan.photorepair.ui.repair.adpter.RepairListAdapter;
import com.selvevan.photorepair.ui.repair.finish.RepairFinishActivity;
import com.briletec.model.ListResponse;
import com.briletec.model.repair.RepairPhotoInfo;
import com.briletec.model.repair.RepairStateEnum;

import app.binding.EmptyBinding;
import app.net.api.OldPhotoApi;
import app.net.client.remote.data.UserManager;

import app.common.adapter.base.BaseRecyclerAdapter;
import common.base.list.BaseListFragment;
import common.base.loader.ListLoader;
import app.net.base.core.http.ResponseCallback;
import app.common.core.base.util.ScreenUtils;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

public class RepairListFragment extends BaseListFragment<RepairPhotoInfo> {
    private OldPhotoApi api;
    private AppBarLayout appBar;


    public static RepairListFragment newInstance() {
        return new RepairListFragment();
    }

    @Override
    public void initView() {
        appBar = rootView.findViewById(R.id.ly_bar);
        // 45 - 20 = 25dp of top padding, converted to pixels by ScreenUtils.dip2px.
        int padding = ScreenUtils.dip2px(getContext(), 45f - 20f);
        appBar.setPadding(0, padding, 0, 0);
        // Registered here and unregistered in onDestroyView; both event handlers depend on this
        // registration.
        EventBus.getDefault().register(this);
        api = new OldPhotoApi();
        getTitleBar().setMainTitle("修复记录");
        initList();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSessionEvent(final EmptyBinding event) {
        // Refreshes only when UserManager holds user info. With none, the event is ignored and the
        // list keeps its current contents.
        if (UserManager.getInstance().getUserInfo() != null) {
            listLoader.refresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRepairRefreshEvent(final RepairRefreshEvent event) {
        if (UserManager.getInstance().getUserInfo() != null) {
            listLoader.refresh();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onItemClick(View view, RepairPhotoInfo info, int position) {
        super.onItemClick(view, info, position);
        // Calling equals on the enum name means a null status gives false instead of throwing. Any
        // status other than FINISH gets only the base handling.
        if (RepairStateEnum.FINISH.name().equals(info.getStatus())) {
            RepairFinishActivity.launch(getContext(), info);
        }
    }

    public static ListLoader getListLoaderForUpdate(RepairListFragment ref) {
        return ref.listLoader;
    }

    public static ListLoader getListLoaderForError(RepairListFragment ref) {
        return ref.listLoader;
    }

    @Override
    public void loadData(final int page) {
        api.getRepairRecordPage(page, new ResponseCallback<ListResponse<RepairPhotoInfo>>() {
            @Override
            public void onFailure(int code, String response, String msg) {
                // Every failure code except 500218 reports msg to the loader. For 500218 the
                // loader gets neither loadFailed nor loadSuccess.
                if (500218 != code) {
                    getListLoaderForError(RepairListFragment.this).loadFailed(msg);
                }
            }

            @Override
            public void onSuccess(ListResponse<RepairPhotoInfo> data, String msg, String code) {
                // The third argument is the inverse of isLast: a final page passes false, and any
                // earlier page passes true.
                getListLoaderForUpdate(RepairListFragment.this).loadSuccess(page, data.getContent(), !data.isLast());
            }
        });
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        return new RepairListAdapter();
    }
}
