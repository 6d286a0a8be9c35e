/*
 * Defers a fragment's first data load until its view exists and it is visible, then calls lazyLoad
 * once per created view. Visibility comes from two sources: setUserVisibleHint, for fragments
 * paged in and out, and onHiddenChanged, for fragments shown and hidden. Both call onVisible or
 * onInvisible, which update isFragmentVisible. loadData is the single gate, and onViewCreated and
 * onVisible both call it, so whichever of them happens last triggers the load.
 */
package com.talmevan.baselib.base.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseLazyFragment extends BaseFragment {
    /**
     * Set in onViewCreated and cleared in onDestroy; while false, loadData does nothing.
     */
    private boolean isPrepared;
    /**
     * Reset to true on every onCreateView, so a recreated view loads again once.
     */
    private boolean isFirstLoad = true;
    /**
     * Starts false, so lazyLoad waits until a visibility callback reports the fragment visible,
     * even though getUserVisibleHint itself defaults to true.
     */
    public boolean isFragmentVisible;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        isFirstLoad = true;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isPrepared = true;

        // Covers the case where the fragment became visible before its view existed. For example,
        // setUserVisibleHint(true) runs first and loadData returns because isPrepared is false;
        // this call then passes all three checks.
        loadData();
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reads back the hint after super has stored it instead of using the argument, so both
        // paths agree.
        if (getUserVisibleHint()) {
            onVisible();
        } else {
            onInvisible();
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            onVisible();
        } else {
            onInvisible();
        }
    }
    /**
     * 当前fragment 不可见
     */
    protected void onInvisible() {
        isFragmentVisible = false;
    }


    /**
     * Subclasses put their first-load work here; it runs only through loadData.
     */
    protected abstract void lazyLoad();

    /**
     * 当前fragment可见 开始加载数据（一次）
     */
    protected void onVisible() {
        isFragmentVisible = true;
        loadData();
    }

    protected void loadData() {
        // All three conditions must hold. Any missing one returns quietly, and a later onVisible
        // or onViewCreated call retries.
        if (!isPrepared || !isFragmentVisible || !isFirstLoad) {
            return;
        }
        // Cleared before lazyLoad runs, so a visibility change during the load cannot start a
        // second one.
        isFirstLoad = false;

        lazyLoad();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops loadData from firing after destruction until a new view is created.
        isPrepared = false;
    }
}
