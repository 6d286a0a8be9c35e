/*
 * Runs a share-promotion screen. On start it asks the presenter for the activity rules. Tapping
 * the rules row shows a rules dialog, which is kept in a field that success() can also replace.
 * The title bar's right text button opens a share panel through a share helper that is created on
 * first use. That helper calls back into getShareContent for each platform's payload and into
 * onShareComplete for the result, and onDestroy resets and drops it.
 */
package com.lorsarel.sharecar.activity.share;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bilibili.socialize.share.core.SocializeMedia;
import com.bilibili.socialize.share.core.shareparam.BaseShareParam;
import com.bilibili.socialize.share.core.shareparam.ShareParamWebPage;
import com.talmevan.baselib.base.activity.BaseMvpActivity;
import com.talmevan.baselib.utils.ToastUtils;
import com.lorsarel.sharecar.R;
import com.lorsarel.sharecar.contract.IShareView;
import com.lorsarel.sharecar.dialog.ShareDialog;
import com.lorsarel.sharecar.helper.ShareHelper;
import com.lorsarel.sharecar.presenter.SharePresenter;
import com.lorsarel.sharecar.utils.SpDataUtils;

import java.util.Locale;

public class ShareActivity extends BaseMvpActivity<SharePresenter> implements IShareView, ShareHelper.Callback {

    @BindView(R.id.ll_gz)
    LinearLayout llGz;


    /**
     * Shared by the click listener and success(). It is null until one of them builds a dialog,
     * and success() overwrites whatever is already here.
     */
    ShareDialog shareDialog;


    @Override
    protected SharePresenter createPresenter() {
        return new SharePresenter(this, this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_share;
    }


    @Override
    public void initData() {
        super.initData();
        setTitle("分享送好礼");
        // The rules are requested before the click listener exists, so a tap can come before
        // success() has stored a dialog.
        presenter.getActivityRules();

        setRightTextView("分享", "#ffffff");
        ShareActivity activity = this;
        llGz.setOnClickListener(v -> {
            // The dialog is built from the built-in HTML only when none exists yet. A dialog
            // stored by success() is shown as is, and a dialog built here is reused on later taps
            // until success() replaces it.
            if(shareDialog==null){
                shareDialog = new ShareDialog(activity,"<p>\n" +
                        " <font size=\"3\">1.新用户输入手机号可获得20元新手停车优惠券大礼包；</font><br />\n" +
                        "<font size=\"3\"><font size=\"3\">2.新用户注册登录【</font><span style=\"font-size: medium; white-space: normal;\"><font size=\"3\">寻车位</font></span><font size=\"3\">】APP，并下单进场停车，则推荐人可获得5元现金积分奖励；</font></font><br />\n" +
                        "<font size=\"3\">3.推荐人转发活动给多个新用户，每一个新用户在活动期间下单且进场停车，推荐人都可获得奖励；</font><br />\n" +
                        "<font size=\"3\">4.新用户通过本次活动注册，推荐人才可获得奖励；</font><br />\n" +
                        "<font size=\"3\"><font size=\"3\">5.推荐人奖励可在【我的积分】中查看，奖励金额可提现，提现规则参照【</font><span style=\"font-size: medium; white-space: normal;\"><font size=\"3\">寻车位</font></span><font size=\"3\">】APP提现规则；</font></font><br />\n" +
                        "<font size=\"3\"><font size=\"3\">6.下载【</font><span style=\"font-size: medium; white-space: normal;\"><font size=\"3\">寻车位</font></span><font size=\"3\">】APP即可使用停车代金券，注册手机号须与领券手机号一致；</font></font><br />\n" +
                        "<font size=\"3\">7.活动截止时间为2020年12月31日；</font><br />\n" +
                        "<font size=\"3\">8.每张订单仅限使用一张代金券，优先使用高面额优惠券，优惠券不找零；</font><br />\n" +
                        "<font size=\"3\"><font size=\"3\">9.本次活动最终解释权归\"</font><span style=\"font-size: medium; white-space: normal;\"><font size=\"3\">寻车位</font></span><font size=\"3\">\"所有。</font><font size=\"3\"></font></font> \n" +
                        "</p >\n" +
                        "<p>\n" +
                        " <br  />\n" +
                        "</p >");
            }
            activity.shareDialog.show();
        });
    }

    @Override
    public void clickRightTextView() {
        super.clickRightTextView();
        // Because an anchor is passed with isCustom set to true, startShare always takes the
        // full-screen window branch from here.
        startShare(rightTextView,true);
    }

    protected ShareHelper mShare;
    /**
     * The helper is created once and reused until onDestroy. A null anchor opens the plain share
     * dialog, otherwise isCustom chooses between the full-screen window and the wrap window, both
     * anchored to the given view.
     */
    public void startShare(@Nullable View anchor, boolean isCustom) {
        if(mShare==null){
            mShare = ShareHelper.instance(this, this);
        }
        if (anchor == null) {
            mShare.showShareDialog();
        } else if (isCustom) {
            mShare.showShareFullScreenWindow(anchor);
        } else {
            mShare.showShareWarpWindow(anchor);
        }
    }

    @Override
    public BaseShareParam getShareContent(ShareHelper helper, SocializeMedia platform) {
        // The default payload is a web page whose query carries SpDataUtils.getId() as the
        // recommender id. Platforms not matched below keep this title, text and link unchanged.
        BaseShareParam param = new ShareParamWebPage("寻车位", "【寻车位APP分享送好礼】 #寻车位APP分享送好礼#  ", "http://share.example:9900/xcw/web/share/sharePage?recommenderId="+ SpDataUtils.getId());
        // Weibo and plain-text targets carry the link inside the content text
        if (platform == SocializeMedia.SINA) {
            param.setContent(String.format(Locale.CHINA, "%s #寻车位APP分享送好礼# ", "http://share.example:9900/xcw/web/share/sharePage?recommenderId="+ SpDataUtils.getId()));
        } else if (platform == SocializeMedia.GENERIC || platform == SocializeMedia.COPY) {
            // Generic and copy targets get the full promotional text with the same link appended.
            param.setContent("【寻车位APP分享送好礼】 #寻车位APP分享送好礼#  http://share.example:9900/xcw/web/share/sharePage?recommenderId="+SpDataUtils.getId());
        }
        return param;
    }

    @Override
    public void onDestroy() {
        // The helper is reset before the field is cleared, so a later startShare would build a
        // fresh helper.
        if (mShare != null) {
            mShare.reset();
            mShare = null;
        }
        super.onDestroy();
    }


    @Override
    public void onShareComplete(ShareHelper tool, int errorCode) {
        // Code 200 shows the success toast and 202 the failure toast. Any other code shows
        // nothing.
        if (errorCode == 200) {
            ToastUtils.SingleToastUtil(this, "分享成功");
        } else if (errorCode == 202) {
            ToastUtils.SingleToastUtil(this, "分享失败");
        }
    }

    @Override
    public void onDismiss(ShareHelper tool) {

    }

    @Override
    public void onShareStart(ShareHelper tool) {

    }


    @Override
    public void success(String msg) {
        // Replaces any existing dialog, even one already built by the click listener, so later
        // taps show this text.
        shareDialog = new ShareDialog(this,msg);
    }
}
