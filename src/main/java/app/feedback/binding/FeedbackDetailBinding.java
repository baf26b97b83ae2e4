/*
 * Looks up the question, answer, start-time and reply-time text views of a FeedBackDetailActivity
 * and stores them in its fields, and unbind nulls them again. No click handlers are bound, so
 * unbind has only fields to clear.
 */
package app.feedback.binding;

import android.widget.TextView;

import butterknife.Unbinder;

import com.selvevan.photorepair.R;
import com.selvevan.photorepair.ui.me.setting.feedback.FeedBackDetailActivity;

import butterknife.internal.Finder;

public class FeedbackDetailBinding<T extends FeedBackDetailActivity> implements Unbinder {
  public T activity;

  public FeedbackDetailBinding(T target, Finder finder, Object source) {
    activity = target;

    target.mTvQuestion = finder.findRequiredViewAsType(source, R.id.feedback_detail_tv_question, "field 'mTvQuestion'", TextView.class);
    target.mTvAnswer = finder.findRequiredViewAsType(source, R.id.feedback_detail_tv_answer, "field 'mTvAnswer'", TextView.class);
    target.mTvStartTime = finder.findRequiredViewAsType(source, R.id.feedback_tv_start_time, "field 'mTvStartTime'", TextView.class);
    target.mTvReplyTime = finder.findRequiredViewAsType(source, R.id.feedback_tv_reply_time, "field 'mTvReplyTime'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = activity;
    // activity is nulled at the end of unbind, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mTvQuestion = null;
    target.mTvAnswer = null;
    target.mTvStartTime = null;
    target.mTvReplyTime = null;

    activity = null;
  }
}
