/*
 * Callbacks for the home tab: an unread count and an overdue-order signal.
 */
package com.lorsarel.sharecar.contract;

import com.talmevan.baselib.base.BaseView;

/**
 * 首页：未读消息数、存在超时未支付订单
 */
public interface INewCarView extends BaseView {

    void messageCount(int count);

    void timeoutOrder();
}
