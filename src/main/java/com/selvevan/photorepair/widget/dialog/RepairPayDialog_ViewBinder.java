/*
 * Gives ButterKnife the binder for RepairPayDialog. It returns a RepairPayDialogUnbinder built
 * from target, finder and source, which does the view wiring.
 */
package com.selvevan.photorepair.widget.dialog;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import dialog.RepairPayDialogUnbinder;

public final class RepairPayDialog_ViewBinder implements ViewBinder<RepairPayDialog> {
  @Override
  public Unbinder bind(Finder finder, RepairPayDialog target, Object source) {
    return new RepairPayDialogUnbinder<>(target, finder, source);
  }
}
