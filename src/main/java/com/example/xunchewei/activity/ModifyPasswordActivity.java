/*
 * Shows a change-password form with three fields: old password, new password and the new password
 * again. Tapping the confirm view checks the fields locally, and only if all pass does it send MD5
 * hashes of all three with the current user's id as a GET request. When the server answers with
 * the success code, the new hash replaces the password held in Global.user and in shared
 * preferences, and the screen closes. ButterKnife binds the views in onCreate, so binding has to
 * follow setContentView and come before anything touches a bound field.
 */
package com.example.xunchewei.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.xunchewei.R;
import com.example.xunchewei.application.AppApplication;
import com.example.xunchewei.model.SimpleModel;
import com.example.xunchewei.okhttp.LoadingDialogCallback;
import com.example.xunchewei.uitls.MD5PassWord;
import com.example.xunchewei.utils.Api;
import com.example.xunchewei.utils.Constants;
import com.example.xunchewei.utils.FastJsonUtils;
import com.example.xunchewei.utils.Global;
import com.example.xunchewei.utils.SpUtils;
import com.example.xunchewei.utils.ToastUtil;
import com.example.xunchewei.utils.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * 修改密码
 */
public class ModifyPasswordActivity extends BaseActivity {

    /**
     * Bound by ButterKnife from the layout, so these fields stay non-private for the binding class
     * to assign and clear them.
     */
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.layout_back)
    LinearLayout layoutBack;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.layout_right)
    LinearLayout layoutRight;
    @BindView(R.id.et_old_pwd)
    EditText etOldPwd;
    @BindView(R.id.et_new_pwd)
    EditText etNewPwd;
    @BindView(R.id.et_new_pwd_again)
    EditText etNewPwdAgain;
    @BindView(R.id.tv_ok)
    TextView tvOk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_password);
        // Binding looks views up in the layout inflated on the line before, and initView needs
        // titleTv already assigned.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        titleTv.setText("修改密码");
    }

    /**
     * One handler serves all three clickable views and dispatches on the id; layout_right is
     * routed here but takes no action.
     */
    @OnClick({R.id.layout_back, R.id.layout_right, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
            case R.id.layout_right:
                break;
            case R.id.tv_ok:
                checkParams();
                break;
        }
    }

    /**
     * 检查参数
     */
    private void checkParams() {
        // Raw text is read without trimming, and the checks run in order, so only the first
        // failing rule is reported: with an empty old password and mismatched new ones, the user
        // sees only "请输入原密码".
        String oldPwd=etOldPwd.getText().toString();
        String newPwd=etNewPwd.getText().toString();
        String newPwdAgain=etNewPwdAgain.getText().toString();

        if(Utils.isEmpty(oldPwd)){
            ToastUtil.show(this,"请输入原密码");
            return;
        }else if(Utils.isEmpty(newPwd)){
            ToastUtil.show(this,"请输入新密码");
            return;
        } else if(Utils.isEmpty(newPwdAgain)){
            ToastUtil.show(this,"请再次输入新密码");
            return;
        }else if(!newPwd.equals(newPwdAgain)){
            ToastUtil.show(this,"两次新密码不一致");
            return;
        }

        requestModify();
    }

    /**
     * 修改密码
     */
    private void requestModify() {

        // The fields are re-read and trimmed before hashing. The new hash is final because the
        // anonymous callback below captures it.
        String oldPwdMD5= MD5PassWord.getMD5(etOldPwd.getText().toString().trim());
        final String newPasswordMD5 = MD5PassWord.getMD5(etNewPwd.getText().toString().trim());
        String rePwdMd5= MD5PassWord.getMD5(etNewPwdAgain.getText().toString().trim());

        // Global.user must already be set, since its Id is read here. The activity tag groups this
        // request with any others tagged by the same activity.
        OkGo.<String>get(Api.MODIFY_USER_PASSWORD).tag(this)
                .params("Uid", Global.user.Id)
                .params("Oldpwd", oldPwdMD5)
                .params("Newpwd", newPasswordMD5)
                .params("Repwd", rePwdMd5)
                .execute(new LoadingDialogCallback(ModifyPasswordActivity.this, Constants.LOADING_TXT) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A parse failure is only printed and leaves m null, so the user then sees
                        // no toast and the screen stays open.
                        SimpleModel m = null;
                        try {
                            m = FastJsonUtils.parseObject(response.body(), SimpleModel.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (m != null) {
                            // Any server message is shown whatever the result code is.
                            if (!Utils.isEmpty(m.msg)) {
                                ToastUtil.show(ModifyPasswordActivity.this, m.msg);
                            }

                            // Only on the success code are both stored copies updated, with the
                            // same hash, so Global.user.Pwd and "USER_LOGIN_PASSWORD" stay in
                            // step.
                            if (Api.SUCCESS_CODE == m.result) {
                                Global.user.Pwd=newPasswordMD5;
                                SpUtils.put(ModifyPasswordActivity.this,"USER_LOGIN_PASSWORD",newPasswordMD5);
                                ModifyPasswordActivity.this.finish();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // The base callback's error handling runs first, then a toast is built
                        // from the failed response.
                        super.onError(response);
                        AppApplication.showResultToast(ModifyPasswordActivity.this, response);
                    }
                });

    }


    /**
     * Needs no extras, because the screen reads the user from Global.user.
     */
    public static void startActivity(Context context) {
       context.startActivity(new Intent(context, ModifyPasswordActivity.class));
    }
}
