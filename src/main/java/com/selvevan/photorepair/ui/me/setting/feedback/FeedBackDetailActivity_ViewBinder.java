package com.selvevan.photorepair.ui.me.setting.feedback;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.feedback.binding.FeedbackDetailBinding;

final public class FeedBackDetailActivity_ViewBinder implements ViewBinder<FeedBackDetailActivity>
{
/**
 * Returns the Unbinder for FeedBackDetailActivity; the view lookups live in FeedbackDetailBinding.
 */
@Override
public Unbinder bind(Finder finder,FeedBackDetailActivity target,Object source)
{ return new FeedbackDetailBinding<>(target, finder, source); }
}
