/*
 * ButterKnife binder for RepairFristActivity that hands the target, finder and source to
 * RepairFirstBinding, which returns the Unbinder.
 */
package com.selvevan.photorepair.ui.repair;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.repair.ui.RepairFirstBinding;

public final class RepairFristActivity_ViewBinder implements ViewBinder<RepairFristActivity> {
  @Override
  public Unbinder bind(Finder finder, RepairFristActivity target, Object source) {
    return new RepairFirstBinding<>(target, finder, source);
  }
}
