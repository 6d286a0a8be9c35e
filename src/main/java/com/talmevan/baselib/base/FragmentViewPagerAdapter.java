/*
 * ViewPager adapter that shows a fixed list of fragments. Each fragment is added to the
 * FragmentManager on first use, and its root view is then placed in the pager. The page key is the
 * fragment's view itself, which isViewFromObject compares by identity. Removing a page only
 * detaches the view; the fragment stays added, and its view is reattached when the page returns.
 */
package com.talmevan.baselib.base;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class FragmentViewPagerAdapter extends PagerAdapter {
    private List<Fragment> fragments;
    private FragmentManager fragmentManager;
    private int currentPageIndex = 0;
    /**
     * Optional page titles, read by position; when set, the array needs at least one entry per
     * fragment.
     */
    private String[] title;

    public FragmentViewPagerAdapter(FragmentManager fm,
                                    List<Fragment> fragment) {
        this.fragments = fragment;
        this.fragmentManager = fm;
    }

    public FragmentViewPagerAdapter(List<Fragment> fragment, FragmentManager fm, String[] title) {
        this.fragments = fragment;
        this.fragmentManager = fm;
        this.title = title;
    }


    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Fragment fragment = fragments.get(position);
        container.removeView(fragment.getView());
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = fragments.get(position);
        if (!fragment.isAdded()) { // 如果fragment还没有added
            FragmentTransaction ft = fragmentManager.beginTransaction();
            // Added without a container and tagged with the class name; the pager, not the
            // transaction, places the view.
            ft.add(fragment, fragment.getClass().getName());
            ft.commit();
            /**
             * 在用FragmentTransaction.commit()方法提交FragmentTransaction对象后
             * 会在进程的主线程中，用异步的方式来执行。
             * 如果想要立即执行这个等待中的操作，就要调用这个方法（只能在主线程中调用）。
             * 要注意的是，所有的回调和相关的行为都会在这个调用中被执行完成，因此要仔细确认这个方法的调用位置。
             */
            fragmentManager.executePendingTransactions();
        }
        // Skips addView when the view already has a parent, since adding a view that has a parent
        // throws IllegalStateException.
        if (fragment.getView().getParent() == null) {
            container.addView(fragment.getView()); // 为viewpager增加布局
        }
        return fragment.getView();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Every page gets an empty title when no titles were supplied.
        return title == null ? "" : title[position];
    }

    public int getCurrentPageIndex() {
        return currentPageIndex;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
