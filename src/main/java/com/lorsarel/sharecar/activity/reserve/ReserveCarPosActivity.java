/*
 * Lets the user reserve a parking space for the car whose JSON arrives in the "content" extra. Two
 * time pickers, a lease-method dialog and a community search feed the presenter. A search runs
 * getVillages, then searchSuccess opens a community dialog, and the pick comes back through
 * selectItemPos. That loads car ports only when the car's admin user name equals the chosen
 * community's name. selectType, set just before each dialog opens, tells selectItemPos how to read
 * the pick. carportSuccess and error swap between the map and the no-data panel.
 */
package com.lorsarel.sharecar.activity.reserve;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norbetor.android.map.FMMapView;
import com.talmevan.baselib.base.activity.BaseMvpActivity;
import com.talmevan.baselib.bean.GetCarBean;
import com.talmevan.baselib.utils.GsonUtil;
import com.talmevan.baselib.utils.TimePickerUtil;
import com.lorsarel.sharecar.R;
import com.lorsarel.sharecar.contract.IReserveCarView;
import com.lorsarel.sharecar.presenter.ReserveCarPresenter;

public class ReserveCarPosActivity extends BaseMvpActivity<ReserveCarPresenter> implements IReserveCarView {

    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_zl_method)
    TextView tvZlMethod;
    @BindView(R.id.rl_list)
    RecyclerView rlList;
    @BindView(R.id.tv_serach_content)
    EditText tvSerachContent;
    @BindView(R.id.tv_serach)
    TextView tvSerach;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    @BindView(R.id.fmapView)
    FMMapView fmapView;
    /**
     * Parsed from the "content" extra; selectItemPos compares its admin user name with the picked
     * community's name.
     */
    private GetCarBean getCarBean;
    /**
     * Stays -1 until a lease method is picked, and then becomes pos + 1. getCarportList receives
     * it as it stands, -1 included.
     */
    private int zlMethod = -1;
    /**
     * Last community text that was matched. A search click with the same text reloads
     * car ports instead of searching villages again.
     */
    private String textSearch = "";
    /**
     * selectItemPos overwrites this with the picked village's id and copies it into
     * presenter.communityId.
     */
    private String communityId = "8";
    /**
     * 0：租赁方式   1：小区
     */
    private int selectType = -1;

    @Override
    protected ReserveCarPresenter createPresenter() {
        return new ReserveCarPresenter(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reserve_car_pos;
    }

    @Override
    public void initData() {
        super.initData();
        setTitle("预定车位");
        // The same JSON is kept twice: parsed here for the name check, and raw in presenter for
        // its own use.
        getCarBean = GsonUtil.GsonToBean(getIntentExtra("content"), GetCarBean.class);
        presenter.content = getIntentExtra("content");
        // The item listener below is attached after initAdapter has been called with rlList.
        presenter.initAdapter(rlList);
        presenter.setFmMapView(fmapView);
        // Position indexes reserverCarPosBeanList, so that list must stay in the adapter's row
        // order. The space's offers open in the dialog, which hands the chosen one on as the map
        // tap does.
        presenter.reserverCarPosAdapter.setOnItemClickListener(
                (adapter, view, position) -> presenter.getLeaseMessage(String.valueOf(presenter.reserverCarPosBeanList.get(position).getId())));
    }

    @OnClick({R.id.tv_start_time, R.id.tv_end_time, R.id.tv_zl_method, R.id.tv_serach})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_start_time:
                TimePickerUtil.seletTimeShow(this, tvStartTime, null);
                break;
            case R.id.tv_end_time:
                TimePickerUtil.seletTimeShow(this, tvEndTime, null);
                break;
            case R.id.tv_zl_method:
                selectType = 0;
                presenter.bottomDialog(this, presenter.selectZLMethod, "请选择租赁方式");
                break;
            case R.id.tv_serach:
                // If the text equals the last matched community, this reloads ports with the
                // current times and lease method and skips the village query. For example, after a
                // match, changing the end time and tapping search again reloads ports for the same
                // communityId.
                if (!presenter.isEmpty(tvSerachContent) && textSearch.equals(presenter.getString(tvSerachContent).trim())) {
                    presenter.getCarportList(communityId, tvStartTime.getText().toString(), tvEndTime.getText().toString(), zlMethod);
                } else {
                    if (TextUtils.isEmpty(tvSerachContent.getText().toString().trim())) {
                        showError("请输入搜索的小区名称");
                        return;
                    }
                    // Set before getVillages so that selectItemPos treats the dialog pick as a
                    // community.
                    selectType = 1;
                    presenter.getVillages(tvSerachContent.getText().toString().trim());
                }
                break;
        }
    }

    @Override
    public void selectItemPos(int pos) {
        if (selectType == 0) {
            // Index 0 is short-term and any other index is long-term, so zlMethod becomes 1 or 2.
            if (pos == 0) {
                tvZlMethod.setText("短租");
            } else {
                tvZlMethod.setText("长租");
            }
            zlMethod = pos + 1;
        } else {
            // pos indexes getVillagesBeanList and selectPosList together, so both lists must be in
            // the same order.
            communityId = String.valueOf(presenter.getVillagesBeanList.get(pos).getId());
            presenter.communityId = communityId;
            tvSerachContent.setText("");
            tvSerachContent.setText(presenter.selectPosList[pos]);
            // Only a matching name loads ports and records textSearch. On a mismatch textSearch
            // stays "", as searchSuccess left it, so the next search click queries villages again.
            if (getCarBean.getAdminUser() != null && getCarBean.getAdminUser().getName().equals(presenter.getVillagesBeanList.get(pos).getName())) {
                presenter.getCarportList(communityId, tvStartTime.getText().toString(), tvEndTime.getText().toString(), zlMethod);
                textSearch = tvSerachContent.getText().toString().trim();
            } else {
                showError("此车辆未在本小区注册，请返回上一界面更换已经在此小区注册的车辆进项搜索。");
                rlNoData.setVisibility(View.VISIBLE);
                fmapView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void error(String ex) {
        showError(ex);
        // Only this exact message shows the no-data panel; any other error is only shown.
        if (ex.equals("暂无数据")) {
            rlNoData.setVisibility(View.VISIBLE);
            fmapView.setVisibility(View.GONE);
        }
    }

    @Override
    public void searchSuccess() {
        // The search text no longer counts as matched until a community is picked and passes the
        // name check.
        textSearch = "";
        presenter.bottomDialog(this, presenter.selectPosList, "请选择小区");
    }

    @Override
    public void carportSuccess() {
        rlNoData.setVisibility(View.GONE);
        fmapView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // The presenter's map is destroyed here, before the back press finishes the activity.
        if (presenter.mMap != null) {
            presenter.mMap.onDestroy();
        }
        super.onBackPressed();
    }
}
