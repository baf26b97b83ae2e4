package com.selvevan.photorepair.ui.start;

import butterknife.Unbinder;

import d.a.b_2;
import d.a.g_2;

import f.s.a.e.h.ActivityUnbinder;

/**
 * Binder for StartActivity. It hands the target, finder and source to ActivityUnbinder.
 */
public final class StartActivity_ViewBinder implements g_2<StartActivity> {
    @Override
    public Unbinder a(b_2 finder, StartActivity target, Object source) {

        return new ActivityUnbinder<>(target, finder, source);
    }
}
