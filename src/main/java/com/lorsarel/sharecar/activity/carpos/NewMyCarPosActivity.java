/*
 * Shows the user's car spaces in a list backed by NewMyCarPosPresenter and sends taps to the edit,
 * delete or add screens. initData starts the fetch, binds the presenter's adapter to the
 * RecyclerView and wires the listeners. A row tap stores its position in presenter.longClickPos.
 * The edit button and selectPos later read that position to pick the entry from
 * presenter.testSendCarPosList. A pull turns the swipe spinner on, and only the view callbacks
 * error and success turn it off.
 */
package com.lorsarel.sharecar.activity.carpos;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.talmevan.baselib.base.activity.BaseMvpActivity;
import com.lorsarel.sharecar.R;
import com.lorsarel.sharecar.contract.INewMyCarPosView;
import com.lorsarel.sharecar.presenter.NewMyCarPosPresenter;

public class NewMyCarPosActivity extends BaseMvpActivity<NewMyCarPosPresenter> implements INewMyCarPosView {

    @BindView(R.id.rl_car_pos)
    RecyclerView rlCarPos;
    @BindView(R.id.btn_add)
    Button btnAdd;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipe_refresh;//刷新

    /**
     * 呈现布局
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_car_pos;
    }

    /**
     * 数据初始化
     */
    @Override
    public void initData() {
        super.initData();
        setTitle("我的车位");
        btnAdd.setText("添加车位");
        presenter.getMyCarport();
        presenter.initAdapter(rlCarPos);
        // Tapping a row marks it as selected in both the presenter and the adapter, so the edit
        // action and selectPos read that position.
        presenter.selectCarPosAdapter.setOnItemClickListener((adapter, view, position) -> {
                presenter.longClickPos = position;
                presenter.selectCarPosAdapter.setClickPos(position);
        });

        presenter.selectCarPosAdapter.setOnItemChildClickListener((adapter, view, i) -> {
            switch (view.getId()) {
                case R.id.tv_bj:
                    // The edit target is the row last tapped (longClickPos), not the row whose
                    // button was pressed (i). Its id goes to CarDetailPosActivity as a string
                    // under the key "id".
                    doActivity(CarDetailPosActivity.class, String.valueOf(presenter.testSendCarPosList.get(presenter.longClickPos).getId()), "id");
                    break;
                case R.id.tv_delete:
                    presenter.delete();
                    break;
            }
        });
        swipe_refresh.setOnRefreshListener(()->{
            presenter.getMyCarport();
            // The spinner stays on until error or success turns it off.
            swipe_refresh.setRefreshing(true);//刷新
        });
    }

    @Override
    protected NewMyCarPosPresenter createPresenter() {
        return new NewMyCarPosPresenter(this, this);
    }

    /**
     * 添加车位
     */
    @OnClick(R.id.btn_add)
    public void onViewClicked() {
        doAcitivity(WZAddCarPosActivity.class);
    }

    /**
     * 错误信息展示
     */
    @Override
    public void error(String msg) {
        // Stopping the spinner here and in success ends a pull-to-refresh whether the fetch worked
        // or failed.
        swipe_refresh.setRefreshing(false);
        showError(msg);
    }

    /**
     * 返回信息展示
     */
    @Override
    public void success() {
        swipe_refresh.setRefreshing(false);

    }

    @Override
    public void selectPos(int position) {
        // Position 1 means delete. Any other value opens the detail screen for the row held in
        // longClickPos.
        if (position == 1) {
            presenter.delete();
        } else {
            doActivity(CarDetailPosActivity.class, String.valueOf(presenter.testSendCarPosList.get(presenter.longClickPos).getId()), "id");
        }
    }
}
