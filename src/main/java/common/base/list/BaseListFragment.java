package common.base.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.selvevan.photorepair.R;

import app.common.adapter.base.BaseRecyclerAdapter;
import app.common.core.base.listener.OnItemClickListener;
import common.base.loader.ListLoader;
import module.common.base.core.fragment.BaseFragment;

/**
 * A tab with a title bar (in ly_bar) over a paged list. initList sets up the list and asks for the
 * first page; loadData asks the server for a page and answers listLoader.
 */
public abstract class BaseListFragment<T> extends BaseFragment implements OnItemClickListener<T> {
    public ListLoader<T> listLoader;

    @Override
    public View onCreateContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflateLayout(container, R.layout.fragment_base_list);
    }

    @SuppressWarnings("unchecked")
    public void initList() {
        BaseRecyclerAdapter<?, T> adapter = createAdapter();
        adapter.setOnItemClickListener(this);
        listLoader = new ListLoader<>(rootView.findViewById(R.id.base_recyclerview), adapter, new ListLoader.PageLoader() {
            @Override
            public void loadPage(int page) {
                loadData(page);
            }
        });
        listLoader.refresh();
    }

    public abstract void loadData(int page);

    public abstract BaseRecyclerAdapter createAdapter();

    @Override
    public void onItemClick(View view, T item, int position) {
    }
}
