/*
 * Binds CommonAlertDialog by handing the target, finder and source to CommonAlertDialogUnbinder
 * and returning it as the Unbinder.
 */
package com.selvevan.photorepair.widget.dialog;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import dialog.CommonAlertDialogUnbinder;

public final class CommonAlertDialog_ViewBinder implements ViewBinder<CommonAlertDialog> {
  @Override
  public Unbinder bind(Finder finder, CommonAlertDialog target, Object source) {
    return new CommonAlertDialogUnbinder<>(target, finder, source);
  }
}
