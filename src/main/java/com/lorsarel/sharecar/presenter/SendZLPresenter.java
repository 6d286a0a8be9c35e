/*
 * Keeps a typed reference to its ISendZLView and otherwise relies on the base presenter; it sends
 * no requests of its own.
 */
package com.lorsarel.sharecar.presenter;

import android.content.Context;

import com.talmevan.baselib.base.BasePresenter;
import com.lorsarel.sharecar.contract.ISendZLView;

public class SendZLPresenter extends BasePresenter<ISendZLView> {
    ISendZLView iSendZLView;
    public SendZLPresenter(ISendZLView iSendZLView, Context context) {
        super(iSendZLView, context);
        this.iSendZLView = iSendZLView;
    }



    @Override
    public void onDestroy() {

    }
}
