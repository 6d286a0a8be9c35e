/*
 * Last screen of the guide: a tap on the image sets the login flag through SpDataUtils, opens
 * MainActivity and finishes itself, which ends the chain that OneLordGuideActivity starts.
 */
package com.lorsarel.sharecar.activity.guide.lord;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.lorsarel.sharecar.R;
import com.lorsarel.sharecar.activity.MainActivity;
import com.lorsarel.sharecar.utils.SpDataUtils;

public class ThreeLordGuideActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lord_three_guide);
        ImageView iv = findViewById(R.id.iv);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ThreeLordGuideActivity.this, MainActivity.class);
                // The flag is stored before startActivity runs, so it is already set by the time
                // the guide closes.
                SpDataUtils.putLogin(true);
                startActivity(intent);
                finish();
            }
        });
    }
}
