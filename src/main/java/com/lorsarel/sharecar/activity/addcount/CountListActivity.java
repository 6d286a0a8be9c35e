/*
 * Lists the user's account entries and lets the user open the add screen or go on to
 * ToGetMoneyActivity with an entry's Alipay account. initData sets up the adapter. Each onResume
 * resets to the data layout, asks the presenter to reload the user, and attaches click listeners
 * to the adapter. The presenter answers through noData or success, which switch between the data
 * and no-data layouts.
 */
package com.lorsarel.sharecar.activity.addcount;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.talmevan.baselib.base.activity.BaseMvpActivity;
import com.talmevan.baselib.bean.GetAppUserBean;
import com.talmevan.baselib.utils.ListUtil;
import com.talmevan.baselib.utils.ToastUtils;
import com.lorsarel.sharecar.R;
import com.lorsarel.sharecar.activity.getmoney.ToGetMoneyActivity;
import com.lorsarel.sharecar.contract.ICountList;
import com.lorsarel.sharecar.presenter.CountListPresenter;

public class CountListActivity extends BaseMvpActivity<CountListPresenter> implements ICountList {
    @BindView(R.id.ll_add_count)
    LinearLayout llAddCount;
    @BindView(R.id.rl_count_list)
    RecyclerView rlCountList;
    @BindView(R.id.ll_data)
    LinearLayout llData;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    @Override
    protected CountListPresenter createPresenter() {
        return new CountListPresenter(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_count_list;
    }

    @Override
    public void initData() {
        super.initData();
        setTitle("选择账户");
        // onResume reads presenter.countListAdapter, so it relies on this setup having run first.
        presenter.initAdapter(rlCountList);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume starts from the data layout; the presenter's reply through noData or success
        // sets the final state.
        llNoData.setVisibility(View.GONE);
        llData.setVisibility(View.VISIBLE);
        presenter.getAppUser();
        // Listeners are set again on every resume. A tap on the rightLayout child calls
        // unbindCount with all-null arguments; any other child opens ToGetMoneyActivity.
        presenter.countListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.rightLayout) {
                presenter.unbindCount(null, null, null, null);
            } else {
                // position indexes presenter.getAppUserBeanList, so that list must match the
                // adapter's item order; "count" is passed as the third argument.
                doActivity(ToGetMoneyActivity.class, presenter.getAppUserBeanList.get(position).getAlipayAccount(), "count");
            }
        });
        presenter.countListAdapter.setOnItemClickListener((adapter, view, position) -> {
            doActivity(ToGetMoneyActivity.class, presenter.getAppUserBeanList.get(position).getAlipayAccount(), "count");
        });
    }

    @OnClick({R.id.ll_add_count, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The add row opens AddCountActivity only while the list is empty; otherwise a toast
            // asks the user to unbind first. btn_commit below opens the same screen without this
            // check.
            case R.id.ll_add_count:
                if (ListUtil.isListEmpty(presenter.getAppUserBeanList))
                    doAcitivity(AddCountActivity.class);
                else ToastUtils.SingleToastUtil(this, "当前已存在账号请先解绑");
                break;
            case R.id.btn_commit:
                doAcitivity(AddCountActivity.class);
                break;
        }
    }

    @Override
    public void noData() {
        llNoData.setVisibility(View.VISIBLE);
        llData.setVisibility(View.GONE);
    }

    @Override
    public void success(GetAppUserBean data) {
        if (TextUtils.isEmpty(data.getAlipayAccount())) {
            llNoData.setVisibility(View.VISIBLE);
            llData.setVisibility(View.GONE);
        } else {
            llNoData.setVisibility(View.GONE);
            llData.setVisibility(View.VISIBLE);
        }
    }
}
