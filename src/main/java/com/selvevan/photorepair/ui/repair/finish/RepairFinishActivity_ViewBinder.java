/*
 * Binds a RepairFinishActivity by handing the target, the finder and the source object to a new
 * RepairFinishActivityUnbinder, which is returned as its Unbinder.
 */
package com.selvevan.photorepair.ui.repair.finish;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.repair.ui.finish.RepairFinishActivityUnbinder;

// Generated code from Butter Knife. Do not modify!
public final class RepairFinishActivity_ViewBinder implements ViewBinder<RepairFinishActivity> {
  @Override
  public Unbinder bind(Finder finder, RepairFinishActivity target, Object source) {
    return new RepairFinishActivityUnbinder<>(target, finder, source);
  }
}
