/*
 * Shows the signed-in member's profile and lets them replace the avatar, open edit screens or sign
 * out. On create, and whenever a FirstEvent arrives, initNet re-sends the login request with the
 * phone and password from Global.user, and listener2 fills the avatar, name, phone and plate views
 * from the reply. The photo row opens a popup that starts a camera capture into a fixed file or a
 * gallery pick. onActivityResult decodes and shows the image, then GetupDate posts it as Base64
 * text, and listener1 reports the outcome.
 */
package com.example.xunchewei.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.example.xunchewei.R;
import com.example.xunchewei.application.AppApplication;
import com.example.xunchewei.application.MyStringRequest;
import com.example.xunchewei.info.FirstEvent;
import com.example.xunchewei.info.LoginInfo;
import com.example.xunchewei.result.BitmapCache;
import com.example.xunchewei.result.LoginResult;
import com.example.xunchewei.result.UpdateFaceResult;
import com.example.xunchewei.uitls.ActivityCollector;
import com.example.xunchewei.uitls.BitmapUtil;
import com.example.xunchewei.uitls.CircleImageView;
import com.example.xunchewei.uitls.Config;
import com.example.xunchewei.utils.Global;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Deprecated
public class MyCenterActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Avatar view, filled from the server URL by loadImageByImageLoader and from local images
     * after a camera or gallery pick.
     */
    private CircleImageView my_photo;
    private RelativeLayout rl_my_photo;
    private RelativeLayout rl_my_name;
    private RelativeLayout rl_my_phone;
    private RelativeLayout rl_my_car_number;
    private TextView tv_password;
    private TextView tv_out;
    private LinearLayout ll_title_go_back;
    private TextView tv_title_name;
    private TextView tv_phone;
    private TextView tv_car_number;
    private TextView tv_name;
    private TextView tv_sex_man, tv_sex_woman, tv_content;
    /**
     * Created afresh by each showPopupWindowPhoto call and set to null when the backdrop is
     * touched, so every read checks for null first.
     */
    private PopupWindow popupWindowPhoto;
    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult; the two must
     * stay distinct.
     */
    private static final int PHOTO_REQUEST_TAKEPHOTO = 1;// 拍照
    private static final int PHOTO_REQUEST_GALLERY = 2;// 从相册中选择
    /**
     * 照片文件
     */
    private File photoFile;
    /**
     * Last avatar decoded from a pick; the camera path recycles it before decoding a new one to
     * release its pixel memory.
     */
    private Bitmap bitmap;
    private AlertDialog alertDialog;
    /**
     * Replaced by a blank LoginInfo on each initNet call, then by the server's data when listener2
     * gets result 1.
     */
    private LoginInfo info;
    protected RequestQueue mQueue;
    private Gson gson;
    /**
     * Credentials copied from Global.user and re-read on each FirstEvent, so a change made in
     * another screen is used by the next request; password is also sent with the avatar upload.
     */
    private String username;
    private String password;
    /**
     * Member id sent as Uid with the avatar upload; read only once, in onCreate.
     */
    private String U_Id;
    /**
     * Push registration id, appended to every login URL built by initNet.
     */
    private String Push_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_center);
        // This activity's own queue serves only loadImageByImageLoader and is stopped in
        // onDestroy; the login and upload requests go through the application-wide queue instead.
        mQueue = Volley.newRequestQueue(this);
        Push_id = JPushInterface.getRegistrationID(this);
        ActivityCollector.addActivity(this);
        // Global.user must already be set here, since its fields are read without a null check.
        username = Global.user.Phone;
        password = Global.user.Pwd;
        U_Id = Global.user.Id;
        // Registered here and unregistered only in onDestroy, so FirstEvent is delivered for the
        // whole life of the activity, even while another screen is in front.
        EventBus.getDefault().register(this);
        // initView must run before initEvent, because the click listeners are attached to the
        // views it looks up.
        initView();
        initEvent();
        initNet();
    }

    private void initEvent() {
        rl_my_photo.setOnClickListener(this);
        rl_my_name.setOnClickListener(this);
        rl_my_phone.setOnClickListener(this);
        rl_my_car_number.setOnClickListener(this);
        tv_password.setOnClickListener(this);
        tv_out.setOnClickListener(this);

    }

    private void initView() {
        tv_title_name = (TextView) findViewById(R.id.tv_title_name);
        tv_title_name.setText("个人中心");
        ll_title_go_back = (LinearLayout) findViewById(R.id.ll_title_go_back);
        // Posts FirstEvent before finishing so subscribers reload their data; onKeyDown does the
        // same for the back key.
        ll_title_go_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new FirstEvent("FirstEvent"));
                finish();

            }
        });
        my_photo = (CircleImageView) findViewById(R.id.my_photo);
        rl_my_photo = (RelativeLayout) findViewById(R.id.rl_my_photo);
        rl_my_name = (RelativeLayout) findViewById(R.id.rl_my_name);
        rl_my_phone = (RelativeLayout) findViewById(R.id.rl_my_phone);
        rl_my_car_number = (RelativeLayout) findViewById(R.id.rl_my_car_number);
        tv_password = (TextView) findViewById(R.id.tv_password);
        tv_out = (TextView) findViewById(R.id.tv_out);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_phone = (TextView) findViewById(R.id.tv_phone);
        tv_car_number = (TextView) findViewById(R.id.tv_car_number);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBackground(FirstEvent events) {
        username = Global.user.Phone;
        password = Global.user.Pwd;
        initNet();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering keeps EventBus from holding and calling this finished activity; stopping
        // the local queue halts image loads started here.
        EventBus.getDefault().unregister(this);
        if (mQueue != null) {
            mQueue.stop();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The photo row toggles the picker: a tap while the popup shows only closes it.
            case R.id.rl_my_photo:
                if (popupWindowPhoto != null && popupWindowPhoto.isShowing()) {
                    popupWindowPhoto.dismiss();
                    return;
                } else {
                    // showPopupWindowPhoto builds a new window on every call, so it must run
                    // before showAtLocation reads the field.
                    showPopupWindowPhoto();
                    popupWindowPhoto.showAtLocation(rl_my_photo, Gravity.BOTTOM,
                            0, 0);
                }

                break;

            case R.id.rl_my_name:
                Intent my_name_intent = new Intent(MyCenterActivity.this, MyNameActivity.class);
                startActivity(my_name_intent);
                break;
            case R.id.rl_my_phone:
                Intent my_phone_intent = new Intent(MyCenterActivity.this, MyPhoneActivity.class);
                startActivity(my_phone_intent);

                break;
            case R.id.rl_my_car_number:
                Intent my_car_intent = new Intent(MyCenterActivity.this, MyCarActivity.class);
                startActivity(my_car_intent);

                break;
            case R.id.tv_password:
                Intent password_intent = new Intent(MyCenterActivity.this, PasswordActivity.class);
                startActivity(password_intent);

                break;
            case R.id.tv_out:
                // Builds a custom confirm dialog from dialog_view, reusing its two text views as
                // confirm and cancel buttons; it is not cancelable, so only those buttons close
                // it.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                View view = View.inflate(this, R.layout.dialog_view, null);
                tv_content = (TextView) view.findViewById(R.id.tv_content);
                tv_content.setText("退出会使你下次登录需要账号和密码，确定退出？");
                tv_sex_woman = (TextView) view.findViewById(R.id.tv_sex_woman);
                tv_sex_woman.setText("确定");
                tv_sex_man = (TextView) view.findViewById(R.id.tv_sex_man);
                tv_sex_man.setText("取消");
                tv_sex_woman.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Clears the stored login through Config.initInfor, finishes every
                        // activity held by ActivityCollector, this one included, and opens
                        // LoginActivity.
                        Config.initInfor();
                        ActivityCollector.finishAll();
                        Intent intent = new Intent(MyCenterActivity.this, LoginActivity.class);
                        startActivity(intent);
                        alertDialog.dismiss();

                    }
                });
                tv_sex_man.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alertDialog.dismiss();
                    }
                });

                builder.setCancelable(false);
                builder.setView(view);
                // alertDialog is assigned from show(); the button listeners read it only on a
                // click, by which time it is set.
                alertDialog = builder.show();
                break;
        }
    }

    /**
     * Same toggle as the photo row case in onClick: dismiss the popup if it shows, else build a
     * new one and show it at the bottom.
     */
    private void initPhotograph() {
        if (popupWindowPhoto != null && popupWindowPhoto.isShowing()) {
            popupWindowPhoto.dismiss();
            return;
        } else {
            showPopupWindowPhoto();
            popupWindowPhoto.showAtLocation(rl_my_photo, Gravity.BOTTOM, 0, 0);
        }

    }

    /**
     * Handles the login reply used as a profile fetch: result 1 fills the views, result 0 toasts
     * the server message, and any other value leaves the screen as it is.
     */
    Response.Listener<String> listener2 = new Response.Listener<String>() {
        @Override
        public void onResponse(String data) {
            gson = new Gson();
            // 获取数据
            Log.e("data===", data);
            LoginResult register = gson.fromJson(data, LoginResult.class);
            if (register.getResult() == 1) {
                info = register.getData();
                String headimg = info.getHeadimg();
                String uname = info.getUname();
                String phone = info.getPhone();
                String car_id = info.getCar_id();
                // headimg is appended to Config.pictureurl as a relative path; the placeholder
                // image shows while loading or on failure.
                loadImageByImageLoader(my_photo, Config.pictureurl + headimg);
                // A missing name falls back to a default display name; for the car id an empty
                // string also counts as missing, unlike for the name and phone.
                if (uname != null) {
                    tv_name.setText(uname);
                } else {
                    tv_name.setText("寻车位用户");
                }
                if (phone != null) {
                    tv_phone.setText(phone);
                }
                if (!TextUtils.isEmpty(car_id)) {
                    tv_car_number.setText(car_id);
                } else {
                    tv_car_number.setText("请绑定车牌号");
                }


            } else if (register.getResult() == 0) {
                String msg = register.getMsg();
                Toast.makeText(MyCenterActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * 错误监听
     */
    Response.ErrorListener errorListener2 = new Response.ErrorListener() {

        // Network or HTTP failures only toast; the views keep whatever they showed before.
        @Override
        public void onErrorResponse(VolleyError arg0) {
            Toast.makeText(MyCenterActivity.this, "获取个人信息失败", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Sends the credentials and push id as query parameters of a GET; getParams returns an empty
     * map, so nothing is added beyond the URL. The reply goes to listener2 or errorListener2.
     */
    private void initNet() {
        info = new LoginInfo();
        String urlLogin = Config.url + "AppMember-login?Phone=" + username + "&Pwd=" + password + "&Push_id=" + Push_id;
        MyStringRequest myStringRequest = new MyStringRequest(Request.Method.GET, urlLogin, listener2,
                errorListener2) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                HashMap<String, String> loginParams = new HashMap<>();
                Log.e("loginParams","" + loginParams.toString());
                return loginParams;
            }

        };
        AppApplication.getInstance().addToRequestQueue(myStringRequest);

    }

    /**
     * Uploads the avatar as a form POST with Uid, Pwd and the Base64 PNG text. A null bitmap, as
     * when decoding failed, sends nothing. bitStr is encoded once, before queuing, so later
     * changes to the bitmap field do not alter what is sent.
     */
    public void GetupDate(final Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        final String bitStr = bitmaptoString(bitmap, 100);
        String urlLogin = Config.url + "AppMember-saveHeadimg";
        MyStringRequest myStringRequest = new MyStringRequest(Request.Method.POST, urlLogin, listener1,
                errorListener1) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("Uid", U_Id);
                params.put("Pwd", password);
                params.put("Headimg", bitStr);
                Log.e("bitStr==", bitStr);
                return params;
            }
        };
        AppApplication.getInstance().addToRequestQueue(myStringRequest);

    }

    /**
     * 头像上传结果监听
     */
    Response.Listener<String> listener1 = new Response.Listener<String>() {

        // Both result codes toast the server message; any other code shows nothing.
        @Override
        public void onResponse(String text) {
            Log.v("text", text);
            gson = new Gson();
            UpdateFaceResult loginResult = gson.fromJson(text, UpdateFaceResult.class);
            if (loginResult.getResult() == 1) {
                String msg = loginResult.getMsg();
                Toast.makeText(MyCenterActivity.this, msg, Toast.LENGTH_SHORT).show();


            } else if (loginResult.getResult() == 0) {
                String msg = loginResult.getMsg();
                Toast.makeText(MyCenterActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * 错误监听
     */
    Response.ErrorListener errorListener1 = new Response.ErrorListener() {

        @Override
        public void onErrorResponse(VolleyError arg0) {
            Toast.makeText(MyCenterActivity.this, "头像上传失败", Toast.LENGTH_SHORT).show();

        }
    };

    /**
     * Inflates the picker layout into a full-screen popup and stores it in popupWindowPhoto; the
     * caller must show it.
     */
    private void showPopupWindowPhoto() {
        View view = LayoutInflater.from(this).inflate(
                R.layout.layout_window_pic, null);
        popupWindowPhoto = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        popupWindowPhoto.update();
        popupWindowPhoto.setTouchable(true);
        popupWindowPhoto.setTouchInterceptor(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {

                return false;
                // 这里如果返回true的话，touch事件将被拦截
                // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
            }
        });

        // 设置好参数之后再show
        popupWindowPhoto.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0x7DC0C0C0);
        popupWindowPhoto.setBackgroundDrawable(dw);
        popupWindowPhoto.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        TextView takePhoto = (TextView) view
                .findViewById(R.id.tv_takePhoto);
        TextView pickPhoto = (TextView) view.findViewById(R.id.tv_pickPhoto);

        takePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // The camera writes to one fixed file on external storage, so each capture
                // overwrites the last, and onActivityResult reads back the same photoFile path.
                photoFile = new File(
                        Environment.getExternalStorageDirectory() +
                                "/my_camera/touxiang.jpg");
                // The parent folder is created first so the camera app has a directory to write
                // the file into.
                if (!photoFile.getParentFile().exists()) {
                    photoFile.getParentFile().mkdirs();
                }

                Intent intent = new Intent(
                        "android.media.action.IMAGE_CAPTURE");
                // 拍照结果写入该文件
                intent.putExtra(MediaStore.EXTRA_OUTPUT,
                        Uri.fromFile(photoFile));

                startActivityForResult(intent,
                        MyCenterActivity.PHOTO_REQUEST_TAKEPHOTO);

                // The popup is closed once the camera is launched; the result arrives later in
                // onActivityResult.
                popupWindowPhoto.dismiss();
            }
        });

        pickPhoto.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                // The gallery result comes back as a content Uri inside the returned Intent rather
                // than as a file path.
                Intent intent = new Intent(
                        Intent.ACTION_GET_CONTENT);
                // 开启Pictures画面Type设定为image
                intent.setType("image/*");
                startActivityForResult(intent,
                        MyCenterActivity.PHOTO_REQUEST_GALLERY);

                popupWindowPhoto.dismiss();
            }
        });

        // Any touch on the popup's root view closes it and clears the field, so the next photo-row
        // tap builds a fresh window; taps on the two buttons go to their own listeners.
        view.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (popupWindowPhoto != null && popupWindowPhoto.isShowing()) {
                    popupWindowPhoto.dismiss();
                    popupWindowPhoto = null;
                }
                return false;
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        switch (requestCode) {
            case PHOTO_REQUEST_TAKEPHOTO:
                if (resultCode == RESULT_OK) {
                    if (resultCode == RESULT_OK) {

                        // The old bitmap is recycled before the new decode to free its pixels;
                        // my_photo is pointed at the new bitmap right after, in the same
                        // main-thread call, before any redraw.
                        if (bitmap != null && !bitmap.isRecycled()) {
                            bitmap.recycle(); // 回收图片所占的内存
                            System.gc(); // 提醒系统及时回收
                        }
                        // Decodes at reduced size with EXIF rotation applied, then passes the
                        // result through BitmapUtil.comp before display and upload.
                        bitmap = BitmapUtil.comp(loadBitmap(photoFile.getPath(), true));

                        my_photo.setImageBitmap(bitmap);
                        GetupDate(bitmap);
                    }
                }
                break;

            case PHOTO_REQUEST_GALLERY:// 本地相册
                if (resultCode == RESULT_OK) {
                    Uri uri = data.getData();
                    try {

                        // Gallery images are decoded at full size through the content resolver,
                        // with no sampling and no EXIF rotation, before BitmapUtil.comp; any
                        // failure toasts and skips the upload.
                        bitmap = BitmapUtil.comp(MediaStore.Images.Media.getBitmap(this.getContentResolver(), uri));
                        my_photo.setImageBitmap(bitmap);
                        GetupDate(bitmap);
                    } catch (Exception e) {
                        Toast.makeText(this, "获取照片失败", Toast.LENGTH_SHORT).show();
                        break;
                    }
                }
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    /**
     * 将图片以PNG格式编码为Base64字符串
     */
    public static String bitmaptoString(Bitmap bitmap, int bitmapQuality) {
        // PNG is lossless, so the quality passed to compress has no effect. Base64.DEFAULT inserts
        // line breaks, and the text is about four thirds the size of the PNG bytes.
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        byte[] bytes = stream.toByteArray();

        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    /**
     * With adjustOritation false the sampled decode is returned as is; otherwise the EXIF
     * orientation tag is read and the image is rotated by 90, 180 or 270 degrees. Missing or
     * unreadable EXIF and flipped orientations leave it unrotated.
     */
    public Bitmap loadBitmap(String imgpath, boolean adjustOritation) {
        if (!adjustOritation) {
            return loadBitmap(imgpath);
        } else {
            Bitmap bm = loadBitmap(imgpath);
            int digree = 0;
            ExifInterface exif = null;
            try {
                exif = new ExifInterface(imgpath);
            } catch (IOException e) {
                e.printStackTrace();
                exif = null;
            }
            //读取图片中相机方向信息
            if (exif != null) {
                int ori = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
                switch (ori) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        digree = 90;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        digree = 180;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        digree = 270;
                        break;
                }
            }

            if (digree != 0) {
                Matrix m = new Matrix();
                m.postRotate(digree);
                // Rotating by 90 or 270 swaps the sides, so a sampled 2000x1500 image becomes
                // 1500x2000; the true flag filters the result for smoother edges.
                bm = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), m, true);
            }
            return bm;
        }
    }

    /**
     * The first pass decodes only the bounds to learn the image width without allocating pixels;
     * the second decodes with inSampleSize set to image width divided by screen width, using
     * integer division. A 4000 px image on a 1080 px screen gives 3; an image narrower than the
     * screen gives 0, which becomes 1, meaning full size.
     */
    public Bitmap loadBitmap(String imgpath) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imgpath, opt);

        int width = getWindowManager().getDefaultDisplay().getWidth();
        int scale = opt.outWidth / width;
        opt.inSampleSize = scale > 0 ? scale : 1;
        opt.inJustDecodeBounds = false;
        Bitmap bmp = BitmapFactory.decodeFile(imgpath, opt);
        return bmp;
    }

    private void loadImageByImageLoader(ImageView ivImageByImageLoader, String url) {
        // A new ImageLoader and BitmapCache are made on each call, so the cache covers only this
        // one load.
        ImageLoader mImageLoader = new ImageLoader(mQueue, new BitmapCache());
        Log.i("SSSDDD", "QQQQ");
        // 设置图标以进行加载
        ImageLoader.ImageListener listener = ImageLoader.getImageListener(ivImageByImageLoader,
                R.mipmap.waitlogin, R.mipmap.waitlogin);

        // 加载图片
        mImageLoader.get(url, listener, 5000, 5000);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            // 监控返回键

            EventBus.getDefault().post(new FirstEvent("FirstEvent"));
            finish();
        }

        return super.onKeyDown(keyCode, event);
    }
}
