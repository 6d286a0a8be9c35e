/*
 * Keeps its own reference to an IEarningDetailView next to the one passed to the base presenter.
 * It declares no requests of its own, and its onDestroy does nothing.
 */
package com.lorsarel.sharecar.presenter;

import android.content.Context;

import com.talmevan.baselib.base.BasePresenter;
import com.lorsarel.sharecar.contract.IEarningDetailView;

public class EarningDetailPresenter extends BasePresenter<IEarningDetailView> {
    
    IEarningDetailView iEarningDetailView;
    
    public EarningDetailPresenter(IEarningDetailView iEarningDetailView, Context context) {
        super(iEarningDetailView, context);
        this.iEarningDetailView = iEarningDetailView;
    }

    @Override
    public void onDestroy() {

    }
}
