/*
 * Binds a RepairListAdapter.RepairListViewHolder by passing the target, the finder and the source
 * object to a new RepairListViewHolderUnbinder, and returns that as the holder's Unbinder.
 */
package com.selvevan.photorepair.ui.repair.adpter;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.repair.ui.adapter.RepairListViewHolderUnbinder;

// Generated code from Butter Knife. Do not modify!
public final class RepairListAdapter$RepairListViewHolder_ViewBinder implements ViewBinder<RepairListAdapter.RepairListViewHolder> {
  @Override
  public Unbinder bind(Finder finder, RepairListAdapter.RepairListViewHolder target, Object source) {
    return new RepairListViewHolderUnbinder<>(target, finder, source);
  }
}
