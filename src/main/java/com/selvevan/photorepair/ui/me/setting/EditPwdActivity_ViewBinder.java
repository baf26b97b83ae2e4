/*
 * Connects EditPwdActivity to ButterKnife by passing the finder, activity and source to
 * EditPwdActivityBinding, returned as its Unbinder.
 */
package com.selvevan.photorepair.ui.me.setting;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.binding.me.setting.EditPwdActivityBinding;

public final class EditPwdActivity_ViewBinder implements ViewBinder<EditPwdActivity> {
  @Override
  public Unbinder bind(final Finder finder, final EditPwdActivity target, Object source) {
    return new EditPwdActivityBinding<>(target, finder, source);
  }
}
