/*
 * Binder for TaskListActivity: bind builds a TaskListBinding from the activity, finder and source
 * and returns it as the Unbinder.
 */
package com.selvevan.photorepair.ui.me.task;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.task.binding.TaskListBinding;

final public class TaskListActivity_ViewBinder implements ViewBinder<TaskListActivity>
{
@Override
public Unbinder bind(Finder finder,TaskListActivity target,Object source)
{ return new TaskListBinding<>(target, finder, source); }
}
