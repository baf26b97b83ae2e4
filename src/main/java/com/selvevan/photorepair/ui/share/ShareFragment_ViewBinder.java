/*
 * Supplies ButterKnife's ViewBinder for ShareFragment by returning a FragmentUnbinder built from
 * the target, the finder and the source.
 */
package com.selvevan.photorepair.ui.share;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import f.s.a.e.g.FragmentUnbinder;

public final class ShareFragment_ViewBinder implements ViewBinder<ShareFragment> {
    @Override
    public Unbinder bind(Finder finder, ShareFragment target, Object source) {

        return new FragmentUnbinder<>(target, finder, source);
    }
}
