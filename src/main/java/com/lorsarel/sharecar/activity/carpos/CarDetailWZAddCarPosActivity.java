/*
 * Lets the user pick a village (GetVillagesBean) either from a saved history list or from search
 * results, and returns the choice to the caller as JSON. initData has the presenter build both
 * adapters, fills the history list from the JSON stored under "history", and wires the item
 * clicks. The search button sends the trimmed query to the presenter. Picking from the results
 * also appends the bean to the stored history before returning, so a later visit lists it.
 */
package com.lorsarel.sharecar.activity.carpos;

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
import com.lorsarel.sharecar.contract.IWZAddCarPosView;
import com.lorsarel.sharecar.presenter.WZAddCarPosPresenter;

import java.util.ArrayList;
import java.util.List;

public class CarDetailWZAddCarPosActivity extends BaseMvpActivity<WZAddCarPosPresenter> implements IWZAddCarPosView {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_serach_content)
    EditText tvSerachContent;
    @BindView(R.id.tv_serach)
    TextView tvSerach;
    @BindView(R.id.rl_search_history)
    RecyclerView rlSearchHistory;
    @BindView(R.id.ll_history)
    LinearLayout llHistory;
    @BindView(R.id.rl_list)
    RecyclerView rlList;
    /**
     * Stays null until history is loaded from storage or the first search result is picked. The
     * whole list is serialised again under "history" on each pick.
     */
    private List<GetVillagesBean> history;

    /**
     * 创建 Presenter
     *
     * @return
     */
    @Override
    protected WZAddCarPosPresenter createPresenter() {
        return new WZAddCarPosPresenter(this, this);
    }

    /**
     * @return 返回 布局id
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_wz_add_car_pos;
    }

    /**
     * 初始化 数据操作
     */
    @Override
    public void initData() {
        super.initData();
        setTitle("添加车位");
        // Both adapters are created before any data or listeners are attached, since the code
        // below dereferences earningAdapter and earningAdapter1.
        presenter.initAdapter(rlList);
        presenter.initAdapter1(rlSearchHistory);

        CarDetailWZAddCarPosActivity activity = this;
        // With nothing saved, only the search results list is shown. Otherwise the saved beans are
        // copied into the presenter's history data, and visibility is not changed here.
        if (TextUtils.isEmpty(SPUtil.get("history", "").toString())) {
            rlList.setVisibility(View.VISIBLE);
            rlSearchHistory.setVisibility(View.GONE);
        } else {
            history = GsonUtil.parseString2List(SPUtil.get("history", "").toString(), GetVillagesBean.class);
            presenter.dataHistory.addAll(history);
            presenter.earningAdapter1.notifyDataSetChanged();
        }

        presenter.earningAdapter1.setOnItemClickListener((adapter, viewv, position) -> {

            // The Intent only carries the result: setResult returns it to whichever activity
            // started this one for a result, regardless of the class named.
            Intent intent = new Intent(activity, CarDetailPosActivity.class);
            intent.putExtra("content", GsonUtil.GsonString(presenter.dataHistory.get(position)));
            CarDetailWZAddCarPosActivity.this.setResult(RESULT_OK, intent);
            finish();

        });

        presenter.earningAdapter.setOnItemClickListener((adapter, viewv, position) -> {

            // no stored history yet on first use
            if (activity.history == null) {
                activity.history = new ArrayList<>();
            }
            // position indexes presenter.data, so the adapter must be backed by that same list.
            activity.history.add(presenter.data.get(position));
            SPUtil.put("history", GsonUtil.GsonString(history));

            Intent intent = new Intent(activity, CarDetailPosActivity.class);
            intent.putExtra("content", GsonUtil.GsonString(presenter.data.get(position)));
            CarDetailWZAddCarPosActivity.this.setResult(RESULT_OK, intent);
            finish();
            finish();
        });

    }

    @Override
    public void searchSuccess() {

    }


    @Override
    public void error(String msg) {
        showError(msg);
    }

    @OnClick(R.id.tv_serach)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_serach:
                rlList.setVisibility(View.VISIBLE);
                rlSearchHistory.setVisibility(View.GONE);
                // The empty check runs on the trimmed text, the same as the query.
                // Whitespace-only input therefore shows the prompt.
                if (TextUtils.isEmpty(tvSerachContent.getText().toString().trim())) {
                    showError("请输入搜索的小区名称");
                    return;
                }
                presenter.getVillages(tvSerachContent.getText().toString().trim());
                break;
        }
    }
}
