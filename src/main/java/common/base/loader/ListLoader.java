package common.base.loader;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.adapter.base.BaseRecyclerAdapter;
import app.common.utils.ToastUtils;

import java.util.List;

/**
 * Paged list: refresh asks for page 1, the next page is asked for when the last row comes into
 * view while the previous answer said more pages remain. The owner answers each request with
 * loadSuccess or loadFailed.
 */
public class ListLoader<T> {
    public static final int FIRST_PAGE = 1;

    public interface PageLoader {
        void loadPage(int page);
    }

    private final RecyclerView recyclerView;
    private final BaseRecyclerAdapter<?, T> adapter;
    private final PageLoader pageLoader;
    private int page;
    private boolean hasMore;
    private boolean loading;

    public ListLoader(RecyclerView recyclerView, BaseRecyclerAdapter<?, T> adapter, PageLoader pageLoader) {
        this.recyclerView = recyclerView;
        this.adapter = adapter;
        this.pageLoader = pageLoader;
        final LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                if (layoutManager.findLastVisibleItemPosition() >= ListLoader.this.adapter.getItemCount() - 1) {
                    loadMore();
                }
            }
        });
    }

    public void refresh() {
        loading = true;
        pageLoader.loadPage(FIRST_PAGE);
    }

    public void loadMore() {
        if (loading || !hasMore) {
            return;
        }
        loading = true;
        pageLoader.loadPage(page + 1);
    }

    /**
     * Page 1 replaces the rows and shows the top of the list, a later page is added below them.
     */
    public void loadSuccess(int page, List<T> list, boolean hasMore) {
        loading = false;
        this.page = page;
        this.hasMore = hasMore;
        if (page == FIRST_PAGE) {
            adapter.setData(list);
            recyclerView.scrollToPosition(0);
        } else {
            adapter.addData(list);
        }
    }

    public void loadFailed(String msg) {
        loading = false;
        ToastUtils.show(msg);
    }
}
