/*
 * Binds RegisterActivity by handing the target, finder and source to RegisterActivityBinding and
 * returning that binding as the Unbinder.
 */
package com.selvevan.photorepair.ui.login;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.binding.RegisterActivityBinding;

public final class RegisterActivity_ViewBinder implements ViewBinder<RegisterActivity> {
  @Override
  public Unbinder bind(Finder finder, RegisterActivity target, Object source) {
    return new RegisterActivityBinding<>(target, finder, source);
  }
}
