/*
 * Connects EditPhoneActivity to ButterKnife by passing the finder, activity and source to
 * EditPhoneActivityBinding, returned as its Unbinder.
 */
package com.selvevan.photorepair.ui.me.setting;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.binding.me.setting.EditPhoneActivityBinding;

public final class EditPhoneActivity_ViewBinder implements ViewBinder<EditPhoneActivity> {
  @Override
  public Unbinder bind(final Finder finder, final EditPhoneActivity target, Object source) {
    return new EditPhoneActivityBinding<>(target, finder, source);
  }
}
