/*
 * ButterKnife binder for RepairPhotoActivity that hands the target, finder and source to
 * RepairPhotoBinding, which returns the Unbinder.
 */
package com.selvevan.photorepair.ui.repair;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.repair.ui.RepairPhotoBinding;

public final class RepairPhotoActivity_ViewBinder implements ViewBinder<RepairPhotoActivity> {
  @Override
  public Unbinder bind(Finder finder, RepairPhotoActivity target, Object source) {
    return new RepairPhotoBinding<>(target, finder, source);
  }
}
