/*
 * Binds CommonConfirmDialog by handing the target, finder and source to
 * CommonConfirmDialogUnbinder and returning it as the Unbinder.
 */
package com.selvevan.photorepair.widget.dialog;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import dialog.CommonConfirmDialogUnbinder;

public final class CommonConfirmDialog_ViewBinder implements ViewBinder<CommonConfirmDialog> {
  @Override
  public Unbinder bind(Finder finder, CommonConfirmDialog target, Object source) {
    return new CommonConfirmDialogUnbinder<>(target, finder, source);
  }
}
