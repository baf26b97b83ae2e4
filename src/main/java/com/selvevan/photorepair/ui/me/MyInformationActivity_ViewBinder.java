/*
 * Butter Knife entry point for MyInformationActivity: bind returns a MyInformationActivityBinding
 * made from the target, finder and source, which serves as the Unbinder.
 */
package com.selvevan.photorepair.ui.me;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.binding.me.MyInformationActivityBinding;

public final class MyInformationActivity_ViewBinder implements ViewBinder<MyInformationActivity> {
  @Override
  public Unbinder bind(Finder finder, MyInformationActivity target, Object source) {
    return new MyInformationActivityBinding<>(target, finder, source);
  }
}
