/*
 * Butter Knife entry point for EditNameActivity: bind returns an EditNameActivityBinding built
 * from the target, finder and source, which serves as the Unbinder.
 */
package com.selvevan.photorepair.ui.me;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.binding.me.EditNameActivityBinding;

public final class EditNameActivity_ViewBinder implements ViewBinder<EditNameActivity> {
  @Override
  public Unbinder bind(Finder finder, EditNameActivity target, Object source) {
    return new EditNameActivityBinding<>(target, finder, source);
  }
}
