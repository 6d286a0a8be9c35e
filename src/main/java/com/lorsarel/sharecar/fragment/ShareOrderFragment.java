/*
 * Shows a pull-to-refresh list of share orders, filtered by rental method and by a start and end
 * time, and delegates loading and the adapter to ShareOrderPresenter. onCreateView binds the
 * views, has the presenter attach its adapter to the RecyclerView, starts a load with no time
 * filter, wires item taps to open ShareOrderActivity, and registers with EventBus. Most reload
 * paths clear presenter.orderListBeanList, notify the adapter and call carupdate with the current
 * text of the two time views. The presenter reports back through success or error, which stop the
 * spinner and switch between the list and the empty view.
 */
package com.lorsarel.sharecar.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talmevan.baselib.base.BaseMvpFragment;
import com.talmevan.baselib.bean.EventTimeSelectBean;
import com.talmevan.baselib.utils.GsonUtil;
import com.talmevan.baselib.utils.TimePickerUtil;
import com.lorsarel.sharecar.R;
import com.lorsarel.sharecar.activity.shareorder.ShareOrderActivity;
import com.lorsarel.sharecar.bean.PaySuccessBean;
import com.lorsarel.sharecar.contract.IShareOrderView;
import com.lorsarel.sharecar.presenter.ShareOrderPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ShareOrderFragment extends BaseMvpFragment<ShareOrderPresenter> implements IShareOrderView {

    @BindView(R.id.tv_login_type)
    TextView tvLoginType;
    @BindView(R.id.tv_zl_type)
    TextView tvZlType;//租赁方式
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;//开始时间
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;//结束时间
    @BindView(R.id.tv_no_data_title)
    TextView tvNoDataTitle;//暂无数据
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;//暂无数据
    @BindView(R.id.rl_list)
    RecyclerView rlList;//列表
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipe_refresh;//下拉刷新控件

    Unbinder unbinder;

    @Override
    protected ShareOrderPresenter createPresenter() {
        // Passing this fragment as the view lets the presenter report back through the
        // IShareOrderView methods below.
        return new ShareOrderPresenter(this, getContext());
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_share_order, container, false);
        // The bind must happen before anything reads the @BindView fields, and the Unbinder is
        // kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        presenter.initAdapter(rlList);

        // The first load passes null for both times, while every later reload passes the text of
        // the two time views.
        presenter.carupdate(null, null);

        // Child-view taps and whole-item taps behave the same way: the order at that position is
        // turned into JSON with GsonUtil and handed to doActivity along with ShareOrderActivity
        // and "content".
        presenter.shareOrderAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            doActivity(ShareOrderActivity.class, GsonUtil.GsonString(presenter.orderListBeanList.get(position)), "content");
        });
        presenter.shareOrderAdapter.setOnItemClickListener((adapter, view1, position) -> {
            doActivity(ShareOrderActivity.class, GsonUtil.GsonString(presenter.orderListBeanList.get(position)), "content");
        });

        // This enables both @Subscribe onEvent methods, and the matching unregister is in
        // onDestroy.
        EventBus.getDefault().register(this);

        // Pull-to-refresh calls carupdate first and then empties the list, whereas selectItemPos
        // and the time event empty the list before calling it.
        swipe_refresh.setOnRefreshListener(() -> {
            presenter.carupdate(tvStartTime.getText().toString(), tvEndTime.getText().toString());
            presenter.orderListBeanList.clear();
            presenter.shareOrderAdapter.notifyDataSetChanged();
        });

        return view;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void error(String error) {
        // The spinner stops for every error. Only a message exactly equal to the string below also
        // hides the list and shows the no-data view; any other error leaves visibility as it was.
        swipe_refresh.setRefreshing(false);
        showError(error);
        if (error.equals("暂无数据")) {
            rlNoData.setVisibility(View.VISIBLE);
            rlList.setVisibility(View.GONE);
        }
    }

    @Override
    public void selectItemPos(int pos) {
        // pos indexes presenter.selectZLMethod, the same array shown by the bottom dialog in
        // onViewClicked. The list is emptied before reloading so stale rows are not shown while
        // the request runs.
        tvZlType.setText(presenter.selectZLMethod[pos]);
        presenter.orderListBeanList.clear();
        presenter.shareOrderAdapter.notifyDataSetChanged();
        presenter.carupdate(tvStartTime.getText().toString(), tvEndTime.getText().toString());
    }

    @Override
    public void success() {
        swipe_refresh.setRefreshing(false);
        rlNoData.setVisibility(View.GONE);
        rlList.setVisibility(View.VISIBLE);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This releases the field references and click listeners that were bound in onCreateView.
        unbinder.unbind();
    }

    @OnClick({R.id.tv_zl_type, R.id.tv_start_time, R.id.tv_end_time})
    public void onViewClicked(View view) {
        // Each of the three bound views opens its own chooser: a bottom dialog listing the rental
        // methods, or a time picker that writes into the tapped time TextView.
        int id = view.getId();
        if (id == R.id.tv_zl_type) {
            presenter.bottomDialog(presenter.selectZLMethod, "请选择租赁方式");
        } else if (id == R.id.tv_start_time) {
            TimePickerUtil.seletTimeShow(getContext(), tvStartTime, null);
        } else if (id == R.id.tv_end_time) {
            TimePickerUtil.seletTimeShow(getContext(), tvEndTime, null);
        }
    }

    //选中时间进行刷新
    @Subscribe
    public void onEvent(EventTimeSelectBean eventTimeSelectBean) {
        // Only events of type 100 reload the list; events of any other type are ignored here.
        if (eventTimeSelectBean.getType() == 100) {
            presenter.orderListBeanList.clear();
            presenter.shareOrderAdapter.notifyDataSetChanged();
            presenter.carupdate(tvStartTime.getText().toString(), tvEndTime.getText().toString());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //接收支付成功消息
    @Subscribe
    public void onEvent(PaySuccessBean bean) {
        // Only errCode 666 triggers a reload with the current time filters; any other code leaves
        // the list as it is.
        if (bean.getErrCode() == 666) {
            presenter.carupdate(tvStartTime.getText().toString(), tvEndTime.getText().toString());
            presenter.orderListBeanList.clear();
            presenter.shareOrderAdapter.notifyDataSetChanged();
        }
    }
}
