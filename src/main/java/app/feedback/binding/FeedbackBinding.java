/*
 * Wires the feedback screen's views onto a FeedBackActivity. The constructor looks up the content
 * and contact inputs and the commit view, stores them in the activity's fields, and sends commit
 * clicks to onViewClicked through a debouncing listener. unbind reverses this by nulling those
 * fields and detaching the listener, and it can run only once: it clears activity, so a second
 * call finds null and throws.
 */
package app.feedback.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.bainuo.doctor.common.widget.CountEditText;
import com.selvevan.photorepair.R;
import com.selvevan.photorepair.ui.me.setting.feedback.FeedBackActivity;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

public class FeedbackBinding<T extends FeedBackActivity> implements Unbinder {
  public T activity;

  private View commitView;

  public FeedbackBinding(final T target, Finder finder, Object source) {
    activity = target;

    target.mEdContent = finder.findRequiredViewAsType(source, R.id.feedback_ed_content, "field 'mEdContent'", CountEditText.class);
    target.mEdConTact = finder.findRequiredViewAsType(source, R.id.feedback_ed_contact, "field 'mEdConTact'", EditText.class);
    // One lookup serves both the field and the click handler, and castView then checks that this
    // view is a TextView.
    View view = finder.findRequiredView(source, R.id.common_bottom_tv_commit, "field 'mTvCommit' and method 'onViewClicked'");
    target.mTvCommit = finder.castView(view, R.id.common_bottom_tv_commit, "field 'mTvCommit'", TextView.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mEdContent = null;
    target.mEdConTact = null;
    target.mTvCommit = null;

    commitView.setOnClickListener(null);
    commitView = null;

    activity = null;
  }
}
