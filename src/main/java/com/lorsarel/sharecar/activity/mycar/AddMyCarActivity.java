/*
 * Collects owner and car details, submits them through the presenter's carAdd, and shows a result
 * panel when the presenter reports success. The community comes from one of two places. It can
 * arrive in the "content" extra set by AddCarActivity, which hides the chooser arrow. It can also
 * come from MyCarDetailAddCarPosActivity through request code 4000, which also reveals the
 * relation section. Either way the community id is stored on the presenter, and the three relation
 * fields are required only while that section is visible.
 */
package com.lorsarel.sharecar.activity.mycar;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talmevan.baselib.base.activity.BaseMvpActivity;
import com.talmevan.baselib.bean.GetVillagesBean;
import com.talmevan.baselib.utils.GsonUtil;
import com.lorsarel.sharecar.R;
import com.lorsarel.sharecar.contract.IAddMyCar;
import com.lorsarel.sharecar.presenter.AddMyCarPresenter;

public class AddMyCarActivity extends BaseMvpActivity<AddMyCarPresenter> implements IAddMyCar{
    @BindView(R.id.tv_title)
    TextView tvTitle;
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
    @BindView(R.id.ll_reson)
    LinearLayout ll_reson;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.tv_adds)
    TextView tvAdds;
    @BindView(R.id.ll_have_xq)
    LinearLayout ll_have_xq;

    @Override
    protected AddMyCarPresenter createPresenter() {
        return new AddMyCarPresenter(this,this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_my_car;
    }

    @Override
    public void initData() {
        super.initData();
        setTitle("车辆信息");
        // When a community is passed in, the header is filled from it and the reason panel and
        // chooser arrow are hidden, so the user cannot pick another community here.
        if (!TextUtils.isEmpty(getIntentExtra("content"))){
            GetVillagesBean bean = GsonUtil.GsonToBean(getIntentExtra("content"),GetVillagesBean.class);
            // The "" prefix turns a null name into the text "null" instead of passing null to
            // setText.
            tvTitle.setText(""+bean.getName());
            tvAdds.setText(""+bean.getAreaName());
            presenter.communityId = String.valueOf(bean.getId());
            ll_reson.setVisibility(View.GONE);
            iv_right.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.iv_right,R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_right:
                // Request code 4000 must match the check in onActivityResult.
                doAcitivityForResultCode(new Intent(this,MyCarDetailAddCarPosActivity.class),4000);
                break;
            case R.id.btn_commit:
                // The relation fields are checked only when the relation section is visible.
                // Otherwise they may be empty and are still passed to carAdd.
                if (ll_have_xq.getVisibility()==View.VISIBLE){
                    if (TextUtils.isEmpty(presenter.getString(etRelationPerson))){
                        showError("请输入本小区关系人");
                        return;
                    }
                    if (TextUtils.isEmpty(presenter.getString(etRelationAdds))){
                        showError("请输入关系人楼/房号");
                        return;
                    }
                    if (TextUtils.isEmpty(presenter.getString(etRelationType))){
                        showError("请输入人员关系");
                        return;
                    }
                }
                // Checks run in screen order and stop at the first empty field, so each tap shows
                // at most one prompt.
                if (TextUtils.isEmpty(presenter.getString(etName))){
                    showError("请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(presenter.getString(etPhone))){
                    showError("请输入电话号码");
                    return;
                }
                if (TextUtils.isEmpty(presenter.getString(etNumber))){
                    showError("请输入您的车牌号");
                    return;
                }
                if (TextUtils.isEmpty(presenter.getString(etAddCl))){
                    showError("请输入您的车辆品牌");
                    return;
                }
                if (TextUtils.isEmpty(presenter.getString(etCarPa))){
                    showError("请输入您的车辆颜色");
                    return;
                }
                // Arguments go in this order: name, phone, relation type, relation person,
                // relation address, plate, brand, colour. This differs from the order of the
                // fields on screen, so reordering here changes what each parameter of carAdd
                // receives.
                presenter.carAdd(getText(etName),
                        getText(etPhone),
                        getText(etRelationType),
                        getText(etRelationPerson),
                        getText(etRelationAdds),
                        getText(etNumber),
                        getText(etAddCl),
                        getText(etCarPa));
                break;
        }
    }

    @Override
    public void error(String s) {
        showError(s);
    }

    @Override
    public void sendSuccess() {
        showError("添加车辆成功");
        setTitle("提交结果");
        tv_content.setVisibility(View.VISIBLE);
        llSend.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picked community replaces any earlier one and reveals the relation section, which
        // makes its three fields required on the next submit.
        if (requestCode == 4000 && resultCode == RESULT_OK){
            GetVillagesBean bean = GsonUtil.GsonToBean(data.getStringExtra("content"),GetVillagesBean.class);
            tvTitle.setText(""+bean.getName());
            tvAdds.setText(""+bean.getAreaName());
            ll_have_xq.setVisibility(View.VISIBLE);
            presenter.communityId = String.valueOf(bean.getId());
        }
    }
}
