/*
 * Lets the user change the nickname. The OK button rejects an empty field; otherwise it posts Uid,
 * Pwd and the typed name to Api.MEMBER_MODIFY through the application's Volley queue and hides the
 * keyboard. Id and password are copied from Global.user in onCreate, so Global.user must be set
 * before this screen opens. On result 1 the name is stored in Global.user, a MessageEvent with
 * code 1 is posted on EventBus, and the screen closes. Result 0 only shows the server's message.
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
import com.example.xunchewei.model.MessageEvent;
import com.example.xunchewei.result.UpdateFaceResult;
import com.example.xunchewei.utils.Api;
import com.example.xunchewei.utils.Global;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MyNameActivity extends BaseActivity {
	private TextView tv_title_name, tv_ok;
	private EditText et_name;
	private LinearLayout ll_title_go_back;

	private String U_Id;//用户id
	private String password;//用户密码
	private Gson gson;
	/**
	 * Set by initNet just before sending, and read by listener1 when the response arrives.
	 */
	private String submittedName;//已提交的昵称

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_name);
		password = Global.user.Pwd;
		U_Id = Global.user.Id;
		initView();
	}

	private void initView() {
		tv_title_name = (TextView) findViewById(R.id.tv_title_name);
		tv_title_name.setText("昵称");
		ll_title_go_back = (LinearLayout) findViewById(R.id.ll_title_go_back);
		ll_title_go_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});

		tv_ok= (TextView) findViewById(R.id.tv_ok);

		et_name= (EditText) findViewById(R.id.et_name);

		tv_ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Only an exactly empty string is rejected; a name made only of spaces is still
				// sent.
				if(et_name.getText().toString().equals("")){
					Toast.makeText(MyNameActivity.this, "请输入昵称", Toast.LENGTH_SHORT).show();
				}else{
					initNet();
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(et_name.getWindowToken(), 0);
				}
			}
		});

	}
	private void clean() {
		et_name.setText("");
	}

	/**
	 * The body is parsed with Gson into UpdateFaceResult. A result other than 1 or 0 leaves the
	 * screen open and shows nothing.
	 */
	Response.Listener<String> listener1 = new Response.Listener<String>() {
		@Override
		public void onResponse(String response) {
			Log.v("text",response);
			gson = new Gson();
			UpdateFaceResult result = gson.fromJson(response, UpdateFaceResult.class);
			if (result.getResult() == 1) {
				// The name captured at submit time is what gets stored and broadcast.
				Global.user.Uname = submittedName;
				EventBus.getDefault().post(new MessageEvent(1,submittedName));
				String msg = result.getMsg();
				Toast.makeText(MyNameActivity.this, msg, Toast.LENGTH_SHORT).show();
				finish();
			}else if(result.getResult() == 0){
				String msg = result.getMsg();
				Toast.makeText(MyNameActivity.this, msg, Toast.LENGTH_SHORT).show();
			}
		}
	};
	Response.ErrorListener errorListener1 = new Response.ErrorListener() {
		@Override
		public void onErrorResponse(VolleyError error) {
		}
	};
	//修改昵称
	public void initNet() {
		// Copied into a final local so the anonymous getParams can read it once Volley builds the
		// body.
		final String name = et_name.getText().toString();
		submittedName = name;
		MyStringRequest myStringRequest = new MyStringRequest(Request.Method.POST, Api.MEMBER_MODIFY, listener1, errorListener1) {
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				// Volley calls getParams to build the POST form body, and the returned map
				// includes Pwd.
				Map<String, String> params = new HashMap<>();
				params.put("Uid",U_Id);
				params.put("Pwd",password);
				params.put("Uname",name);
				// 日志中不输出密码
				Map<String, String> logParams = new HashMap<>(params);
				logParams.remove("Pwd");
				Log.e("Params", "" + logParams.toString());
				return params;
			}
		};
		// Volley delivers the response to listener1 and failures to errorListener1 on the main
		// thread.
		AppApplication.getInstance().addToRequestQueue(myStringRequest);
	}
}
