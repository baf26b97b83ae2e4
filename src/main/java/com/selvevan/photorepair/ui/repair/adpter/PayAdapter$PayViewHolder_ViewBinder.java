/*
 * Binds a PayAdapter.PayViewHolder by handing the target, the finder and the source object to a
 * new PayViewHolderUnbinder, which is returned as that holder's Unbinder.
 */
package com.selvevan.photorepair.ui.repair.adpter;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.repair.ui.adapter.PayViewHolderUnbinder;

// Generated code from Butter Knife. Do not modify!
public final class PayAdapter$PayViewHolder_ViewBinder implements ViewBinder<PayAdapter.PayViewHolder> {
  @Override
  public Unbinder bind(Finder finder, PayAdapter.PayViewHolder target, Object source) {
    return new PayViewHolderUnbinder<>(target, finder, source);
  }
}
