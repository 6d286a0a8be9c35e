/*
 * Shows the logged-in user's profile (nickname, phone, plate and a circular avatar) from the
 * shared Global.user and lets the user change it. Tapping a row opens another activity, except the
 * avatar row, which opens PictureSelector. The picker's reply comes back through onActivityResult,
 * which decodes the compressed image and posts it to Api.MEMBER_MODIFY. Edits made on other
 * screens arrive as MessageEvent posts on the EventBus: flags 1 to 3 refresh a single field, and
 * this screen itself posts flag 4 after an avatar upload. Logging out clears the global session
 * and the saved credentials before the login screen opens.
 */
package com.example.xunchewei.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.example.xunchewei.R;
import com.example.xunchewei.application.AppApplication;
import com.example.xunchewei.imageloader.ImageLoader;
import com.example.xunchewei.model.MessageEvent;
import com.example.xunchewei.model.SimpleDataModel;
import com.example.xunchewei.okhttp.LoadingDialogCallback;
import com.example.xunchewei.utils.Api;
import com.example.xunchewei.utils.BitmapUtils;
import com.example.xunchewei.utils.Constants;
import com.example.xunchewei.utils.FastJsonUtils;
import com.example.xunchewei.utils.Global;
import com.example.xunchewei.utils.PushUtils;
import com.example.xunchewei.utils.SpUtils;
import com.example.xunchewei.utils.ToastUtil;
import com.example.xunchewei.utils.Utils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelfCenterActivity extends BaseActivity {

    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.layout_back)
    LinearLayout layoutBack;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.layout_right)
    LinearLayout layoutRight;
    @BindView(R.id.head_image_iv)
    ImageView headImageIv;
    @BindView(R.id.layout_head_image)
    LinearLayout layoutHeadImage;
    @BindView(R.id.nickname_tv)
    TextView nicknameTv;
    @BindView(R.id.layout_nickname)
    LinearLayout layoutNickname;
    @BindView(R.id.telephone_tv)
    TextView telephoneTv;
    @BindView(R.id.layout_telephone)
    LinearLayout layoutTelephone;
    @BindView(R.id.license_plate_tv)
    TextView licensePlateTv;
    @BindView(R.id.layout_license_plate)
    LinearLayout layoutLicensePlate;
    @BindView(R.id.modify_password_btn)
    TextView modifyPasswordBtn;
    @BindView(R.id.logout_btn)
    TextView logoutBtn;

    /**
     * Replaced as a whole by each picker result; only its first entry is used, because the picker
     * runs in single-selection mode.
     */
    private List<LocalMedia> selectList = new ArrayList<>();



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_self_center);
        // Paired with the unregister in onDestroy; without that, the bus would keep delivering
        // MessageEvent posts to a finished activity.
        EventBus.getDefault().register(this);
        // Binding must follow setContentView, because it looks up the @BindView ids in the layout
        // that was just inflated.
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        titleTv.setText("个人中心");

        // When nobody is logged in, the rows keep the text the layout gives them and no avatar is
        // loaded.
        if (Global.isLogin && Global.user != null) {
            nicknameTv.setText(Global.user.Uname);
            telephoneTv.setText(Global.user.Phone);
            licensePlateTv.setText(Global.user.Car_id);

            // The avatar address is the fixed prefix Api.HEAD_PORTRAIT_URL followed by the stored
            // Headimg value; the upload callback reloads it with the same concatenation.
            ImageLoader.getInstance().loadCircleImage(SelfCenterActivity.this, Api.HEAD_PORTRAIT_URL + Global.user.Headimg, headImageIv);
        }
    }


    @OnClick({R.id.layout_back, R.id.layout_right, R.id.layout_head_image, R.id.layout_nickname, R.id.layout_telephone, R.id.layout_license_plate, R.id.modify_password_btn, R.id.logout_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.layout_back:    //返回
                finish();
                break;

            case R.id.layout_head_image:    //头像
                chooseHeadImage();
                break;

            case R.id.layout_nickname:    //用户名
                // No result is requested from these screens; the rows are refreshed only when a
                // MessageEvent with flag 1, 2 or 3 arrives.
                startActivity(new Intent(this, MyNameActivity.class));
                break;

            case R.id.layout_telephone:    //手机号码
                startActivity(new Intent(this, MyPhoneActivity.class));
                break;

            case R.id.layout_license_plate:    //车牌信息
                startActivity(new Intent(this, MyCarActivity.class));
                break;

            case R.id.modify_password_btn:    //修改密码
                ModifyPasswordActivity.startActivity(this);
                break;

            case R.id.logout_btn:    //退出登录
                isLogout();
                break;

        }
    }

    /**
     * 选择头像
     */
    private void chooseHeadImage() {
        // Requests exactly one image, offers a camera button, then crops and compresses it;
        // onActivityResult recognises the reply by the CHOOSE_REQUEST code.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .isCamera(true)              //是否显示拍照按钮
                .compress(true)                 //是否压缩
                .enableCrop(true)                    //是否裁剪
                .selectionMode(PictureConfig.SINGLE) //多选 or 单选
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Asks for confirmation first; the negative button only dismisses the dialog, and nothing is
     * cleared.
     */
    private void isLogout() {
        new MaterialDialog.Builder(this)
                .title("提示")
                .content("您确定要退出登录吗？")
                .positiveText("确定")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                        // Global.user and Global.isLogin are the shared session that initView
                        // reads; both are reset before the login screen opens.
                        Global.user = null;
                        Global.isLogin = false;
                        PushUtils.cancelPush();

                        // Blanking the saved phone and password makes StartActivity.checkLogin,
                        // which reads these same keys, send the next launch to the login screen
                        // instead of the main screen.
                        SpUtils.put(SelfCenterActivity.this, "USER_LOGIN_PHONE", "");
                        SpUtils.put(SelfCenterActivity.this, "USER_LOGIN_PASSWORD", "");

                        // The login screen is started and then this activity finishes, so going
                        // back from login does not return to the profile.
                        LoginActivity.startActivity(SelfCenterActivity.this);
                        finish();
                    }
                })
                .negativeText("取消")
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results for other request codes are ignored.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList.size() > 0) {
                LocalMedia localMedia = selectList.get(0);
                // Only a compressed copy is uploaded; if the picked item is not marked compressed,
                // nothing is sent and the avatar stays as it was.
                if (localMedia.isCompressed()) {
                    Bitmap bitmap = BitmapUtils.getCompressedBitmap(localMedia.getCompressPath());
                    requestUploadHeadImg(bitmap);
                }
            }
        }
    }

    /**
     * Encodes the bitmap to a string through BitmapUtils.bitmapToString with 100 as the second
     * argument, then posts it as form field Headimg together with the user's Id and Pwd. A null
     * bitmap returns early and sends nothing.
     */
    private void requestUploadHeadImg(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        final String headImage = BitmapUtils.bitmapToString(bitmap, 100);
        // The tag ties the request to this activity in OkGo; LoadingDialogCallback receives the
        // activity and Constants.LOADING_TXT for its dialog.
        OkGo.<String>post(Api.MEMBER_MODIFY)
                .tag(this)
                .params("Uid", Global.user.Id)
                .params("Pwd", Global.user.Pwd)
                .params("Headimg", headImage)
                .execute(new LoadingDialogCallback(this, Constants.LOADING_TXT) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // If the body fails to parse, resultModel stays null, so neither a toast
                        // nor an update happens.
                        SimpleDataModel resultModel = null;
                        try {
                            resultModel = FastJsonUtils.parseObject(response.body(), SimpleDataModel.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (resultModel != null) {
                            // The server's message is shown whether or not the call succeeded.
                            if (!Utils.isEmpty(resultModel.msg)) {
                                ToastUtil.show(SelfCenterActivity.this, resultModel.msg);
                            }
                            // On success, the response data is the new Headimg value. It is stored
                            // in the shared user, flag 4 is broadcast, and the avatar is reloaded
                            // using the same prefix as initView.
                            if (Api.SUCCESS_CODE == resultModel.result) {
                                Global.user.Headimg = resultModel.data;
                                EventBus.getDefault().post(new MessageEvent(4, ""));
                                ImageLoader.getInstance().loadCircleImage(SelfCenterActivity.this, Api.HEAD_PORTRAIT_URL + Global.user.Headimg, headImageIv);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // On failure, a toast is shown through AppApplication.showResultToast, and
                        // Global.user and the displayed avatar stay unchanged.
                        AppApplication.showResultToast(SelfCenterActivity.this, response);
                    }
                });
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread, so the TextViews are touched directly. Flag 1 refreshes the
     * nickname, 2 the phone and 3 the plate; other flags, including the 4 posted after an avatar
     * upload, are ignored here. Each branch reads its value from Global.user, so the sender must
     * have updated Global.user before posting.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent messageEvent) {

        if (messageEvent.getFlag() == 1) {
            nicknameTv.setText(Global.user.Uname);

        } else if (messageEvent.getFlag() == 2) {
            telephoneTv.setText(Global.user.Phone);

        } else if (messageEvent.getFlag() == 3) {
            licensePlateTv.setText(Global.user.Car_id);
        }
    }


    /**
     * Static launcher; no extras are passed, because the screen reads everything from Global.user.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, SelfCenterActivity.class);
        context.startActivity(intent);
    }
}
