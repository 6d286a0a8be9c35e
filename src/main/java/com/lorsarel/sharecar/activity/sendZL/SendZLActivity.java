/*
 * Shows a notice screen titled "My listings". It tells the user that no parking space has been
 * added yet and points them to the My → My parking spaces page.
 */
package com.lorsarel.sharecar.activity.sendZL;

import android.text.Html;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talmevan.baselib.base.activity.BaseMvpActivity;
import com.lorsarel.sharecar.R;
import com.lorsarel.sharecar.contract.ISendZLView;
import com.lorsarel.sharecar.presenter.SendZLPresenter;

public class SendZLActivity  extends BaseMvpActivity<SendZLPresenter> implements ISendZLView {


    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.ll_no_send)
    LinearLayout llNoSend;

    @Override
    protected SendZLPresenter createPresenter() {
        return new SendZLPresenter(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sendzl;
    }

    @Override
    public void initData() {
        super.initData();
        setTitle("我的发布");

        // Html.fromHtml applies the font color and big tags, so the page name appears orange and
        // larger than the rest of the text.
        tvContent.setText(Html.fromHtml("Sorry，您暂时还没有添加车位信息；请您先去<font color=\"#FFA500\"><big>【我的-我的车位】</big></font>添加信息。"));

    }

    @OnClick({R.id.tv_content})
    public void onViewClicked() {
    }
}
