/*
 * The main screen: three tab pages (home, repair records, me) in a view pager, switched by the tab
 * bar. initView builds the pages and tabs, then opens any banner stored by the launch screen.
 * onNewIntent sends the user to login when a screen that ends the session returns here, and
 * onActivityResult passes each result on to all attached fragments.
 */
package com.selvevan.photorepair.ui.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.bainuo.doctor.common.base.BaseActivity;
import com.bainuo.doctor.common.widget.IndexViewPager;
import com.briletec.model.BannerInfo;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.orhanobut.hawk.Hawk;
import com.selvevan.photorepair.R;
import com.selvevan.photorepair.ui.main.fragment.MainPageFragment;
import com.selvevan.photorepair.ui.me.MeFragment;

import app.banner.BannerClickHandler;
import app.repair.ui.RepairListFragment;
import app.view.TabEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 主页：首页、修复记录、我的三个标签页。
 */
public class MainActivity extends BaseActivity {
    @BindView(R.id.viewpager)
    public IndexViewPager mViewPager;
    @BindView(R.id.index_tablayout)
    public CommonTabLayout mTabLayout;

    /**
     * Kept so that onNewIntent can reach the me page; set in initView.
     */
    private MeFragment meFragment;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_main);
    }

    @Override
    public void initView() {
        hideToolbar();
        meFragment = MeFragment.newInstance();
        // Page order must match the tab order below: tab position i selects fragments.get(i).
        final List<Fragment> fragments = Arrays.asList(MainPageFragment.newInstance(), RepairListFragment.newInstance(), meFragment);
        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        tabs.add(new TabEntity(getString(R.string.tab_home), R.drawable.tab_home_selected, R.drawable.tab_home_normal));
        tabs.add(new TabEntity(getString(R.string.tab_repair), R.drawable.tab_repair_selected, R.drawable.tab_repair_normal));
        tabs.add(new TabEntity(getString(R.string.tab_me), R.drawable.tab_me_selected, R.drawable.tab_me_normal));
        // All three pages are kept, so MeFragment is attached when a session ends.
        mViewPager.setOffscreenPageLimit(fragments.size() - 1);
        // The adapter serves the same fragment instances from the list each time instead of
        // creating new ones.
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        mTabLayout.setTabData(tabs);
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Passing false jumps straight to the page without the scrolling animation.
                mViewPager.setCurrentItem(position, false);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        // A cover tapped on the launch screen is opened here, once.
        BannerInfo banner = Hawk.get("LOCAL_UN_HANDLE_BANNER", null);
        // Get yields null when no banner is stored; deleting right after reading means a later
        // creation of this screen does not open the same banner again.
        Hawk.delete("LOCAL_UN_HANDLE_BANNER");
        new BannerClickHandler().onBannerClick(this, banner);
    }

    /**
     * The screens that end a session (logout, account deletion, phone or password change) come
     * back here with MAIN_JUMP_TYPE 100: the user is cleared and login opens.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.getIntExtra("MAIN_JUMP_TYPE", 0) == 100) {
            meFragment.gotoLogin();
        }
    }

    /** The home tab starts the album and the crop from this activity: their results go on to it. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every fragment in the manager gets every result, so each must check the request code and
        // ignore those it did not start.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
