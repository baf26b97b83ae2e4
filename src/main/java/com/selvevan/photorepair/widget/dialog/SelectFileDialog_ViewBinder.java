/*
 * Gives ButterKnife the binder for SelectFileDialog. It returns a SelectFileDialogUnbinder built
 * from target, finder and source.
 */
package com.selvevan.photorepair.widget.dialog;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import dialog.SelectFileDialogUnbinder;

public final class SelectFileDialog_ViewBinder implements ViewBinder<SelectFileDialog> {
  @Override
  public Unbinder bind(Finder finder, SelectFileDialog target, Object source) {
    return new SelectFileDialogUnbinder<>(target, finder, source);
  }
}
