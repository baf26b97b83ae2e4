/*
 * Renders TaskInfo rows in a RecyclerView, each with an icon, title, description and action
 * button. The list is held by reference, so the owner changes it in place and then calls
 * notifyDataSetChanged. Binding styles the button by finish status. Taps go to an optional
 * listener, and only for tasks not yet finished.
 */
package com.selvevan.photorepair.ui.me.task;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selvevan.photorepair.R;
import com.briletec.model.TaskInfo;

import app.common.core.base.listener.OnItemClickListener;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class TaskAdapter extends RecyclerView.Adapter {

  /**
   * Shared with the owning activity, not copied; it must be non-null because getItemCount calls
   * size on it.
   */
  private List<TaskInfo> tasks;
  private OnItemClickListener<TaskInfo> itemClickListener;

  public void setItemClickListener(OnItemClickListener<TaskInfo> itemClickListener) {
    this.itemClickListener = itemClickListener;
  }

  public TaskAdapter(List<TaskInfo> tasks) {
    this.tasks = tasks;
  }

  @Override public int getItemCount() {
    return tasks.size();
  }

  @Override public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
    TaskViewHolder taskViewHolder = (TaskViewHolder) holder;
    TaskInfo task = tasks.get(position);
    taskViewHolder.mImgIcon.setImageURI(task.getIcon());
    taskViewHolder.mTvDesc.setText(task.getDescription());
    taskViewHolder.mTvTitle.setText(task.getTypeStr());
    taskViewHolder.mTvConfirm.setText(task.getButtonName());
    // The unfinished style is applied on every bind, before the finished check, because a recycled
    // holder may still carry the finished style from an earlier row.
    taskViewHolder.mTvConfirm.setBackgroundResource(R.drawable.bg_round_blue3);
    taskViewHolder.mTvConfirm.setTextColor(taskViewHolder.itemView.getResources().getColor(R.color.white));
    // A finishStatus of 1 marks the task as done. Status 0 keeps white text on bg_round_blue3;
    // status 1 switches to dark text on bg_round_blue.
    if (task.getFinishStatus() == 1) {
      taskViewHolder.mTvConfirm.setTextColor(taskViewHolder.itemView.getResources().getColor(R.color.common_font_dark_black));
      taskViewHolder.mTvConfirm.setBackgroundResource(R.drawable.bg_round_blue);
    }
    taskViewHolder.mTvConfirm.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Finished tasks ignore taps, and with no listener set a tap does nothing. The position
        // passed is the one captured in this bind call.
        if (itemClickListener != null && task.getFinishStatus() != 1) {
          itemClickListener.onItemClick(v, task, position);
        }
      }
    });
  }

  @NotNull @Override public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
    View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task, parent, false);
    return new TaskViewHolder(itemView);
  }

  /**
   * Inner holder whose fields are filled by ButterKnife.bind in its constructor, so they can be
   * used as soon as the holder exists.
   */
  public class TaskViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.item_task_img_icon) public SimpleDraweeView mImgIcon;
    @BindView(R.id.item_task_tv_title) public TextView mTvTitle;
    @BindView(R.id.tv_desc) public TextView mTvDesc;
    @BindView(R.id.tv_confirm) public TextView mTvConfirm;

    public TaskViewHolder(@NotNull View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
