/*
 * Lets the user find a compound by name and pick one. The pick is sent as JSON under the key
 * "content" to AddCarPosActivity, and this screen then closes. Picks are remembered in SPUtil
 * under "history" as a JSON list of GetVillagesBean. When that list is non-empty, initData shows
 * it instead of the results list. The search button switches back to the results list and asks
 * WZAddCarPosPresenter.getVillages for matches. The results adapter reads its rows from
 * presenter.data.
 */
package com.lorsarel.sharecar.activity.carpos;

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

public class WZAddCarPosActivity extends BaseMvpActivity<WZAddCarPosPresenter> implements IWZAddCarPosView {

    @BindView(R.id.img_back)
    ImageView imgBack;//返回
    @BindView(R.id.tv_serach_content)
    EditText tvSerachContent;//搜索输入框
    @BindView(R.id.tv_serach)
    TextView tvSerach;//搜索按钮
    @BindView(R.id.rl_search_history)
    RecyclerView rlSearchHistory;
    @BindView(R.id.ll_history)
    LinearLayout llHistory;
    @BindView(R.id.rl_list)
    RecyclerView rlList;//小区列表

    /**
     * Copy of the saved history. Picks are appended here and the whole list is written back, so it
     * has to be loaded from SPUtil before any pick.
     */
    private List<GetVillagesBean> history = new ArrayList<>();//历史数据

    /**
     * 呈现布局
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_wz_add_car_pos;
    }

    /**
     * 数据初始化
     */
    @Override
    public void initData() {
        super.initData();
        setTitle("添加车位");
        presenter.initAdapter(rlList);
        presenter.initAdapter1(rlSearchHistory);
        // An unset or empty history shows the results list. Otherwise the saved JSON is parsed
        // into both history and the presenter's dataHistory, and earningAdapter1 is told to
        // redraw.
        if (TextUtils.isEmpty(SPUtil.get("history", "").toString())) {
            rlList.setVisibility(View.VISIBLE);
            llHistory.setVisibility(View.GONE);
        } else {
            rlList.setVisibility(View.GONE);
            llHistory.setVisibility(View.VISIBLE);
            history.addAll(GsonUtil.parseString2List(SPUtil.get("history", "").toString(), GetVillagesBean.class));
            presenter.dataHistory.addAll(history);
            presenter.earningAdapter1.notifyDataSetChanged();
        }
        presenter.earningAdapter1.setOnItemClickListener((adapter, view, i) -> {
            // A history pick is not saved again, since it is already in the stored list.
            doActivity(AddCarPosActivity.class, GsonUtil.GsonString(presenter.dataHistory.get(i)), "content");
            finish();
        });

        //列表点击事件
        presenter.earningAdapter.setOnItemClickListener((adapter, view, i) -> {
            // t counts history entries with the same id as the picked row. Only a pick with t == 0
            // is appended and saved. For example, picking id 5 when history holds ids 3 and 5
            // leaves the list unchanged.
            int t = 0;
            for (int j = 0; j < history.size(); j++) {
                if (history.get(j).getId() == presenter.data.get(i).getId()) {
                    t++;
                }
            }
            if (t == 0) {
                history.add(presenter.data.get(i));
                SPUtil.put("history", GsonUtil.GsonString(history));
            }

            doActivity(AddCarPosActivity.class, GsonUtil.GsonString(presenter.data.get(i)), "content");
            // Finishing after the launch means going back from AddCarPosActivity does not return
            // to this screen.
            finish();
        });
    }

    @Override
    protected WZAddCarPosPresenter createPresenter() {
        return new WZAddCarPosPresenter(this, this);
    }

    /**
     * 错误信息展示
     */
    @Override
    public void error(String msg) {
        showError(msg);
    }

    /**
     * 返回信息展示
     */
    @Override
    public void searchSuccess() {

    }

    /**
     * 搜索
     */
    @OnClick(R.id.tv_serach)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_serach:
                // Search always shows the results and hides the history, even when the query is
                // empty.
                rlList.setVisibility(View.VISIBLE);
                llHistory.setVisibility(View.GONE);
                // The empty check uses the trimmed text, the same as the query that is sent.
                if (TextUtils.isEmpty(tvSerachContent.getText().toString().trim())) {
                    showError("请输入搜索的小区名称");
                } else {
                    presenter.getVillages(tvSerachContent.getText().toString().trim());
                }

                break;
        }
    }
}
