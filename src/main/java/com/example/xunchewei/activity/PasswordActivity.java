/*
 * Changes the signed-in user's password. The user id is read from the "UserInfo" preferences when
 * the screen opens. On confirm, the three fields are checked, the new password is MD5-hashed, and
 * the old hash, new hash and repeat hash are sent as query parameters in a Volley GET request.
 * Result 1 stores the new hash both in Config.Pwd and in stored preferences and closes the screen,
 * result 0 shows the server's message, and a network failure shows a fixed message.
 */
package com.example.xunchewei.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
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
import com.example.xunchewei.result.RegisterResult;
import com.example.xunchewei.uitls.Config;
import com.example.xunchewei.uitls.MD5PassWord;
import com.example.xunchewei.utils.SpUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * 类功能描述：修改密码。
 */
@Deprecated
public class PasswordActivity extends BaseActivity {

    private TextView tv_title_name;
    private LinearLayout ll_title_go_back;
    private EditText et_old_pwd, et_new_pwd, et_new_pwd_again;
    private TextView tv_ok;
    /**
     * Computed in the confirm handler before initNet runs, then read both by the request URL and
     * by the success listener that saves the new hash.
     */
    private String passwordMD5, passwordMD5_again;
    private SharedPreferences sp;
    /**
     * Read once in onCreate and sent as the Uid parameter.
     */
    private String U_Id;
    private Gson gson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password);
        sp = getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
        U_Id = sp.getString("U_Id", "");
        initView();
    }

    private void initView() {
        tv_title_name = (TextView) findViewById(R.id.tv_title_name);
        tv_title_name.setText("修改密码");
        ll_title_go_back = (LinearLayout) findViewById(R.id.ll_title_go_back);
        ll_title_go_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        et_old_pwd = (EditText) findViewById(R.id.et_old_pwd);
        et_new_pwd = (EditText) findViewById(R.id.et_new_pwd);
        et_new_pwd_again = (EditText) findViewById(R.id.et_new_pwd_again);
        tv_ok = (TextView) findViewById(R.id.tv_ok);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The empty check uses untrimmed text but hashing uses trimmed text, so a field
                // holding only spaces passes this check.
                if (et_old_pwd.getText().toString().equals("") || et_new_pwd.getText().toString().equals("")
                        || et_new_pwd_again.getText().toString().equals("")) {
                    Toast.makeText(PasswordActivity.this, "请填写完整", Toast.LENGTH_SHORT).show();
                } else {
                    // The comparison is also on untrimmed text, so "abc " and "abc" count as
                    // different.
                    if (!et_new_pwd.getText().toString().equals(et_new_pwd_again.getText().toString())) {
                        Toast.makeText(PasswordActivity.this, "两次密码不一致", Toast.LENGTH_SHORT).show();

                    } else {
                        passwordMD5 = MD5PassWord.getMD5(et_new_pwd.getText().toString().trim());
                        passwordMD5_again = MD5PassWord.getMD5(et_new_pwd_again.getText().toString().trim());
                        // initNet only queues the request; the keyboard is hidden straight away
                        // while the response arrives later through listener1 or errorListener1.
                        initNet();


                        // 隐藏软键盘
                        InputMethodManager imm = (InputMethodManager) getSystemService(
                                Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(et_new_pwd_again.getWindowToken(),
                                0);
                    }
                }

            }
        });
    }

    public void clean() {
        et_old_pwd.setText("");
        et_new_pwd.setText("");
        et_new_pwd_again.setText("");
    }

    /**
     * Parses the body into RegisterResult. Only results 1 and 0 give feedback; any other value
     * leaves the screen as it is.
     */
    Response.Listener<String> listener1 = new Response.Listener<String>() {
        @Override
        public void onResponse(String text) {

            Log.e("text", text);
            gson = new Gson();
            RegisterResult result;
            result = gson.fromJson(text, RegisterResult.class);
            if (result.getResult() == 1) {//修改密码成功；
                String msg = result.getMsg();
                Log.e("msg==", msg);
                //1. 修改全局的密码
                Config.Pwd = passwordMD5;
                // 2. 修改SharedPreferences中的password数据
                SpUtils.put(PasswordActivity.this, "USER_LOGIN_PASSWORD", passwordMD5);
                Toast.makeText(PasswordActivity.this, msg, Toast.LENGTH_SHORT).show();
                finish();
            } else if (result.getResult() == 0) {
                //修改失败；
                String msg = result.getMsg();
                Toast.makeText(PasswordActivity.this, msg, Toast.LENGTH_SHORT).show();
            }

        }
    };
    /**
     * Every Volley failure gives the same generic message, and the fields are kept for a retry.
     */
    Response.ErrorListener errorListener1 = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            // 请求失败时提示用户
            Toast.makeText(PasswordActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
        }
    };

    private void initNet() {

        // All values travel in the URL query string; the old password is hashed here at send time,
        // while both new-password hashes were computed earlier in the click handler.
        MyStringRequest request2 = new MyStringRequest(Request.Method.GET,
                Config.url + "AppMember-savePwd"
                        + "?Uid=" + U_Id
                        + "&Oldpwd=" + MD5PassWord.getMD5(et_old_pwd.getText().toString().trim())
                        + "&Newpwd=" + passwordMD5
                        + "&Repwd=" + passwordMD5_again, listener1, errorListener1) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // The map stays empty, so the request adds no parameters of its own and relies on
                // the query string above.
                HashMap<String, String> map = new HashMap<String, String>();

                Log.e("Params", "" + map.toString());
                return map;
            }
        };

        // Queued on the app-wide request queue; the reply comes back through listener1 or
        // errorListener1.
        AppApplication.getInstance().addToRequestQueue(request2);
    }
}
