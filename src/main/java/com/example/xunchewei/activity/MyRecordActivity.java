/*
 * Sets up a titled screen with a back control, a right-hand title area and a list, and shows a
 * toast when it opens. onCreate inflates the layout, finds the views in initView, then attaches
 * the right-area click handler in initEvent; initView has to run first because initEvent uses
 * ll_title_right. initAdapter builds a MyRecordAdapter from str and attaches it to lv_list, which
 * must already have been found by initView.
 */
package com.example.xunchewei.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.xunchewei.R;
import com.example.xunchewei.adapter.MyRecordAdapter;

public class MyRecordActivity extends BaseActivity implements View.OnClickListener{

    private TextView tv_title_name;
    private LinearLayout ll_title_go_back,ll_title_right;
    private ListView lv_list;
    private MyRecordAdapter adapter;
    /**
     * A one-element array holding an empty string, the only data passed to MyRecordAdapter.
     */
    private String [] str={""};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_record);
        initView();
        // Must follow initView, since ll_title_right is null until initView finds it.
        initEvent();

        Toast.makeText(this,"正在建设中",Toast.LENGTH_SHORT).show();

    }

    private void initEvent() {
        ll_title_right.setOnClickListener(this);
    }

    private void initView() {
        tv_title_name = (TextView) findViewById(R.id.tv_title_name);
        tv_title_name.setText("我的停车记录");

        ll_title_go_back = (LinearLayout) findViewById(R.id.ll_title_go_back);
        ll_title_go_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        ll_title_right = (LinearLayout) findViewById(R.id.ll_title_right);

        lv_list = (ListView) findViewById(R.id.lv_list);


    }
    private void initAdapter(){
        adapter=new MyRecordAdapter(this,str);
        lv_list.setAdapter(adapter);
    }


    @Override
    public void onClick(View view) {
            switch (view.getId()){
                case R.id.ll_title_right:
                    break;
            }
    }
}
