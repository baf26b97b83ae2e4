/*
 * Connects a LoginActivity to ButterKnife's ViewBinder hook by passing target, finder and source
 * to LoginActivityBinding and returning it as the Unbinder.
 */
package com.selvevan.photorepair.ui.login;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.binding.LoginActivityBinding;

public final class LoginActivity_ViewBinder implements ViewBinder<LoginActivity> {
  @Override
  public Unbinder bind(Finder finder, LoginActivity target, Object source) {
    return new LoginActivityBinding<>(target, finder, source);
  }
}
