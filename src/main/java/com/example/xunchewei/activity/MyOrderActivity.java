/*
 * Shows the user's orders as two swipeable pages, each a MyOrderListFragment, under a TabLayout
 * that stays in step with the ViewPager. onCreate inflates the layout, lets ButterKnife fill the
 * @BindView fields, then calls initView, which needs those fields already set. Picking a tab moves
 * the pager through setCurrentItem, and swiping the pager moves the tab selection through a
 * TabLayoutOnPageChangeListener, so either control can change the page.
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
import com.example.xunchewei.fragment.MyOrderListFragment;

import java.util.ArrayList;
import java.util.List;

public class MyOrderActivity extends BaseActivity {


    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.layout_back)
    LinearLayout layoutBack;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        // Must come after setContentView so the bound ids exist in the view tree, and before
        // initView, which uses every bound field.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        titleTv.setText(R.string.my_order_item);
        mViewPager.setAdapter(new SamplePagerAdapter(getSupportFragmentManager()));
        // Tabs are added in the same order as the adapter's fragment list, so tab 0 maps to page 0
        // and tab 1 to page 1; reordering one side without the other would put the wrong label
        // over each page.
        mTabLayout.addTab(mTabLayout.newTab().setText(R.string.item_car_beauty));
        mTabLayout.addTab(mTabLayout.newTab().setText(R.string.item_jiayou));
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
        // Together with the tab listener above, this keeps the two widgets synced both ways.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
    }


    @OnClick({R.id.layout_back, R.id.layout_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
        }
    }


    /**
     * Both fragments are created once, in the constructor, and getItem hands back those same
     * instances by index, so the page count is always the list size of two.
     */
    private class SamplePagerAdapter extends FragmentStatePagerAdapter {

        private List<BaseFragment> fragments = new ArrayList<>();

        private SamplePagerAdapter(FragmentManager fm) {
            super(fm);
            // The list order sets the page order: the fragment built with 2 is page 0 and the one
            // built with 1 is page 1.
            fragments.add(new MyOrderListFragment(2));
            fragments.add(new MyOrderListFragment(1));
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

    public void goPay(View view){

    }
}
