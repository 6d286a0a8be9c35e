/*
 * Shows one earning passed from the list screen: initData parses the "content" extra as a
 * ProfitDetailsBean and fills the order id, amount and time labels.
 */
package com.lorsarel.sharecar.activity.earning;

import android.widget.TextView;

import com.talmevan.baselib.base.activity.BaseMvpActivity;
import com.talmevan.baselib.bean.ProfitDetailsBean;
import com.talmevan.baselib.utils.GsonUtil;
import com.lorsarel.sharecar.R;
import com.lorsarel.sharecar.contract.IEarningDetailView;
import com.lorsarel.sharecar.presenter.EarningDetailPresenter;

/**
 * 收益详情：收益列表传来的一条（"content"，ProfitDetailsBean 的 JSON）
 */
public class EarningDetailActivity extends BaseMvpActivity<EarningDetailPresenter> implements IEarningDetailView {

    @Override
    protected EarningDetailPresenter createPresenter() {
        return new EarningDetailPresenter(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_earning_detail;
    }

    @Override
    public void initData() {
        setTitle("收益详情");
        // Requires the "content" extra to hold ProfitDetailsBean JSON; each field is appended to a
        // fixed label, so a null field shows as "null".
        ProfitDetailsBean bean = GsonUtil.GsonToBean(getIntentExtra("content"), ProfitDetailsBean.class);
        ((TextView) findViewById(R.id.tv_order_id)).setText("订单编号：" + bean.getOrderId());
        ((TextView) findViewById(R.id.tv_money)).setText("收益金额：¥" + bean.getMoney());
        ((TextView) findViewById(R.id.tv_time)).setText("收益时间：" + bean.getCreateTime());
    }
}
