/*
 * Withdrawal history screen driven by GetMoneyDetailPresenter: initData sets up the list and loads
 * by the start and end date texts. The date fields open a picker whose selection arrives as an
 * EventTimeSelectBean and reloads; the type field opens the presenter's bottom dialog, and the
 * chosen index updates the field and reloads. An empty result shows a no-data message.
 */
package com.lorsarel.sharecar.activity.getmoney;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.talmevan.baselib.base.activity.BaseMvpActivity;
import com.talmevan.baselib.bean.CashOutDetails;
import com.talmevan.baselib.bean.EventTimeSelectBean;
import com.talmevan.baselib.utils.TimePickerUtil;
import com.lorsarel.sharecar.R;
import com.lorsarel.sharecar.contract.IGetMoneyDetailView;
import com.lorsarel.sharecar.presenter.GetMoneyDetailPresenter;

import org.greenrobot.eventbus.Subscribe;

import java.util.List;

/**
 * 提现记录：按日期和提现方式筛选
 */
public class GetMoneyDetailActivity extends BaseMvpActivity<GetMoneyDetailPresenter> implements IGetMoneyDetailView, View.OnClickListener {
    TextView tvStartTime;
    TextView tvEndTime;
    TextView tvType;

    @Override
    protected GetMoneyDetailPresenter createPresenter() {
        return new GetMoneyDetailPresenter(this, this);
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
        for (int id : new int[]{R.id.tv_start_time, R.id.tv_end_time, R.id.tv_type}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void initData() {
        setTitle("提现记录");
        presenter.initAdapter((RecyclerView) findViewById(R.id.rv_list));
        load();
    }

    private void load() {
        presenter.cashOutDetails(getText(tvStartTime), getText(tvEndTime));
    }

    @Override
    public void onClick(View view) {
        // Every clickable view other than tv_type is a date field, which is why the else branch
        // can cast it to TextView for the picker.
        if (view.getId() == R.id.tv_type) {
            presenter.bottomDialog("请选择提现方式");
        } else {
            TimePickerUtil.seletTimeShow1(this, (TextView) view, "yyyy-MM-dd");
        }
    }

    /**
     * 选中时间进行刷新
     */
    @Subscribe
    public void onEvent(EventTimeSelectBean event) {
        // Only type 100 reloads.
        if (event.getType() == 100) {
            load();
        }
    }

    @Override
    public void selectPos(int position) {
        // position indexes presenter.selectPosList, the options offered in the dialog.
        tvType.setText(presenter.selectPosList[position]);
        load();
    }

    @Override
    public void sendSuccess(List<CashOutDetails> cashOutDetails) {
        // Only the empty case is handled here; a non-empty list shows no message.
        if (cashOutDetails.isEmpty()) {
            showError("暂无数据");
        }
    }

    @Override
    public void error(String msg) {
        showError(msg);
    }
}
