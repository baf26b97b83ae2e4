/*
 * Gives ButterKnife the binder for RepairConfirmDialog. All view and click wiring is done by the
 * RepairConfirmDialogUnbinder it returns, built from target, finder and source.
 */
package com.selvevan.photorepair.widget.dialog;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import dialog.RepairConfirmDialogUnbinder;

public final class RepairConfirmDialog_ViewBinder implements ViewBinder<RepairConfirmDialog> {
  @Override
  public Unbinder bind(Finder finder, RepairConfirmDialog target, Object source) {
    return new RepairConfirmDialogUnbinder<>(target, finder, source);
  }
}
