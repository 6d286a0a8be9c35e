/*
 * Loads an existing parking-space record by the intent's id into an edit form and submits the
 * changes through the presenter. successData fills the text fields and starts the lot list load;
 * the floor, type, area and lot codes are set in the presenter only by selectPos, after the user
 * picks from a bottom dialog. type records which dialog is open so selectPos can read the returned
 * index. Photos (request 188) and a new community (request 4000) arrive through onActivityResult,
 * and a valid submit calls presenter.update, reported back by sendSuccess or error.
 */
package com.lorsarel.sharecar.activity.carpos;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.talmevan.baselib.base.activity.BaseMvpActivity;
import com.talmevan.baselib.bean.GetVillagesBean;
import com.talmevan.baselib.bean.MyCarPosBean;
import com.talmevan.baselib.utils.GsonUtil;
import com.talmevan.baselib.utils.ListUtil;
import com.lorsarel.sharecar.R;
import com.lorsarel.sharecar.contract.IDetailCarPos;
import com.lorsarel.sharecar.presenter.CarDetailPosPresenter;

import java.util.ArrayList;
import java.util.List;

public class CarDetailPosActivity1 extends BaseMvpActivity<CarDetailPosPresenter> implements IDetailCarPos{


    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.rv_select_pic)
    RecyclerView rvSelectPic;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_cc)
    TextView tvCc;
    /**
     * Open dialog kind read by selectPos: 0 floor, 1 space type, 2 parking lot, 3 area; set before
     * each bottomDialog call.
     */
    private int type = 0;
    @BindView(R.id.et_type)
    EditText et_type;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_adds)
    TextView tvAdds;
    @BindView(R.id.et_add)
    TextView et_add;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.et_car_pa)
    EditText et_car_pa;
    @BindView(R.id.ll_reson)
    LinearLayout ll_reson;
    @BindView(R.id.tv_reson)
    TextView tv_reson;
    /**
     * Record id read from the intent; it loads the record and is passed again to update.
     */
    private String id_2;
    @BindView(R.id.ll_send)
    LinearLayout ll_send;
    @BindView(R.id.tv_content)
    TextView tv_content;

    @Override
    protected CarDetailPosPresenter createPresenter() {
        return new CarDetailPosPresenter(this,this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_detail_car_pos;
    }

    @Override
    public void initData() {
        super.initData();
        setTitle("修改车位信息");
        ll_reson.setVisibility(View.GONE);
        // Later photo results clear and refill this same list object rather than replacing it.
        presenter.initImgRecyclerview(rvSelectPic, imgList);
        id_2 = getIntentExtra("id");
        presenter.getById(id_2);
        // type  0 楼层 1，类型
    }


    @OnClick({R.id.tv_number, R.id.tv_type, R.id.tv_cc, R.id.btn_commit,R.id.iv_right,R.id.et_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_number:
                type = 0;
                presenter.bottomDialog(this, presenter.selectPosList1, "请选择楼层");
                break;
            case R.id.tv_type:
                type = 1;
                presenter.bottomDialog(this, presenter.selectPosList2, "请选择类型");
                break;
            case R.id.tv_cc:
                type = 2;
                presenter.bottomDialog(this, presenter.selectPosList, "请选择车场");

                break;
            case R.id.et_add:
                type = 3;
                presenter.bottomDialog(this, presenter.selectPosList3, "请选择车位分区");

                break;
            // Stops at the first empty field in this order with a single message; at least one
            // contract photo is needed.
            case R.id.btn_commit:
                if (TextUtils.isEmpty(presenter.getString(etName))){
                    showError("请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(presenter.getString(etPhone))){
                    showError("请输入电话号码");
                    return;
                }
                if (TextUtils.isEmpty(presenter.getString(etNumber))){
                    showError("请输入车位编号");
                    return;
                }
                if (TextUtils.isEmpty(presenter.getString(et_add))){
                    showError("请输入您的车位区域");
                    return;
                }
                if (TextUtils.isEmpty(presenter.getString(et_car_pa))){
                    showError("请输入您的车牌号");
                    return;
                }
                if (TextUtils.isEmpty(presenter.getString(tvType))){
                    showError("请输入您的车位类型");
                    return;
                }
                if (ListUtil.isListEmpty(imgList)) {
                    showError("请上传你的合同照片");
                    return;
                }
                // The picked floor, type, area and lot codes are kept in presenter fields, not
                // passed as arguments.
                presenter.update(getText(etName), getText(etPhone), getText(etNumber), imgList, getText(et_car_pa),id_2);
                break;
            case R.id.iv_right:
                // The community picker returns JSON to onActivityResult under request code 4000.
                doAcitivityForResultCode(new Intent(this, CarDetailWZAddCarPosActivity.class), 4000);


                break;
        }
    }

    @Override
    public void selectPos(int pos) {
        if (type == 0) {
            tvNumber.setText(presenter.selectPosList1[pos]);
            presenter.tierNumber = String.valueOf(pos+1);
        } else if (type == 2) {
            tvCc.setText(presenter.selectPosList[pos]);
            presenter.parkId = String.valueOf(presenter.data.get(pos).getId());
        } else if (type == 1) {
            tvType.setText(presenter.selectPosList2[pos]);
            presenter.carportType = String.valueOf(pos + 1);
        }else if (type == 3) {
            et_add.setText(presenter.selectPosList3[pos]);
            // The final area entry means no area and is stored as 999; with four entries pos 3
            // gives "999" and pos 0 gives "1".
            if (pos == presenter.selectPosList3.length - 1) {
                presenter.areaNumber = "999";
            } else {
                presenter.areaNumber = String.valueOf(pos + 1);
            }

        }
    }

    @Override
    public void error(String msg) {
        showError(msg);
    }

    @Override
    public void sendSuccess() {
        showError("修改车位成功");
        setTitle("提交结果");
        tv_content.setVisibility(View.VISIBLE);
        ll_send.setVisibility(View.GONE);

    }


    @Override
    public void successData(MyCarPosBean data) {
        tvTitle.setText(""+data.getAdminUser().getName());
        tvAdds.setText(data.getProvince()+data.getCity()+""+data.getArea());
        presenter.communityId = String.valueOf(data.getCommunityId());
        // Starts loading this community's lots, which the lot picker and selectPos use.
        presenter.list(presenter.communityId);
        etName.setText(""+data.getName());
        etPhone.setText(""+data.getMobile());
        etNumber.setText(""+data.getCarportNumber());

        // 999 means the parking space has no area
        if (data.getAreaNumber() == 999) {
            et_add.setText("无分区");
        } else {
            // Other area codes are 1-based positions in selectPosList3; 2 shows the second entry.
            et_add.setText(""+presenter.selectPosList3[data.getAreaNumber()-1]);
        }

        et_car_pa.setText(""+data.getCarNumber());
        // The rejection panel, hidden in initData, appears only for status 3.
        if (data.getStatus()==3){
            ll_reson.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Field initializers run at construction, so this list exists before initData runs.
     */
    private List<String> imgList = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The old selection is discarded and replaced by the compressed paths of the new one, then
        // the recycler is refreshed.
        if (resultCode == RESULT_OK && requestCode == 188) {
            imgList.clear();
            List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
            for (LocalMedia value : images) {
                imgList.add(value.getCompressPath());
            }
            presenter.notifyImgAndVideoRecyclerview();
        } else if (requestCode == 4000 && resultCode == RESULT_OK) {
            // The content extra is the chosen community as JSON; its id becomes communityId and
            // its lots are reloaded.
            String content = data.getStringExtra("content");
            GetVillagesBean villagesBean = GsonUtil.GsonToBean(content, GetVillagesBean.class);
            tvTitle.setText(""+villagesBean.getName());
            tvAdds.setText(""+villagesBean.getAreaName());
            presenter.communityId = String.valueOf(villagesBean.getId());
            presenter.list(String.valueOf(villagesBean.getId()));
        }
    }
}
