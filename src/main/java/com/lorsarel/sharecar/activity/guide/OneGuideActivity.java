/*
 * First guide page: a tap on iv_one opens TwoGuideActivity and finishes this page.
 */
package com.lorsarel.sharecar.activity.guide;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.lorsarel.sharecar.R;

public class OneGuideActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one_guide);
        ImageView iv = (ImageView) findViewById(R.id.iv_one);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(OneGuideActivity.this, TwoGuideActivity.class);
                startActivity(intent);
                // Without finish, this page would stay under the next one and reappear on back.
                finish();
            }
        });
    }
}
