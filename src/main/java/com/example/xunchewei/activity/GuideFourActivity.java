/*
 * Fourth guide page: tapping the iv_four image starts GuideFiveActivity and finishes this page.
 * Because it finishes, this page leaves the back stack, and Back from the fifth page cannot reopen
 * it.
 */
package com.example.xunchewei.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.example.xunchewei.R;

public class GuideFourActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_four);
        ImageView image = (ImageView) findViewById(R.id.iv_four);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GuideFourActivity.this, GuideFiveActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }
}
