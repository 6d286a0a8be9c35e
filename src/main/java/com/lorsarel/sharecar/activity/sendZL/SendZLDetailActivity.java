/*
 * Publishes a rental offer for one parking space. initData parses the space from the "content"
 * extra, shows its number and admin user's name, and binds imgList to the presenter's image grid.
 * Choosing a mode in the presenter's bottom dialog calls back selectItemPos, which sets the mode,
 * unit labels and presenter.maxPrice. Commit passes the space id, mode, both times, price, images,
 * remark and phone to publishLeaseMessage, which reports through sendSuccess or sendError. Picked
 * images return in onActivityResult under request code 188 and replace the contents of imgList.
 */
package com.lorsarel.sharecar.activity.sendZL;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.talmevan.baselib.base.activity.BaseMvpActivity;
import com.talmevan.baselib.bean.GetMyCarportBean;
import com.talmevan.baselib.utils.GsonUtil;
import com.talmevan.baselib.utils.TimePickerUtil;
import com.lorsarel.sharecar.R;
import com.lorsarel.sharecar.contract.ISendZLDetailView;
import com.lorsarel.sharecar.presenter.SendZLDetailPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布出租信息：车位来自 "content"（GetMyCarportBean 的 JSON），填写租赁方式、时段、单价、电话、备注和图片后发布
 */
public class SendZLDetailActivity extends BaseMvpActivity<SendZLDetailPresenter> implements ISendZLDetailView, View.OnClickListener {
    TextView tvCzMethod;
    TextView tvStartTime;
    TextView tvEndTime;
    EditText etPrice;
    TextView tvMaxMoney;
    TextView tvPriceContent;
    EditText etPhone;
    EditText etBz;

    /**
     * The same list instance is handed to the presenter in initData, so it is cleared and refilled
     * in place rather than replaced.
     */
    private List<String> imgList = new ArrayList<>();
    /**
     * Filled from the parsed space id in initData and sent with the commit.
     */
    private String carportId = "";
    /**
     * 租赁方式：1 短租，2 长租，0 未选择
     */
    private int zlMethod;

    @Override
    protected SendZLDetailPresenter createPresenter() {
        return new SendZLDetailPresenter(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sendzl_detail;
    }

    @Override
    public void initView() {
        tvCzMethod = findViewById(R.id.tv_cz_method);
        tvStartTime = findViewById(R.id.tv_start_time);
        tvEndTime = findViewById(R.id.tv_end_time);
        etPrice = findViewById(R.id.et_price);
        tvMaxMoney = findViewById(R.id.tv_max_money);
        tvPriceContent = findViewById(R.id.tv_price_content);
        etPhone = findViewById(R.id.et_phone);
        etBz = findViewById(R.id.et_bz);
        for (int id : new int[]{R.id.tv_cz_method, R.id.tv_start_time, R.id.tv_end_time, R.id.btn_commit, R.id.btn_cancel}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void initData() {
        setTitle("发布出租信息");
        // Parsing expects the extra to hold a GetMyCarportBean; the next lines read its id, number
        // and admin user.
        GetMyCarportBean carport = GsonUtil.GsonToBean(getIntentExtra("content"), GetMyCarportBean.class);
        carportId = String.valueOf(carport.getId());
        ((TextView) findViewById(R.id.tv_car_num)).setText(carport.getCarportNumber());
        ((TextView) findViewById(R.id.tv_select_car_pos)).setText(carport.getAdminUser().getName());
        presenter.initImgRecyclerview((RecyclerView) findViewById(R.id.rv_select_pic), imgList);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_cz_method) {
            presenter.bottomDialog(this, presenter.selectZLMethod, "请选择租赁方式");
        } else if (id == R.id.tv_start_time) {
            TimePickerUtil.seletTimeShow(this, tvStartTime, null);
        } else if (id == R.id.tv_end_time) {
            TimePickerUtil.seletTimeShow(this, tvEndTime, null);
        } else if (id == R.id.btn_commit) {
            // zlMethod 0 means no mode was chosen and is sent as an empty string; 1 or 2 is sent
            // as text, e.g. "2".
            presenter.publishLeaseMessage(carportId, zlMethod == 0 ? "" : zlMethod + "",
                    getText(tvStartTime), getText(tvEndTime), getText(etPrice), imgList,
                    getText(etBz), getText(etPhone));
        } else if (id == R.id.btn_cancel) {
            finish();
        }
    }

    @Override
    public void selectItemPos(int pos) {
        tvCzMethod.setText(presenter.selectZLMethod[pos]);
        // pos 0 gets the cap of 5 per hour; any other pos gets 15 per day.
        tvMaxMoney.setText(pos == 0 ? "≤5元/小时" : "≤15元/天");
        tvPriceContent.setText(pos == 0 ? "元/小时" : "元/天");
        // The cap is stored on the presenter along with the labels.
        presenter.maxPrice = pos == 0 ? 5 : 15;
        // Maps the dialog position to the mode code: pos 0 gives 1, pos 1 gives 2.
        zlMethod = pos + 1;
    }

    @Override
    public void sendSuccess() {
        showError("发布租赁成功");
        finish();
    }

    @Override
    public void sendError(String msg) {
        showError(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with request code 188 is handled; anything else leaves imgList as it
        // was.
        if (resultCode == RESULT_OK && requestCode == 188) {
            // Clearing first makes the new selection replace the old one rather than add to it.
            imgList.clear();
            for (LocalMedia localMedia : PictureSelector.obtainMultipleResult(data)) {
                // The compressed file path of each picked item is what gets stored.
                imgList.add(localMedia.getCompressPath());
            }
            // The presenter's grid is redrawn from the refilled list.
            presenter.notifyImgAndVideoRecyclerview();
        }
    }
}
