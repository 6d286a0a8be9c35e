/*
 * First guide page and the only one built on plain Activity rather than BaseActivity. Tapping the
 * iv_one image starts GuideTwoActivity and finishes this page, so it is not kept on the back
 * stack.
 */
package com.example.xunchewei.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.example.xunchewei.R;

public class GuideOneActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_one);
        ImageView image = (ImageView) findViewById(R.id.iv_one);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GuideOneActivity.this,GuideTwoActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }
}
