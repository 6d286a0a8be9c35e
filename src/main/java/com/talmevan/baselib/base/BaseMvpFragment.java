/*
 * Base fragment for the MVP pattern. In onCreate it builds its presenter through the subclass's
 * createPresenter and attaches itself as the view, and in onDestroy it detaches it. The BaseView
 * callbacks that presenters and observers call are mapped onto inherited loading-dialog and toast
 * helpers. A set of doActivity overloads start another activity with up to five string extras.
 */
package com.talmevan.baselib.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.talmevan.baselib.base.fragment.BaseLazyFragment;
import com.talmevan.baselib.utils.ToastUtils;

public abstract class BaseMvpFragment<P extends BasePresenter> extends BaseLazyFragment implements BaseView {
    /**
     * Text shown in the loading dialog by showLoading; a subclass may change it before a request
     * starts.
     */
    public String msg = "加载中...";
    protected P presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // createPresenter may return null, so every presenter use in this class is guarded by a
        // null check.
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching pairs with the attach in onCreate and is skipped when createPresenter returned
        // null.
        if (presenter != null) {
            presenter.detachView();
        }
    }


    @Override
    public void showLoading() {
        showLoadingDialog(msg, true);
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
            // Only shown when the server model carries a message; a null model or null message
            // shows nothing.
            showtoast(model.getMsg());
        }
    }

    public void showMsg(String msg) {
        // getActivity() is dereferenced, so the fragment must still be attached when this is
        // called.
        ToastUtils.SingleToastUtil(getActivity().getApplicationContext(), msg);
    }

    public void doAcitivity(Class claaz) {

        this.startActivity(new Intent(getContext(), claaz));
    }

    /**
     * Each overload puts every value under its matching key and then starts the target; in the
     * argument order each value comes before its key.
     */
    public void doActivity(Class<?> target, String value, String key) {
        Intent intent = new Intent(getActivity(), target);
        intent.putExtra(key, value);
        startActivity(intent);
    }

    public void doActivity(Class<?> target, String value, String key, String value2, String key2) {
        Intent intent = new Intent(getActivity(), target);
        intent.putExtra(key, value);
        intent.putExtra(key2, value2);
        startActivity(intent);
    }

    public void doActivity(Class<?> target, String value, String key, String value2, String key2, String value3, String key3, String value4, String key4) {
        Intent intent = new Intent(getActivity(), target);
        intent.putExtra(key, value);
        intent.putExtra(key2, value2);
        intent.putExtra(key3, value3);
        intent.putExtra(key4, value4);
        startActivity(intent);
    }

    public void doActivity(Class<?> target, String value, String key, String value2, String key2, String value3, String key3, String value4, String key4, String value5, String key5) {
        Intent intent = new Intent(getActivity(), target);
        intent.putExtra(key, value);
        intent.putExtra(key2, value2);
        intent.putExtra(key3, value3);
        intent.putExtra(key4, value4);
        intent.putExtra(key5, value5);
        startActivity(intent);
    }

    protected abstract P createPresenter();
}
