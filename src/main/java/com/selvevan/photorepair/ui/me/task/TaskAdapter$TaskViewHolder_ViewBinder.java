/*
 * Binder for the task row holder: bind builds a TaskViewHolderBinding from the holder, finder and
 * source and returns it as the Unbinder.
 */
package com.selvevan.photorepair.ui.me.task;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.task.binding.TaskViewHolderBinding;

final public class TaskAdapter$TaskViewHolder_ViewBinder implements ViewBinder<TaskAdapter.TaskViewHolder>
{
@Override
public Unbinder bind(Finder finder,TaskAdapter.TaskViewHolder target,Object source)
{ return new TaskViewHolderBinding<>(target, finder, source); }
}
