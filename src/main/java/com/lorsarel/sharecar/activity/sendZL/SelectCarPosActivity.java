/*
 * Lists the user's parking spaces and their published leases on one refreshable screen. initData
 * asks the presenter for both lists, wires the two RecyclerViews and sets up pull-to-refresh. The
 * presenter reports back through noMyCarpot/myCarpotSuccess and noPublish/publishSuccess, and each
 * of these also ends the refresh spinner. Tapping a space opens SendZLDetailActivity with that
 * space as JSON and closes this screen. Tapping a published lease records its position and shows
 * an action dialog, whose choice arrives in selectPos.
 */
package com.lorsarel.sharecar.activity.sendZL;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talmevan.baselib.base.activity.BaseMvpActivity;
import com.talmevan.baselib.utils.GsonUtil;
import com.lorsarel.sharecar.R;
import com.lorsarel.sharecar.contract.ISelectCarPosView;
import com.lorsarel.sharecar.presenter.SelectCarPosPresenter;

public class SelectCarPosActivity extends BaseMvpActivity<SelectCarPosPresenter> implements ISelectCarPosView {
    @BindView(R.id.rl_car_pos)
    RecyclerView rlCarPos;
    @BindView(R.id.rl_car_pos1)
    RecyclerView rlCarPos1;
    @BindView(R.id.ll_car_pos)
    LinearLayout ll_car_pos;
    @BindView(R.id.tv_my_send)
    TextView tv_my_send;
    @BindView(R.id.tv_content)
    TextView tv_content;

    @BindView(R.id.btn_add)
    Button btnAdd;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipe_refresh;

    @Override
    protected SelectCarPosPresenter createPresenter() {
        return new SelectCarPosPresenter(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_car_pos;
    }

    @Override
    public void initData() {
        super.initData();
        setTitle("发布租赁");
        presenter.getMyCarport();
        presenter.getPublishing();

        presenter.initAdapter(rlCarPos);
        presenter.selectCarPosAdapter.setOnItemClickListener((adapter, view, position) -> {
            doActivity(SendZLDetailActivity.class, GsonUtil.GsonString(presenter.testSendCarPosList.get(position)), "content");
            finish();
        });
        presenter.initAdapter1(rlCarPos1);
        presenter.mySendZLCarPosAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The position is saved on the presenter because the dialog's answer comes back later
            // through selectPos, which reads it again.
            presenter.longClickPos = position;
            presenter.bottomDialog("请选择操作类型");
        });

        //刷新
        swipe_refresh.setOnRefreshListener(() -> {
            swipe_refresh.setRefreshing(true);
            // Both lists are emptied and both adapters notified before reloading, so old rows are
            // not shown alongside the new results.
            presenter.testSendCarPosList.clear();
            presenter.testSendCarPosList1.clear();
            presenter.selectCarPosAdapter.notifyDataSetChanged();
            presenter.mySendZLCarPosAdapter.notifyDataSetChanged();
            presenter.getMyCarport();
            presenter.getPublishing();
        });

    }

    @Override
    public void error(String error) {
        // Errors also stop the refresh spinner, which would otherwise keep turning.
        swipe_refresh.setRefreshing(false);
        showError(error);
    }

    /**
     * Choice 1 deletes the selected lease. Any other choice opens LookSendZLDetailActivity with
     * the lease as JSON under "id", the key that screen parses.
     */
    @Override
    public void selectPos(int poss) {
        if(poss==1){
            presenter.deleteLeaseMessage();
        }else{
            doActivity(LookSendZLDetailActivity.class, GsonUtil.GsonString(presenter.testSendCarPosList1.get(presenter.longClickPos)), "id");
        }
    }

    @Override
    public void noPublish() {
        swipe_refresh.setRefreshing(false);
        showError("暂无我的发布数据");
        rlCarPos1.setVisibility(View.GONE);
        tv_my_send.setVisibility(View.GONE);
    }

    @Override
    public void publishSuccess() {
        swipe_refresh.setRefreshing(false);
        rlCarPos1.setVisibility(View.VISIBLE);
        tv_my_send.setVisibility(View.VISIBLE);
    }

    @Override
    public void noMyCarpot() {
        swipe_refresh.setRefreshing(false);
        showError("暂无车位数据");
        tv_content.setVisibility(View.VISIBLE);
        rlCarPos.setVisibility(View.GONE);
    }

    @Override
    public void myCarpotSuccess() {
        swipe_refresh.setRefreshing(false);
        tv_content.setVisibility(View.GONE);
        rlCarPos.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.btn_add})
    public void onViewClicked() {
    }
}
