/*
 * A settings screen with one on/off switch, drawn as two images of which only one is visible at a
 * time. The state is saved under the preference key USER_LOGIN_IS_OPEN as the string "Open" or
 * "Close", with "Open" as the default, and each toggle writes it and posts a TwoEvent on the
 * EventBus. Leaving through the title back row or the hardware back key also posts a TwoEvent, so
 * listeners are notified on exit even when nothing changed.
 */
package com.example.xunchewei.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.xunchewei.R;
import com.example.xunchewei.info.TwoEvent;
import com.example.xunchewei.utils.SpUtils;

import org.greenrobot.eventbus.EventBus;

public class SetUpActivity extends BaseActivity implements View.OnClickListener {

    private TextView tv_title_name;
    private LinearLayout ll_title_go_back;

    private LinearLayout ll_time_remind;
    /**
     * The inverse of the saved switch: false when isOpen is "Open" (the on image shows), true for
     * any other value.
     */
    private boolean isCheck = false;
    private ImageView iv_time_off;
    private ImageView iv_time_on;
    private String isOpen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_up);

        // SpUtils.get returns an Object, hence the cast; on a first run with no saved value it
        // reads "Open".
        isOpen = (String) SpUtils.get(this, "USER_LOGIN_IS_OPEN", "Open");
        Log.e("isOpen_setUp", isOpen);


        // initView must run before initEvent, because initEvent attaches a listener to a view that
        // initView looks up.
        initView();
        initEvent();
        Log.e("isCheck1",""+isCheck);
    }

    private void initEvent() {
        ll_time_remind.setOnClickListener(this);
    }

    private void initView() {
        tv_title_name = (TextView) findViewById(R.id.tv_title_name);
        tv_title_name.setText("设置");

        ll_title_go_back = (LinearLayout) findViewById(R.id.ll_title_go_back);
        ll_title_go_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new TwoEvent("TwoEvent"));
                SetUpActivity.this.finish();
            }
        });


        ll_time_remind = (LinearLayout) findViewById(R.id.ll_time_remind);
        iv_time_off = (ImageView) findViewById(R.id.iv_time_off);
        iv_time_on = (ImageView) findViewById(R.id.iv_time_on);

        // Any stored value other than "Open", not only "Close", shows the off state.
        if ("Open".equals(isOpen)){
            isCheck = false;
            iv_time_off.setVisibility(View.GONE);
            iv_time_on.setVisibility(View.VISIBLE);

            Log.e("isCheck2",""+isCheck);
        }else {
            isCheck = true;
            iv_time_off.setVisibility(View.VISIBLE);
            iv_time_on.setVisibility(View.GONE);
            Log.e("isCheck3",""+isCheck);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_time_remind:

                Log.e("isOpen_kai", isOpen);

                // Flips the state: off (isCheck true) becomes "Open", and on becomes "Close". In
                // both branches the preference is written, a TwoEvent is posted and the two images
                // swap visibility.
                if (isCheck) {
                    isCheck = false;
                    isOpen = "Open";
                    SpUtils.put(this, "USER_LOGIN_IS_OPEN", isOpen);
                    EventBus.getDefault().post(new TwoEvent("TwoEvent"));
                    iv_time_off.setVisibility(View.GONE);
                    iv_time_on.setVisibility(View.VISIBLE);
                    Log.e("isOpen_setUp", isOpen);
                    Log.e("isCheck4",""+isCheck);
                } else {
                    isCheck = true;
                    isOpen = "Close";
                    SpUtils.put(this, "USER_LOGIN_IS_OPEN", isOpen);
                    EventBus.getDefault().post(new TwoEvent("TwoEvent"));
                    iv_time_off.setVisibility(View.VISIBLE);
                    iv_time_on.setVisibility(View.GONE);
                    Log.e("isOpen_setUp", isOpen);
                    Log.e("isCheck5",""+isCheck);
                }

                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Acts only on the key-down of back; the key event is still passed on to super.onKeyDown
        // afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            EventBus.getDefault().post(new TwoEvent("TwoEvent"));
            this.finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
