/*
 * Earnings list screen driven by EarningPresenter: initData sets up the adapter and loads, and
 * each load sends the start and end date texts to profitDetails. Tapping a date opens a picker
 * whose selection arrives as an EventTimeSelectBean event and reloads; tapping the community field
 * asks the presenter for communities, whose success opens a bottom dialog and whose choice updates
 * the field and reloads. Tapping a row passes that bean as JSON under "content" to
 * EarningDetailActivity.
 */
package com.lorsarel.sharecar.activity.earning;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.talmevan.baselib.base.activity.BaseMvpActivity;
import com.talmevan.baselib.bean.EventTimeSelectBean;
import com.talmevan.baselib.utils.GsonUtil;
import com.talmevan.baselib.utils.TimePickerUtil;
import com.lorsarel.sharecar.R;
import com.lorsarel.sharecar.contract.IEarningView;
import com.lorsarel.sharecar.presenter.EarningPresenter;

import org.greenrobot.eventbus.Subscribe;

/**
 * 收益明细：按日期和小区筛选收益，点击一条查看详情
 */
public class EarningActivity extends BaseMvpActivity<EarningPresenter> implements IEarningView, View.OnClickListener {
    TextView tvStartTime;
    TextView tvEndTime;
    TextView tvVillage;

    @Override
    protected EarningPresenter createPresenter() {
        return new EarningPresenter(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_earning;
    }

    @Override
    public void initView() {
        tvStartTime = findViewById(R.id.tv_start_time);
        tvEndTime = findViewById(R.id.tv_end_time);
        tvVillage = findViewById(R.id.tv_village);
        for (int id : new int[]{R.id.tv_start_time, R.id.tv_end_time, R.id.tv_village}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void initData() {
        setTitle("收益明细");
        presenter.initAdapter((RecyclerView) findViewById(R.id.rv_list));
        // The position indexes presenter.testEarningBeans, so that list must stay in step with the
        // adapter's data.
        presenter.earningAdapter.setOnItemClickListener((adapter, view, position) ->
                doActivity(EarningDetailActivity.class, GsonUtil.GsonString(presenter.testEarningBeans.get(position)), "content"));
        load();
    }

    private void load() {
        presenter.profitDetails(getText(tvStartTime), getText(tvEndTime));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_start_time:
            case R.id.tv_end_time:
                // Both date fields open the same picker with the tapped view and the yyyy-MM-dd
                // format.
                TimePickerUtil.seletTimeShow1(this, (TextView) view, "yyyy-MM-dd");
                break;
            case R.id.tv_village:
                presenter.getVillages("");
                break;
        }
    }

    /**
     * 选中时间进行刷新
     */
    @Subscribe
    public void onEvent(EventTimeSelectBean event) {
        // Only events with type 100 reload; any other type is ignored.
        if (event.getType() == 100) {
            load();
        }
    }

    @Override
    public void searchSuccess() {
        presenter.bottomDialog(this, presenter.selectPosList, "请选择小区");
    }

    @Override
    public void selectItemPos(int position) {
        // position indexes selectPosList, the options offered in the dialog.
        tvVillage.setText(presenter.selectPosList[position]);
        load();
    }

    @Override
    public void success() {
    }

    @Override
    public void error(String msg) {
        showError(msg);
    }
}
