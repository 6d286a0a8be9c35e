/*
 * Shows one push message in full. It reads the message id from the "Id" extra, requests the
 * message details through the application's Volley queue with the logged-in user's id and
 * password, and fills the content and time views from the JSON result. Volley delivers both
 * callbacks on the main thread, so they write to the views directly.
 */
package com.example.xunchewei.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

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
import com.google.gson.Gson;

import java.text.SimpleDateFormat;

/**
 * 系统消息详情：消息列表点开一条，按其 Id 取内容和时间
 */
public class NewsInfoActivity extends BaseActivity {

    private TextView tv_news_time, tv_news_content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jpush_message);
        ((TextView) findViewById(R.id.tv_title_name)).setText("消息详情");
        findViewById(R.id.ll_title_go_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_news_time = (TextView) findViewById(R.id.tv_news_time);
        tv_news_content = (TextView) findViewById(R.id.tv_news_content);
        // If the extra is missing, the id is null and ends up in the query as the text "null".
        initNet(getIntent().getStringExtra("Id"));
    }

    private void initNet(String id) {
        // Global.user must be set before this screen opens, because its Id and Pwd are read
        // directly while the URL is built.
        MyStringRequest request = new MyStringRequest(Request.Method.GET, Api.PUSHMSG_DETAILS + "?Uid=" + Global.user.Id
                + "&Pwd=" + Global.user.Pwd + "&Push_id=" + id, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                NewsInfoResult result = new Gson().fromJson(s, NewsInfoResult.class);
                // Result 1 with data fills the views and result 0 shows the server's message; any
                // other code, or 1 without data, leaves the screen as laid out.
                if (result.getResult() == 1 && result.getData() != null) {
                    NewsInfo info = result.getData();
                    // The leading spaces indent the first line of the content.
                    tv_news_content.setText("        " + info.getContent());
                    // The time arrives as seconds in a string; multiplying by 1000 gives
                    // milliseconds for the formatter, e.g. "1500000000" becomes 1500000000000,
                    // formatted in the device time zone. A non-numeric time throws
                    // NumberFormatException.
                    tv_news_time.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Long.parseLong(info.getTime()) * 1000));
                } else if (result.getResult() == 0) {
                    Toast.makeText(NewsInfoActivity.this, result.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Every Volley failure, timeouts and HTTP errors included, shows the same network
                // message.
                Toast.makeText(NewsInfoActivity.this, "加载失败，请检查网络", Toast.LENGTH_SHORT).show();
            }
        });
        AppApplication.getInstance().addToRequestQueue(request);
    }
}
