/*
 * Form for adding a parking space to a community passed in as JSON. The intent extra "content" is
 * parsed into a GetVillagesBean, whose name, area and id fill the header and the presenter. Four
 * text views open a bottom picker from the presenter. The type field records which picker is open,
 * and selectPos, called with the chosen index, uses it to fill that view and a matching presenter
 * field. Picked images return through onActivityResult into imgList. Submit checks the fields in
 * order and sends with publishLeaseMessage, and sendSuccess then swaps the form for a result
 * message.
 */
package com.lorsarel.sharecar.activity.carpos;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.talmevan.baselib.base.activity.BaseMvpActivity;
import com.talmevan.baselib.bean.GetVillagesBean;
import com.talmevan.baselib.utils.GsonUtil;
import com.talmevan.baselib.utils.ListUtil;
import com.lorsarel.sharecar.R;
import com.lorsarel.sharecar.contract.IAddCarPos;
import com.lorsarel.sharecar.presenter.AddCarPosPresenter;

import java.util.ArrayList;
import java.util.List;

public class AddCarPosActivity extends BaseMvpActivity<AddCarPosPresenter> implements IAddCarPos {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_adds)
    TextView tvAdds;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.et_add)
    TextView et_add;
    @BindView(R.id.et_type)
    EditText et_type;
    @BindView(R.id.et_car_pa)
    EditText et_car_pa;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_cc)
    TextView tvCc;
    @BindView(R.id.rv_select_pic)
    RecyclerView rvSelectPic;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.ll_send)
    LinearLayout ll_send;

    /**
     * Holds the compressed paths of the picked images. It is only cleared and refilled, never
     * replaced, so it stays the same object that initData handed to the presenter.
     */
    private List<String> imgList = new ArrayList<>();
    /**
     * Records which picker is open: 0 is floor (selectPosList1), 1 is type (selectPosList2), 2 is
     * lot (selectPosList) and 3 is area (selectPosList3). selectPos reads it.
     */
    private int type = 0;

    @Override
    protected AddCarPosPresenter createPresenter() {
        return new AddCarPosPresenter(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_car_pos;
    }

    @Override
    public void initData() {
        super.initData();
        setTitle("添加车位");
        // The "content" extra must hold a GetVillagesBean as JSON, because the lines below use
        // bean directly.
        GetVillagesBean bean = GsonUtil.GsonToBean(getIntentExtra("content"), GetVillagesBean.class);
        tvTitle.setText(bean.getName() + "");
        tvAdds.setText(bean.getAreaName() + "");
        // Appending "" turns the id into the String that the presenter field and list call take.
        presenter.communityId = bean.getId() + "";
        presenter.list(bean.getId() + "");
        presenter.initImgRecyclerview(rvSelectPic, imgList);
    }

    @OnClick({R.id.tv_number, R.id.tv_type, R.id.tv_cc, R.id.btn_commit, R.id.et_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_number:
                // type is set before the dialog opens, so that selectPos knows which list the
                // returned index belongs to.
                type = 0;
                presenter.bottomDialog(AddCarPosActivity.this, presenter.selectPosList1, "请选择楼层");
                break;
            case R.id.tv_type:
                type = 1;
                presenter.bottomDialog(AddCarPosActivity.this, presenter.selectPosList2, "请选择类型");

                break;
            case R.id.tv_cc:
                type = 2;
                presenter.bottomDialog(AddCarPosActivity.this, presenter.selectPosList, "请选择车场");
                break;
            case R.id.btn_commit:
                // The checks run top to bottom and return at the first gap, so the user sees one
                // message at a time. et_add and tvType are read as text, so they count as filled
                // once their picker has set them.
                if (TextUtils.isEmpty(presenter.getString(etName))) {
                    showError("请输入姓名");

                    return;
                }
                if (TextUtils.isEmpty(presenter.getString(etPhone))) {
                    showError("请输入电话号码");

                    return;
                }
                if (TextUtils.isEmpty(presenter.getString(etNumber))) {
                    showError("请输入车位编号");

                    return;
                }
                if (TextUtils.isEmpty(presenter.getString(et_add))) {
                    showError("请输入您的车位区域");

                    return;
                }
                if (TextUtils.isEmpty(presenter.getString(et_car_pa))) {
                    showError("请输入您的车牌号");

                    return;
                }
                if (TextUtils.isEmpty(presenter.getString(tvType))) {
                    showError("请输入您的车位类型");

                    return;
                }
                if (ListUtil.isListEmpty(imgList)) {
                    showError("请上传你的合同照片");

                    return;
                }
                // The picker choices are not arguments here; they sit in presenter fields set in
                // initData and selectPos.
                presenter.publishLeaseMessage(getText(etName), getText(etPhone), getText(etNumber), imgList, getText(et_car_pa));
                break;
            case R.id.et_add:
                type = 3;
                presenter.bottomDialog(AddCarPosActivity.this, presenter.selectPosList3, "请选择车位分区");
                break;
        }
    }

    @Override
    public void selectPos(int position) {
        if (type == 0) {
            tvNumber.setText(presenter.selectPosList1[position]);
            presenter.tierNumber = String.valueOf(position + 1);
        } else if (type == 2) {
            tvCc.setText(presenter.selectPosList[position]);
            // The lot id comes from presenter.data at the same position, so selectPosList must
            // list the lots in the same order as data.
            presenter.parkId = String.valueOf(presenter.data.get(position).getId());
        } else if (type == 1) {
            tvType.setText(presenter.selectPosList2[position]);
            presenter.carportType = String.valueOf(position + 1);
        } else if (type == 3) {
            et_add.setText(presenter.selectPosList3[position]);
            // the last area option is sent as "999"
            if (position == presenter.selectPosList3.length - 1) {
                presenter.areaNumber = "999";
            } else {
                // With five area options, positions 0 to 3 give "1" to "4" and position 4 gives
                // "999".
                presenter.areaNumber = String.valueOf(position + 1);
            }
        }
    }

    @Override
    public void error(String error) {
        showError(error);
    }

    @Override
    public void sendSuccess() {
        // showError is reused here to show the success text; the form (ll_send) is then hidden and
        // tv_content is shown.
        showError("发布车位成功");
        setTitle("提交结果");
        tv_content.setVisibility(View.VISIBLE);
        ll_send.setVisibility(View.GONE);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 188: images picked with PictureSelector
        if (resultCode == RESULT_OK && requestCode == 188) {
            // Clearing first makes imgList match exactly this result rather than add to earlier
            // picks; each item contributes its compressed path.
            imgList.clear();
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(intent);
            for (LocalMedia localMedia : selectList) {
                imgList.add(localMedia.getCompressPath());
            }
            // The presenter is told to refresh its image views after imgList changes in place.
            presenter.notifyImgAndVideoRecyclerview();
        }
    }
}
