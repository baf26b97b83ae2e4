/*
 * Connects a PhoneBindActivity to ButterKnife's ViewBinder hook by passing target, finder and
 * source to PhoneBindActivityBinding and returning it as the Unbinder.
 */
package com.selvevan.photorepair.ui.login;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.binding.PhoneBindActivityBinding;

public final class PhoneBindActivity_ViewBinder implements ViewBinder<PhoneBindActivity> {
  @Override
  public Unbinder bind(Finder finder, PhoneBindActivity target, Object source) {
    return new PhoneBindActivityBinding<>(target, finder, source);
  }
}
