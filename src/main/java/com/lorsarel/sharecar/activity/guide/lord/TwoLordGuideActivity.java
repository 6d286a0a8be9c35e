/*
 * Middle screen of the guide: a tap on the image opens ThreeLordGuideActivity and finishes this
 * screen, so the three guide screens replace each other instead of stacking up.
 */
package com.lorsarel.sharecar.activity.guide.lord;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.lorsarel.sharecar.R;

public class TwoLordGuideActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lord_two_guide);
        ImageView iv = findViewById(R.id.iv);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without finish(), back navigation would return to this step.
                Intent intent = new Intent(TwoLordGuideActivity.this, ThreeLordGuideActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }
}
