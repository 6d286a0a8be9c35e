/*
 * Shows the user's cars in a pull-to-refresh list and lets them add, edit or delete one. initData
 * asks the presenter to load the list, builds its adapter and then hangs click, child-click,
 * long-click and refresh handlers on it. The presenter reports back through the IMyCarView
 * callbacks. Clicks record the chosen row in presenter.longClickPos, which the edit, delete and
 * detail actions read.
 */
package com.lorsarel.sharecar.activity.mycar;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.talmevan.baselib.base.activity.BaseMvpActivity;
import com.lorsarel.sharecar.R;
import com.lorsarel.sharecar.contract.IMyCarView;
import com.lorsarel.sharecar.presenter.MyCarPresenter;

public class MyCarActivity extends BaseMvpActivity<MyCarPresenter> implements IMyCarView {
    @BindView(R.id.rl_car_pos)
    RecyclerView rlCarPos;
    @BindView(R.id.btn_add)
    Button btnAdd;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipe_refresh;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_car_pos;
    }

    @Override
    protected MyCarPresenter createPresenter() {
        return new MyCarPresenter(this, this);
    }


    @Override
    public void initData() {
        super.initData();
        setTitle("我的车辆");
        presenter.getCarList();
        // initAdapter has to run before the listeners below, since they are set on the adapter it
        // creates.
        presenter.initAdapter(rlCarPos);
        presenter.selectCarPosAdapter.setOnItemClickListener((adapter, view, position) -> {
            presenter.longClickPos = position;
            presenter.selectCarPosAdapter.setClickPos(position);
        });
        presenter.selectCarPosAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tv_bj:
                    // Reads the row from longClickPos, set by an earlier item click or long press,
                    // rather than from the position passed to this listener.
                    doActivity(NewMyCarDetailActivity.class, String.valueOf(presenter.testSendCarPosList.get(presenter.longClickPos).getId()), "id");
                    break;
                case R.id.tv_delete:
                    presenter.delete();
                    break;

            }
        });
        presenter.selectCarPosAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            presenter.longClickPos = position;
            presenter.bottomDialog("请选择操作类型");
            // Returning true marks the long press as handled.
            return true;
        });
        swipe_refresh.setOnRefreshListener(() -> {
            presenter.getCarList();
            // error and success both turn the spinner off again.
            swipe_refresh.setRefreshing(true);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @OnClick(R.id.btn_add)
    public void onViewClicked() {
        doActivity(AddMyCarActivity1.class,"","content");
    }

    @Override
    public void error(String content) {
        swipe_refresh.setRefreshing(false);
        showError(content);
    }

    @Override
    public void success() {
        swipe_refresh.setRefreshing(false);
    }

    @Override
    public void selectPos(int types) {
        if (types == 1) {
            presenter.delete();
        } else {
            doActivity(MyCarDetailActivity.class, String.valueOf(presenter.testSendCarPosList.get(presenter.longClickPos).getId()), "id");
        }
    }
}
