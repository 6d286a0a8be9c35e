/*
 * First screen of a three-step guide: a tap on the image opens TwoLordGuideActivity and finishes
 * this screen, so back navigation never returns to it.
 */
package com.lorsarel.sharecar.activity.guide.lord;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.lorsarel.sharecar.R;

public class OneLordGuideActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lord_one_guide);
        ImageView iv = findViewById(R.id.iv);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because finish() follows startActivity, only one guide screen is on the back
                // stack at a time.
                Intent intent = new Intent(OneLordGuideActivity.this, TwoLordGuideActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }
}
