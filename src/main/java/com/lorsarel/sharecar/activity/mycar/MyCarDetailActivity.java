/*
 * Shows one registered car in an editable form and submits changes to it. initData takes the car
 * id from the intent extra id, hands it to the presenter and asks it to load the car; successData
 * then fills the form and records the car's community id. Tapping the right-hand image opens
 * MyCarDetailAddCarPosActivity to pick another community, and its result replaces the shown name,
 * area and community id. Tapping commit checks the eight fields and passes their text to
 * presenter.carupdate, after which sendSuccess switches the screen to its result view.
 */
package com.lorsarel.sharecar.activity.mycar;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talmevan.baselib.base.activity.BaseMvpActivity;
import com.talmevan.baselib.bean.GetCarBean;
import com.talmevan.baselib.bean.GetVillagesBean;
import com.talmevan.baselib.utils.GsonUtil;
import com.lorsarel.sharecar.R;
import com.lorsarel.sharecar.contract.IMyDetailCar;
import com.lorsarel.sharecar.presenter.MyCarDetailPresenter;

public class MyCarDetailActivity extends BaseMvpActivity<MyCarDetailPresenter> implements IMyDetailCar {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_adds)
    TextView tvAdds;
    @BindView(R.id.et_relation_person)
    EditText etRelationPerson;
    @BindView(R.id.et_relation_adds)
    EditText etRelationAdds;
    @BindView(R.id.et_relation_type)
    EditText etRelationType;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.et_add_cl)
    EditText etAddCl;
    @BindView(R.id.et_car_pa)
    EditText etCarPa;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.ll_send)
    LinearLayout llSend;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_reson)
    TextView tv_reson;
    @BindView(R.id.ll_reson)
    LinearLayout ll_reson;

    /**
     * Id of the car being shown, as read from the intent; it is also copied into presenter.id.
     */
    private String carId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_my_car;
    }

    @Override
    protected MyCarDetailPresenter createPresenter() {
        return new MyCarDetailPresenter(this, this);
    }


    @Override
    public void initData() {
        super.initData();
        setTitle("车辆信息");
        carId = getIntentExtra("id");
        presenter.id = carId;
        presenter.getById(carId);
        // communityId starts as the car id and is overwritten by successData once the car loads,
        // or by onActivityResult if the user picks a community.
        presenter.communityId = carId;
    }


    @OnClick({R.id.btn_commit, R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_right:
                // Request code 4000 is the one onActivityResult checks for.
                doAcitivityForResultCode(new Intent(this, MyCarDetailAddCarPosActivity.class), 4000);
                break;
            case R.id.btn_commit:
                // Fields are checked top to bottom, and the first empty one shows its message and
                // stops the submit. A form with both name and phone empty reports only the name.
                if (TextUtils.isEmpty(presenter.getString(etRelationPerson))) {
                    showError("请输入本小区关系人");
                    return;
                }
                if (TextUtils.isEmpty(presenter.getString(etRelationAdds))) {
                    showError("请输入关系人楼/房号");
                    return;
                }
                if (TextUtils.isEmpty(presenter.getString(etRelationType))) {
                    showError("请输入人员关系");
                    return;
                }
                if (TextUtils.isEmpty(presenter.getString(etName))) {
                    showError("请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(presenter.getString(etPhone))) {
                    showError("请输入电话号码");
                    return;
                }
                if (TextUtils.isEmpty(presenter.getString(etNumber))) {
                    showError("请输入您的车牌号");
                    return;
                }
                if (TextUtils.isEmpty(presenter.getString(etAddCl))) {
                    showError("请输入您的车辆品牌");
                    return;
                }
                if (TextUtils.isEmpty(presenter.getString(etCarPa))) {
                    showError("请输入您的车辆颜色");
                    return;
                }
                // The arguments follow carupdate's order, not the order checked above: name, phone
                // and relation type come before relation person and address.
                presenter.carupdate(getText(etName), getText(etPhone), getText(etRelationType), getText(etRelationPerson), getText(etRelationAdds), getText(etNumber), getText(etAddCl), getText(etCarPa));
                break;
        }
    }


    @Override
    public void error(String message) {
        showError(message);
    }

    @Override
    public void sendSuccess() {
        showError("添加车辆成功");
        setTitle("提交结果");
        // Hides the input section and shows the content text in its place; nothing in this class
        // brings the form back.
        tv_content.setVisibility(View.VISIBLE);
        llSend.setVisibility(View.GONE);
    }

    @Override
    public void successData(GetCarBean bean) {
        // Appending "" turns each value into a string, so a null value shows as the text null.
        tvTitle.setText(bean.getAdminUser().getName() + "");
        tvAdds.setText(bean.getProvince() + bean.getCity() + bean.getArea());
        presenter.communityId = String.valueOf(bean.getCommunityId());
        etRelationPerson.setText(bean.getRelationPersonal() + "");
        etRelationAdds.setText(bean.getRelationPersonalAddress() + "");
        etRelationType.setText(bean.getRelation() + "");
        etName.setText(bean.getName() + "");
        etPhone.setText(bean.getMobile() + "");
        etNumber.setText(bean.getCarNumber() + "");
        etAddCl.setText(bean.getBrand() + "");
        etCarPa.setText(bean.getColor() + "");
        // The reason section is shown only for status 3 and is never hidden here, while the reason
        // text is set for every status.
        if (bean.getStatus() == 3) {
            ll_reson.setVisibility(View.VISIBLE);
        }
        tv_reson.setText(bean.getReject() + "");
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled picks leave the form unchanged; on success the picked
        // community arrives as JSON in the content extra.
        if (requestCode == 4000 && resultCode == RESULT_OK) {
            GetVillagesBean bean = GsonUtil.GsonToBean(data.getStringExtra("content"), GetVillagesBean.class);
            tvTitle.setText(bean.getName() + "");
            tvAdds.setText(bean.getAreaName() + "");
            presenter.communityId = String.valueOf(bean.getId());

        }
    }

}
