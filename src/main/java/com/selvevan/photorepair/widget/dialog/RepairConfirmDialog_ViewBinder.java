package com.selvevan.photorepair.widget.dialog;

import butterknife.Unbinder;

import d.a.b_2;
import d.a.g_2;

import dialog.RepairConfirmDialogUnbinder;

public final class RepairConfirmDialog_ViewBinder implements g_2<RepairConfirmDialog> {
  @Override
  public Unbinder a(b_2 finder, RepairConfirmDialog target, Object source) {
    // Creates the unbinder for this dialog; finder and source are passed through unchanged.
    return new RepairConfirmDialogUnbinder<>(target, finder, source);
  }
}
