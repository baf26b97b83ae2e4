/*
 * Plugs ImgConTrastView into ButterKnife by returning a new ImgConTrastView_ViewBinding over the
 * given finder, target and source.
 */
package com.selvevan.photorepair.widget;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.shared.ui.widget.ImgConTrastView_ViewBinding;

public final class ImgConTrastView_ViewBinder implements ViewBinder<ImgConTrastView> {
    @Override
    public Unbinder bind(Finder finder, ImgConTrastView target, Object source) {
        return new ImgConTrastView_ViewBinding<>(target, finder, source);
    }
}
