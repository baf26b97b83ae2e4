/*
 * Binds a RepairDoingActivity by passing the target, the finder and the source object to a new
 * RepairDoingActivityUnbinder, which is returned as its Unbinder.
 */
package com.selvevan.photorepair.ui.repair.doing;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.repair.ui.doing.RepairDoingActivityUnbinder;

// Generated code from Butter Knife. Do not modify!
public final class RepairDoingActivity_ViewBinder implements ViewBinder<RepairDoingActivity> {
  @Override
  public Unbinder bind(Finder finder, RepairDoingActivity target, Object source) {
    return new RepairDoingActivityUnbinder<>(target, finder, source);
  }
}
