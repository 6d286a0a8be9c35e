package com.talmevan.baselib.base;

/**
 * What every MVP screen shows for a request.
 */
public interface BaseView {
    void showLoading();

    void hideLoading();

    void showError(String msg);

    void onErrorCode(BaseModel model);
}
