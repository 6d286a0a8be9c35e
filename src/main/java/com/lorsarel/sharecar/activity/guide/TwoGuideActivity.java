/*
 * Second guide page: a tap on iv_two opens ThreeGuideActivity and closes this page.
 */
package com.lorsarel.sharecar.activity.guide;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.lorsarel.sharecar.R;

public class TwoGuideActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_two_guide);
        ImageView iv = (ImageView) findViewById(R.id.iv_two);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(TwoGuideActivity.this, ThreeGuideActivity.class);
                startActivity(intent);
                // Closing after startActivity keeps the user moving forward, so back from
                // ThreeGuideActivity will not land here.
                finish();
            }
        });
    }
}
