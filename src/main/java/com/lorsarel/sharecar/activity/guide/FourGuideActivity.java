/*
 * Fourth guide page: tapping the image opens FiveGuideActivity and closes this page, so the guide
 * moves forward one screen per tap.
 */
package com.lorsarel.sharecar.activity.guide;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.lorsarel.sharecar.R;

public class FourGuideActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_four_guide);

        ImageView viewById = (ImageView) findViewById(R.id.iv);
        viewById.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent1 = new Intent(FourGuideActivity.this, FiveGuideActivity.class);
                startActivity(intent1);
                // Finishing keeps this page off the back stack, so going back from a later page
                // does not return to it.
                finish();
            }
        });
    }


}
