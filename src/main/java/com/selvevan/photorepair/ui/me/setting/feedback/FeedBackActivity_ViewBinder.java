/*
 * Binder for FeedBackActivity: its one bind method builds a FeedbackBinding from the target,
 * finder and source and returns it as the Unbinder.
 */
package com.selvevan.photorepair.ui.me.setting.feedback;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.feedback.binding.FeedbackBinding;

final public class FeedBackActivity_ViewBinder implements ViewBinder<FeedBackActivity>
{
@Override
public Unbinder bind(Finder finder,FeedBackActivity target,Object source)
{ return new FeedbackBinding<>(target, finder, source); }
}
