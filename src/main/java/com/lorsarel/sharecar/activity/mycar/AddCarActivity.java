/*
 * Lets the user pick a residential community for a new car, either from a saved history or from a
 * search. The choice opens AddMyCarActivity with the entry as JSON under the "content" extra, then
 * this screen closes. The history is a JSON list kept under the "history1" preference key. It is
 * read once in initData and written again whenever a search result not already in it is chosen.
 * The view switches between the history panel and the result list, and the search itself goes
 * through the presenter.
 */
package com.lorsarel.sharecar.activity.mycar;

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

public class AddCarActivity extends BaseMvpActivity<WZAddCarPosPresenter> implements IWZAddCarPosView {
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
     * Local copy of the saved history. Each new pick is appended here and the whole list is
     * written back, so it is loaded from preferences before any append; otherwise earlier entries
     * would be lost.
     */
    private List<GetVillagesBean> history = new ArrayList<>();
    @Override
    protected WZAddCarPosPresenter createPresenter() {
        return new WZAddCarPosPresenter(this,this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wz_add_car_pos;
    }

    @Override
    public void initData() {
        super.initData();
        setTitle("添加车辆");
        presenter.initAdapter(rlList);
        presenter.initAdapter1(rlSearchHistory);

        // With no saved history, only the result list is shown. Otherwise the history panel is
        // shown and filled from the stored JSON.
        if (TextUtils.isEmpty(SPUtil.get("history1", "").toString())){
            rlList.setVisibility(View.VISIBLE);
            llHistory.setVisibility(View.GONE);
        } else {
            rlList.setVisibility(View.GONE);
            llHistory.setVisibility(View.VISIBLE);
            history.addAll(GsonUtil.parseString2List(SPUtil.get("history1", "").toString(), GetVillagesBean.class));
            // The history adapter reads presenter.dataHistory, not history, so the entries are
            // copied over and the adapter is notified.
            presenter.dataHistory.addAll(history);
            presenter.earningAdapter1.notifyDataSetChanged();
        }
        presenter.earningAdapter1.setOnItemClickListener((adapter, view, position) -> {
            doActivity(AddMyCarActivity.class,GsonUtil.GsonString(presenter.dataHistory.get(position)),"content");
            finish();
        });

        presenter.earningAdapter.setOnItemClickListener((adapter, view, position) -> {
            // cl counts the history entries whose id matches the tapped result. With a history
            // holding ids 3 and 7, tapping id 5 gives 0, so the result is appended and the list
            // becomes 3, 7, 5. Tapping id 7 gives 1, so nothing is saved.
            int cl = 0;
            for (int i = 0; i <history.size() ; i++) {
                if (history.get(i).getId() == presenter.data.get(position).getId()){
                    cl++;
                }
            }
            if (cl==0){
                history.add(presenter.data.get(position));
                // The full list is serialized again on each save, so the key holds every entry in
                // history.
                SPUtil.put("history1",GsonUtil.GsonString(history));
            }
            doActivity(AddMyCarActivity.class,GsonUtil.GsonString(presenter.data.get(position)),"content");
            finish();
        });
    }

    @Override
    public void error(String s) {
        showError(s);
    }

    @Override
    public void searchSuccess() {

    }

    @OnClick(R.id.tv_serach)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_serach:
                // The result list is shown even when the query is refused. The empty check uses
                // the trimmed text, so a query of only spaces is refused too.
                rlList.setVisibility(View.VISIBLE);
                llHistory.setVisibility(View.GONE);
                if (TextUtils.isEmpty(tvSerachContent.getText().toString().trim())) {
                    showError("请输入搜索的小区名称");
                    return;
                }
                presenter.getVillages(tvSerachContent.getText().toString().trim());
                break;
        }
    }
}
