package com.selvevan.photorepair.ui.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.view.MainActivityBinding;

/**
 * Binder for MainActivity. It hands the target, finder and source to MainActivityBinding.
 */
public final class MainActivity_ViewBinder implements ViewBinder<MainActivity> {
    @Override
    public Unbinder bind(Finder finder, MainActivity target, Object source) {
        return new MainActivityBinding<>(target, finder, source);
    }
}
