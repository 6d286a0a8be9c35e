/*
 * Shows the recharge history list. initView wires the start date, end date and type views to one
 * click handler. initData binds the presenter's adapter to rv_list and loads once. Every later
 * change calls load again: an EventTimeSelectBean of type 100, or a type picked in the presenter's
 * bottom dialog, which answers through selectPos. Results and failures come back through
 * sendSuccess and error.
 */
package com.lorsarel.sharecar.activity.recharge;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.talmevan.baselib.base.activity.BaseMvpActivity;
import com.talmevan.baselib.bean.RechargeDetails;
import com.talmevan.baselib.bean.EventTimeSelectBean;
import com.talmevan.baselib.utils.TimePickerUtil;
import com.lorsarel.sharecar.R;
import com.lorsarel.sharecar.contract.IRechargeMoneyDetailView;
import com.lorsarel.sharecar.presenter.RechargeMoneyDetailPresenter;

import org.greenrobot.eventbus.Subscribe;

import java.util.List;

/**
 * 充值记录：按日期和充值方式筛选
 */
public class RechargeMoneyDetailActivity extends BaseMvpActivity<RechargeMoneyDetailPresenter> implements IRechargeMoneyDetailView, View.OnClickListener {
    TextView tvStartTime;
    TextView tvEndTime;
    TextView tvType;

    @Override
    protected RechargeMoneyDetailPresenter createPresenter() {
        return new RechargeMoneyDetailPresenter(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_money_detail;
    }

    @Override
    public void initView() {
        tvStartTime = findViewById(R.id.tv_start_time);
        tvEndTime = findViewById(R.id.tv_end_time);
        tvType = findViewById(R.id.tv_type);
        // All three views share this activity as listener, and onClick tells them apart by id.
        for (int id : new int[]{R.id.tv_start_time, R.id.tv_end_time, R.id.tv_type}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void initData() {
        setTitle("充值记录");
        // The list is bound to the presenter before the first load() call.
        presenter.initAdapter((RecyclerView) findViewById(R.id.rv_list));
        load();
    }

    private void load() {
        // Reads both date views at call time, so each reload uses whatever text they show at that
        // moment.
        presenter.cashOutDetails(getText(tvStartTime), getText(tvEndTime));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_type) {
            presenter.bottomDialog("请选择充值方式");
        } else {
            // Any click other than tv_type is one of the two date views, and the clicked view is
            // passed to the picker with the yyyy-MM-dd pattern.
            TimePickerUtil.seletTimeShow1(this, (TextView) view, "yyyy-MM-dd");
        }
    }

    /**
     * 选中时间进行刷新
     */
    @Subscribe
    public void onEvent(EventTimeSelectBean event) {
        // Only events with type 100 trigger a reload; events of any other type are ignored here.
        if (event.getType() == 100) {
            load();
        }
    }

    @Override
    public void selectPos(int position) {
        // position indexes presenter.selectPosList, so it must lie within that array; the label is
        // set before the reload.
        tvType.setText(presenter.selectPosList[position]);
        load();
    }

    @Override
    public void sendSuccess(List<RechargeDetails> rechargeDetailsList) {
        // A non-empty list shows no message here; only an empty one shows the empty-data notice.
        if (rechargeDetailsList.isEmpty()) {
            showError("暂无数据");
        }
    }

    @Override
    public void error(String msg) {
        showError(msg);
    }
}
