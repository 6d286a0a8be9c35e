/*
 * Base activity that wraps every screen in a shared title-bar layout. setContentView(int) inflates
 * the frame, wires the back button, title, right text and image, then inflates the screen's own
 * layout into the content area and binds ButterKnife views. It also owns a loading dialog and an
 * optional in-page loading view with retry. It holds a CompositeDisposable disposed on destroy,
 * registers with AppManager, and offers many helpers for starting activities with extras.
 * Subclasses react to title-bar taps by overriding clickRightTextView and onclickRightImage, and
 * can turn on double-back-to-exit.
 */
package com.talmevan.baselib.base.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.talmevan.baselib.R;
import com.talmevan.baselib.utils.AppManager;
import com.talmevan.baselib.utils.PermissionUtils;
import com.talmevan.baselib.utils.StatusBarUtil;
import com.talmevan.baselib.utils.ToastUtils;
import com.talmevan.baselib.weight.ProgressDiglogUtils;
import com.trello.rxlifecycle2.components.support.RxFragmentActivity;

import io.reactivex.disposables.CompositeDisposable;

public abstract class AppBaseTranslationTitleBarActivity extends RxFragmentActivity {
    /**
     * Right-hand image in the title bar; setRightImage sends its taps to onclickRightImage.
     */
    protected  ImageView mImageRight;
    /**
     * Subscriptions added here are disposed in onDestroy, so they end with the activity.
     */
    public CompositeDisposable compositeDisposable = new CompositeDisposable();
    private TextView mRightTextView;
    private TextView mBackwardbButton;
    private FrameLayout mContentLayout;
    private TextView mTitleTextView;
    /**
     * Right-hand text button; setRightTextView sends its taps to clickRightTextView.
     */
    public TextView rightTextView;
    public View title_root;
    /**
     * Optional in-page loading overlay found by id in the inflated content; it stays null when the
     * screen's layout lacks it.
     */
    public View load_view;
    private TextView tv_load;
    private ProgressBar progress_view;
    private View view;
    /**
     * Created in onCreate and recreated on demand by showLoadingDialog.
     */
    public ProgressDiglogUtils progressDiglogUtils;
    private int type = 0;
    /**
     * When true, the back key needs two presses within two seconds and then closes every tracked
     * activity and ends the process.
     */
    private boolean isDoubleBackFinsh = false;
    private ImageView left_image;
    public SwipeRefreshLayout swipeRefreshLayout;
    private View find_rg;

    public void setDoubleBackFinsh(boolean isDoubleBackFinsh) {
        this.isDoubleBackFinsh = isDoubleBackFinsh;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any content is set, since window features can't be requested afterwards.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Registered here and removed in onDestroy, so AppManager can finish it together with the
        // other activities.
        AppManager.getInstance().addActivity(this);
        progressDiglogUtils = new ProgressDiglogUtils(this);

    }

    protected void showBackwardView(boolean paramBoolean) {
        if (this.mBackwardbButton != null) {
            // INVISIBLE keeps the button's space in the bar, unlike hideLeftBack, which uses GONE.
            if (paramBoolean) {
                this.mBackwardbButton.setVisibility(View.VISIBLE);
            } else
                this.mBackwardbButton.setVisibility(View.INVISIBLE);
        }
    }

    public void setLeftImage(int resId) {

        if (this.left_image != null) {
            // The text back button is removed so the image takes its place; tapping the image
            // finishes the activity.
            this.mBackwardbButton.setVisibility(View.GONE);
            this.left_image.setImageResource(resId);
            this.left_image.setVisibility(View.VISIBLE);
            this.left_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onLeftImageClick();

                }
            });
        }

    }

    public void settype(int type) {
        this.type = type;
    }

    private void onLeftImageClick() {
        finish();
    }


    public int getTitleHigh() {
        View view = this.findViewById(R.id.rl_title);
        // The measured height is 0 until layout has run, so call this after the title bar has been
        // measured.
        int i = view.getMeasuredHeight();
        return i;
    }

    /**
     * Text variant; the int variant below sets a background resource instead.
     */
    protected void showRightView(String paramString, boolean paramBoolean) {

        if (this.mRightTextView != null) {
            if (paramBoolean) {
                this.mRightTextView.setVisibility(View.VISIBLE);
                this.mRightTextView.setText(paramString);
            } else
                this.mRightTextView.setVisibility(View.INVISIBLE);
        }
    }

    protected void showRightView(int paramInt, boolean paramBoolean) {

        if (this.mRightTextView != null) {
            if (paramBoolean) {
                this.mRightTextView.setVisibility(View.VISIBLE);
                this.mRightTextView.setBackgroundResource(paramInt);
            } else
                this.mRightTextView.setVisibility(View.INVISIBLE);
        }
    }

    protected void setRightImage(int paramInt, boolean paramBoolean) {
        if (this.mImageRight != null) {
            if (paramBoolean) {
                mImageRight.setVisibility(View.VISIBLE);
                mImageRight.setImageResource(paramInt);
                this.mImageRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onclickRightImage();
                    }
                });
            } else
                this.mImageRight.setVisibility(View.INVISIBLE);
        }
    }

    protected void setHideRefreshView() {
        swipeRefreshLayout.setEnabled(false);
    }

    protected void onBackward(View backward) {

        finish();
    }

    public void setTitle(int paramInt) {

        // Unlike the CharSequence variant, this does not make the title or the title bar visible.
        this.mTitleTextView.setText(paramInt);
    }

    public void setTitle(CharSequence paramCharSequence) {
        this.mTitleTextView.setVisibility(View.VISIBLE);
        title_root.setVisibility(View.VISIBLE);
        this.mTitleTextView.setText(paramCharSequence);
    }

    public void setTitleSize(float size) {
        this.mTitleTextView.setTextSize(size);

    }

    public void hintTextString() {
        this.mTitleTextView.setVisibility(View.GONE);
        this.find_rg.setVisibility(View.VISIBLE);

    }

    public void setTitleColor(int paramInt) {
        this.mTitleTextView.setTextColor(paramInt);
    }

    public void setContentView(int paramInt) {
        // Each call rebuilds the whole frame: setupViews replaces the window content with the
        // title layout, and then the screen layout is inflated into the content area.
        setupViews();
        this.mContentLayout.removeAllViews();
        View.inflate(this, paramInt, this.mContentLayout);
        this.load_view = findViewById(R.id.root_load_view);
        this.load_view = findViewById(R.id.root_load_view);
        // load_view and view end up as the same overlay; view is the one the load state methods
        // below drive.
        this.view = findViewById(R.id.root_load_view);
        onContentChanged();
        // The loading text and progress bar are looked up only when the overlay exists, so the
        // load state methods need a layout that includes it.
        if (this.load_view != null) {
            this.tv_load = ((TextView) findViewById(R.id.tv_load));
            this.progress_view = ((ProgressBar) findViewById(R.id.pro_load));
            this.tv_load.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The text is only clickable after a failed or empty load, so a tap here
                    // restarts loading.
                    resLoad();

                }
            });
        }
        // Bound last, so injected fields resolve against both the title frame and the screen
        // layout.
        ButterKnife.bind(this);
    }

    public void setContentView(View paramView) {
        // Relies on mContentLayout from an earlier setContentView(int); unlike that variant, this
        // keeps the current frame and does no binding.
        this.mContentLayout.removeAllViews();
        this.mContentLayout.addView(paramView);
        onContentChanged();
    }

    public void setContentView(View paramView,
                               ViewGroup.LayoutParams paramLayoutParams) {
        this.mContentLayout.removeAllViews();
        this.mContentLayout.addView(paramView, paramLayoutParams);
        onContentChanged();
    }

    public void setRightTextView(String str, String color) {

        rightTextView.setVisibility(View.VISIBLE);
        rightTextView.setTextSize(15f);
        rightTextView.setText(str);
        // The color is a string parsed by Color.parseColor, such as "#FF0000"; a malformed one
        // throws IllegalArgumentException, and null keeps the current color.
        if (color != null)
            rightTextView.setTextColor(Color.parseColor(color));
        rightTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickRightTextView();

            }
        });
    }

    public String getRightText() {

        // Returns an empty string when the title frame has not been set up.
        return rightTextView != null ? rightTextView.getText().toString() : "";
    }

    public void setRightTextViewSize(float size) {

        rightTextView.setVisibility(View.VISIBLE);
        rightTextView.setTextSize(size);

    }

    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
    }

    private void setupViews() {
        // Calls the framework setContentView directly, since this class's own setContentView(int)
        // would call setupViews again.
        super.setContentView(R.layout.activity_title);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // On KitKat the status bar is only made translucent; from Lollipop the flag is cleared
        // again and the bar is drawn with a white background instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(getResources().getColor(R.color.white));
        }
        StatusBarUtil.setStatusBarLightMode(getWindow());

        this.title_root = findViewById(R.id.root_title);


        this.mContentLayout = ((FrameLayout) findViewById(R.id.layout_content));
        this.mContentLayout.setBackgroundColor(Color.TRANSPARENT);

        this.mTitleTextView = ((TextView) findViewById(R.id.text_title));
        this.rightTextView = ((TextView) findViewById(R.id.title_ensure));
        this.mImageRight = (ImageView) findViewById(R.id.img_trash);

        this.mBackwardbButton = ((TextView) findViewById(R.id.button_backward));

        this.left_image = ((ImageView) findViewById(R.id.left_image));
        // Routed through onBackward, so subclasses can override what the back button does; by
        // default it finishes.
        this.mBackwardbButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackward(v);
            }
        });


    }

    public void setLeftTextView(String str) {
        this.mBackwardbButton.setTextSize(12f);

        this.mBackwardbButton.setVisibility(View.VISIBLE);
        this.mBackwardbButton.setText(str);

    }

    public void closeKeyBoard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }


    public void hideLeftBack() {
        this.mBackwardbButton.setVisibility(View.GONE);
    }

    public void hideTitle() {
        this.title_root.setVisibility(View.GONE);
    }

    public void showTitle() {
        this.title_root.setVisibility(View.VISIBLE);
    }

    public static void doAcitivity(Intent intent, Activity activity) {
        activity.startActivity(intent);
    }

    public void doAcitivity(Class claaz) {

        this.startActivity(new Intent(this, claaz));
    }

    public void doAcitivity(Class claaz, int type) {
        Intent intent = new Intent(this, claaz);
        // The int goes under the key "statue", and the target must read it with that exact key.
        intent.putExtra("statue", type);
        this.startActivity(intent);
    }

    public void doAcitivity(Intent intent) {


        this.startActivity(intent);
    }

    public void doAcitivityForResultCode(Intent intent, int code) {


        this.startActivityForResult(intent, code);
    }

    @Override
    protected void onDestroy() {
        // Disposed before super.onDestroy, so running streams stop before the activity is torn
        // down.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
            compositeDisposable.clear();
        }
        AppManager.getInstance().removeActivity(this);
        super.onDestroy();
    }

    public void resLoad() {
        startLoad();
    }

    public void loadFail() {
        // Failed state: the progress bar is hidden and the text becomes tappable to retry through
        // resLoad.
        this.tv_load.setClickable(true);
        this.tv_load.setText("点击重新加载");
        this.progress_view.setVisibility(View.GONE);
    }

    public void loadSuccess() {
        // Hides the whole overlay; the text and progress bar keep whatever state they had.
        this.view.setVisibility(View.GONE);
    }

    public void startLoad() {
        // Clickability is turned off first, so taps can't restart loading while it runs.
        this.tv_load.setClickable(false);
        this.view.setVisibility(View.VISIBLE);
        this.tv_load.setText("正在加载");
        this.progress_view.setVisibility(View.VISIBLE);
    }

    public void loadEmply() {
        // The empty state mirrors the failed state but keeps the overlay visible with a no-data
        // message.
        this.tv_load.setClickable(true);
        this.tv_load.setText("暂无数据");
        this.view.setVisibility(View.VISIBLE);
        this.progress_view.setVisibility(View.GONE);
    }

    public void doActivity(Class<?> target, String value, String key, String value2, String key2) {
        Intent intent = new Intent(this, target);
        intent.putExtra(key, value);
        intent.putExtra(key2, value2);
        startActivity(intent);
    }

    public void doActivity(Class<?> target, String value, String key, String value2, String key2, String value3, String key3) {
        Intent intent = new Intent(this, target);
        intent.putExtra(key, value);
        intent.putExtra(key2, value2);
        intent.putExtra(key3, value3);
        startActivity(intent);
    }


    public void doActivity(Class<?> target, String value, String key, String value2, String key2, String value3, String key3, String value4, String key4) {
        Intent intent = new Intent(this, target);
        intent.putExtra(key, value);
        intent.putExtra(key2, value2);
        intent.putExtra(key3, value3);
        intent.putExtra(key4, value4);
        startActivity(intent);
    }

    /**
     * The second value is an int extra, read on the other side with getIntExtra.
     */
    public void doActivity(Class<?> target, String value, String key, int value2, String key2) {
        Intent intent = new Intent(this, target);
        intent.putExtra(key, value);
        intent.putExtra(key2, value2);
        startActivity(intent);
    }

    /**
     * Empty hooks; subclasses override them to handle taps on the title bar's right text and
     * image.
     */
    public void clickRightTextView(){

    }

    public void onclickRightImage(){

    }

    public void doActivity(Class<?> target, String value, String key) {
        Intent intent = new Intent(this, target);
        intent.putExtra(key, value);
        startActivity(intent);
    }

    public void doActivity(Class<?> target, int requestCode) {
        // Starts the target without extras and waits for a result under requestCode.
        Intent intent = new Intent(this, target);
        startActivityForResult(intent, requestCode);
    }

    public String getText(TextView view) {
        return view.getText().toString();
    }

    public String getText(EditText view) {
        return view.getText().toString();
    }

    public void showtoast(String message) {
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
    }

    public String getIntentExtra(String ip) {
        // Returns null when the extra is absent.
        String stringExtra = getIntent().getStringExtra(ip);
        return stringExtra;
    }

    public int getIntentIntExtra(String ip) {
        // Returns -1 when the key is missing, so callers can't tell that apart from a stored -1.
        return getIntent().getIntExtra(ip,-1);
    }

    public void closeLoadingDialog() {

        // Only dismissed while showing, so it can be called repeatedly.
        if (progressDiglogUtils != null && progressDiglogUtils.isShowing()) {

            progressDiglogUtils.dismiss();
        }
    }

    public void showLoadingDialog(String title, boolean cancelAble) {
        if (progressDiglogUtils == null) {
            progressDiglogUtils = new ProgressDiglogUtils(this);
        }
        progressDiglogUtils.showLoadDialog(title, cancelAble);
    }

    /**
     * 窗口分离时关闭加载对话框
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        closeLoadingDialog();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // PermissionUtils handles the result before the framework sees it.
        PermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Time of the last back press in double-back mode; 0 means there has been none yet.
     */
    private long firstTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isDoubleBackFinsh) {
                // Example: a first press at 10000 ms gives 10000 - 0 >= 2000, so it shows the hint
                // and stores 10000; a second press at 11500 gives 1500 < 2000 and exits.
                if (System.currentTimeMillis() - firstTime < 2000) {
                    AppManager.getInstance().finishAllActivity();
                    // The process ends only after every tracked activity has been finished.
                    System.exit(0);
                } else {
                    ToastUtils.SingleToastUtil(this, "再按一次退出程序");
                    firstTime = System.currentTimeMillis();
                }
                // In this mode the back key is consumed, so the default finish never runs.
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
