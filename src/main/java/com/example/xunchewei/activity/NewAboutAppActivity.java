/*
 * Shows the About screen: a fixed title, a back button that closes it, and this app's version name
 * read from the package manager and shown after a "V" prefix.
 */
package com.example.xunchewei.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.xunchewei.R;

/**
 * 关于应用：名称和版本
 */
public class NewAboutAppActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_about_app);
        ((TextView) findViewById(R.id.tv_title_name)).setText("关于我们");
        findViewById(R.id.ll_title_go_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // If the version lookup throws, the version view keeps whatever text the layout gives it,
        // and only a stack trace is printed.
        try {
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            ((TextView) findViewById(R.id.tv_version)).setText("版本号：V" + version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Static launcher, so callers need not build the Intent themselves; no extras or flags are
     * added.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, NewAboutAppActivity.class));
    }
}
