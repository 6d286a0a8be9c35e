/*
 * BaseView callbacks delivering either an error message or a list of GetMyMessage items on
 * success.
 */
package com.lorsarel.sharecar.contract;

import com.talmevan.baselib.base.BaseView;
import com.talmevan.baselib.bean.GetMyMessage;

import java.util.List;

public interface IHomeView extends BaseView {

    void error(String msg);

    void sendSuccess(List<GetMyMessage> getMyMessagesList);
}
