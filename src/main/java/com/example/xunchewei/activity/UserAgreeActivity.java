/*
 * Shows the privacy policy or the user agreement in a WebView, chosen by the "type" intent extra:
 * "1" selects the privacy page and any other value the agreement. Links clicked in the page load
 * in the same WebView, JavaScript is enabled, and the back row finishes the activity.
 */
package com.example.xunchewei.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.xunchewei.R;

public class UserAgreeActivity extends BaseActivity {

    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.layout_back)
    LinearLayout layoutBack;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.right_image_red)
    ImageView rightImageRed;
    @BindView(R.id.layout_right)
    LinearLayout layoutRight;
    @BindView(R.id.tvArgge)
    WebView tvArgge;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_agree);
        ButterKnife.bind(this);
        String url ;
        String type = getIntent().getStringExtra("type");
        if (type.equals("1")) {
            //隐私
            titleTv.setText("寻车位隐私协议");
            url = "http://server.example:9900/xcw/web/login/privacy";
        } else {
            //普通
            titleTv.setText("寻车位用户协议");
            url = "http://server.example:9900/xcw/web/login/agreement";
        }
        // Loading the requested URL and returning true keeps navigation inside this WebView
        // instead of handing the link to another app.
        tvArgge.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        tvArgge.getSettings().setJavaScriptEnabled(true);
        tvArgge.loadUrl(url);
    }

    @OnClick(R.id.layout_back)
    public void onViewClicked() {
         finish();
    }
}
