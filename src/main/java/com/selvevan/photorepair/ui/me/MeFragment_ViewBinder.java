/*
 * Butter Knife entry point for MeFragment: bind wraps the target, finder and source in a
 * MeFragmentBinding and returns it as the Unbinder.
 */
package com.selvevan.photorepair.ui.me;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.binding.me.MeFragmentBinding;

public final class MeFragment_ViewBinder implements ViewBinder<MeFragment> {
  @Override
  public Unbinder bind(Finder finder, MeFragment target, Object source) {
    return new MeFragmentBinding<>(target, finder, source);
  }
}
