/*
 * Lets the logged-in user change their phone number in two steps: request an SMS code, then submit
 * the new number together with that code. A tv_yzm click checks the number, creates a 60-second
 * MyTimeCount, disables the button and sends a GET to Api.SEND_VERIFY_CODE; only a success
 * response starts the countdown, which re-enables the button when it ends. A tv_ok click sends
 * Api.MEMBER_MODIFY with the user id and password from Global.user. On success it stores the new
 * number in Config, Global.user and SpUtils, posts a MessageEvent and closes. Both requests go
 * through AppApplication's Volley queue, and their replies arrive in the listener fields.
 */
package com.example.xunchewei.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.example.xunchewei.R;
import com.example.xunchewei.application.AppApplication;
import com.example.xunchewei.application.MyStringRequest;
import com.example.xunchewei.model.MessageEvent;
import com.example.xunchewei.result.RegisterResult;
import com.example.xunchewei.result.UpdateFaceResult;
import com.example.xunchewei.uitls.Config;
import com.example.xunchewei.utils.Api;
import com.example.xunchewei.utils.Global;
import com.example.xunchewei.utils.SpUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MyPhoneActivity extends BaseActivity implements View.OnClickListener{

    private TextView tv_title_name;
    private LinearLayout ll_title_go_back;
    private MyTimeCount mtimecount;
    /**
     * Both are copied from Global.user in onCreate and reused for every modify request.
     */
    private String U_Id,password;
    private EditText et_phone,et_yzm;
    private TextView tv_ok,tv_yzm;
    private Gson gson;
    /**
     * Captured when the modify request is sent, so the success handler saves the number that was
     * actually submitted and not whatever the field holds when the reply arrives.
     */
    private String submittedPhone;//已提交的手机号

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_phone);
        // Global.user must already be set when this screen opens, or these reads fail.
        password = Global.user.Pwd;
        U_Id=Global.user.Id;
        initView();
        initEvent();
    }

    private void initEvent() {
        tv_ok.setOnClickListener(this);
        tv_yzm.setOnClickListener(this);
    }

    private void initView() {
        tv_title_name = (TextView) findViewById(R.id.tv_title_name);
        tv_title_name.setText("手机号");

        ll_title_go_back = (LinearLayout) findViewById(R.id.ll_title_go_back);
        ll_title_go_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        et_phone = (EditText) findViewById(R.id.et_phone);
        et_yzm = (EditText) findViewById(R.id.et_yzm);

        tv_ok = (TextView) findViewById(R.id.tv_ok);
        tv_yzm = (TextView) findViewById(R.id.tv_yzm);
    }

    private void clean()
    {
        et_phone.setText("");
        et_yzm.setText("");

    }

    @Override
    public void onClick(View view) {

        switch (view.getId()){
        case R.id.tv_ok:
            // Only checks that both fields are non-empty; the phone format is checked only on the
            // code-request path.
            if(!et_phone.getText().toString().equals("")&&!et_yzm.getText().toString().equals("")){

                initNet();

                InputMethodManager inputMethodManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                //隐藏软键盘
                inputMethodManager.hideSoftInputFromWindow(et_phone.getWindowToken(), 0);

            }else{
                Toast.makeText(this,"请补全信息",Toast.LENGTH_SHORT).show();
            }

            break;
        case R.id.tv_yzm:
            if(!et_phone.getText().toString().equals("")) {
                if(isMobileNO(et_phone.getText().toString().toString())){
                // A fresh timer is made on every press but not started yet; disabling tv_yzm right
                // away blocks a second code request while this one is still pending.
                mtimecount=new MyTimeCount(60000,1000);
                tv_yzm.setClickable(false);
                VerificationCode();
            }else{
                Toast.makeText(this,"请输入正确的手机号码",Toast.LENGTH_SHORT).show();
            }
            }else{
                Toast.makeText(this,"手机号不能为空",Toast.LENGTH_SHORT).show();
            }
            break;
        }

    }

    public void initNet() {
        submittedPhone = et_phone.getText().toString();
        // The user id, password, new phone and code are all sent as query parameters of a GET
        // request.
        final MyStringRequest stringRequest = new MyStringRequest(Request.Method.GET, Api.MEMBER_MODIFY + "?Uid=" + U_Id
                +"&Pwd="+password+"&Phone="+et_phone.getText().toString()+"&Code="+et_yzm.getText().toString(), listener1, errorListener1){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<String, String>();
                Log.e("Params", "" + map.toString());
                return map;
            }

        };
        AppApplication.getInstance().addToRequestQueue(stringRequest);
    }

    Response.Listener<String> listener1=new Response.Listener<String>() {
        @Override
        public void onResponse(String s) {
            Log.v("text", s);
            gson=new Gson();
            // A result of 1 means success and 0 shows the server's message; any other value is
            // ignored and leaves the screen unchanged.
            UpdateFaceResult result=gson.fromJson(s,UpdateFaceResult.class);
            if(result.getResult()==1){
                Config.Phone=submittedPhone;
                String msg=result.getMsg();
                Global.user.Phone=submittedPhone;
                SpUtils.put(MyPhoneActivity.this,"USER_LOGIN_PHONE",submittedPhone);
                // The MessageEvent with code 2 carries the new number to any EventBus subscribers.
                EventBus.getDefault().post(new MessageEvent(2,submittedPhone));
                Toast.makeText(MyPhoneActivity.this,msg,Toast.LENGTH_SHORT).show();
                finish();

            }else if(result.getResult()==0){
                String msg=result.getMsg();
                Toast.makeText(MyPhoneActivity.this,msg,Toast.LENGTH_SHORT).show();

            }

        }

    };

    Response.ErrorListener errorListener1=new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError volleyError) {
            Toast.makeText(MyPhoneActivity.this,"修改失败，请检查网络",Toast.LENGTH_SHORT).show();
        }
    };


    /**
     * Needs exactly 11 digits: a 1, then 3 to 9, then nine more digits. "13812345678" matches,
     * "12812345678" fails on its second digit, and the 10-digit "1381234567" fails on length.
     */
    private static boolean isMobileNO(String mobiles) {
        if (TextUtils.isEmpty(mobiles))
            return false;
        else
            return mobiles.matches("[1][3-9]\\d{9}");

    }

    //计时器内部类
    class MyTimeCount extends CountDownTimer {

        //构造函数
        public MyTimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        //计时完毕时触发
        @Override
        public void onFinish() {
            // Resets the label and makes tv_yzm clickable again; this is also called directly when
            // the server rejects the code request.
            tv_yzm.setText("免费获取");
            tv_yzm.setClickable(true);

        }

        //计时过程显示
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the remainder, so 59500 ms left shows as "59s后重新发送".
            tv_yzm.setText(millisUntilFinished / 1000 + "s后重新发送");
        }

    }

    private void VerificationCode(){
        // Type=3 is passed as it stands with the number being changed.
        final MyStringRequest stringRequest = new MyStringRequest(Request.Method.GET, Api.SEND_VERIFY_CODE+"?Phone=" + et_phone.getText().toString()+"&Type=3", listener, errorListener){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String, String> map = new HashMap<String, String>();

                Log.e("Params", "" + map.toString());
                return map;
            }
        };

        AppApplication.getInstance().addToRequestQueue(stringRequest);

    }
    Response.Listener<String> listener=new Response.Listener<String>() {
        @Override
        public void onResponse(String s) {
            Log.e("text",s);
            gson=new Gson();
            RegisterResult result=gson.fromJson(s,RegisterResult.class);
            if(result.getResult()==1){
                // The countdown starts only once the server confirms the SMS was sent.
                mtimecount.start();
                Log.e("msg==",result.getMsg());
                Toast.makeText(MyPhoneActivity.this,"短信已发送！",Toast.LENGTH_SHORT).show();

            }else if(result.getResult()==0){
                // On a rejected request the timer was never started, so calling onFinish directly
                // just restores the label and makes the button clickable again.
                mtimecount.onFinish();
                String msg=result.getMsg();
                Toast.makeText(MyPhoneActivity.this,msg,Toast.LENGTH_SHORT).show();

            }
        }

    };

    Response.ErrorListener errorListener=new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError volleyError) {
            // On a network error only clickability needs restoring, because the label is changed
            // only by the timer, which never started.
            tv_yzm.setClickable(true);
            Toast.makeText(MyPhoneActivity.this,volleyError.getMessage(),Toast.LENGTH_SHORT).show();

        }
    };

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks from updating tv_yzm after the screen is gone; the timer
        // is null if no code was ever requested.
        if (mtimecount != null) {
            mtimecount.cancel();
        }
        super.onDestroy();
    }

}
