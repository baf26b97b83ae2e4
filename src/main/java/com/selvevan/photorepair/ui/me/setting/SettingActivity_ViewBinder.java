/*
 * Connects SettingActivity to ButterKnife by passing the finder, activity and source to
 * SettingActivityBinding, returned as its Unbinder.
 */
package com.selvevan.photorepair.ui.me.setting;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.binding.me.setting.SettingActivityBinding;

public final class SettingActivity_ViewBinder implements ViewBinder<SettingActivity> {
  @Override
  public Unbinder bind(final Finder finder, final SettingActivity target, Object source) {
    return new SettingActivityBinding<>(target, finder, source);
  }
}
