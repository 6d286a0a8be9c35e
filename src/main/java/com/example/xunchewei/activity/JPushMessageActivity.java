/*
 * Shows one push message in detail. onCreate reads the intent extras and the user's credentials,
 * then sends one of two GET requests to the same details endpoint: by message time when type is
 * "2", or by push id for any other type. Each request has its own listener pair, but both success
 * listeners parse the reply the same way and fill the content and time views set up in initView.
 * Credentials come from Global.user when it is set, otherwise from the values LoginActivity stored
 * in SpUtils. Leaving by the title button or the back key opens NewMainActivity and finishes this
 * screen.
 */
package com.example.xunchewei.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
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
import com.example.xunchewei.info.NewsInfo;
import com.example.xunchewei.result.NewsInfoResult;
import com.example.xunchewei.utils.Api;
import com.example.xunchewei.utils.Global;
import com.example.xunchewei.utils.SpUtils;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class JPushMessageActivity extends BaseActivity {
    private LinearLayout ll_title_go_back;
    private TextView tv_title_name,tv_news_time,tv_news_content;
    private Gson gson;
    private NewsInfo info;
    /**
     * type picks the lookup mode, time and id are the two alternative keys, and U_id and password
     * go into the query string of every request.
     */
    private String type,time,id,U_id,password;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jpush_message);
        Intent i = getIntent();
        type = i.getStringExtra("type");
        time = i.getStringExtra("time");
        id = i.getStringExtra("id");
        // Falls back to the stored login values when Global.user is null; both default to an empty
        // string if nothing was saved.
        U_id = Global.user != null ? Global.user.Id : (String) SpUtils.get(this, "USER_LOGIN_USER_ID", "");
        password = Global.user != null ? Global.user.Pwd : (String) SpUtils.get(this, "USER_LOGIN_PASSWORD", "");
        Log.e("U_Id==",U_id);
        // The views must exist before a request is queued, because the listeners write straight
        // into tv_news_content and tv_news_time.
        initView();
        // Any type other than "2", including an empty string, takes the push-id path.
        if (type.equals("2")){
            initNet();
        }else{
            initNet_Two();
        }
    }
    private void initView() {
        tv_title_name = (TextView) findViewById(R.id.tv_title_name);
        tv_title_name.setText("消息详情");
        ll_title_go_back = (LinearLayout) findViewById(R.id.ll_title_go_back);
        ll_title_go_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the main screen explicitly instead of only finishing, so the user lands
                // there even when this activity is the only one in the task.
                Intent i = new Intent(JPushMessageActivity.this, NewMainActivity.class);
                startActivity(i);
                finish();
            }
        });

        tv_news_time = (TextView) findViewById(R.id.tv_news_time);
        tv_news_content = (TextView) findViewById(R.id.tv_news_content);
    }

    Response.Listener<String> timeListener = new Response.Listener<String>() {

        @Override
        public void onResponse(String s) {
            Log.e("text",s);
            gson = new Gson();
            // result 1 fills the views, result 0 shows the server's msg, and any other code leaves
            // the screen unchanged.
            NewsInfoResult result = gson.fromJson(s, NewsInfoResult.class);
            if (result.getResult() == 1) {
                info = result.getData();
                if (info != null){
                    String content = info.getContent();
                    // The eight leading spaces indent the first line of the text.
                    tv_news_content.setText("        "+content);
                    String time= info.getTime();
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Calendar calendar = Calendar.getInstance();
                    // The server time is in seconds, so multiplying by 1000 gives milliseconds;
                    // for example "1000" becomes 1000000 ms, which SimpleDateFormat prints in the
                    // device's time zone.
                    calendar.setTimeInMillis(Long.parseLong(time)*1000);
                    tv_news_time.setText(format.format(calendar.getTimeInMillis()));
                }
            } else if (result.getResult() == 0) {
                String meg = result.getMsg();
                Toast.makeText(JPushMessageActivity.this, meg, Toast.LENGTH_SHORT).show();
            }

        }
    };
    Response.ErrorListener timeErrorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError volleyError) {
            // Any Volley failure, including a timeout or an HTTP error status, ends here with a
            // generic toast and leaves the views empty.
            Toast.makeText(JPushMessageActivity.this, "网络请求失败，请稍后重试", Toast.LENGTH_SHORT).show();
        }
    };
    /**
     * Looks the message up by its time: the query carries Uid, Pwd, Type and Time.
     */
    public void initNet() {
        // Placeholder that timeListener replaces with the parsed data.
        info = new NewsInfo();
        MyStringRequest request = new MyStringRequest(Request.Method.GET, Api.PUSHMSG_DETAILS+"?" + "Uid=" +U_id + "&Pwd=" + password + "&Type=" + type + "&Time=" + time, timeListener, timeErrorListener) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                Log.e("params",""+params.toString());
                return params;
            }
        };
        // The request goes on the shared application queue; the reply arrives later on the main
        // thread through timeListener or timeErrorListener.
        AppApplication.getInstance().addToRequestQueue(request);

    }

    Response.Listener<String> idListener = new Response.Listener<String>() {

        @Override
        public void onResponse(String s) {
            Log.e("text",s);
            gson = new Gson();
            // Same handling as timeListener, but reached only through initNet_Two.
            NewsInfoResult result = gson.fromJson(s, NewsInfoResult.class);
            if (result.getResult() == 1) {
                info = result.getData();
                if (info != null){
                    String content = info.getContent();
                    tv_news_content.setText("        "+content);
                    String time= info.getTime();
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(Long.parseLong(time)*1000);
                    tv_news_time.setText(format.format(calendar.getTimeInMillis()));
                }
            } else if (result.getResult() == 0) {
                String meg = result.getMsg();
                Toast.makeText(JPushMessageActivity.this, meg, Toast.LENGTH_SHORT).show();
            }

        }
    };
    Response.ErrorListener idErrorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError volleyError) {
            Toast.makeText(JPushMessageActivity.this, "网络请求失败，请稍后重试", Toast.LENGTH_SHORT).show();
        }
    };
    /**
     * Looks the message up by push id, sending Push_id in place of Time; otherwise the same as
     * initNet.
     */
    public void initNet_Two() {
        info = new NewsInfo();
        MyStringRequest request = new MyStringRequest(Request.Method.GET, Api.PUSHMSG_DETAILS+"?" + "Uid=" +U_id + "&Pwd=" + password + "&Type=" + type + "&Push_id=" + id, idListener, idErrorListener) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                Log.e("params",""+params.toString());
                return params;
            }
        };
        AppApplication.getInstance().addToRequestQueue(request);

    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch(keyCode){
            case KeyEvent.KEYCODE_BACK:
                // Acts only on the down event, so the main screen is started once per press.
                if (event.getAction() == KeyEvent.ACTION_DOWN){
                    Intent i = new Intent(JPushMessageActivity.this, NewMainActivity.class);
                    startActivity(i);
                    finish();
                }
                break;
            default:
                break;
        }
        // The super call still runs for every key, including back after finish has been requested.
        return super.onKeyDown(keyCode, event);
    }
}
