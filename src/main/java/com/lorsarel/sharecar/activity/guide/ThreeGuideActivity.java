/*
 * Third guide page: a tap on iv_three opens FourGuideActivity, then finish removes this page so
 * back skips it.
 */
package com.lorsarel.sharecar.activity.guide;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.lorsarel.sharecar.R;

public class ThreeGuideActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_three_guide);
        ImageView iv = (ImageView) findViewById(R.id.iv_three);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ThreeGuideActivity.this, FourGuideActivity.class);
                startActivity(intent);
                // Each page in the chain finishes itself like this after starting the next one.
                finish();
            }
        });
    }
}
