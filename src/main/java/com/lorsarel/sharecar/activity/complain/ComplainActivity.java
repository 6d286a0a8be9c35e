/*
 * Shows the complaint list through ComplainPresenter, with pull-to-refresh, a date picker on
 * tvStartTime and a reply button. initData binds the presenter's adapter to rvList and starts the
 * first fetch. The view callbacks success and error then stop the spinner and switch between the
 * list and the no-data panel. tv_jsxyf is shown only when the stored "xyf" value equals "0".
 */
package com.lorsarel.sharecar.activity.complain;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talmevan.baselib.base.activity.BaseMvpActivity;
import com.talmevan.baselib.utils.SPUtil;
import com.talmevan.baselib.utils.TimePickerUtil;
import com.lorsarel.sharecar.R;
import com.lorsarel.sharecar.contract.IComplainView;
import com.lorsarel.sharecar.presenter.ComplainPresenter;

public class ComplainActivity extends BaseMvpActivity<ComplainPresenter> implements IComplainView {
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_jsxyf)
    TextView tv_jsxyf;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;//下拉刷新

    /**
     * 呈现布局
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_complain;
    }

    /**
     * 数据初始化
     */
    @Override
    public void initData() {
        super.initData();
        setTitle("投诉查看");
        presenter.initAdapter(rvList);
        presenter.getComplain();
        swipeRefresh.setOnRefreshListener(()->{
            swipeRefresh.setRefreshing(true);
            // The old rows are cleared and the adapter redrawn before the new fetch, so stale
            // entries are not shown while it runs.
            presenter.getComplainBeanList.clear();
            presenter.complainAdapter.notifyDataSetChanged();
            presenter.getComplain();
        });
        // With the default "" an unset key hides the button, the same as any value other than "0".
        if (SPUtil.get("xyf", "").toString().equals("0")) {
            tv_jsxyf.setVisibility(View.VISIBLE);
        }else{
            tv_jsxyf.setVisibility(View.GONE);
        }
        tv_jsxyf.setOnClickListener(view -> {
            presenter.replay();
        });
    }

    @Override
    protected ComplainPresenter createPresenter() {
        return new ComplainPresenter(this, this);
    }

    /**
     * 日期点击监听
     */
    @OnClick(R.id.tv_start_time)
    public void onViewClicked() {
        // The picked date is written into tvStartTime in yyyy-MM-dd form.
        TimePickerUtil.seletTimeShow1(this, tvStartTime, "yyyy-MM-dd");//开始时间
    }

    /**
     * 错误信息展示
     */
    @Override
    public void error(String msg) {
        swipeRefresh.setRefreshing(false);
        showError(msg);
        // Any error, not only an empty result, hides the list and shows the no-data panel until a
        // later success reverses it.
        rlNoData.setVisibility(View.VISIBLE);
        rvList.setVisibility(View.GONE);
    }

    /**
     * 返回信息展示
     */
    @Override
    public void success() {
        swipeRefresh.setRefreshing(false);
        rlNoData.setVisibility(View.GONE);
        rvList.setVisibility(View.VISIBLE);
    }
}
