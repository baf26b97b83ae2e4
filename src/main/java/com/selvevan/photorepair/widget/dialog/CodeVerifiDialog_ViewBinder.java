/*
 * Binds CodeVerifiDialog by handing the target, finder and source to CodeVerifiDialogUnbinder and
 * returning it as the Unbinder.
 */
package com.selvevan.photorepair.widget.dialog;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import dialog.CodeVerifiDialogUnbinder;

public final class CodeVerifiDialog_ViewBinder implements ViewBinder<CodeVerifiDialog> {
  @Override
  public Unbinder bind(Finder finder, CodeVerifiDialog target, Object source) {
    return new CodeVerifiDialogUnbinder<>(target, finder, source);
  }
}
