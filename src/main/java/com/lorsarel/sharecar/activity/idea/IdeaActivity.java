/*
 * Feedback form: the presenter sets up the picture list in the RecyclerView, each picker result
 * replaces that list's contents, and the commit button sends the text, the phone number and the
 * image paths to the presenter. The presenter reports back through sendSuccess or sendError.
 * imgList is shared with the presenter, so it is refilled in place and the field is never assigned
 * a new list.
 */
package com.lorsarel.sharecar.activity.idea;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.talmevan.baselib.base.activity.BaseMvpActivity;
import com.lorsarel.sharecar.R;
import com.lorsarel.sharecar.contract.IdeaView;
import com.lorsarel.sharecar.presenter.IdeaPresent;

import java.util.ArrayList;
import java.util.List;

public class IdeaActivity extends BaseMvpActivity<IdeaPresent> implements IdeaView {


    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.rv_select_pic)
    RecyclerView rvSelectPic;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.btn_commit)
    Button btnCommit;

    /**
     * This is the same object that initData hands to the presenter. Assigning a new list to this
     * field would leave the presenter holding the old one.
     */
    private List<String> imgList=new ArrayList<>();

    @Override
    protected IdeaPresent createPresenter() {
        return new IdeaPresent(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_idea;
    }

    @Override
    public void initData() {
        super.initData();
        setTitle("意见反馈");
        presenter.initImgRecyclerview(rvSelectPic, imgList);
    }

    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        // Only the description is required. An empty phone field is still sent.
        if (TextUtils.isEmpty(getText(etInput))){
            showError("请输入问题描述");
            return;
        }
        presenter.advice(getText(etInput),getText(etPhone),imgList);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            String selectcarpos = data.getStringExtra("selectcarpos");
            Log.e("zcq--", selectcarpos);
        } else if (resultCode == RESULT_OK && requestCode == 188) {
            // picture selector result: keep the compressed paths
            imgList.clear();
            // The list is cleared just above, so each pick replaces the earlier selection instead
            // of adding to it. For example, a pick of 3 images followed by a pick of 2 leaves 2
            // paths.
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            for(LocalMedia selectMedia:selectList){
                imgList.add(selectMedia.getCompressPath());
            }
            presenter.notifyImgAndVideoRecyclerview();
        }
    }

    @Override
    public void sendSuccess() {
        showError("反馈成功");
        finish();
    }

    @Override
    public void sendError(String msg) {
        showError(msg);
    }
}
