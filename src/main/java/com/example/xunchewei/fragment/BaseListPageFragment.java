package com.example.xunchewei.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;

import com.example.xunchewei.model.GasStation;

/**
 * Base for paged list fragments. mPage holds the page to request, starting at page 1.
 */
@SuppressLint("ValidFragment")
public class BaseListPageFragment extends BaseFragment {
    /*记录用户要去的页数*/
    protected int mPage = 1;
    /**
     * Set by the one-argument constructor, and read back from the arguments when the system
     * re-creates the fragment through the no-argument one.
     */
    protected GasStation mGasStation;
    public BaseListPageFragment() {
    }

    public BaseListPageFragment(GasStation station) {
        mGasStation = station;
        Bundle arguments = new Bundle();
        arguments.putSerializable("gasStationDetail", station);
        setArguments(arguments);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mGasStation = (GasStation) getArguments().getSerializable("gasStationDetail");
        }
    }
}
