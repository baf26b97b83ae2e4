/*
 * ButterKnife binder for VipAdapter.VipHolderView that hands the holder, finder and source to
 * VipHolderBinding, which returns its Unbinder.
 */
package com.selvevan.photorepair.ui.me.vip;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VipAdapter$VipHolderView_ViewBinder implements ViewBinder<VipAdapter.VipHolderView> {
  @Override
  public Unbinder bind(Finder finder, VipAdapter.VipHolderView target, Object source) {
    return new app.vip.binding.VipHolderBinding<>(target, finder, source);
  }
}
