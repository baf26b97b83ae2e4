/*
 * Connects a StartActivity to its layout. The constructor finds each required view by id in source
 * and stores it in the matching field of the activity, and unbind sets those fields back to null.
 * The tv_count view is both the mTvJump field, cast to CustomTextView, and the click target that
 * calls onViewClicked, with quick repeat taps dropped. Each findRequired call fails when its id is
 * not in source, so the layout must hold every id used here. unbind may run once; after it target
 * is null and a second call throws.
 */
package f.s.a.e.h;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bainuo.doctor.common.widget.CustomTextView;
import com.selvevan.photorepair.R;
import com.selvevan.photorepair.ui.start.StartActivity;

/**
 * Binds the launch screen's views into the target; the skip view is also routed to
 * onViewClicked.
 */
public class ActivityUnbinder<T extends StartActivity> implements Unbinder {
  public T target;

  /**
   * Kept only so that unbind can clear the skip view's click listener.
   */
  private View viewCount;

  public ActivityUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    target.mVersionTime = finder.findRequiredViewAsType(source, R.id.version_time, "field 'mVersionTime'", TextView.class);
    target.mImgCover = finder.findRequiredViewAsType(source, R.id.img, "field 'mImgCover'", ImageView.class);
    target.mIp = finder.findRequiredViewAsType(source, R.id.txip, "field 'mIp'", TextView.class);
    View view;
    // Looked up once as a plain View so that the same object is cast into mTvJump and also given
    // the listener; the message names both uses for the error raised when the id is missing.
    view = finder.findRequiredView(source, R.id.tv_count, "field 'mTvJump' and method 'onViewClicked'");
    // castView fails if the view at tv_count is not a CustomTextView.
    target.mTvJump = finder.castView(view, R.id.tv_count, "field 'mTvJump'", CustomTextView.class);
    viewCount = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mLyServer = finder.findRequiredViewAsType(source, R.id.ly_txserver, "field 'mLyServer'", LinearLayout.class);
    target.mTvServer = finder.findRequiredViewAsType(source, R.id.txserver, "field 'mTvServer'", TextView.class);
    target.mTvServer0 = finder.findRequiredViewAsType(source, R.id.txserver0, "field 'mTvServer0'", TextView.class);
    target.mTvServer1 = finder.findRequiredViewAsType(source, R.id.txserver1, "field 'mTvServer1'", TextView.class);
    target.mTvServer2 = finder.findRequiredViewAsType(source, R.id.txserver2, "field 'mTvServer2'", TextView.class);
    target.mTvServer3 = finder.findRequiredViewAsType(source, R.id.txserver3, "field 'mTvServer3'", TextView.class);
    target.mPb = finder.findRequiredViewAsType(source, R.id.txpb, "field 'mPb'", ProgressBar.class);
    target.mTvDownLoad = finder.findRequiredViewAsType(source, R.id.txdownload, "field 'mTvDownLoad'", TextView.class);
    target.mSplashContainer = finder.findRequiredViewAsType(source, R.id.splash_container, "field 'mSplashContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared by an earlier call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mVersionTime = null;
    target.mImgCover = null;
    target.mIp = null;
    target.mTvJump = null;
    target.mLyServer = null;
    target.mTvServer = null;
    target.mTvServer0 = null;
    target.mTvServer1 = null;
    target.mTvServer2 = null;
    target.mTvServer3 = null;
    target.mPb = null;
    target.mTvDownLoad = null;
    target.mSplashContainer = null;

    // Detaching the listener ends its capture of target, so the view no longer keeps the activity
    // reachable.
    viewCount.setOnClickListener(null);
    viewCount = null;

    this.target = null;
  }
}
