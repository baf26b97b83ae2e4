package com.selvevan.photorepair.widget.dialog;

import butterknife.Unbinder;

import d.a.b_2;
import d.a.g_2;

import dialog.RepairPayDialogUnbinder;

public final class RepairPayDialog_ViewBinder implements g_2<RepairPayDialog> {
  @Override
  public Unbinder a(b_2 finder, RepairPayDialog target, Object source) {
    // Creates the unbinder for this dialog; finder and source are passed through unchanged.
    return new RepairPayDialogUnbinder<>(target, finder, source);
  }
}
