package app.binding.main;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bainuo.doctor.common.widget.CustomBannerView;
import com.selvevan.photorepair.R;
import com.selvevan.photorepair.ui.main.fragment.MainPageFragment;

/**
 * Binds the home tab's repair tip and banner, and routes the four entries and the tip to onClick.
 */
public class MainPageFragmentBinding<T extends MainPageFragment> implements Unbinder {
  public T target;

  private View viewRepairState;
  private View viewRepair;
  private View viewRepair2;
  private View viewEnlarge;
  private View viewColoring;

  public MainPageFragmentBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.mainpage_tv_repair_state, "field 'mTvRepairState' and method 'onClick'");
    target.mTvRepairState = finder.castView(view, R.id.mainpage_tv_repair_state, "field 'mTvRepairState'", TextView.class);
    viewRepairState = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mBannerView = finder.findRequiredViewAsType(source, R.id.convenientBanner, "field 'mBannerView'", CustomBannerView.class);
    view = finder.findRequiredView(source, R.id.mainpage_ly_repair, "method 'onClick'");
    viewRepair = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mainpage_ly_repair2, "method 'onClick'");
    viewRepair2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ly_enlarge, "method 'onClick'");
    viewEnlarge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ly_coloring, "method 'onClick'");
    viewColoring = view;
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

    target.mTvRepairState = null;
    target.mBannerView = null;

    viewRepairState.setOnClickListener(null);
    viewRepairState = null;
    viewRepair.setOnClickListener(null);
    viewRepair = null;
    viewRepair2.setOnClickListener(null);
    viewRepair2 = null;
    viewEnlarge.setOnClickListener(null);
    viewEnlarge = null;
    viewColoring.setOnClickListener(null);
    viewColoring = null;

    this.target = null;
  }
}
