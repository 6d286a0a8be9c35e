/*
 * BaseView callbacks: sendSuccess with no arguments, or sendError with a message string.
 */
package com.lorsarel.sharecar.contract;

import com.talmevan.baselib.base.BaseView;

public interface IdeaView extends BaseView {
    void sendSuccess();

    void sendError(String msg);
}
