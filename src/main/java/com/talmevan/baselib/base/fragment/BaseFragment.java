/*
 * Gives fragments shared helpers for a single reusable toast and a loading dialog. onCreate builds
 * the ProgressDiglogUtils dialog, showLoadingDialog and closeLoadingDialog drive it, and onDestroy
 * closes it. showtoast reuses one Toast instance, so a new message replaces the text of the
 * current toast instead of queuing another. Both helpers call getContext(), so they are meant to
 * run while the fragment is attached.
 */
package com.talmevan.baselib.base.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.talmevan.baselib.weight.ProgressDiglogUtils;

public abstract class BaseFragment extends Fragment {
    /**
     * Created on the first showtoast call and then reused, so quick repeated calls update one
     * toast rather than stacking several.
     */
    public Toast toast;
    public  ProgressDiglogUtils progressDiglogUtils;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built here with the fragment's context, so the dialog is ready before any subclass calls
        // showLoadingDialog.
        progressDiglogUtils = new ProgressDiglogUtils(getContext());
    }

    public void showtoast(String content) {
        if (toast == null) {
            // The application context keeps the cached Toast from holding the fragment's activity;
            // getContext() must not be null, which needs an attached fragment.
            toast = Toast.makeText(getContext().getApplicationContext(), content, Toast.LENGTH_SHORT);
        } else {
            toast.setText(content);
        }
        toast.show();
    }

    public void closeLoadingDialog() {
        // The null check covers a call before onCreate, and the isShowing check skips dismissing a
        // dialog that is not on screen.
        if (progressDiglogUtils!=null&&progressDiglogUtils.isShowing()){
            progressDiglogUtils.dismiss();
        }
    }
    public void showLoadingDialog(String content,boolean flag){
        // Creates the dialog on demand if onCreate has not run yet.
        if(progressDiglogUtils==null){
            progressDiglogUtils =new ProgressDiglogUtils(getContext());
        }
        progressDiglogUtils.showLoadDialog(content, flag);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes any open dialog so it does not outlive the fragment.
        closeLoadingDialog();
    }
}
