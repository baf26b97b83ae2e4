/*
 * ButterKnife binder for PayListActivity that hands the target, finder and source to
 * PayListBinding, which returns the Unbinder for those views.
 */
package com.selvevan.photorepair.ui.me.vip;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.vip.binding.PayListBinding;

public final class PayListActivity_ViewBinder implements ViewBinder<PayListActivity> {
  @Override
  public Unbinder bind(Finder finder, PayListActivity target, Object source) {
    return new PayListBinding<>(target, finder, source);
  }
}
