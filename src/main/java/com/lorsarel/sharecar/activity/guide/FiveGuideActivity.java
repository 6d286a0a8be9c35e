/*
 * Last page of the guide chain: tapping the image records true through SpDataUtils.putLogin, opens
 * MainActivity and finishes this page.
 */
package com.lorsarel.sharecar.activity.guide;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.lorsarel.sharecar.R;
import com.lorsarel.sharecar.activity.MainActivity;
import com.lorsarel.sharecar.utils.SpDataUtils;

public class FiveGuideActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_five_guide);

        ImageView viewById = (ImageView) findViewById(R.id.iv);
        viewById.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent1 = new Intent(FiveGuideActivity.this, MainActivity.class);
                SpDataUtils.putLogin(true);
                startActivity(intent1);
                // Finishing removes the guide page, so going back from MainActivity does not
                // return here.
                finish();
            }
        });
    }


}
