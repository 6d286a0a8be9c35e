package com.example.xunchewei.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.xunchewei.R;
import com.example.xunchewei.dialog.PromotionDialog;
import com.example.xunchewei.model.PromotionListModel;
import com.example.xunchewei.utils.Api;
import com.example.xunchewei.utils.FastJsonUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * 首页：登录或引导之后进入，各功能的入口
 */
public class NewMainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_main);
        findViewById(R.id.tv_main_insurence).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CarInsurenceActivity.startActivity(NewMainActivity.this);
            }
        });
        requestPromotionList();
    }

    /**
     * 服务器有活动时弹出活动框
     */
    private void requestPromotionList() {
        OkGo.<String>get(Api.GET_PROMOTION_LIST).tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                PromotionListModel model = FastJsonUtils.parseObject(response.body(), PromotionListModel.class);
                if (Api.SUCCESS_CODE2 == model.result && model.data != null && !model.data.isEmpty() && !isFinishing()) {
                    new PromotionDialog(NewMainActivity.this, true, true, model.data).show();
                }
            }
        });
    }

    /**
     * 跳转当前界面
     *
     * @param context
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, NewMainActivity.class));
    }
}
