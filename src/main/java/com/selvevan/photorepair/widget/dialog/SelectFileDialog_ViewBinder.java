package com.selvevan.photorepair.widget.dialog;

import butterknife.Unbinder;

import d.a.b_2;
import d.a.g_2;

import dialog.SelectFileDialogUnbinder;

public final class SelectFileDialog_ViewBinder implements g_2<SelectFileDialog> {
  @Override
  public Unbinder a(b_2 finder, SelectFileDialog target, Object source) {
    return new SelectFileDialogUnbinder<>(target, finder, source);
  }
}
