/*
 * Plugs the coin record row holder into ButterKnife by handing the finder, holder and source view
 * to CoinRecordViewHolderBinding, whose result is returned as the Unbinder.
 */
package com.selvevan.photorepair.ui.me.coin;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.binding.me.coin.CoinRecordViewHolderBinding;

public final class CoinRecordLoader$CoinRecordViewHolder_ViewBinder implements ViewBinder<CoinRecordLoader.CoinRecordViewHolder> {
  @Override
  public Unbinder bind(final Finder finder, final CoinRecordLoader.CoinRecordViewHolder target,
      Object source) {
    return new CoinRecordViewHolderBinding<>(target, finder, source);
  }
}
