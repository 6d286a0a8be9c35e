/*
 * Gives subclasses two shared fields, the host BaseActivity and the fragment's root view; neither
 * is set here.
 */
package com.example.xunchewei.fragment;

import android.support.v4.app.Fragment;
import android.view.View;

import com.example.xunchewei.activity.BaseActivity;

/**
 * 列表页基类：所在界面和只创建一次的根视图
 */
public class BaseFragment extends Fragment {

    protected BaseActivity mActivity;
    protected View mFragmentView;
}
