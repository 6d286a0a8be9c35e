/*
 * MVP base activity that sets its layout from getLayoutId, then attaches a presenter and registers
 * with EventBus before calling the initView and initData hooks. onDestroy undoes these steps. The
 * BaseView callbacks map onto the parent's loading dialog and toast helpers.
 */
package com.talmevan.baselib.base.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.talmevan.baselib.base.BaseModel;
import com.talmevan.baselib.base.BasePresenter;
import com.talmevan.baselib.base.BaseView;
import com.talmevan.baselib.utils.AppManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseMvpActivity<P extends BasePresenter> extends AppBaseTranslationTitleBarActivity implements BaseView {
    public String message = "加载中...";
    protected P presenter;

    @Override
    @Subscribe
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The parent's setContentView(int) builds the title frame and inflates this layout into
        // it, so views exist before the hooks below run.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initBundle(savedInstanceState);
        EventBus.getDefault().register(this);
        // Attached before initView and initData, so both can already issue presenter calls; a null
        // presenter is skipped.
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        AppManager.getInstance().addActivity(this);
        initView();
        initData();

    }

    protected abstract P createPresenter();

    protected abstract int getLayoutId();

    public void initBundle(Bundle bundle) {

    }

    public void initView() {

    }

    public void initData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
        AppManager.getInstance().removeActivity(this);
        // Unregistered last, matching the register in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showLoading() {
        showLoadingDialog(message, true);
    }

    @Override
    public void hideLoading() {
        closeLoadingDialog();

    }

    @Override
    public void showError(String msg) {
        showtoast(msg);
    }

    @Override
    public void onErrorCode(BaseModel model) {
        /**
         * 显示服务器返回的错误
         */
        if (model != null && model.getMsg() != null) {
            // A toast is shown only when the server model carries a message.
            showtoast(model.getMsg());
        }
    }
}
