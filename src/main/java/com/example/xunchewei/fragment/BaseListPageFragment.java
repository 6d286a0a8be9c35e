package com.example.xunchewei.fragment;

import android.annotation.SuppressLint;

import com.example.xunchewei.model.GasStation;

/**
 * Base for paged list fragments. mPage holds the page to request, starting at page 1.
 */
@SuppressLint("ValidFragment")
public class BaseListPageFragment extends BaseFragment {
    /*记录用户要去的页数*/
    protected int mPage = 1;
    /**
     * Set only by the one-argument constructor; it stays null after the no-argument one.
     */
    protected GasStation mGasStation;
    public BaseListPageFragment() {
    }

    public BaseListPageFragment(GasStation station) {
        mGasStation = station;
    }
}
