/*
 * Asks for the app's runtime permissions through PermissionUtils, requesting six permissions for
 * location, external storage, phone state and camera together from the given Activity. Granting
 * does nothing further, and a denial only shows a toast.
 */
package com.lorsarel.sharecar.presenter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;

import com.talmevan.baselib.base.BasePresenter;
import com.talmevan.baselib.utils.PermissionUtils;
import com.talmevan.baselib.utils.ToastUtils;
import com.lorsarel.sharecar.contract.IMainView;

public class MainPresenter extends BasePresenter<IMainView> {

    //所需权限
    private static final String[] permissionArrs = new String[]{
            android.Manifest.permission.ACCESS_COARSE_LOCATION,
            android.Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CAMERA};

    public MainPresenter(IMainView iMainView, Context context) {
        super(iMainView, context);
    }

    public void initPermision(Activity activity) {
        // Both listener results are handled here; nothing is passed back to IMainView.
        PermissionUtils.requestPermissionsResult(activity, permissionArrs, new PermissionUtils.OnPermissionListener() {
            @Override
            public void onPermissionGranted() {
            }

            @Override
            public void onPermissionDenied() {
                ToastUtils.SingleToastUtil(context, "确少必要权限");
            }
        });
    }


    @Override
    public void onDestroy() {

    }
}
