/*
 * Shows the "my" page: rows that open other screens, and a header whose avatar and name come from
 * re-sending the login request. That request uses the phone and password cached in Global.user
 * plus the JPush registration id. onCreate reads the credentials, registers with EventBus and
 * ActivityCollector, finds the views and attaches listeners, then fires the request. A FirstEvent
 * re-reads the credentials and repeats it. A result of 1 fills the avatar and name, and a result
 * of 0 shows the server's message. onDestroy unregisters from EventBus and stops this activity's
 * own queue.
 */
package com.example.xunchewei.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.example.xunchewei.R;
import com.example.xunchewei.application.AppApplication;
import com.example.xunchewei.application.MyStringRequest;
import com.example.xunchewei.info.FirstEvent;
import com.example.xunchewei.info.LoginInfo;
import com.example.xunchewei.result.BitmapCache;
import com.example.xunchewei.result.LoginResult;
import com.example.xunchewei.uitls.ActivityCollector;
import com.example.xunchewei.uitls.CircleImageView;
import com.example.xunchewei.uitls.Config;
import com.example.xunchewei.utils.Global;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的
 */
@Deprecated
public class MyActivity extends BaseActivity implements View.OnClickListener{
    private TextView tv_title_name;
    private LinearLayout ll_title_go_back,ll_my_center,ll_my_coupon,ll_my_record,ll_my_yijian,ll_my_about_xcw,ll_my_setUp,ll_my_msg;
    private String username,password,Push_id;
    /**
     * Serves only avatar image loads; the login request goes through the application-wide queue.
     */
    protected RequestQueue mQueue;
    private CircleImageView my_photo;
    private Gson gson;
    private LoginInfo info;
    private TextView tv_my_name;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my);

        // Created per activity and stopped in onDestroy.
        mQueue = Volley.newRequestQueue(this);
        Push_id= JPushInterface.getRegistrationID(this);

        username= Global.user.Phone;
        password= Global.user.Pwd;

        // Pairs with the unregister in onDestroy; without it, FirstEvent would not reach this
        // activity.
        EventBus.getDefault().register(this);
        ActivityCollector.addActivity(this);
        Log.e("Registration_Id==",Config.Registration_Id);
        // initView must come before initEvent, which attaches listeners to the views it finds.
        // initNet comes last, because its response writes to my_photo and tv_my_name.
        initView();
        initEvent();
        initNet();
    }

    private void initEvent() {
        ll_my_center.setOnClickListener(this);
        ll_my_coupon.setOnClickListener(this);
        ll_my_record.setOnClickListener(this);
        ll_my_yijian.setOnClickListener(this);
        ll_my_about_xcw.setOnClickListener(this);
        ll_my_setUp.setOnClickListener(this);
        ll_my_msg.setOnClickListener(this);
    }

    private void initView() {
        tv_title_name= (TextView) findViewById(R.id.tv_title_name);
        tv_title_name.setText("我的");
        ll_title_go_back= (LinearLayout) findViewById(R.id.ll_title_go_back);
        ll_title_go_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ll_my_center= (LinearLayout) findViewById(R.id.ll_my_center);
        ll_my_coupon= (LinearLayout) findViewById(R.id.ll_my_coupon);
        ll_my_record= (LinearLayout) findViewById(R.id.ll_my_record);
        ll_my_yijian= (LinearLayout) findViewById(R.id.ll_my_yijian);
        ll_my_about_xcw= (LinearLayout) findViewById(R.id.ll_my_about_xcw);

        ll_my_setUp= (LinearLayout) findViewById(R.id.ll_my_setUp);

        ll_my_msg= (LinearLayout) findViewById(R.id.ll_my_msg);

        my_photo= (CircleImageView) findViewById(R.id.my_photo);
        tv_my_name= (TextView) findViewById(R.id.tv_my_name);
    }

    //收到FirstEvent后重新登录以刷新用户信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBackground(FirstEvent event) {
        username= Global.user.Phone;
        password= Global.user.Pwd;
        initNet();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Stopping this queue halts its dispatchers, so pending avatar loads are not delivered
        // after the activity is gone.
        mQueue.stop();
    }


    @Override
    public void onClick(View view) {
        // Each row opens its own screen, except the coupon row, which only shows a toast.
        switch (view.getId()){
            case R.id.ll_my_about_xcw://点击关于寻车位
                startActivity(new Intent(MyActivity.this,AboutAPPActivity.class));
                break;
            case R.id.ll_my_center://跳转到“我的中心”界面
                startActivity(new Intent(MyActivity.this,MyCenterActivity.class));
                break;
            case R.id.ll_my_coupon://点击我的优惠券，提示正在建设中
                Toast.makeText(MyActivity.this,"正在建设中",Toast.LENGTH_SHORT).show();
                break;
            case R.id.ll_my_msg://点击“消息”-->“我的消息界面”
                startActivity(new Intent(MyActivity.this,MessageActivity.class));
                break;
            case R.id.ll_my_record://跳转到“交易记录”界面
                startActivity(new Intent(MyActivity.this,MyRecordActivity.class));
                break;
            case R.id.ll_my_setUp://跳转到“设置”
                startActivity(new Intent(MyActivity.this,SetUpActivity.class));
                break;
            case R.id.ll_my_yijian://点击我的意见、反馈
                startActivity(new Intent(MyActivity.this,OpinionFeedbackActivity.class));
                break;
        }
    }

    private void initNet() {
        // Reset before each request and replaced only when the response reports result 1.
        info=new LoginInfo();
        // Phone, password and push id are concatenated straight into the GET query string.
        MyStringRequest myStringRequest=new MyStringRequest(Request.Method.GET,Config.url+"AppMember-login?Phone="+username+"&Pwd="+password+"&Push_id="+Push_id,listener2,errorListener2){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String,String> tempParams=new HashMap<>();

                Log.e("loginParams", tempParams.toString() + "");

                return tempParams;
            }
        };
        // Added to the application's queue, not to mQueue, so stopping mQueue does not cancel it.
        AppApplication.getInstance().addToRequestQueue(myStringRequest);
    }

    Response.Listener<String> listener2=new Response.Listener<String>() {
        @Override
        public void onResponse(String s) {
            // Only result 1 and result 0 are handled; any other code updates nothing and shows
            // nothing.
            gson=new Gson();
            Log.e("data===",s);
            LoginResult loginResult=gson.fromJson(s,LoginResult.class);
            int result=loginResult.getResult();
            if (result==1){
                info=loginResult.getData();
                String headimg=info.getHeadimg();
                String uname=info.getUname();
                // The full image URL is Config.pictureurl followed by the returned headimg path.
                loadImageByImageLoader(my_photo,Config.pictureurl+headimg);

                // Only null falls back to the default name; an empty string is shown as it is.
                if (uname!=null){
                    tv_my_name.setText(uname);
                }else {
                    tv_my_name.setText("寻车位用户");
                }
            }
            else if (result==0){
                //loginResult.getMsg()返回提示的字符串
                String msg=loginResult.getMsg();
                Toast.makeText(MyActivity.this,msg,Toast.LENGTH_SHORT).show();
            }
        }
    };

    Response.ErrorListener errorListener2=new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError volleyError) {
            Log.e("loginError", String.valueOf(volleyError));
            // Every Volley failure gets the same generic network-failure toast; the details go
            // only to the log.
            Toast.makeText(MyActivity.this,"网络连接失败",Toast.LENGTH_SHORT).show();
        }
    };

    private void loadImageByImageLoader(ImageView imageView, String photoUrl){
        // A new ImageLoader with its own BitmapCache is built on each call, so bitmaps cached by
        // one call are not seen by the next.
        ImageLoader imageLoader=new ImageLoader(mQueue,new BitmapCache());
        Log.i("SSSDDD", "QQQQ");
        // The same placeholder is used both while loading and on failure.
        ImageLoader.ImageListener listener = ImageLoader.getImageListener(imageView, R.mipmap.waitlogin, R.mipmap.waitlogin);
        // The two 5000 values are the maximum width and height Volley decodes to, so larger images
        // are scaled down to fit 5000×5000.
        imageLoader.get(photoUrl,listener,5000,5000);
    }

}
