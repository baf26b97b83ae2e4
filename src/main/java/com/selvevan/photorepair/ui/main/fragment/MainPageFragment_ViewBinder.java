/*
 * Answers Butter Knife's bind request for MainPageFragment by creating a MainPageFragmentBinding
 * from the target, finder and source.
 */
package com.selvevan.photorepair.ui.main.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.binding.main.MainPageFragmentBinding;

public final class MainPageFragment_ViewBinder implements ViewBinder<MainPageFragment> {
  @Override
  public Unbinder bind(Finder finder, MainPageFragment target, Object source) {
    return new MainPageFragmentBinding<>(target, finder, source);
  }
}
