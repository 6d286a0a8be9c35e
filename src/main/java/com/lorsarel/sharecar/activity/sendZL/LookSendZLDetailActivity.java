/*
 * Lets the user edit an existing lease listing for a parking space. initData reads the space
 * passed as JSON under the "id" extra and asks the presenter for its current lease, and
 * searchSuccess fills the form from the reply. selectItemPos reacts to the lease-type dialog, and
 * the commit button sends every form value back through publishLeaseMessage. The lease type is
 * kept in zlMethod (1 is short-term hourly, anything else long-term daily), and it drives both the
 * shown price cap and presenter.maxPrice. Picked photos arrive in onActivityResult and refill
 * imgList, the same list handed to the presenter's picture RecyclerView.
 */
package com.lorsarel.sharecar.activity.sendZL;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.talmevan.baselib.base.activity.BaseMvpActivity;
import com.talmevan.baselib.bean.GetLeaseMessageBean;
import com.talmevan.baselib.bean.MyCarPosBean;
import com.talmevan.baselib.utils.GsonUtil;
import com.talmevan.baselib.utils.TimePickerUtil;
import com.lorsarel.sharecar.R;
import com.lorsarel.sharecar.contract.ILookSendZLDetailView;
import com.lorsarel.sharecar.presenter.LookSendZLDetailPresenter;

import java.util.ArrayList;
import java.util.List;

public class LookSendZLDetailActivity extends BaseMvpActivity<LookSendZLDetailPresenter> implements ILookSendZLDetailView {
    @BindView(R.id.tv_car_num)
    TextView tvCarNum;
    @BindView(R.id.tv_select_car_pos)
    TextView tvSelectCarPos;
    @BindView(R.id.tv_cz_method)
    TextView tvCzMethod;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.et_price)
    EditText tvPrice;
    @BindView(R.id.tv_max_money)
    TextView tvMaxMoney;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.rv_select_pic)
    RecyclerView rvSelectPic;
    @BindView(R.id.et_bz)
    EditText etBz;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.tv_price_content)
    TextView tvPriceContent;
    @BindView(R.id.tv_price_title)
    TextView tvPriceTitle;

    /**
     * Paths of the chosen photos. The presenter's RecyclerView is built on this very instance, so
     * it is cleared and refilled in place rather than replaced.
     */
    private List<String> imgList = new ArrayList<>();
    /**
     * Id of the parking space taken from the intent extra; it is sent with every commit.
     */
    private String carportId = "";

    /**
     * Lease type sent on commit: 1 for short-term hourly, 2 (or any non-1 value from the server)
     * for long-term daily. It stays 0 until searchSuccess or selectItemPos sets it.
     */
    private int zlMethod;

    @Override
    protected LookSendZLDetailPresenter createPresenter() {
        return new LookSendZLDetailPresenter(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sendzl_detail;
    }

    @Override
    public void initData() {
        super.initData();
        setTitle("修改出租信息");

        // The extra is the JSON that SelectCarPosActivity writes under the "id" key. Its lease id
        // is used to fetch the lease, and its own id becomes carportId.
        MyCarPosBean myCarPosBean = GsonUtil.GsonToBean(getIntentExtra("id"), MyCarPosBean.class);
        presenter.getLeaseMessage(myCarPosBean.getCarportLeaseId());

        carportId = String.valueOf(myCarPosBean.getId());
        presenter.initImgRecyclerview(rvSelectPic, imgList);
    }

    @OnClick({R.id.tv_car_num, R.id.tv_select_car_pos, R.id.tv_cz_method, R.id.tv_start_time,
            R.id.tv_end_time, R.id.btn_commit, R.id.btn_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_car_num:
                break;
            case R.id.tv_select_car_pos:
                break;
            case R.id.tv_cz_method:
                presenter.bottomDialog(this, presenter.selectZLMethod, "请选择租赁方式");
                break;
            case R.id.tv_start_time:
                TimePickerUtil.seletTimeShow(this, tvStartTime, null);
                break;
            case R.id.tv_end_time:
                TimePickerUtil.seletTimeShow(this, tvEndTime, null);
                break;
            case R.id.btn_commit:
                // zlMethod + "" turns the int into text, so 2 becomes "2". Times, price, phone and
                // notes are sent exactly as the fields show them.
                presenter.publishLeaseMessage(carportId, zlMethod + "",
                        tvStartTime.getText().toString(), tvEndTime.getText().toString(),
                        tvPrice.getText().toString(), imgList, etBz.getText().toString(),
                        etPhone.getText().toString());
                break;
            case R.id.btn_cancel:
                finish();
                break;
        }
    }


    private void initentSelect() {
        Intent intent = new Intent(LookSendZLDetailActivity.this, SelectCarPosActivity.class);
        doAcitivityForResultCode(intent, 1001);
    }

    /**
     * Applies the choice from the lease-type dialog. Position 0 is short-term with a cap of 5 per
     * hour, and any other position is long-term with a cap of 15 per day. Both the price field and
     * presenter.maxPrice are reset to that cap.
     */
    @Override
    public void selectItemPos(int pos) {
        if (pos == 0) {
            tvCzMethod.setText("短租");
            tvMaxMoney.setText("≤5元/小时");
            tvPrice.setText("5");
            tvPriceContent.setText("元/小时");
            presenter.maxPrice = 5.0;
        } else {
            tvCzMethod.setText("长租");
            tvMaxMoney.setText("≤15元/天");
            tvPriceContent.setText("元/天");
            tvPrice.setText("15");
            presenter.maxPrice = 15.0;
        }
        // Positions map to the server's type numbers by adding one, so position 0 gives 1 and
        // position 1 gives 2, matching the leaseType == 1 test in searchSuccess.
        zlMethod = pos + 1;
    }

    @Override
    public void sendError(String error) {
        showError(error);
    }

    @Override
    public void sendSuccess() {
        // Success is reported through showError as well, just before the screen closes.
        showError("修改租赁成功");
        finish();
    }

    /**
     * Fills the form from the fetched lease. An empty car number or admin name shows 暂无 (none)
     * instead.
     */
    @Override
    public void searchSuccess(GetLeaseMessageBean getLeaseMessageBean) {

        // Stored on the presenter so its later calls can use it.
        presenter.id = String.valueOf(getLeaseMessageBean.getCarportLeaseId());

        tvCarNum.setText(TextUtils.isEmpty(getLeaseMessageBean.getCarportNumber()) ? "暂无" :
                getLeaseMessageBean.getCarportNumber());
        tvSelectCarPos.setText(TextUtils.isEmpty(getLeaseMessageBean.getAdminUser().getName()) ? "暂无" :
                getLeaseMessageBean.getAdminUser().getName());
        tvCzMethod.setText(getLeaseMessageBean.getLeaseType() == 1 ? "短租" : "长租");
        tvMaxMoney.setText(getLeaseMessageBean.getLeaseType() == 1 ? "≤5元/小时" :  "≤15元/天");
        zlMethod = getLeaseMessageBean.getLeaseType();
        // The cap follows the type: 1 gives 5.0, and anything else gives 15.0.
        presenter.maxPrice = zlMethod == 1 ? 5.0 : 15.0;

        if (getLeaseMessageBean.getLeaseType() == 1){
            tvPriceContent.setText("元/小时");
        }else {
            tvPriceContent.setText("元/天");
        }

        tvPrice.setText(String.valueOf(getLeaseMessageBean.getUnitPrice()));
        // The last three characters of each time are cut off, so a 19-character value keeps its
        // first 16.
        tvStartTime.setText(getLeaseMessageBean.getBeginTime().substring(0, getLeaseMessageBean.getBeginTime().length() - 3));
        tvEndTime.setText(getLeaseMessageBean.getEndTime().substring(0, getLeaseMessageBean.getEndTime().length() - 3));
        // An empty phone or note leaves the field empty and only sets a hint, so a commit then
        // sends an empty string for it.
        if (TextUtils.isEmpty(getLeaseMessageBean.getLeaseMobile())) {
            etPhone.setHint("暂无");
        } else {
            etPhone.setText(getLeaseMessageBean.getLeaseMobile());
        }

        if (TextUtils.isEmpty(getLeaseMessageBean.getNotes())) {
            etBz.setHint("请输入备注");
        } else {
            etBz.setText(getLeaseMessageBean.getNotes() + "");
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result 1001 is only logged. Result 188 replaces imgList with the compressed path of each
        // picked item and asks the presenter to redraw the picture list.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            Log.e("zcq--", data.getStringExtra("selectcarpos"));

        } else if (resultCode == RESULT_OK && requestCode == 188) {
            imgList.clear();
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            for (LocalMedia localMedia : selectList) {
                String path = localMedia.getCompressPath();
                imgList.add(path);
            }
            presenter.notifyImgAndVideoRecyclerview();
        }
    }
}
