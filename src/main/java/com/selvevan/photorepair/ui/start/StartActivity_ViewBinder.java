/*
 * Supplies ButterKnife's ViewBinder for StartActivity by returning an ActivityUnbinder built from
 * the target, the finder and the source.
 */
package com.selvevan.photorepair.ui.start;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import f.s.a.e.h.ActivityUnbinder;

public final class StartActivity_ViewBinder implements ViewBinder<StartActivity> {
    @Override
    public Unbinder bind(Finder finder, StartActivity target, Object source) {

        return new ActivityUnbinder<>(target, finder, source);
    }
}
