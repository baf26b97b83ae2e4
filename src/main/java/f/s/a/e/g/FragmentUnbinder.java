/*
 * Connects a ShareFragment to its layout. The constructor finds two LinearLayouts and stores them
 * in the fragment's fields. It also gives three views debounced click listeners, and each one
 * passes the clicked view to target.onClick, where the fragment can branch on its id. unbind
 * clears those fields and listeners, and it can run only once: a second call throws because target
 * is already null.
 */
package f.s.a.e.g;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selvevan.photorepair.R;
import com.selvevan.photorepair.ui.share.ShareFragment;

/**
 * Binds the share panel's two containers and routes the two share buttons and cancel to onClick.
 */
public class FragmentUnbinder<T extends ShareFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind, so it also shows whether unbind has already run.
   */
  public T target;

  /**
   * These three views are kept only so that unbind can detach their listeners.
   */
  private View viewWx;
  private View viewWxCircle;
  private View viewCancel;

  public FragmentUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    target.mlyContent = finder.findRequiredViewAsType(source, R.id.share_ly, "field 'mlyContent'", LinearLayout.class);
    target.mLyShareContent = finder.findRequiredViewAsType(source, R.id.share_ly_content, "field 'mLyShareContent'", LinearLayout.class);
    View view;
    view = finder.findRequiredView(source, R.id.dialog_course_share_wx, "method 'onClick'");
    viewWx = view;
    // DebouncingOnClickListener drops a tap that comes in right after one it has just handled, so
    // a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_course_share_wx_circle, "method 'onClick'");
    viewWxCircle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.share_tv_cancel, "method 'onClick'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mlyContent = null;
    target.mLyShareContent = null;

    // Removing each listener ends the anonymous class's hold on target, so the views no longer
    // keep the fragment reachable.
    viewWx.setOnClickListener(null);
    viewWx = null;
    viewWxCircle.setOnClickListener(null);
    viewWxCircle = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;

    this.target = null;
  }
}
