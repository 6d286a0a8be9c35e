/*
 * Collects free-text feedback and posts it, with the logged-in user's Uid and Pwd from
 * Global.user, to Api.MESSAGE_SUBMIT through the Volley queue held by AppApplication. initView
 * wires the back and submit controls. A non-empty submit calls initNet, which builds the request
 * around the listener and errorListener fields. The reply is parsed as UpdateFaceResult: result 1
 * clears the box and thanks the user, 0 shows the server's msg, and a network error shows a retry
 * toast.
 */
package com.example.xunchewei.activity;

import android.content.Context;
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
import com.example.xunchewei.result.UpdateFaceResult;
import com.example.xunchewei.utils.Api;
import com.example.xunchewei.utils.Global;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class OpinionFeedbackActivity extends BaseActivity {

    /**
     * Log tag for the response and error lines logged by the two listeners.
     */
    private final String TAG = OpinionFeedbackActivity.class.getSimpleName();

    private TextView tv_title_name;
    private TextView tv_ok;
    private LinearLayout ll_title_go_back;
    private EditText et_opinion;
    /**
     * Assigned a new instance on every response rather than once in onCreate.
     */
    private Gson gson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opinion_feedback);

        // Must follow setContentView, because initView looks every view up with findViewById.
        initView();
    }

    private void initView() {
        tv_title_name = (TextView) findViewById(R.id.tv_title_name);
        tv_title_name.setText("意见反馈");

        ll_title_go_back = (LinearLayout) findViewById(R.id.ll_title_go_back);
        ll_title_go_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        et_opinion = (EditText) findViewById(R.id.et_opinion);

        tv_ok = (TextView) findViewById(R.id.tv_ok);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String strOpinion = et_opinion.getText().toString();
                // Only an exactly empty string is rejected; whitespace-only text such as "  " is
                // submitted.
                if (strOpinion.equals("")) {
                    Toast.makeText(OpinionFeedbackActivity.this, "没有任何建议哦！", Toast.LENGTH_SHORT).show();
                } else {
                    // The request is queued first. The keyboard is then hidden so the reply toast
                    // is not covered. The Content value is captured from et_opinion in initNet,
                    // when the request is queued.
                    initNet();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(et_opinion.getWindowToken(), 0);
                }
            }
        });
    }

    /**
     * Called only when the server reports result 1, so the typed text survives a failure and can
     * be resent.
     */
    private void clean(){
        et_opinion.setText("");
    }

    public void initNet(){
        // The final local copy makes getParams, which Volley calls later, send the text as it was
        // when queued, not any later edit.
        final String content = et_opinion.getText().toString();
        MyStringRequest myRequest = new MyStringRequest(Request.Method.POST
                , Api.MESSAGE_SUBMIT,
                listener,errorListener){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String,String> map = new HashMap<String,String>();
                map.put("Uid", Global.user.Id);
                map.put("Pwd",Global.user.Pwd);
                map.put("Content",content);
                return map;
            }
        };
        // listener and errorListener are field initialisers, so they already exist when this
        // request is built.
        AppApplication.getInstance().addToRequestQueue(myRequest);
    }

    Response.Listener<String> listener = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            Log.d(TAG, "onResponse = " + response);
            gson = new Gson();
            UpdateFaceResult faceResult = gson.fromJson(response, UpdateFaceResult.class);
            // Result codes other than 1 and 0 show no toast and leave the text in place.
            if (faceResult.getResult() == 1){
                clean();
                Toast.makeText(OpinionFeedbackActivity.this,"谢谢您的反馈！",Toast.LENGTH_SHORT).show();

            }else if (faceResult.getResult() == 0){
                String msg = faceResult.getMsg();
                Toast.makeText(OpinionFeedbackActivity.this,msg,Toast.LENGTH_SHORT).show();
            }
        }
    };
    Response.ErrorListener errorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError volleyError) {
            Log.d(TAG, "onErrorResponse = " + volleyError);
            Toast.makeText(OpinionFeedbackActivity.this,"提交失败，请稍后重试",Toast.LENGTH_SHORT).show();
        }
    };
}
