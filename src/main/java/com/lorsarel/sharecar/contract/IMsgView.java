/*
 * BaseView callbacks receiving an error message or, on success, a list of GetMyMessage items.
 */
package com.lorsarel.sharecar.contract;

import com.talmevan.baselib.base.BaseView;
import com.talmevan.baselib.bean.GetMyMessage;

import java.util.List;

public interface IMsgView extends BaseView {
    void error(String message);

    void sendSuccess(List<GetMyMessage> getMyMessagesList);
}
