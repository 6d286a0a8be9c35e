/*
 * Last guide page: tapping the iv_seven image opens the main screen through
 * NewMainActivity.startActivity and finishes this page. Back from the main screen therefore cannot
 * return to this page.
 */
package com.example.xunchewei.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.example.xunchewei.R;

public class GuideSevenActivity extends BaseActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_seven);
        ImageView image = (ImageView) findViewById(R.id.iv_seven);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewMainActivity.startActivity(GuideSevenActivity.this);
                finish();
            }
        });
    }
}
