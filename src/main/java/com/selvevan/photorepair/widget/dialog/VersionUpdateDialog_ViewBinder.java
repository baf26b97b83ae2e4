package com.selvevan.photorepair.widget.dialog;

import butterknife.Unbinder;

import d.a.b_2;
import d.a.g_2;

import dialog.VersionUpdateDialogUnbinder;

public final class VersionUpdateDialog_ViewBinder implements g_2<VersionUpdateDialog> {
  @Override
  public Unbinder a(b_2 finder, VersionUpdateDialog target, Object source) {
    // Creates the unbinder for this dialog; finder and source are passed through unchanged.
    return new VersionUpdateDialogUnbinder<>(target, finder, source);
  }
}
