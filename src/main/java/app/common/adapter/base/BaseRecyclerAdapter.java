package app.common.adapter.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.common.adapter.holder.BaseViewHolder;
import app.common.core.base.listener.OnItemClickListener;

import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

/**
 * List adapter whose rows are holders of the type named first in the subclass's type arguments:
 * made with their no-arg constructor, inflated from getLayoutId and bound with ButterKnife.
 */
public abstract class BaseRecyclerAdapter<VH extends BaseViewHolder, T> extends RecyclerView.Adapter<BaseRecyclerAdapter.Holder> {
    public List<T> data = new ArrayList<>();
    public OnItemClickListener<T> listener;

    public abstract void convert(VH holder, T item, int position);

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.listener = listener;
    }

    public void setData(List<T> list) {
        data.clear();
        addData(list);
    }

    public void addData(List<T> list) {
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        VH vh;
        try {
            Class<VH> cls = (Class<VH>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            vh = cls.newInstance();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(vh.getLayoutId(), parent, false);
        vh.attach(view);
        ButterKnife.bind(vh, view);
        return new Holder(view, vh);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        convert((VH) holder.holder, data.get(position), position);
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final BaseViewHolder holder;

        public Holder(View itemView, BaseViewHolder holder) {
            super(itemView);
            this.holder = holder;
        }
    }
}
