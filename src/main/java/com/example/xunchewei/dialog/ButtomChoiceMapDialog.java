/*
 * A bottom-sheet dialog that opens a route to a stored destination in the Amap, Baidu or Tencent
 * map apps, in the in-app GPSNaviActivity, or in a pay screen on arrival. A caller first picks the
 * setLatLng overload for the destination kind; it stores the coordinates and the caller's
 * recognizer and synthesizer, shows the sheet, and speaks a prompt when both engines are given.
 * When a prompt finishes without error, synthesizerListener starts a listening round. The
 * recognizer listener matches the text against fixed phrases and calls onClick as a tap would; an
 * unmatched phrase speaks a retry prompt, which repeats the loop. Paths that leave for another
 * screen call destroy and dismiss, and destroy releases both engines.
 */
package com.example.xunchewei.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.example.xunchewei.R;
import com.example.xunchewei.activity.CarBeautyPayActivity;
import com.example.xunchewei.activity.GasOilPayActivity;
import com.example.xunchewei.gaode.GPSNaviActivity;
import com.example.xunchewei.info.ParkInfo;
import com.lorsarel.sharecar.bean.CarBeauty;
import com.example.xunchewei.model.GasStation;
import com.example.xunchewei.model.MotorParking;
import com.example.xunchewei.model.NonMotorParking;
import com.example.xunchewei.xunfeiyuyin.JsonParser;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;

public class ButtomChoiceMapDialog extends Dialog implements View.OnClickListener {

    /**
     * Handed to setCancelable in onCreate, so it decides whether the back key closes the sheet.
     */
    private boolean iscancelable = true;
    /**
     * Handed to setCanceledOnTouchOutside in onCreate, so it decides whether a touch outside
     * closes the sheet.
     */
    private boolean isBackCancelable = true;
    private TextView dialog_bottomchoicemap_gd;//高德地图
    private TextView dialog_bottomchoicemap_bd;//百度地图
    private TextView dialog_bottomchoicemap_tx;//腾讯地图
    private TextView dialog_bottomchoicemap_bendi;//本地导航
    private TextView dialog_bottomchoicemap_daoda;//到达目的地
    private TextView dialog_bottomchoicemap_cancel;//取消
    /**
     * Used to start every target activity and for the package checks; the arrival fallback casts
     * it to Activity.
     */
    private Context context;

    /**
     * Start coordinates go only to GPSNaviActivity; the external map apps receive only the end
     * point.
     */
    private double startLatitude;//开始纬度
    private double startLongitude;//开始经度
    private double endLatitude;//结束纬度
    private double endLongitude;//结束经度

    /**
     * Each setLatLng overload assigns just one of these; onClick reads gasStation and carBeauty to
     * pick the navigation extras and the arrival target.
     */
    private GasStation gasStation = null;
    private CarBeauty carBeauty = null;
    private ParkInfo parkInfo = null;
    private MotorParking motorParking = null;
    private NonMotorParking nonMotorParking = null;

    /**
     * Comes from the caller through setLatLng and stays null until then; destroy sets it back to
     * null.
     */
    private SpeechRecognizer mIat; // 语音听写对象
    // 语音合成对象
    private SpeechSynthesizer mTts;
    // 语音合成监听器
    private SynthesizerListener synthesizerListener = new SynthesizerListener() {
        @Override
        public void onSpeakBegin() {
        }

        @Override
        public void onSpeakPaused() {
        }

        @Override
        public void onSpeakResumed() {
        }

        @Override
        public void onBufferProgress(int i, int i1, int i2, String s) {

        }

        @Override
        public void onSpeakProgress(int i, int i1, int i2) {
        }

        @Override
        public void onCompleted(SpeechError speechError) {
            // A prompt that ends with an error starts no listening round, and the spoken loop
            // stops there.
            if (speechError == null) {
                mIat.setParameter("language", "zh_cn");
                mIat.setParameter("accent", "mandarin");
                // setParam clears all parameters and then sets language and accent again, so it
                // repeats the two calls above.
                ButtomChoiceMapDialog.this.setParam();
                mIat.startListening(ditu);
            }
        }

        @Override
        public void onEvent(int i, int i1, int i2, Bundle bundle) {

        }
    };

    // 语音听写监听器
    private RecognizerListener ditu = new RecognizerListener() {

        @Override
        public void onVolumeChanged(int i, byte[] bytes) {

        }

        @Override
        public void onBeginOfSpeech() {
        }

        @Override
        public void onEndOfSpeech() {
        }

        @Override
        public void onResult(RecognizerResult recognizerResult, boolean isLast) {
            String ditu = JsonParser.parseIatResult(recognizerResult
                    .getResultString());
            // Results flagged as last return here, so only the earlier results reach the phrase
            // match.
            if (isLast) {
                return;
            }
            // The match uses equals on the whole text, so any extra word falls through to the
            // retry prompt; setParam turns punctuation off (asr_ptt 0), so a trailing mark does
            // not spoil the match.
            if (ditu.equals("高德导航")) {
                // Calling onClick directly runs exactly the tap path for that option, including
                // its failure prompts. Local navigation and cancel have no spoken phrase.
                onClick(dialog_bottomchoicemap_gd);
            } else if (ditu.equals("百度导航")) {
                onClick(dialog_bottomchoicemap_bd);
            } else if (ditu.equals("腾讯导航")) {
                onClick(dialog_bottomchoicemap_tx);
            } else if (ditu.equals("到达目的地")){
                onClick(dialog_bottomchoicemap_daoda);
            }else {
                // The retry prompt reuses synthesizerListener, so listening restarts once it has
                // been spoken.
                mTts.startSpeaking("您说的无法识别请重新选择", synthesizerListener);
            }
        }

        @Override
        public void onError(SpeechError speechError) {
            // Only error code 10118 gets a re-prompt; any other recognizer error ends the loop.
            if (10118 == speechError.getErrorCode()) {
                mTts.startSpeaking("请选择", synthesizerListener);
            }
        }

        @Override
        public void onEvent(int i, int i1, int i2, Bundle bundle) {
        }
    };

    /**
     * Only the two flags and the context are stored here; the views are built when the dialog is
     * first shown.
     */
    public ButtomChoiceMapDialog(@NonNull Context context, boolean iscancelable, boolean isBackCancelable) {
        super(context, R.style.ButtomDialog);
        this.context = context;
        this.iscancelable = iscancelable;
        this.isBackCancelable = isBackCancelable;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bottomchoicemap);
        setCancelable(iscancelable);
        setCanceledOnTouchOutside(isBackCancelable);
        // However the sheet closes (an option, 取消, back or a touch outside), the spoken loop ends
        // with it: the prompt stops and the open listening round is cancelled.
        setOnDismissListener(dialog -> {
            if (mIat != null) {
                mIat.cancel();
            }
            if (mTts != null) {
                mTts.stopSpeaking();
            }
        });
        // Anchored to the bottom edge and stretched to full width, with the height following the
        // content.
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        // Must run after setContentView, because findViewById searches the layout that call
        // installs.
        initView();
    }

    /**
     * All six options share this dialog as their listener, and onClick tells them apart by view
     * id.
     */
    private void initView() {
        dialog_bottomchoicemap_gd = (TextView) findViewById(R.id.dialog_bottomchoicemap_gd);
        dialog_bottomchoicemap_bd = (TextView) findViewById(R.id.dialog_bottomchoicemap_bd);
        dialog_bottomchoicemap_tx = (TextView) findViewById(R.id.dialog_bottomchoicemap_tx);
        dialog_bottomchoicemap_bendi = (TextView) findViewById(R.id.dialog_bottomchoicemap_bendi);
        dialog_bottomchoicemap_daoda = (TextView) findViewById(R.id.dialog_bottomchoicemap_daoda);
        dialog_bottomchoicemap_cancel = (TextView) findViewById(R.id.dialog_bottomchoicemap_cancel);

        dialog_bottomchoicemap_gd.setOnClickListener(this);
        dialog_bottomchoicemap_bd.setOnClickListener(this);
        dialog_bottomchoicemap_tx.setOnClickListener(this);
        dialog_bottomchoicemap_bendi.setOnClickListener(this);
        dialog_bottomchoicemap_daoda.setOnClickListener(this);
        dialog_bottomchoicemap_cancel.setOnClickListener(this);
    }

    // Baidu's angle factor: pi scaled by 3000/180.
    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    /**
     * bd_decrypt writes the gg_ pair; bd_encrypt writes the bd_ pair, which the Baidu branch
     * reads.
     */
    private double gg_lat;
    private double gg_lon;
    private double bd_lat;
    private double bd_lon;

    /**
     * 注意：设置位置时要设置加油站位置，即第二个位置
     * @param startLatitude
     * @param startLongitude
     * @param gasStation
     * @param endLatitude
     * @param endLongitude
     */
    public void setLatLng(double startLatitude, double startLongitude, GasStation gasStation, double endLatitude, double endLongitude, SpeechRecognizer mIat, SpeechSynthesizer mTts) {
        // Stores the gas station so that local navigation and the arrival option can use it.
        this.startLatitude = startLatitude;
        this.startLongitude = startLongitude;
        this.gasStation = gasStation;
        this.endLatitude = endLatitude;
        this.endLongitude = endLongitude;
        this.mIat = mIat;
        this.mTts = mTts;
        // show runs onCreate the first time, so the views exist before the prompt starts.
        show();
        // The spoken loop runs only when both engines are given; with either one null, the sheet
        // works by touch alone.
        if (mTts != null && mIat != null) {
            mTts.startSpeaking("请选择您要的功能，高德导航，百度导航，腾讯导航，到达目的地" + "", synthesizerListener);
        }
    }

    /**
     * 注意：设置位置时要设置加油站位置，即第二个位置
     * @param startLatitude
     * @param startLongitude
     * @param endLatitude
     * @param endLongitude
     */
    public void setLatLng(double startLatitude, double startLongitude, CarBeauty carBeauty, double endLatitude, double endLongitude, SpeechRecognizer mIat, SpeechSynthesizer mTts) {
        this.startLatitude = startLatitude;
        this.startLongitude = startLongitude;
        this.carBeauty = carBeauty;
        this.endLatitude = endLatitude;
        this.endLongitude = endLongitude;
        this.mIat = mIat;
        this.mTts = mTts;
        show();
        if (mTts != null && mIat != null) {
            mTts.startSpeaking("请选择您要的功能，高德导航，百度导航，腾讯导航，到达目的地" + "", synthesizerListener);
        }
    }

    /**
     * Parking overload: the prompt leaves out the arrival choice, and its button is hidden.
     */
    public void setLatLng(double startLatitude, double startLongitude, ParkInfo parkInfo, double endLatitude, double endLongitude, SpeechRecognizer mIat, SpeechSynthesizer mTts) {
        this.startLatitude = startLatitude;
        this.startLongitude = startLongitude;
        this.parkInfo = parkInfo;
        this.endLatitude = endLatitude;
        this.endLongitude = endLongitude;
        this.mIat = mIat;
        this.mTts = mTts;
        show();
        // This must follow show(), because the field is assigned only in initView, which the first
        // show runs through onCreate.
        dialog_bottomchoicemap_daoda.setVisibility(View.GONE);
        if (mTts != null && mIat != null) {
            mTts.startSpeaking("请选择，高德导航，百度导航，腾讯导航" + "", synthesizerListener);
        }
    }

    public void setLatLng(double startLatitude, double startLongitude, MotorParking motorParking, double endLatitude, double endLongitude, SpeechRecognizer mIat, SpeechSynthesizer mTts) {
        this.startLatitude = startLatitude;
        this.startLongitude = startLongitude;
        this.motorParking = motorParking;
        this.endLatitude = endLatitude;
        this.endLongitude = endLongitude;
        this.mIat = mIat;
        this.mTts = mTts;
        show();
        dialog_bottomchoicemap_daoda.setVisibility(View.GONE);
        if (mTts != null && mIat != null) {
            mTts.startSpeaking("请选择，高德导航，百度导航，腾讯导航" + "", synthesizerListener);
        }
    }

    public void setLatLng(double startLatitude, double startLongitude, NonMotorParking nonMotorParking, double endLatitude, double endLongitude, SpeechRecognizer mIat, SpeechSynthesizer mTts) {
        this.startLatitude = startLatitude;
        this.startLongitude = startLongitude;
        this.nonMotorParking = nonMotorParking;
        this.endLatitude = endLatitude;
        this.endLongitude = endLongitude;
        this.mIat = mIat;
        this.mTts = mTts;
        show();
        dialog_bottomchoicemap_daoda.setVisibility(View.GONE);
        if (mTts != null && mIat != null) {
            mTts.startSpeaking("请选择，高德导航，百度导航，腾讯导航" + "", synthesizerListener);
        }
    }

    /**
     * Runs before each listening round from onCompleted, so every round starts from the same
     * settings.
     */
    public void setParam() {
        // 清空参数
        mIat.setParameter("params", null);

        // 设置听写引擎
        mIat.setParameter("engine_type", "cloud");
        // 设置返回结果格式
        mIat.setParameter("result_type", "json");

        mIat.setParameter("language", "zh_cn");
        // 设置语言区域
        mIat.setParameter("accent", "mandarin");

        // 设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
        mIat.setParameter("vad_bos", "4000");

        // 设置语音后端点:后端点静音检测时间，单位ms
        mIat.setParameter("vad_eos","1000");

        // 设置标点符号,设置为"0"返回结果无标点,设置为"1"返回结果有标点
        mIat.setParameter("asr_ptt", "0");

        // 设置音频保存路径
        mIat.setParameter("asr_audio_path", Environment.getExternalStorageDirectory() + "/iflytek/wavaudio.pcm");
    }

    @Override
    public void onClick(View v) {
        // All three external-app branches share one shape: check that the app is installed, start
        // it, then release the engines and close the sheet. A failure keeps the sheet open and,
        // with a synthesizer, asks again.
        switch (v.getId()) {
            case R.id.dialog_bottomchoicemap_gd://高德地图
                if (isAvilible(context, "com.autonavi.minimap")) {
                    try {
                        StringBuffer stringBuffer = new StringBuffer("androidamap://route?sourceApplication=").append("amap");
                        stringBuffer.append("&dlat=").append(endLatitude)//终点纬度
                                .append("&dlon=").append(endLongitude)//终点经度
                                .append("&t=").append(0);
                        Intent intent = new Intent("android.intent.action.VIEW", android.net.Uri.parse(stringBuffer.toString()));
                        // setPackage limits the intent to the Amap package checked above.
                        intent.setPackage("com.autonavi.minimap");
                        context.startActivity(intent);
                        // destroy runs before dismiss, so the engines are already released and
                        // null when the dismiss listener checks them.
                        destroy();
                        dismiss();
                    } catch (Exception e) {
                        Toast.makeText(context, "跳转失败", Toast.LENGTH_LONG).show();
                        if (mTts != null) {
                            mTts.startSpeaking("跳转失败,请重新选择", synthesizerListener);
                        }
                    }
                } else {
                    Toast.makeText(context, "您尚未安装高德地图", Toast.LENGTH_LONG).show();
                    if (mTts != null) {
                        mTts.startSpeaking("您尚未安装高德地图,请重新选择", synthesizerListener);
                    }
                }
                break;
            case R.id.dialog_bottomchoicemap_bd://百度地图
                // Baidu gets BD-09 coordinates, so the end point is converted into bd_lat and
                // bd_lon first; the Amap and Tencent branches send the raw values.
                bd_encrypt(endLatitude, endLongitude);
                if (isAvilible(context, "com.baidu.BaiduMap")) {
                    try {
                        Intent intent = new Intent();
                        // With the bd_encrypt example, the destination reads about
                        // 39.9063,116.4064, latitude first.
                        intent.setData(Uri.parse("baidumap://map/direction?mode=driving&destination=" + bd_lat + "," + bd_lon + "&src=com.example.xunchewei"));
                        context.startActivity(intent);
                        destroy();
                        dismiss();
                    } catch (Exception e) {
                        Toast.makeText(context, "跳转失败", Toast.LENGTH_LONG).show();
                        if (mTts != null) {
                            mTts.startSpeaking("跳转失败,请重新选择", synthesizerListener);
                        }
                    }
                } else {
                    Toast.makeText(context, "您尚未安装百度地图", Toast.LENGTH_LONG).show();
                    if (mTts != null) {
                        mTts.startSpeaking("您尚未安装百度地图,请重新选择", synthesizerListener);
                    }
                }
                break;
            case R.id.dialog_bottomchoicemap_tx://腾讯地图
                if (isAvilible(context, "com.tencent.map")) {
                    try {
                        // fromcoord is set to CurrentLocation, so the start point is left to the
                        // Tencent app. For lat 39.9, lon 116.4 the tocoord part reads
                        // tocoord=39.9,116.4.
                        StringBuffer stringBuffer = new StringBuffer("qqmap://map/routeplan").append("?type=").append("drive");
                        stringBuffer.append("&fromcoord=").append("CurrentLocation");
                        stringBuffer.append("&tocoord=").append(endLatitude).append(",").append(endLongitude);
                        stringBuffer.append("&referer=").append("myapp");
                        Intent intent = new Intent("android.intent.action.VIEW", android.net.Uri.parse(stringBuffer.toString()));
                        context.startActivity(intent);
                        destroy();
                        dismiss();
                    } catch (Exception e) {
                        Toast.makeText(context, "跳转失败", Toast.LENGTH_LONG).show();
                        if (mTts != null) {
                            mTts.startSpeaking("跳转失败,请重新选择", synthesizerListener);
                        }
                    }
                } else {
                    Toast.makeText(context, "您尚未安装腾讯地图", Toast.LENGTH_LONG).show();
                    if (mTts != null) {
                        mTts.startSpeaking("您尚未安装腾讯地图,请重新选择", synthesizerListener);
                    }
                }
                break;
            case R.id.dialog_bottomchoicemap_bendi://本地地图
                // A car beauty goes under "carBeautyDetail" (type 1); otherwise gasStation goes under
                // "gasStationDetail" (type 2), null for a parking item.
                Intent intent = new Intent(context, GPSNaviActivity.class);
                // The car-beauty extra is chosen only when gasStation is null, so a gas station
                // wins when both are set.
                if (gasStation == null && carBeauty != null) {
                    intent.putExtra("carBeautyDetail", carBeauty);
                    intent.putExtra("FROM_CAR_BEAUTY_OR_GAS_STATION", 1);
                } else {
                    intent.putExtra("gasStationDetail", gasStation);
                    intent.putExtra("FROM_CAR_BEAUTY_OR_GAS_STATION", 2);
                }
                // All four coordinates are passed here, unlike the external apps, which get only
                // the destination.
                intent.putExtra("startLatitude", startLatitude);
                intent.putExtra("startLongitude", startLongitude);
                intent.putExtra("endLatitude", endLatitude);
                intent.putExtra("endLongitude", endLongitude);
                context.startActivity(intent);
                destroy();
                dismiss();
                break;
            case R.id.dialog_bottomchoicemap_daoda://到达目的地
                // The gas station is checked first, then the car beauty; parking destinations
                // reach the last branch.
                if (gasStation != null){
                    intent = new Intent(context, GasOilPayActivity.class);
                    intent.putExtra("gasStationDetail", gasStation);
                    context.startActivity(intent);
                    // Only dismiss runs here, so the dismiss listener cancels listening and stops
                    // speech, but the engines are not destroyed.
                    dismiss();
                } else if (carBeauty != null){
                    intent = new Intent(context, CarBeautyPayActivity.class);
                    intent.putExtra("carBeautyDetail", carBeauty);
                    context.startActivity(intent);
                    dismiss();
                } else {
                    // The engines are released, then the host is finished; the cast needs the
                    // dialog's context to be an Activity.
                    destroy();
                    ((Activity) context).finish();
                }
                break;
            case R.id.dialog_bottomchoicemap_cancel://取消
                // Cancelling only dismisses; the dismiss listener stops listening and speech.
                dismiss();
                break;
            default:
                break;
        }

    }

    /**
     * 检查手机上是否安装了指定的软件
     *
     * @param context
     * @param packageName ：应用包名
     * @return
     */
    public static boolean isAvilible(Context context, String packageName) {
        //获取packagemanager
        if (packageName == null || "".equals(packageName)) return false;
        // An unknown package throws NameNotFoundException, which becomes false; the
        // GET_UNINSTALLED_PACKAGES flag also matches apps removed with their data kept. A null or
        // empty name returns false before any lookup.
        try {
            context.getPackageManager()
                    .getApplicationInfo(packageName,
                            PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Converts to Baidu's BD-09 coordinates: polar form, a tiny sine/cosine perturbation, then a
     * fixed offset. For example, lat 39.9, lon 116.4 gives about lat 39.9063, lon 116.4064.
     */
    private void bd_encrypt(double gg_lat, double gg_lon) {
        // x is longitude and y is latitude. The parameters hide the gg_ fields, which this method
        // leaves unchanged.
        double x = gg_lon, y = gg_lat;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * X_PI);
        // The result goes into the bd_lon and bd_lat fields instead of being returned.
        bd_lon = z * Math.cos(theta) + 0.0065;
        bd_lat = z * Math.sin(theta) + 0.006;
    }

    /**
     * Reverses bd_encrypt step by step: it removes the fixed offsets, then subtracts the
     * perturbations. Because those are computed from the shifted values, the result is
     * approximate, and it is written to gg_lat and gg_lon.
     */
    private void bd_decrypt(double bd_lat, double bd_lon) {
        double x = bd_lon - 0.0065, y = bd_lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        gg_lon = z * Math.cos(theta);
        gg_lat = z * Math.sin(theta);
    }

    /**
     * 退出时的销毁
     */
    public void destroy() {
        // cancel ends any open listening round before destroy releases the recognizer.
        if (null != mIat) {
            // 退出时释放连接
            mIat.cancel();
            mIat.destroy();
        }
        stopTts();
        // Released, so the dismiss that follows has nothing left to stop.
        mIat = null;
        mTts = null;
    }

    /**
     * Called only from destroy.
     */
    private void stopTts() {
        // 退出时释放连接
        if (mTts != null) {
            // Speech is stopped before the synthesizer is destroyed.
            mTts.stopSpeaking();
            mTts.destroy();
        }
    }
}
