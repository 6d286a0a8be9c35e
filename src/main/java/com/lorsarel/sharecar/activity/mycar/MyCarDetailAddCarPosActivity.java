/*
 * Lets the user search for a community by name and returns the chosen one as JSON to the activity
 * that started it. Picked communities are kept as a JSON list in SPUtil under history1 and shown
 * through the presenter's dataHistory and earningAdapter1. Search results live in the presenter's
 * data and earningAdapter. Selecting an entry in either list sets RESULT_OK with the entry under
 * the content extra and finishes; MyCarDetailActivity reads that extra in onActivityResult.
 */
package com.lorsarel.sharecar.activity.mycar;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talmevan.baselib.base.activity.BaseMvpActivity;
import com.talmevan.baselib.bean.GetVillagesBean;
import com.talmevan.baselib.utils.GsonUtil;
import com.talmevan.baselib.utils.SPUtil;
import com.lorsarel.sharecar.R;
import com.lorsarel.sharecar.activity.carpos.CarDetailPosActivity;
import com.lorsarel.sharecar.contract.IWZAddCarPosView;
import com.lorsarel.sharecar.presenter.WZAddCarPosPresenter;

import java.util.ArrayList;
import java.util.List;

public class MyCarDetailAddCarPosActivity extends BaseMvpActivity<WZAddCarPosPresenter> implements IWZAddCarPosView {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_serach_content)
    EditText tvSerachContent;
    @BindView(R.id.tv_serach)
    TextView tvSerach;
    @BindView(R.id.rl_list)
    RecyclerView rlList;
    @BindView(R.id.ll_history)
    LinearLayout llHistory;
    @BindView(R.id.rl_search_history)
    RecyclerView rlSearchHistory;

    /**
     * Starts empty and is replaced by the stored list when one exists, so new picks are appended
     * to the saved history rather than overwriting it.
     */
    private List<GetVillagesBean> history = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wz_add_car_pos;
    }

    @Override
    protected WZAddCarPosPresenter createPresenter() {
        return new WZAddCarPosPresenter(this, this);
    }

    @Override
    public void initData() {
        super.initData();
        setTitle("添加车辆");
        presenter.initAdapter(rlList);
        presenter.initAdapter1(rlSearchHistory);
        // With no stored history the results list is shown and the history list hidden; otherwise
        // visibility is left as the layout sets it.
        if (TextUtils.isEmpty(SPUtil.get("history1", "").toString())) {
            rlList.setVisibility(View.VISIBLE);
            rlSearchHistory.setVisibility(View.GONE);
        } else {
            history = GsonUtil.parseString2List(SPUtil.get("history1", "").toString(), GetVillagesBean.class);
            ((WZAddCarPosPresenter) presenter).dataHistory.addAll(history);
            ((WZAddCarPosPresenter) presenter).earningAdapter1.notifyDataSetChanged();
        }
        ((WZAddCarPosPresenter) presenter).earningAdapter1.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(MyCarDetailAddCarPosActivity.this, CarDetailPosActivity.class);
            intent.putExtra("content", GsonUtil.GsonString(((WZAddCarPosPresenter) presenter).dataHistory.get(position)));
            MyCarDetailAddCarPosActivity.this.setResult(RESULT_OK, intent);
            MyCarDetailAddCarPosActivity.this.finish();
        });
        ((WZAddCarPosPresenter) presenter).earningAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Picks are appended without checking for duplicates, so choosing the same community
            // twice stores it twice, and the whole list is saved again each time.
            history.add(((WZAddCarPosPresenter) presenter).data.get(position));
            SPUtil.put("history1", GsonUtil.GsonString(history));
            // MyCarDetailActivity's onActivityResult reads only the content extra, not the
            // intent's target class.
            Intent intent = new Intent(MyCarDetailAddCarPosActivity.this, MyCarDetailActivity.class);
            intent.putExtra("content", GsonUtil.GsonString(((WZAddCarPosPresenter) presenter).data.get(position)));
            MyCarDetailAddCarPosActivity.this.setResult(RESULT_OK, intent);
            MyCarDetailAddCarPosActivity.this.finish();
            MyCarDetailAddCarPosActivity.this.finish();
        });
    }

    @Override
    public void error(String content) {
        showError(content);
    }

    @Override
    public void searchSuccess() {

    }

    @OnClick(R.id.tv_serach)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_serach:
                // Tapping search always switches to the results list, even when the query turns
                // out to be empty.
                rlList.setVisibility(View.VISIBLE);
                rlSearchHistory.setVisibility(View.GONE);
                // Whitespace-only input counts as empty, so a query of spaces shows the error and
                // sends no request.
                if (TextUtils.isEmpty(tvSerachContent.getText().toString().trim())) {
                    showError("请输入搜索的小区名称");
                    return;
                }
                presenter.getVillages(tvSerachContent.getText().toString().trim());
                break;
        }
    }

}
