/*
 * Gives ButterKnife the binder for VersionUpdateDialog. All view and click wiring is done by the
 * VersionUpdateDialogUnbinder it returns, built from target, finder and source.
 */
package com.selvevan.photorepair.widget.dialog;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import dialog.VersionUpdateDialogUnbinder;

public final class VersionUpdateDialog_ViewBinder implements ViewBinder<VersionUpdateDialog> {
  @Override
  public Unbinder bind(Finder finder, VersionUpdateDialog target, Object source) {
    return new VersionUpdateDialogUnbinder<>(target, finder, source);
  }
}
