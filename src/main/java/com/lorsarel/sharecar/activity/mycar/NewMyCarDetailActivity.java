/*
 * Shows one car record, fetched by the id in the launching intent, in an editable form, and sends
 * edits through NewMyCarDetailPresenter. The form has two field sets: the owner set (etName,
 * etRelationAdds, etPhone, etNumber, etAddCl, etCarPa) and the relation set (etRelationType1,
 * etRelationName1, etPhone1, etNumber1, etAddCl1, etCarPa1). isbrcl says which set is live, and
 * taps on tv_tjbrcl and tv_tjqscl switch between them. btn_commit checks the live set and passes
 * it to carupdate, while iv_right opens a village picker whose answer sets presenter.communityId.
 * successData, sendSuccess and error are the INewMyDetailCar callbacks that update the screen.
 */
package com.lorsarel.sharecar.activity.mycar;

import android.app.Activity;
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
import com.talmevan.baselib.bean.GetVillagesBean;
import com.talmevan.baselib.bean.NewGetCarBean;
import com.talmevan.baselib.utils.GsonUtil;
import com.lorsarel.sharecar.R;
import com.lorsarel.sharecar.contract.INewMyDetailCar;
import com.lorsarel.sharecar.presenter.NewMyCarDetailPresenter;

/***
 * 车辆信息查看与修改界面
 */
public class NewMyCarDetailActivity extends BaseMvpActivity<NewMyCarDetailPresenter> implements INewMyDetailCar {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_adds)
    TextView tvAdds;
    @BindView(R.id.et_relation_adds)
    EditText etRelationAdds;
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
    /**
     * Car id from the "id" intent extra; it is copied to presenter.id and used for the first
     * fetch.
     */
    private String id_2;
    /**
     * True while the owner set is live, false for the relation set; btn_commit picks its checks
     * and carupdate arguments by it, and the last carupdate argument equals it.
     */
    private boolean isbrcl = true;
    @BindView(R.id.ll_send)
    LinearLayout llSend;
    /**
     * Made visible by sendSuccess, at the same moment llSend is hidden.
     */
    @BindView(R.id.tv_content)
    TextView tv_content;
    /**
     * Gets the record's getReject text on every successData call, whatever the status; ll_reson is
     * made visible only when the status equals "3".
     */
    @BindView(R.id.tv_reson)
    TextView tv_reson;
    @BindView(R.id.ll_reson)
    LinearLayout ll_reson;


    @BindView(R.id.tv_tjbrcl)
    TextView tvTjbrcl;
    @BindView(R.id.tv_tjqscl)
    TextView tvTjqscl;
    @Override
    protected NewMyCarDetailPresenter createPresenter() {
        return new NewMyCarDetailPresenter(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_add_my_car;
    }

    @Override
    public void initData() {
        super.initData();
        setTitle("车辆信息");
        // The id has to be read before getById, since presenter.id and the fetch both take it.
        id_2 = getIntentExtra("id");
        presenter.id = id_2;
        presenter.getById(id_2);
        // Starts in owner mode. The lines below set the same markers and field lists as a tap on
        // tv_tjbrcl, so the two places must change together when fields are added.
        isbrcl = true;

        // tvRightMust1..6 are visible in owner mode and tvLeftMust1..6 in relation mode.
        tvRightMust1.setVisibility(View.VISIBLE);
        tvRightMust2.setVisibility(View.VISIBLE);
        tvRightMust3.setVisibility(View.VISIBLE);
        tvRightMust4.setVisibility(View.VISIBLE);
        tvRightMust5.setVisibility(View.VISIBLE);
        tvRightMust6.setVisibility(View.VISIBLE);

        tvLeftMust1.setVisibility(View.GONE);
        tvLeftMust2.setVisibility(View.GONE);
        tvLeftMust3.setVisibility(View.GONE);
        tvLeftMust4.setVisibility(View.GONE);
        tvLeftMust5.setVisibility(View.GONE);
        tvLeftMust6.setVisibility(View.GONE);




        // In owner mode the owner fields go to etRequestFou and the relation fields go to
        // etRequestFouFlase; tv_tjqscl swaps the two lists.
        presenter.etRequestFou(etRelationAdds);
        presenter.etRequestFou(etPhone);
        presenter.etRequestFou(etNumber);
        presenter.etRequestFou(etAddCl);
        presenter.etRequestFou(etCarPa);
        presenter.etRequestFou(etName);

        presenter.etRequestFouFlase(etRelationType1);
        presenter.etRequestFouFlase(etRelationName1);
        presenter.etRequestFouFlase(etPhone1);
        presenter.etRequestFouFlase(etNumber1);
        presenter.etRequestFouFlase(etAddCl1);
        presenter.etRequestFouFlase(etCarPa1);


    }


    /**
     * One handler serves four views, hooked up by the _ViewBinding class; the view id picks the
     * branch.
     */
    @OnClick({R.id.btn_commit, R.id.iv_right,R.id.tv_tjbrcl,R.id.tv_tjqscl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                // Checks run in a fixed order, and the first empty field stops the submit with its
                // own message. For example, with the name filled but etRelationAdds empty, the
                // house-number message shows and carupdate is not called.
                if (isbrcl) {
                    if (TextUtils.isEmpty(presenter.getString(etName))) {
                        showError("请输入业主姓名");
                        return;
                    }
                    if (TextUtils.isEmpty(presenter.getString(etRelationAdds))) {
                        showError("请输入业主楼/房号");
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

                    // Owner submit: relation type and relation name go as empty strings, the
                    // address takes its own slot, and the last argument is true.
                    presenter.carupdate(getText(etName), getText(etPhone),
                            "", "",
                            getText(etRelationAdds),
                            getText(etNumber), getText(etAddCl),getText(etCarPa),true);
                } else {
                    if (TextUtils.isEmpty(presenter.getString(etRelationType1))) {
                        showError("请输入人员关系");
                        return;
                    }

                    if (TextUtils.isEmpty(presenter.getString(etRelationName1))) {
                        showError("请输入关系人姓名");
                        return;
                    }

                    if (TextUtils.isEmpty(presenter.getString(etPhone1))) {
                        showError("请输入电话号码");
                        return;
                    }
                    if (TextUtils.isEmpty(presenter.getString(etNumber1))) {
                        showError("请输入您的车牌号");
                        return;
                    }
                    if (TextUtils.isEmpty(presenter.getString(etAddCl1))) {
                        showError("请输入您的车辆品牌");
                        return;
                    }
                    if (TextUtils.isEmpty(presenter.getString(etCarPa1))) {
                        showError("请输入您的车辆颜色");
                        return;
                    }

                    // Relation submit: name and address go as null rather than empty, relation
                    // type and name fill their slots, and the last argument is false.
                    presenter.carupdate(null, getText(etPhone1),
                            getText(etRelationType1), getText(etRelationName1),
                            null,
                            getText(etNumber1), getText(etAddCl1), getText(etCarPa1),false);
                }

                break;
            case R.id.iv_right:
                // Request code 4000 must match the check in onActivityResult, which reads the
                // picked village from the result.
                doAcitivityForResultCode(new Intent(this, MyCarDetailAddCarPosActivity.class), 4000);
                break;
            case R.id.tv_tjqscl:
                // Switches to relation mode: the left markers show, the right ones hide, the
                // relation fields move to etRequestFou and the owner fields move to
                // etRequestFouFlase.
                isbrcl = false;
                tvLeftMust1.setVisibility(View.VISIBLE);
                tvLeftMust2.setVisibility(View.VISIBLE);
                tvLeftMust3.setVisibility(View.VISIBLE);
                tvLeftMust4.setVisibility(View.VISIBLE);
                tvLeftMust5.setVisibility(View.VISIBLE);
                tvLeftMust6.setVisibility(View.VISIBLE);

                tvRightMust1.setVisibility(View.GONE);
                tvRightMust2.setVisibility(View.GONE);
                tvRightMust3.setVisibility(View.GONE);
                tvRightMust4.setVisibility(View.GONE);
                tvRightMust5.setVisibility(View.GONE);
                tvRightMust6.setVisibility(View.GONE);

                presenter.etRequestFou(etRelationName1);
                presenter.etRequestFou(etPhone1);
                presenter.etRequestFou(etNumber1);
                presenter.etRequestFou(etAddCl1);
                presenter.etRequestFou(etCarPa1);
                presenter.etRequestFou(etRelationType1);

                presenter.etRequestFouFlase(etName);
                presenter.etRequestFouFlase(etRelationAdds);
                presenter.etRequestFouFlase(etPhone);
                presenter.etRequestFouFlase(etNumber);
                presenter.etRequestFouFlase(etAddCl);
                presenter.etRequestFouFlase(etCarPa);
                break;
            case R.id.tv_tjbrcl:
                // Back to owner mode; this mirrors the setup in initData step for step.
                isbrcl = true;


                tvRightMust1.setVisibility(View.VISIBLE);
                tvRightMust2.setVisibility(View.VISIBLE);
                tvRightMust3.setVisibility(View.VISIBLE);
                tvRightMust4.setVisibility(View.VISIBLE);
                tvRightMust5.setVisibility(View.VISIBLE);
                tvRightMust6.setVisibility(View.VISIBLE);

                tvLeftMust1.setVisibility(View.GONE);
                tvLeftMust2.setVisibility(View.GONE);
                tvLeftMust3.setVisibility(View.GONE);
                tvLeftMust4.setVisibility(View.GONE);
                tvLeftMust5.setVisibility(View.GONE);
                tvLeftMust6.setVisibility(View.GONE);

                presenter.etRequestFou(etRelationAdds);
                presenter.etRequestFou(etPhone);
                presenter.etRequestFou(etNumber);
                presenter.etRequestFou(etAddCl);
                presenter.etRequestFou(etCarPa);
                presenter.etRequestFou(etName);

                presenter.etRequestFouFlase(etRelationType1);
                presenter.etRequestFouFlase(etRelationName1);
                presenter.etRequestFouFlase(etPhone1);
                presenter.etRequestFouFlase(etNumber1);
                presenter.etRequestFouFlase(etAddCl1);
                presenter.etRequestFouFlase(etCarPa1);
                break;
        }
    }

    @Override
    public void error(String error) {
        showError(error);
    }

    @Override
    public void sendSuccess() {
        // The success text goes through showError, the same display used for errors; the title
        // then changes and tv_content takes the place of llSend.
        showError("添加车辆成功");
        setTitle("提交结果");
        tv_content.setVisibility(View.VISIBLE);
        llSend.setVisibility(View.GONE);


    }

    @Override
    public void successData(NewGetCarBean bean) {
        // Title and tvAdds come from the record only when it has an admin user. tvAdds joins
        // province, city and area with no separator, so A, B and C give "ABC".
        if (null!=bean.getAdminUser()){
            tvTitle.setText(""+bean.getAdminUser().getName());

            tvAdds.setText(bean.getProvince()+bean.getCity()+bean.getArea());
        }
        // The data picks which set is filled: when both relation and relationPersonal are empty
        // the owner fields get the values, and otherwise the relation fields do. isbrcl and the
        // markers are not changed here, so the live set stays in whatever mode the screen is
        // already in.
        if (TextUtils.isEmpty(bean.getRelation())&&TextUtils.isEmpty(bean.getRelationPersonal())){
            // communityId takes the car's compound here. A village picked through request 4000
            // later replaces it.
            presenter.communityId = String.valueOf(bean.getCommunityId());
            etRelationAdds.setText(""+bean.getRelationPersonalAddress());
            // Joining each value to "" turns non-String getters into text; a null value becomes
            // the text "null".
            etName.setText(""+bean.getName());
            etPhone.setText(""+bean.getMobile());
            etNumber.setText(""+bean.getCarNumber());
            etAddCl.setText(""+bean.getBrand());
            etCarPa.setText(""+bean.getColor());
        }else {
            etRelationType1.setText(""+bean.getRelation());
            etRelationName1.setText(""+bean.getRelationPersonal());
            etPhone1.setText(""+bean.getMobile());
            etNumber1.setText(""+bean.getCarNumber());
            etAddCl1.setText(""+bean.getBrand());
            etCarPa1.setText(""+bean.getColor());
        }
        // getStatus() must be non-null here, since equals is called on it. Nothing in this class
        // hides ll_reson again once it is shown.
        if (bean.getStatus().equals("3")){
            ll_reson.setVisibility(View.VISIBLE);

        }
        tv_reson.setText(""+bean.getReject());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK answer to request 4000 counts. The "content" extra is JSON parsed into
        // a GetVillagesBean, whose name, area name and id replace the title, tvAdds and
        // presenter.communityId.
        if (requestCode == 4000 && resultCode == Activity.RESULT_OK) {
            GetVillagesBean bean = GsonUtil.GsonToBean(data.getStringExtra("content"), GetVillagesBean.class);
            tvTitle.setText(""+bean.getName());
            tvAdds.setText(""+bean.getAreaName());
            presenter.communityId = String.valueOf(bean.getId());
        }
    }

    /**
     * Relation-mode inputs and their markers. The binding class fills these fields and unbind sets
     * them back to null.
     */
    @BindView(R.id.et_relation_type1)
    EditText etRelationType1;
    @BindView(R.id.tv_left_must1)
    TextView tvLeftMust1;
    @BindView(R.id.et_relation_name1)
    EditText etRelationName1;
    @BindView(R.id.tv_left_must2)
    TextView tvLeftMust2;
    @BindView(R.id.et_phone1)
    EditText etPhone1;
    @BindView(R.id.tv_left_must3)
    TextView tvLeftMust3;
    @BindView(R.id.et_number1)
    EditText etNumber1;
    @BindView(R.id.tv_left_must4)
    TextView tvLeftMust4;
    @BindView(R.id.et_add_cl1)
    EditText etAddCl1;
    @BindView(R.id.tv_left_must5)
    TextView tvLeftMust5;
    @BindView(R.id.et_car_pa1)
    EditText etCarPa1;
    @BindView(R.id.tv_left_must6)
    TextView tvLeftMust6;

    /**
     * Owner-mode markers, visible while isbrcl is true.
     */
    @BindView(R.id.tv_right_must1)
    TextView tvRightMust1;
    @BindView(R.id.tv_right_must2)
    TextView tvRightMust2;
    @BindView(R.id.tv_right_must3)
    TextView tvRightMust3;
    @BindView(R.id.tv_right_must4)
    TextView tvRightMust4;
    @BindView(R.id.tv_right_must5)
    TextView tvRightMust5;
    @BindView(R.id.tv_right_must6)
    TextView tvRightMust6;
    @BindView(R.id.ll_right)
    LinearLayout llRight;


}
