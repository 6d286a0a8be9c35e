/*
 * Shows the member's coupons on three swipeable pages, one per status tab, under a title bar whose
 * back area closes the screen. onCreate binds the views through ButterKnife, then initView
 * installs a pager adapter holding three MyCouponListFragment instances made with 0, 1 and 2 and
 * adds three tabs in that order. Selecting a tab moves the pager and swiping moves the tab, so tab
 * index i must match page index i.
 */
package com.example.xunchewei.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.xunchewei.R;
import com.example.xunchewei.fragment.BaseFragment;
import com.example.xunchewei.fragment.MyCouponListFragment;

import java.util.ArrayList;
import java.util.List;

public class MyCouponActivity extends BaseActivity {


    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.layout_back)
    LinearLayout layoutBack;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.my_coupon_tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.my_coupon_viewPager)
    ViewPager mViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_coupon);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        titleTv.setText("我的券");

        mViewPager.setAdapter(new SamplePagerAdapter(getSupportFragmentManager()));
        // Tab order must follow the fragment order in SamplePagerAdapter: positions 0, 1 and 2
        // carry the unused, used and expired labels.
        mTabLayout.addTab(mTabLayout.newTab().setText("未使用"));
        mTabLayout.addTab(mTabLayout.newTab().setText("已使用"));
        mTabLayout.addTab(mTabLayout.newTab().setText("已过期"));
        // 处理TabLayout的Tab选中变化监听
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // 设置ViewPager滑动监听，和TabLayout联动
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
    }


    /**
     * Both ids are wired to this method by the binding class; the back area finishes the screen.
     */
    @OnClick({R.id.layout_back, R.id.layout_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
            case R.id.layout_right:
                break;
        }
    }

    /**
     * Creates its three fragments up front and returns the same instances from getItem, so their
     * order in the list fixes which status argument each page shows.
     */
    private class SamplePagerAdapter extends FragmentStatePagerAdapter {

        private List<BaseFragment> fragments = new ArrayList<>();

        private SamplePagerAdapter(FragmentManager fm) {
            super(fm);
            fragments.add(new MyCouponListFragment(0));
            fragments.add(new MyCouponListFragment(1));
            fragments.add(new MyCouponListFragment(2));
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }


}
