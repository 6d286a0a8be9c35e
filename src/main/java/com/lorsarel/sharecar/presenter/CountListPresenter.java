/*
 * Fetches the current user's account record, shows it as at most one row in a RecyclerView, and
 * can send an account map through bindAccount. getAppUser refreshes countListAdapter, so
 * initAdapter must be called first. The view receives success with the record, or noData when a
 * load fails or after a successful unbind.
 */
package com.lorsarel.sharecar.presenter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.talmevan.baselib.base.BaseModel;
import com.talmevan.baselib.base.BaseObserver;
import com.talmevan.baselib.base.BasePresenter;
import com.talmevan.baselib.bean.GetAppUserBean;
import com.talmevan.baselib.utils.ToastUtils;
import com.lorsarel.sharecar.adapter.CountListAdapter;
import com.lorsarel.sharecar.contract.ICountList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CountListPresenter extends BasePresenter<ICountList> {
    /**
     * Holds zero or one user record. It is shared with CountListAdapter by reference and refilled
     * in place.
     */
    public List<GetAppUserBean> getAppUserBeanList = new ArrayList<>();

    public CountListAdapter countListAdapter;
    ICountList iCountList;

    public CountListPresenter(ICountList iCountList, Context context) {
        super(iCountList, context);
        this.iCountList = iCountList;
    }

    @Override
    public void onDestroy() {

    }

    public void initAdapter(RecyclerView recyclerView) {
        countListAdapter = new CountListAdapter(getAppUserBeanList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(countListAdapter);
    }

    public void getAppUser() {
        addDisposable(apiServer.getAppUser(), new BaseObserver<BaseModel<GetAppUserBean>>(view, true) {
            @Override
            public void onSuccess(BaseModel<GetAppUserBean> getAppUserBeanBaseModel) {
                // Clearing first means a record without Alipay details leaves the list empty
                // rather than showing a stale row.
                getAppUserBeanList.clear();
                // The record is listed when either the Alipay account or the Alipay real name is
                // non-empty. A record whose two Alipay fields are both empty yields no row, but
                // success on the view still receives it below.
                if (!TextUtils.isEmpty(getAppUserBeanBaseModel.getData().getAlipayAccount()) || !TextUtils.isEmpty(getAppUserBeanBaseModel.getData().getRealnameAlipay())) {
                    getAppUserBeanList.add(getAppUserBeanBaseModel.getData());
                }
                countListAdapter.notifyDataSetChanged();
                iCountList.success(getAppUserBeanBaseModel.getData());
            }

            @Override
            public void onError(String e) {
                // A failed load is reported as noData, without the error text.
                iCountList.noData();
            }
        });
    }

    /**
     * Sends all four keys through bindAccount. A null or empty argument becomes an empty string,
     * so every key is always present. Success ends in noData(); failure shows the error message.
     */
    public void unbindCount(String wechatAccount, String alipayAccount, String realnameWechat, String realnameAlipay) {
        Map<String, String> map = new HashMap<>();
        map.put("wechatAccount", TextUtils.isEmpty(wechatAccount) ? "" : wechatAccount);
        map.put("alipayAccount", TextUtils.isEmpty(alipayAccount) ? "" : alipayAccount);
        map.put("realnameWechat", TextUtils.isEmpty(realnameWechat) ? "" : realnameWechat);
        map.put("realnameAlipay", TextUtils.isEmpty(realnameAlipay) ? "" : realnameAlipay);
        addDisposable(apiServer.bindAccount(map), new BaseObserver<BaseModel>(view, true) {
            @Override
            public void onSuccess(BaseModel s) {
                ToastUtils.SingleToastUtil(context, "解绑成功");
                iCountList.noData();
            }

            @Override
            public void onError(String e) {
                // A failed unbind only shows the error text as a toast. The view is not called, so
                // it keeps its current state.
                ToastUtils.SingleToastUtil(context, e);
            }
        });

    }
}
