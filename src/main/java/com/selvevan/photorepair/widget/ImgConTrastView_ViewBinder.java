package com.selvevan.photorepair.widget;

import butterknife.Unbinder;

import d.a.b_2;
import d.a.g_2;

import app.shared.ui.widget.ImgConTrastView_ViewBinding;

/**
 * Returns a new ImgConTrastView_ViewBinding for each target; the Unbinder it returns releases that
 * binding.
 */
public final class ImgConTrastView_ViewBinder implements g_2<ImgConTrastView> {
    @Override
    public Unbinder a(b_2 finder, ImgConTrastView target, Object source) {
        return new ImgConTrastView_ViewBinding<>(target, finder, source);
    }
}
