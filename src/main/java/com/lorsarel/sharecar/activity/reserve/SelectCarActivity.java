/*
 * Lists the user's cars and opens ReserveCarPosActivity for the tapped car, passing that car as
 * JSON under "content". initData sets up the adapter, requests the car list and then attaches the
 * click listener. The add button opens AddCarActivity. The "暂无数据" error replaces the list with the
 * empty-state text. Of the payment callbacks, success shows a message and finishes, fail shows a
 * message, and the other two do nothing.
 */
package com.lorsarel.sharecar.activity.reserve;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talmevan.baselib.base.activity.BaseMvpActivity;
import com.talmevan.baselib.utils.GsonUtil;
import com.lorsarel.sharecar.R;
import com.lorsarel.sharecar.activity.mycar.AddCarActivity;
import com.lorsarel.sharecar.contract.ISelectCarView;
import com.lorsarel.sharecar.presenter.SelectCarPresenter;
import com.lorsarel.sharecar.utils.AliPayUtils;

import java.util.HashMap;

public class SelectCarActivity extends BaseMvpActivity<SelectCarPresenter> implements ISelectCarView, AliPayUtils.AliPlayInterface {

    @BindView(R.id.rl_car_pos)
    RecyclerView rlCarPos;
    @BindView(R.id.btn_add)
    Button btnAdd;
    @BindView(R.id.tv_content)
    TextView tv_content;

    @Override
    protected SelectCarPresenter createPresenter() {
        return new SelectCarPresenter(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_car;
    }

    @Override
    public void initData() {
        super.initData();
        setTitle("预定车位");
        presenter.initAdapter(rlCarPos);
        presenter.getCarList();
        presenter.selectCarPosAdapter.setOnItemClickListener((adapter, view, position) -> {
            // position indexes testSendCarPosList, so that list must match the adapter's row
            // order. The "content" key is the one ReserveCarPosActivity reads.
            doActivity(ReserveCarPosActivity.class, GsonUtil.GsonString(presenter.testSendCarPosList.get(position)), "content");
        });
    }

    @Override
    public void payGood(String result) {

    }

    @Override
    public void success(String payType, HashMap<String, String> map) {
        showError("支付成功");
        finish();
    }

    @Override
    public void fail() {
        showError("支付失败");
    }

    @Override
    public void ensureing() {

    }

    @Override
    public void error(String ex) {
        showError(ex);
        // Only this exact message swaps the list for tv_content.
        if (ex.equals("暂无数据")) {
            tv_content.setVisibility(View.VISIBLE);
            rlCarPos.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.btn_add)
    public void onViewClicked() {
        doAcitivity(AddCarActivity.class);
    }
}
