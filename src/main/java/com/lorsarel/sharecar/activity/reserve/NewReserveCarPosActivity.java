/*
 * Searches carports for a chosen community, lease type and time range, and shows a map. `initData`
 * gives the presenter the booking context and map id and starts loading. The presenter's callbacks
 * then attach the map view and make it visible. The search button works in two steps. A new text
 * looks up matching villages and shows them in a dialog. The picked village's id is then stored,
 * so a second press with unchanged text runs the carport query. `selectType` records which dialog
 * is open, so `selectItemPos` knows whether an index means a lease type or a village.
 */
package com.lorsarel.sharecar.activity.reserve;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norbetor.android.map.FMMapView;
import com.talmevan.baselib.base.activity.BaseMvpActivity;
import com.talmevan.baselib.utils.GsonUtil;
import com.talmevan.baselib.utils.TimePickerUtil;
import com.talmevan.baselib.utils.ToastUtils;
import com.lorsarel.sharecar.R;
import com.lorsarel.sharecar.bean.PayEventMsg;
import com.lorsarel.sharecar.bean.PaySuccessBean;
import com.lorsarel.sharecar.bean.YDCarPosBean;
import com.lorsarel.sharecar.contract.INewReserveCarView;
import com.lorsarel.sharecar.presenter.NewReserveCarPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 车位预约
 */
public class NewReserveCarPosActivity extends BaseMvpActivity<NewReserveCarPresenter> implements INewReserveCarView {

    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_zl_method)
    TextView tvZlMethod;
    @BindView(R.id.tv_serach_content)
    EditText tvSerachContent;
    @BindView(R.id.tv_serach)
    TextView tvSerach;
    @BindView(R.id.fmapView)
    FMMapView fmapView;
    /**
     * Lease type sent with the carport query: -1 until one is picked, then 1 for short-term or 2
     * for long-term.
     */
    private int zlMethod = -1;

    /**
     * Trimmed text of the picked village; tv_serach compares against it to choose between a
     * carport and a village query.
     */
    private String textSearch = "";

    /**
     * Community id sent with the carport query until a village pick in `selectItemPos` replaces
     * it.
     */
    private String communityId = "8";

    /**
     * 0 while the lease-type dialog is in use, 1 for the village dialog, -1 before either;
     * `selectItemPos` branches on it.
     */
    private int selectType = -1;

    @Override
    protected NewReserveCarPresenter createPresenter() {
        return new NewReserveCarPresenter(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_reserve_car_pos;
    }

    @Override
    public void initData() {
        super.initData();
        setTitle("预定车位");
        // The presenter needs the booking context and map id before `community_carports` runs.
        presenter.ydCarPosBean = GsonUtil.GsonToBean(getIntentExtra("content"), YDCarPosBean.class);
        presenter.mapId = getIntentExtra("mapId");
        presenter.community_carports();
    }

    @OnClick({R.id.tv_start_time, R.id.tv_end_time, R.id.tv_zl_method, R.id.tv_serach})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_start_time:
                // The picker writes the chosen time into the view; the carport query later reads
                // that text as the range start or end.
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
                // The carport query runs only while the box still holds the picked village name.
                // Example: pick "A" and press search for a carport query, then edit it to "AB" and
                // press again for a new village search.
                if (!presenter.isEmpty(tvSerachContent) && textSearch.equals(presenter.getString(tvSerachContent).trim())) {
                    // The times go as the displayed text; `zlMethod` goes as is, so it is -1 if no
                    // lease type was picked.
                    presenter.getCarportList(communityId, tvStartTime.getText().toString(), tvEndTime.getText().toString(), zlMethod);
                } else {
                    // The emptiness check uses the trimmed text, so spaces alone count as empty.
                    if (TextUtils.isEmpty(tvSerachContent.getText().toString().trim())) {
                        showError("请输入搜索的小区名称");
                        return;
                    }
                    // This is set before the request so that the pick from the village dialog
                    // takes the village branch of `selectItemPos`.
                    selectType = 1;
                    presenter.getVillages(tvSerachContent.getText().toString().trim());
                }
                break;
        }
    }

    @Override
    public void error(String error) {
        showError(error);
    }

    @Override
    public void searchSuccess() {
        // Clears the previous pick so the old village no longer matches until a new one is chosen.
        textSearch = "";
        presenter.bottomDialog(this, presenter.selectPosList, "请选择小区");
    }

    @Override
    public void carportSuccess() {
        fmapView.setVisibility(View.VISIBLE);
    }

    @Override
    public void mapSuccess() {
        presenter.setFmMapView(fmapView);
    }

    @Override
    public void selectItemPos(int which) {
        if (selectType == 0) {
            // Index 0 shows "短租" and gives `zlMethod` 1; any other index shows "长租" and gives
            // `which + 1`.
            if (which == 0) {
                tvZlMethod.setText("短租");
            } else tvZlMethod.setText("长租");
            zlMethod = which + 1;
        } else {
            // `which` indexes both `getVillagesBeanList` and `selectPosList`, so the two lists
            // must share order.
            communityId = String.valueOf(presenter.getVillagesBeanList.get(which).getId());
            tvSerachContent.setText("");
            tvSerachContent.setText(presenter.selectPosList[which]);
            // Read back from the view and trimmed, so the later comparison on the search button
            // sees the same form.
            textSearch = tvSerachContent.getText().toString().trim();
        }
    }

    @Override
    public void onBackPressed() {
        // The map is destroyed only if the presenter created one.
        if (presenter.mMap != null) presenter.mMap.onDestroy();
        super.onBackPressed();
    }

    @Subscribe
    public void onEvent(PaySuccessBean paySuccessBean) {
        // Receives the success event posted by the detail screen after payment and closes this
        // screen as well.
        finish();
    }

    @Subscribe
    public void onEvent(PayEventMsg payEventMsg) {
        // Only error code 0 is acted on. On success this screen posts the same success event the
        // detail screen would post.
        if (payEventMsg.getErrCode() == 0) {
            ToastUtils.SingleToastUtil(this, "支付成功");
            EventBus.getDefault().post(new PaySuccessBean("成功", 666));
            finish();
        }
    }
}
