package com.selvevan.photorepair.ui.share;

import butterknife.Unbinder;

import d.a.b_2;
import d.a.g_2;

import f.s.a.e.g.FragmentUnbinder;

/**
 * Binder for ShareFragment. It hands the target, finder and source to FragmentUnbinder.
 */
public final class ShareFragment_ViewBinder implements g_2<ShareFragment> {
    @Override
    public Unbinder a(b_2 finder, ShareFragment target, Object source) {

        return new FragmentUnbinder<>(target, finder, source);
    }
}
