/*
 * Swaps the visible fragment in one container, adding each fragment the first time and only hiding
 * or showing it after that.
 */
package com.lorsarel.sharecar.utils;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.lorsarel.sharecar.R;

/**
 * MainActivity 底部切换：fragment 只添加一次，之后显示/隐藏（不重建视图）
 */
public class SwitchFragmentUtils {

    private FragmentManager fragmentManager;
    /**
     * The fragment currently shown, or null before the first switch.
     */
    private Fragment currentFragment;

    public SwitchFragmentUtils(Context context, FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public void swithFragment(Fragment fragment) {
        // Re-selecting the current fragment returns before a transaction is opened, so nothing is
        // committed.
        if (fragment == currentFragment) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        // isAdded decides between show and add, so a fragment is added to R.id.fragment1 only once
        // and keeps its view while hidden.
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.fragment1, fragment);
        }
        // commitAllowingStateLoss does not throw when called after the host has saved its state,
        // but such a transaction can be lost if the state is restored.
        transaction.commitAllowingStateLoss();
        // Updated right after the commit is scheduled, so the next call hides this fragment even
        // if the transaction has not run yet.
        currentFragment = fragment;
    }
}
