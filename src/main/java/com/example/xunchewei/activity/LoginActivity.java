/*
 * Signs the user in. Once the phone and password fields pass an emptiness check, requestLogin
 * sends a GET with the MD5 of the password and the device's push identifiers. On a successful
 * reply it saves the session cookies, stores the user in Global, SpUtils and Config, and replaces
 * itself with NewMainActivity. Other screens, such as JPushMessageActivity, read those SpUtils
 * keys when Global.user is not set. The register and find-password links open their own screens,
 * and pressing back exits the whole app.
 */
package com.example.xunchewei.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.example.xunchewei.R;
import com.example.xunchewei.application.AppApplication;
import com.example.xunchewei.model.UserModel;
import com.example.xunchewei.okhttp.LoadingDialogCallback;
import com.example.xunchewei.receiver.XiaoMiMessageReceiver;
import com.example.xunchewei.uitls.Config;
import com.example.xunchewei.uitls.MD5PassWord;
import com.example.xunchewei.uitls.OkGoHelper;
import com.example.xunchewei.utils.Api;
import com.example.xunchewei.utils.Constants;
import com.example.xunchewei.utils.FastJsonUtils;
import com.example.xunchewei.utils.Global;
import com.example.xunchewei.utils.SpUtils;
import com.example.xunchewei.utils.ToastUtil;
import com.example.xunchewei.utils.Utils;
import com.huawei.android.hms.agent.push.HuaweiPushRevicer;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cookie.store.SPCookieStore;
import com.lzy.okgo.model.Response;
import com.talmevan.baselib.utils.GsonUtil;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class LoginActivity extends BaseActivity {

    private SharedPreferences sp;
    private String Push_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding must come before anything touches the @BindView fields below, which stay null
        // until then.
        ButterKnife.bind(this);
        initView();
        sp = getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
        // Read only once here, so the registration ID sent at login is whatever JPush reported
        // when the screen was created.
        Push_id = JPushInterface.getRegistrationID(this);
    }

    private void initView() {

    }

    private void requestLogin() {
        // Only the password is trimmed before hashing; the phone is sent exactly as typed.
        String md5 = MD5PassWord.getMD5(etLoginPassword.getText().toString().trim());
        OkGo.<String>get(Api.DO_LOGIN)
                .tag(this)
                .params("Phone", etLoginPhone.getText().toString())
                .params("Pwd", md5)
                .params("Push_id", Push_id)
                .params("huawei_push_token", HuaweiPushRevicer.TOKEN)
                .params("xiaomi_push_regid", XiaoMiMessageReceiver.mRegId)
                .execute(new LoadingDialogCallback(this, Constants.LOGIN_TXT) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Cookies are saved before the body is parsed, so they are stored even
                        // when the server rejects the login.
                        SPCookieStore store = new SPCookieStore(getApplicationContext());
                        HttpUrl httpUrl = HttpUrl.parse(Api.DO_LOGIN);//这里用于获取cookie
                        List<Cookie> cookies = store.getCookie(httpUrl);
                        // The cookie list is kept as a JSON string under the key "cookie".
                        SpUtils.put(getApplicationContext(), "cookie", GsonUtil.GsonString(cookies));//本地保存cooki
                        UserModel model = null;
                        try {
                            // A body that fails to parse leaves model null, so after the toast
                            // nothing else happens.
                            model = FastJsonUtils.parseObject(response.body(), UserModel.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.show(LoginActivity.this, "登录失败");
                        }
                        if (model != null) {
                            // Success needs both the success code and a non-null data object; a
                            // success code with no data does nothing at all.
                            if (Api.SUCCESS_CODE == model.result) {
                                if (model.data != null) {
                                    Global.isLogin = true;
                                    Global.user = model.data;
                                    // These keys are the fallback that JPushMessageActivity reads
                                    // when Global.user is null.
                                    SpUtils.put(LoginActivity.this, "USER_LOGIN_PHONE", model.data.Phone);
                                    SpUtils.put(LoginActivity.this, "USER_LOGIN_PASSWORD", model.data.Pwd);
                                    SpUtils.put(LoginActivity.this, "USER_LOGIN_PUSH_ID", model.data.Push_id);
                                    SpUtils.put(LoginActivity.this, "USER_LOGIN_USER_ID", model.data.Id);
                                    SpUtils.put(LoginActivity.this,"userNmae",model.data.Uname);

                                    OkGoHelper.setUserId(model.data.Id);
                                    Config.Id = model.data.Id;
                                    Config.Uname = model.data.Uname;
                                    Config.Headimg = model.data.Headimg;
                                    Config.Pwd = model.data.Pwd;
                                    Config.Phone = model.data.Phone;
                                    Config.Time = model.data.Uname;
                                    Config.Car_id = model.data.Car_id;
                                    // Calling finish removes the login screen, so back from the
                                    // main screen does not return here.
                                    NewMainActivity.startActivity(LoginActivity.this);
                                    finish();
                                }
                            } else {
                                // A failure that comes with no message is silent.
                                if (!Utils.isEmpty(model.msg)) {
                                    ToastUtil.show(LoginActivity.this, model.msg);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // The parent callback runs first, then AppApplication.showResultToast
                        // reports the failure.
                        super.onError(response);
                        AppApplication.showResultToast(LoginActivity.this, response);
                    }
                });
    }

    @BindView(R.id.et_login_phone)
    EditText etLoginPhone;
    @BindView(R.id.et_login_password)
    EditText etLoginPassword;
    @BindView(R.id.ll_register)
    LinearLayout llRegister;
    @BindView(R.id.ll_find_password)
    LinearLayout llFindPassword;
    @BindView(R.id.btn_ok)
    Button btnOk;

    @OnClick({R.id.ll_register, R.id.ll_find_password, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_register:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.ll_find_password:
                startActivity(new Intent(this, FindPasswordActivity.class));
                break;
            case R.id.btn_ok:
                // The check is on the raw text, so a password of only spaces passes here and
                // requestLogin then hashes an empty string.
                if ("".equals(etLoginPhone.getText().toString())) {
                    ToastUtil.show(this, "请输入手机号");
                } else if ("".equals(etLoginPassword.getText().toString())) {
                    ToastUtil.show(this, "请输入密码");
                } else {
                    requestLogin();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back both closes this screen and asks the application to exit, rather than returning to
        // an earlier screen.
        AppApplication.getInstance().exit();
    }

    /**
     * 跳转当前界面
     *
     * @param context
     */
    public static void startActivity(Context context) {
        // Starts the screen with no extras, which is all onCreate needs.
        context.startActivity(new Intent(context, LoginActivity.class));
    }
}
