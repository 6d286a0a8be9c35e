/*
 * Monitor screen: initData asks the presenter to start monitoring. The bound map view is handed to
 * the presenter only when the presenter calls back through mapSuccess.
 */
package com.lorsarel.sharecar.activity.jk;

import butterknife.BindView;

import com.norbetor.android.map.FMMapView;
import com.talmevan.baselib.base.activity.BaseMvpActivity;
import com.lorsarel.sharecar.R;
import com.lorsarel.sharecar.contract.IJKCarView;
import com.lorsarel.sharecar.presenter.JKCarPresenter;

public class JKCarActivity extends BaseMvpActivity<JKCarPresenter> implements IJKCarView {


    @BindView(R.id.fmapView)
    FMMapView fmapView;

    @Override
    protected JKCarPresenter createPresenter() {
        return new JKCarPresenter(this,this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jk_car;
    }

    @Override
    public void initData() {
        super.initData();
        setTitle("车位监控");
        presenter.monitor();
    }

    @Override
    public void mapSuccess() {
        // The view is passed here instead of in initData, so the presenter receives it only after
        // it has signalled success.
        presenter.setFmMapView(fmapView);
    }
}
