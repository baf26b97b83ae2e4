/*
 * Finds the required RecyclerView in source and stores it in the TaskListActivity's mRecyclerview
 * field. unbind nulls that field and then activity, so calling unbind twice throws
 * IllegalStateException.
 */
package app.task.binding;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.selvevan.photorepair.R;
import com.selvevan.photorepair.ui.me.task.TaskListActivity;

import butterknife.internal.Finder;

public class TaskListBinding<T extends TaskListActivity> implements Unbinder {
  public T activity;

  public TaskListBinding(T target, Finder finder, Object source) {
    activity = target;

    target.mRecyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mRecyclerview = null;

    activity = null;
  }
}
