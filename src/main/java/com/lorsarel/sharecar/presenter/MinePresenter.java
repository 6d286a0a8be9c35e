/*
 * Loads the balance and the user profile for IMineView screens. Both calls go through
 * addDisposable with a BaseObserver, and their results are passed on to balance and appUser.
 * Errors are ignored. The balance is also saved under the "money" preference.
 */
package com.lorsarel.sharecar.presenter;

import android.content.Context;

import com.talmevan.baselib.base.BaseModel;
import com.talmevan.baselib.base.BaseObserver;
import com.talmevan.baselib.base.BasePresenter;
import com.talmevan.baselib.bean.GetAppUserBean;
import com.talmevan.baselib.model.AccountBalanceBeanModel;
import com.talmevan.baselib.utils.SPUtil;
import com.lorsarel.sharecar.contract.IMineView;

/**
 * 我的：余额存为 "money"（支付、提现时比较），姓名和电话
 */
public class MinePresenter extends BasePresenter<IMineView> {
    /**
     * Kept next to the base class's view so the callbacks can call IMineView methods directly.
     */
    private IMineView iMineView;

    public MinePresenter(IMineView iMineView, Context context) {
        super(iMineView, context);
        this.iMineView = iMineView;
    }

    public void accountBalance() {
        addDisposable(apiServer.accountBalance(), new BaseObserver<AccountBalanceBeanModel>(view, false) {
            @Override
            public void onSuccess(AccountBalanceBeanModel o) {
                // Saved before the view is updated, so the preference and the screen hold the same
                // value.
                SPUtil.put("money", o.getData().getMoney());
                iMineView.balance(o.getData().getMoney());
            }

            @Override
            public void onError(String msg) {
            }
        });
    }

    public void getAppUser() {
        addDisposable(apiServer.getAppUser(), new BaseObserver<BaseModel<GetAppUserBean>>(view, false) {
            @Override
            public void onSuccess(BaseModel<GetAppUserBean> o) {
                iMineView.appUser(o.getData());
            }

            @Override
            public void onError(String msg) {
            }
        });
    }

    @Override
    public void onDestroy() {

    }
}
