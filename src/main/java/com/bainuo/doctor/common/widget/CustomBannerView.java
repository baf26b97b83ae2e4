/*
 * setData fills the pages and restarts a self-posting Runnable that moves one page forward each
 * interval, wrapping from the last page to the first. BannerAdapter builds each page on demand
 * through the BannerViewLoader and attaches a click handler that reports that page's index. The
 * loop stops when the view is detached, and setData starts it again.
 */
package com.bainuo.doctor.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import common.banner.BannerViewLoader;
import core.common.ui.base.widget.banner.listener.BannerItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A banner carousel. BannerViewLoader makes each page's view, the pages turn by themselves every
 * autoPlayDuration ms, and a click reports the page index to the listener.
 */
public class CustomBannerView extends FrameLayout {
    private final ViewPager viewPager;
    private final List<Object> data = new ArrayList<>();
    private BannerViewLoader loader;
    private BannerItemClickListener listener;
    /**
     * In milliseconds; a new value applies from the next time the Runnable posts itself.
     */
    private long autoPlayDuration = 3000;

    /**
     * Keeps posting itself even with 0 or 1 items, only skipping the page turn; with 3 items, page
     * 2 moves to (2 + 1) % 3 = 0.
     */
    private final Runnable autoPlay = new Runnable() {
        @Override
        public void run() {
            if (data.size() > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % data.size());
            }
            postDelayed(this, autoPlayDuration);
        }
    };

    public CustomBannerView(Context context) {
        this(context, null);
    }

    public CustomBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.setAdapter(new BannerAdapter());
    }

    public void setImageLoader(BannerViewLoader loader) {
        this.loader = loader;
    }

    public void setAutoPlayDuration(long autoPlayDuration) {
        this.autoPlayDuration = autoPlayDuration;
    }

    public void setOnItemClickListener(BannerItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * The items are copied, so later changes to the caller's list do not reach the pager.
     */
    public void setData(List<?> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        viewPager.getAdapter().notifyDataSetChanged();
        viewPager.setCurrentItem(0, false);
        // Removing before posting keeps two loops from running at once, and a full interval passes
        // before the first turn.
        removeCallbacks(autoPlay);
        postDelayed(autoPlay, autoPlayDuration);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the loop; it starts again only through setData.
        removeCallbacks(autoPlay);
    }

    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes the ViewPager rebuild every page on notifyDataSetChanged, so new
            // data shows on pages already built.
            return POSITION_NONE;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            // setImageLoader must be called before pages are built, or loader is null here.
            View view = loader.createImageView(getContext());
            loader.displayImage(getContext(), data.get(position), view);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the page index this view was built for, passed as is to the
                    // listener.
                    if (listener != null) listener.onItemClick(position);
                }
            });
            container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The object is the view returned by instantiateItem, so it can be removed directly.
            container.removeView((View) object);
        }
    }
}
