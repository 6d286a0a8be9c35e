/*
 * Lists the user's parking spaces with pull-to-refresh and a long-press menu. A long press records
 * the row in presenter.longClickPos and opens the presenter's bottom dialog, whose choice comes
 * back through selectPos. success and error both stop the refresh spinner.
 */
package com.lorsarel.sharecar.activity.carpos;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.talmevan.baselib.base.activity.BaseMvpActivity;
import com.lorsarel.sharecar.R;
import com.lorsarel.sharecar.contract.IMyCarPosView;
import com.lorsarel.sharecar.presenter.MyCarPosPresenter;

public class MyCarPosActivity extends BaseMvpActivity<MyCarPosPresenter> implements IMyCarPosView {

    @BindView(R.id.rl_car_pos)
    RecyclerView rlCarPos;
    @BindView(R.id.btn_add)
    Button btnAdd;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipe_refresh;

    /**
     * 创建 Presenter
     *
     * @return
     */
    @Override
    protected MyCarPosPresenter createPresenter() {
        return new MyCarPosPresenter(this, this);

    }

    /**
     * @return 返回 布局id
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_car_pos;
    }

    /**
     * 初始化 数据操作
     */
    @Override
    public void initData() {
        super.initData();
        setTitle("我的车位");
        btnAdd.setText("添加车位");

        presenter.getMyCarport();
        presenter.initAdapter(rlCarPos);

        presenter.selectCarPosAdapter.setOnItemClickListener((adapter, view, position) -> {
        });

        presenter.selectCarPosAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            // Saved on the presenter so that selectPos, which receives only the dialog choice,
            // knows which row was pressed.
            presenter.longClickPos = position;
            presenter.bottomDialog("请选择操作类型");
            return true;
        });

        // Each pull reloads the list, and the spinner stays on until success or error resets it.
        swipe_refresh.setOnRefreshListener(() -> {
            presenter.getMyCarport();
            swipe_refresh.setRefreshing(true);
        });

    }

    @Override
    public void error(String msg) {
        swipe_refresh.setRefreshing(false);
        showError(msg);
    }

    @Override
    public void success() {
        swipe_refresh.setRefreshing(false);
    }

    @Override
    public void selectPos(int pos) {
        // Choice 1 deletes. Any other value opens CarDetailPosActivity, passing the pressed row's
        // id converted to a string together with the label "id".
        if (pos == 1) {
            presenter.delete();
        } else {
            doActivity(CarDetailPosActivity.class, String.valueOf(presenter.testSendCarPosList.get(presenter.longClickPos).getId()), "id");
        }
    }

    @OnClick(R.id.btn_add)
    public void onViewClicked() {
        // The add button starts WZAddCarPosActivity with no extras.
        doAcitivity(WZAddCarPosActivity.class);
    }
}
