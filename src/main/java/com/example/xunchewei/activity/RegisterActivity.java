/*
 * Lets a user register with a phone number, password and SMS verification code, then signs the new
 * account in and opens the guide screen. Clicks arrive through onViewClicked, which closes the
 * screen, opens an agreement page, or runs one of two validation chains: checkCodeParams leads to
 * requestSendVerifyCode, and checkRegisterParams leads to requestRegister and, on a success code,
 * to requestLogin. Shared state is the form fields, the password hashes set just before
 * registering, the push registration id read in onCreate, and a countdown timer that keeps the
 * code button disabled while a sent code is pending. The login response is copied into Global,
 * Config, SharedPreferences and OkGoHelper before navigating on.
 */
package com.example.xunchewei.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.example.xunchewei.R;
import com.example.xunchewei.application.AppApplication;
import com.example.xunchewei.model.SimpleModel;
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

public class RegisterActivity extends BaseActivity {
    @BindView(R.id.iv_result_return)
    ImageView ivResultReturn;
    @BindView(R.id.ll_title_go_back)
    LinearLayout llTitleGoBack;
    @BindView(R.id.et_login_phone)
    EditText etLoginPhone;
    @BindView(R.id.et_login_password)
    EditText etLoginPassword;
    @BindView(R.id.et_login_password_again)
    EditText etLoginPasswordAgain;
    @BindView(R.id.et_login_yzm)
    EditText etLoginYzm;
    @BindView(R.id.tv_yzm)
    TextView tvYzm;
    @BindView(R.id.ll_register_yzm)
    LinearLayout llRegisterYzm;
    @BindView(R.id.btn_ok)
    Button btnOk;
    /**
     * Created anew on each valid code request before the request is sent, because both response
     * callbacks call start or onFinish on it; null until the first request.
     */
    private MyTimeCount mtimecount;
    /**
     * Hashes of the trimmed passwords, set by checkRegisterParams right before requestRegister;
     * requestLogin reuses passwordMD5, so it relies on registration having run first.
     */
    private String passwordMD5;
    private String passwordMD5_again;
    /**
     * JPush registration id read in onCreate and sent with the login request.
     */
    private String Push_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Binding must come before any use of the form fields; it fills the @BindView fields and
        // attaches the listeners that call onViewClicked.
        ButterKnife.bind(this);
        initView();
        Push_id = JPushInterface.getRegistrationID(this);
        Log.e("registid==", Push_id);
    }

    @OnClick({R.id.ll_title_go_back, R.id.tv_yzm, R.id.btn_ok,R.id.tvUserYS, R.id.tvUserAgree})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id; an id not listed here does nothing.
        switch (view.getId()) {
            case R.id.ll_title_go_back:
                finish();
                break;
            case R.id.tv_yzm:
                checkCodeParams();
                break;
            case R.id.btn_ok:
                checkRegisterParams();
                break;
            case R.id.tvUserYS:
                // Both agreement entries open the same activity and differ only in the type extra,
                // "1" here and "2" below.
                Intent intent = new Intent(this, UserAgreeActivity.class);
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
            case R.id.tvUserAgree:
                Intent intent1 = new Intent(this, UserAgreeActivity.class);
                intent1.putExtra("type", "2");
                startActivity(intent1);
                break;
        }
    }

    /**
     * Checks run in a fixed order, and the first failure shows a toast and returns, so only one
     * message appears; for example, an empty phone field is reported before any password check.
     */
    private void checkCodeParams() {
        if (Utils.isEmpty(etLoginPhone.getText().toString())) {
            Toast.makeText(this,"手机号不能为空",Toast.LENGTH_SHORT).show();
            return;
        }

        if (Utils.isEmpty(etLoginPassword.getText().toString())) {
            Toast.makeText(this,"请输入密码",Toast.LENGTH_SHORT).show();
            return;
        }

        if (Utils.isEmpty(etLoginPasswordAgain.getText().toString())) {
            Toast.makeText(this,"请再次输入密码",Toast.LENGTH_SHORT).show();
            return;
        }


        // The length limit applies to the trimmed text: "  abc123  " trims to 6 characters and
        // passes, while "abc12" has 5 and fails.
        if (etLoginPassword.getText().toString().trim().length() < 6 || etLoginPassword.getText().toString().trim().length() > 16) {
            Toast.makeText(this,"请输入6-16位数密码",Toast.LENGTH_SHORT).show();
            return;
        }

        // The match compares the untrimmed text, so a trailing space in only one of the two fields
        // counts as a mismatch.
        if (!etLoginPassword.getText().toString().equals(etLoginPasswordAgain.getText().toString())) {
            Toast.makeText(this,"两次密码不一致",Toast.LENGTH_SHORT).show();
            return;
        }

        if (isMobileNO(etLoginPhone.getText().toString())) {
            // 60000 ms in 1000 ms steps gives about 60 ticks; the timer is only started once the
            // server confirms the send, but it must exist before the request so the callbacks can
            // use it.
            mtimecount = new MyTimeCount(60000, 1000);
            tvYzm.setClickable(false); //开始验证,关闭发送验证码按钮点击事件
            requestSendVerifyCode();
        } else {
            Toast.makeText(this,"请输入正确的手机号码",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Repeats the checks of checkCodeParams in the same order and then also requires a
     * verification code; here a bad phone number returns early instead of taking an else branch.
     */
    private void checkRegisterParams() {
        if (Utils.isEmpty(etLoginPhone.getText().toString())) {
            Toast.makeText(this,"手机号不能为空",Toast.LENGTH_SHORT).show();
            return;
        }

        if (Utils.isEmpty(etLoginPassword.getText().toString())) {
            Toast.makeText(this,"请输入密码",Toast.LENGTH_SHORT).show();
            return;
        }

        if (Utils.isEmpty(etLoginPasswordAgain.getText().toString())) {
            Toast.makeText(this,"请再次输入密码",Toast.LENGTH_SHORT).show();
            return;
        }


        if (etLoginPassword.getText().toString().trim().length() < 6 || etLoginPassword.getText().toString().trim().length() > 16) {
            Toast.makeText(this,"请输入6-16位数密码",Toast.LENGTH_SHORT).show();
            return;
        }

        if (!etLoginPassword.getText().toString().equals(etLoginPasswordAgain.getText().toString())) {
            Toast.makeText(this,"两次密码不一致",Toast.LENGTH_SHORT).show();
            return;
        }

        if (!isMobileNO(etLoginPhone.getText().toString())) {
            Toast.makeText(this,"请输入正确的手机号码",Toast.LENGTH_SHORT).show();
            return;
        }
        if (Utils.isEmpty(etLoginYzm.getText().toString())) {
            Toast.makeText(this,"请输入验证码",Toast.LENGTH_SHORT).show();
            return;
        }
        // Both fields are hashed from trimmed text, and both hashes are sent so the server gets
        // the password and its confirmation.
        passwordMD5 = MD5PassWord.getMD5(etLoginPassword.getText().toString().trim());
        passwordMD5_again = MD5PassWord.getMD5(etLoginPasswordAgain.getText().toString().trim());
        requestRegister();

    }

    /**
     * 验证手机格式
     */
    static boolean isMobileNO(String mobiles) {
        String telRegex = "[1][3-9]\\d{9}";//"[1]"代表第1位为数字1，"[3-9]"代表第二位可以为3到9中的一个，"\\d{9}"代表后面是可以是0～9的数字，有9位。

        // String.matches requires the whole string to fit the pattern, so exactly 11 digits are
        // accepted: "13812345678" passes, "12812345678" fails on the second digit, and
        // "+8613812345678" fails; an empty or null input returns false first.
        if (TextUtils.isEmpty(mobiles)) return false;
        else return mobiles.matches(telRegex);
    }

    /**
     * Drives the code button's label: onTick shows the remaining seconds and onFinish restores the
     * label and re-enables clicks. The request callbacks also call onFinish directly to reset the
     * button after a failed send, without the timer having run.
     */
    class MyTimeCount extends CountDownTimer {
        public MyTimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {//计时结束时处理
            tvYzm.setText("免费获取");
            tvYzm.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) { //计时过程中显示
            // Integer division drops the fraction, so 59400 ms left shows 59 followed by the
            // suffix.
            tvYzm.setText(millisUntilFinished / 1000 + "s后重新发送");
        }
    }

    private void requestSendVerifyCode() {
        OkGo.<String>get(Api.SEND_VERIFY_CODE)
                .tag(this)
                .params("Phone", etLoginPhone.getText().toString())
                .params("Type","1")
                .execute(new LoadingDialogCallback(this, Constants.NET_REQUEST_TXT) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        SimpleModel model = null;
                        try {
                            // A body that cannot be parsed leaves model null, which is handled
                            // below as a failed send.
                            model = FastJsonUtils.parseObject(response.body(), SimpleModel.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (model != null) {
                            // Only the success code starts the countdown; any other result calls
                            // onFinish so the button is clickable again, and the server's msg is
                            // shown when it is non-empty.
                            if (Api.SUCCESS_CODE == model.result) {
                                mtimecount.start();
                                ToastUtil.show(RegisterActivity.this, "短信已发送！");
                            } else {
                                mtimecount.onFinish();
                                if (!Utils.isEmpty(model.msg)) {
                                    ToastUtil.show(RegisterActivity.this, model.msg);
                                }
                            }
                        } else {
                            mtimecount.onFinish();
                            ToastUtil.show(RegisterActivity.this, "验证码发送失败，请重试");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Network or server errors also re-enable the code button before the error
                        // toast is shown.
                        mtimecount.onFinish();
                        AppApplication.showResultToast(RegisterActivity.this, response);
                    }
                });
    }


    private void requestRegister() {
        // Sends the phone, both password hashes and the entered code; a success result leads
        // straight into requestLogin with the same phone and hash.
        OkGo.<String>get(Api.DO_REGISTER)
                .tag(this)
                .params("Phone", etLoginPhone.getText().toString())
                .params("Pwd", passwordMD5)
                .params("Repwd", passwordMD5_again)
                .params("Code", etLoginYzm.getText().toString())
                .execute(new LoadingDialogCallback(this, Constants.NET_REQUEST_TXT) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        SimpleModel model = null;
                        try {
                            model = FastJsonUtils.parseObject(response.body(), SimpleModel.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // If parsing fails, no message is shown and the user stays on the form.
                        if (model != null){
                            if (Api.SUCCESS_CODE == model.result) {
                                requestLogin();
                            } else if (!Utils.isEmpty(model.msg)) {
                                ToastUtil.show(RegisterActivity.this, model.msg);
                            }

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        AppApplication.showResultToast(RegisterActivity.this, response);
                    }
                });
    }

    private void requestLogin() {
        // Besides the credentials, sends the JPush id and the Huawei and Xiaomi push tokens that
        // are held in static fields of their receivers.
        OkGo.<String>get(Api.DO_LOGIN)
                .tag(this)
                .params("Phone", etLoginPhone.getText().toString())
                .params("Pwd",  passwordMD5)
                .params("Push_id", Push_id)
                .params("huawei_push_token",HuaweiPushRevicer.TOKEN)
                .params("xiaomi_push_regid",XiaoMiMessageReceiver.mRegId)
                .execute(new LoadingDialogCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Reads the cookies that OkGo's cookie store holds for the login URL and
                        // saves them as JSON under the "cookie" preference key; this runs before
                        // parsing, so it happens even when the result code is not success.
                        SPCookieStore cookieStore = new SPCookieStore(getApplicationContext());
                        List<Cookie> cookies1 = cookieStore.getCookie(HttpUrl.parse(Api.DO_LOGIN));
                        SpUtils.put(getApplicationContext(), "cookie", GsonUtil.GsonString(cookies1));

                        UserModel model = null;
                        try {
                            model = FastJsonUtils.parseObject(response.body(), UserModel.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (model != null) {
                            if (Api.SUCCESS_CODE == model.result) {
                                // If the response carries no user data, nothing is saved and the
                                // screen stays open even though the result code was success.
                                if (model.data != null) {
                                    // The user record is copied into Global, SharedPreferences,
                                    // OkGoHelper and Config, and each of these receives its own
                                    // copy here.
                                    Global.isLogin = true;
                                    Global.user = model.data;
                                    SpUtils.put(RegisterActivity.this, "userNmae", model.data.Uname);
                                    SpUtils.put(RegisterActivity.this, "USER_LOGIN_PHONE", model.data.Phone);
                                    SpUtils.put(RegisterActivity.this, "USER_LOGIN_PASSWORD", model.data.Pwd);
                                    SpUtils.put(RegisterActivity.this, "USER_LOGIN_PUSH_ID", model.data.Push_id);
                                    SpUtils.put(RegisterActivity.this, "USER_LOGIN_USER_ID", model.data.Id);
                                    OkGoHelper.setUserId(model.data.Id);
                                    Config.Id = model.data.Id;
                                    Config.Uname = model.data.Uname;
                                    Config.Headimg = model.data.Headimg;
                                    Config.Pwd = model.data.Pwd;
                                    Config.Phone = model.data.Phone;
                                    Config.Time = model.data.Uname;
                                    Config.Car_id = model.data.Car_id;
                                    // finish removes the registration screen, so pressing back
                                    // from the guide does not return to it.
                                    Intent intent = new Intent(RegisterActivity.this, GuideOneActivity.class);
                                    startActivity(intent);
                                    finish();
                                }
                            } else if (!Utils.isEmpty(model.msg)) {
                                ToastUtil.show(RegisterActivity.this, model.msg);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        AppApplication.showResultToast(RegisterActivity.this, response);
                    }
                });
    }

    private void initView() {

    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending onTick and onFinish calls that would otherwise update tvYzm
        // after the activity is destroyed; mtimecount is still null if no code was ever requested.
        if (mtimecount != null) {
            mtimecount.cancel();
        }
        super.onDestroy();
    }

}
