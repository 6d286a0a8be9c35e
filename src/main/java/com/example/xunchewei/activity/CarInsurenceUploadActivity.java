/*
 * Lets the signed-in member view, fill in and save their vehicle's insurance details: plate,
 * owner, model, VIN, engine number, driving area, registration date and a driving-licence photo.
 * onCreate starts two requests at once, one for the area list that feeds the province/city picker
 * and one for the saved car record that prefills the form. The photo is uploaded as soon as the
 * camera returns, and only the URL from the server is kept for the later save. The save runs only
 * after checkParams passes and closes the screen on success. All requests are tagged with this
 * activity, so cancelling the upload dialog cancels every one still pending.
 */
package com.example.xunchewei.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.LinkagePicker;

import com.example.xunchewei.R;
import com.example.xunchewei.application.AppApplication;
import com.example.xunchewei.dialog.UploadingDialog;
import com.example.xunchewei.imageloader.ImageLoader;
import com.example.xunchewei.model.Area;
import com.example.xunchewei.model.AreaModel;
import com.example.xunchewei.model.CarInfo;
import com.example.xunchewei.model.CarInfoModel;
import com.example.xunchewei.model.SimpleDataModel;
import com.example.xunchewei.model.UploadImgModel;
import com.example.xunchewei.okhttp.LoadingDialogCallback;
import com.example.xunchewei.utils.Api;
import com.example.xunchewei.utils.Constants;
import com.example.xunchewei.utils.FastJsonUtils;
import com.example.xunchewei.utils.Global;
import com.example.xunchewei.utils.LogUtil;
import com.example.xunchewei.utils.ToastUtil;
import com.example.xunchewei.utils.Utils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.parkingwang.vehiclekeyboard.core.KeyboardType;
import com.parkingwang.vehiclekeyboard.support.OnInputChangedListener;
import com.parkingwang.vehiclekeyboard.support.PopupKeyboard;
import com.parkingwang.vehiclekeyboard.view.InputView;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 车险信息
 */

public class CarInsurenceUploadActivity extends BaseActivity {

    @BindView(R.id.layout_right)
    LinearLayout layoutRight;
    @BindView(R.id.layout_back)
    LinearLayout layoutBack;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.input_view)
    InputView inputView;
    @BindView(R.id.car_user_name_et)
    EditText carUserNameEt;
    @BindView(R.id.brand_et)
    EditText brandEt;
    @BindView(R.id.clsbh_et)
    EditText clsbhEt;
    @BindView(R.id.fdjhm_et)
    EditText fdjhmEt;
    @BindView(R.id.driver_lisence_iv)
    ImageView driverLisenceIv;
    @BindView(R.id.photograph_iv)
    ImageView photographIv;
    @BindView(R.id.area_tv)
    TextView areaTv;
    @BindView(R.id.date_tv)
    TextView dateTv;
    @BindView(R.id.layout_area)
    LinearLayout layoutArea;
    @BindView(R.id.layout_date)
    LinearLayout layoutDate;
    @BindView(R.id.cancel_btn)
    TextView cancelBtn;
    @BindView(R.id.sure_btn)
    TextView sureBtn;
    @BindView(R.id.layout_bottom)
    LinearLayout layoutBottom;

    /**
     * Popup plate keyboard tied to inputView. It is created in initView and fills carNumberStr
     * through its input listener.
     */
    private PopupKeyboard mPopupKeyboard;
    /**
     * Plate sent as plateNo. It is set by the keyboard listener or by setDetailInfo, and
     * checkParams requires it to be non-empty.
     */
    private String carNumberStr;
    /**
     * Result of the last camera capture. Only its first entry is read, in onActivityResult.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Upload progress dialog. It is created in onStart only when none is showing, and the progress
     * and result callbacks reuse it.
     */
    private UploadingDialog dialog;
    /**
     * Local path of the last captured photo. It is used for the preview and as the upload source.
     */
    private String theImagePath;
    //区域
    private String cityId;
    /**
     * provinceList and provinceStrList are filled together in one loop, so index i in the names
     * list is the same Area as index i in provinceList. The picker depends on this.
     */
    public List<Area> provinceList = new ArrayList<>();
    public List<Area> cityList = new ArrayList<>();
    /**
     * The name lists are rebuilt with the Area lists in requestAreaList, and only when a
     * successful response carries data.
     */
    public List<String> provinceStrList = new ArrayList<>();
    public List<String> cityStrList = new ArrayList<>();
    //行驶证
    private String driverLisenceUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_insurence_upload);
        // Views must be bound before initView touches titleTv and inputView.
        ButterKnife.bind(this);
        initView();
        // Both requests run in parallel. Their completion order does not matter, since
        // setDetailInfo writes the area name and id directly without needing the area list.
        requestAreaList();
        requestDetail();
    }

    private void initView() {
        titleTv.setText("车险");
        // Attaching to inputView makes taps on the plate field open this keyboard instead of the
        // system one.
        mPopupKeyboard = new PopupKeyboard(this);
        mPopupKeyboard.attach(inputView, this);
        // Fixes the keyboard layout to the CIVIL plate type.
        mPopupKeyboard.getKeyboardView().setKeyboardType(KeyboardType.CIVIL);
        mPopupKeyboard.getController().addOnInputChangedListener(new OnInputChangedListener() {

            @Override
            public void onChanged(String number, boolean isCompleted) {
                carNumberStr = isCompleted ? number : null;

            }

            @Override
            public void onCompleted(String number, boolean isAutoCompleted) {
                // carNumberStr holds a plate only while the keyboard reports it complete. A
                // partly typed plate clears it, so checkParams rejects it.
                carNumberStr = number;
                // Once a full plate is entered the keyboard is hidden. The isShown check skips the
                // dismiss call when it is already hidden.
                if (mPopupKeyboard.isShown()) {
                    mPopupKeyboard.dismiss(CarInsurenceUploadActivity.this);
                }

            }
        });

    }

    /**
     * Back and cancel share one case that just finishes the activity, so any unsaved input is
     * discarded without a prompt.
     */
    @OnClick({R.id.layout_back, R.id.cancel_btn, R.id.sure_btn, R.id.layout_area, R.id.layout_date, R.id.offer_inquiry_btn, R.id.photograph_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
            case R.id.cancel_btn:
                finish();
                break;
            case R.id.sure_btn:
                checkParams();
                break;
            case R.id.layout_area:
                chooseArea();
                break;
            case R.id.layout_date:
                onYearMonthDayPicker();
                break;
            case R.id.photograph_iv:
                selectCamera();
                break;


        }
    }

    /**
     * Only plate, owner and area are required. Model, VIN, engine number, date and photo URL are
     * sent as they stand, even when blank.
     */
    private void checkParams() {
        if (Utils.isEmpty(carNumberStr)) {
            ToastUtil.show(this, "请输入车牌号");
            return;
        }
        if (Utils.isEmpty(carUserNameEt.getText().toString())) {
            ToastUtil.show(this, "请输入车主姓名");
            return;
        }
        // cityId is set either by a picker choice that matches a known city or by the loaded
        // record, so typing alone cannot satisfy this check.
        if (Utils.isEmpty(cityId)) {
            ToastUtil.show(this, "请选择区域");
            return;
        }
        //保存车辆信息
        requestSaveCarInfo();
    }

    /**
     * 选择区域框
     */
    private void chooseArea() {
        // If the area list has not loaded yet, the tap only starts another load and the picker
        // does not open. The user must tap again after it arrives.
        if (provinceList.isEmpty()) {
            requestAreaList();
            return;
        }
        LinkagePicker.DataProvider provider;
        provider = new LinkagePicker.DataProvider() {

            @NonNull
            @Override
            public List<String> provideFirstData() {
                // The first column shows every level "1" area in server order.
                return provinceStrList;
            }

            @NonNull
            @Override
            public List<String> provideSecondData(int firstIndex) {
                ArrayList<String> secondData = new ArrayList<>();
                // firstIndex is valid in provinceList because the two province lists are parallel.
                // Cities are matched by parent id, not by position.
                Area province = provinceList.get(firstIndex);
                for (Area city : cityList) {
                    // Builds the second column by scanning every city. For example, if the chosen
                    // province has areaid "11" and three cities have areaParentid "11", the column
                    // shows those three names in cityList order.
                    if (province.areaid.equals(city.areaParentid)) {
                        secondData.add(city.areaName);
                    }
                }
                return secondData;
            }

            @Override
            public boolean isOnlyTwo() {
                // Two columns only, so provideThirdData is not used for display.
                return true;
            }

            @Nullable
            @Override
            public List<String> provideThirdData(int firstIndex, int secondIndex) {
                return null;
            }
        };
        LinkagePicker picker = new LinkagePicker<>(this, provider);
        picker.setCycleDisable(true);
        picker.setUseWeight(true);
        picker.setLabel("", "");
        // The picker always opens on the first province and its first city, not on the current
        // selection.
        picker.setSelectedIndex(0, 0);
        picker.setContentPadding(10, 0);
        picker.setOnStringPickListener(new LinkagePicker.OnStringPickListener() {
            @Override
            public void onPicked(String part1, String part2, String part3) {
                // The label joins the two names with no separator. For example, "A" and "B" show
                // as "AB".
                areaTv.setText(part1 + part2);
                // The lookup matches the city name within the picked province. If no name
                // matches, cityId keeps its previous value, which may be the one loaded by
                // setDetailInfo.
                getAreaIdByName(part1, part2);
            }
        });
        picker.show();
    }

    /**
     * 根据城市名称获取城市ID
     *
     * @param areaName
     */
    private void getAreaIdByName(String provinceName, String areaName) {
        // The province name is passed along with the city name, so the lookup has both to work
        // with.
        Area city = Area.city(provinceList, cityList, provinceName, areaName);
        // A null result leaves cityId unchanged.
        if (city != null) {
            cityId = city.areaid;
        }
    }


    /**
     * 一次性弹出年月日
     */
    public void onYearMonthDayPicker() {

        // The picker opens on today's date.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, while the picker expects 1–12. For example, March gives 2,
        // and 2 + 1 = 3.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        DatePicker picker = new DatePicker(this);
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        // The allowed dates run from 2000-01-01 to 2050-01-01.
        picker.setRangeEnd(2050, 1, 1);
        picker.setRangeStart(2000, 1, 1);
        picker.setSelectedItem(year, month, day);
        picker.setResetWhileWheel(false);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // This text is sent unchanged as registerDate, joined with "-" from the strings
                // the picker passes in.
                dateTv.setText(year + "-" + month + "-" + day);
            }
        });
        picker.show();
    }

    /**
     * 拍摄行驶证照片
     */
    protected void selectCamera() {
        // Request code 188 must match the case in onActivityResult, or the photo is ignored.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .compress(true)
                .forResult(188);//结果回调onActivityResult code
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed captures are ignored, so the previous photo and URL stay in place.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // Only the first captured item is used.
                    if (selectList.size() > 0) {
                        theImagePath = selectList.get(0).getPath();
                        // The preview is shown before the upload, so it shows the new photo even
                        // if the upload then fails. In that case driverLisenceUrl keeps its old
                        // value.
                        ImageLoader.getInstance().loadImage(this, theImagePath, driverLisenceIv);
                        if (!Utils.isEmpty(theImagePath)) {
                            File file = new File(theImagePath);
                            // The upload runs only for a non-empty path whose file exists.
                            if (file.exists()) {
                                //上传图片
                                requestUploadPicture(file);
                            }
                        }

                    }
                    break;

                default:
                    break;
            }
        }

    }

    private void requestUploadPicture(File file) {
        // The file goes out as a multipart part named "fileImage".
        PostRequest<String> request = OkGo.<String>post(Api.COMMON_PICTURE_UPLOAD);

        request.params("fileImage", file)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        // This guard stops a second dialog being stacked over one that is still
                        // showing.
                        if (dialog == null || !dialog.isShowing()) {
                            dialog = UploadingDialog.createDialog(CarInsurenceUploadActivity.this);
                            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                                @Override
                                public void onCancel(DialogInterface dialog) {
                                    LogUtil.e("onCancel");
                                    // Cancelling by tag stops every request tagged with this
                                    // activity, not only the upload.
                                    OkGo.getInstance().cancelTag(CarInsurenceUploadActivity.this);
                                }
                            });
                            dialog.setMessage("正在上传：" + "0%");
                            dialog.setCanceledOnTouchOutside(false);
                            // Back can cancel the dialog, which then triggers the tag cancel
                            // above, but touches outside it cannot.
                            dialog.setCancelable(true);
                            dialog.show();
                        }
                    }

                    @Override
                    public void uploadProgress(Progress progress) {
                        // fraction runs from 0 to 1. For example, 0.375 × 100 = 37.5, which is cut
                        // to 37 by the int cast.
                        dialog.setMessage((int) (progress.fraction * 100));
                    }


                    @Override
                    public void onSuccess(Response<String> response) {
                        // The dialog is closed before parsing. An unparseable body leaves
                        // resultModel null, so nothing is shown.
                        dialog.dismiss();
                        UploadImgModel resultModel = null;
                        try {
                            resultModel = FastJsonUtils.parseObject(response.body(), UploadImgModel.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (resultModel != null) {
                            // The URL is stored only when the result code matches and data is
                            // present. Otherwise the server message is shown if it has one.
                            if (Api.SUCCESS_CODE2 == resultModel.result && resultModel.data != null) {
                                driverLisenceUrl = resultModel.data.imgUrl;
                                ToastUtil.show(CarInsurenceUploadActivity.this, "上传成功");
                            } else {
                                if (!Utils.isEmpty(resultModel.msg)) {
                                    ToastUtil.show(CarInsurenceUploadActivity.this, resultModel.msg);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // On failure the stored URL is left as it was.
                        dialog.dismiss();
                    }
                });

    }

    /**
     * 请求区域列表
     */
    private void requestAreaList() {
        // The server returns one flat list. Level "1" entries become provinces and level "2"
        // entries become cities, and any other level is dropped.
        GetRequest<String> request = OkGo.<String>get(Api.GET_CITY_AREA_LIST);
        request.tag(this)
                .execute(new LoadingDialogCallback(this, Constants.LOADING_TXT) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        AreaModel areaModel = null;
                        try {
                            areaModel = FastJsonUtils.parseObject(response.body(), AreaModel.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (areaModel != null) {
                            if (Api.SUCCESS_CODE2 == areaModel.result) {
                                if (areaModel.data != null) {
                                    // The lists are cleared only inside a successful response with
                                    // data, so a failed reload keeps whatever was loaded before.
                                    provinceList.clear();
                                    cityList.clear();
                                    provinceStrList.clear();
                                    cityStrList.clear();
                                    for (Area area : areaModel.data) {
                                        if ("1".equals(area.areaLevel)) {
                                            provinceList.add(area);
                                            provinceStrList.add(area.areaName);
                                        } else if ("2".equals(area.areaLevel)) {
                                            cityList.add(area);
                                            cityStrList.add(area.areaName);
                                        }
                                    }

                                }


                            } else {
                                if (!Utils.isEmpty(areaModel.msg)) {
                                    ToastUtil.show(CarInsurenceUploadActivity.this, areaModel.msg);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        AppApplication.showResultToast(CarInsurenceUploadActivity.this, response);
                    }
                });
    }

    /**
     * 保存车辆信息
     */
    private void requestSaveCarInfo() {
        PostRequest<String> request = OkGo.<String>post(Api.SAVE_CAR_INFORMATION);
        // Fields are read from the views at send time, and memberId comes from the signed-in user
        // in Global.
        request.tag(this)
                .params("memberId", Global.user.Id)
                .params("plateNo", carNumberStr)
                .params("owner", carUserNameEt.getText().toString())
                .params("model", brandEt.getText().toString())
                .params("vin", clsbhEt.getText().toString())
                .params("engineNo", fdjhmEt.getText().toString())
                .params("drivingArea", cityId)
                .params("cardPic", driverLisenceUrl)
                .params("registerDate", dateTv.getText().toString())
                .execute(new LoadingDialogCallback(this, Constants.LOADING_TXT) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        SimpleDataModel resultModel = null;
                        try {
                            resultModel = FastJsonUtils.parseObject(response.body(), SimpleDataModel.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (resultModel != null) {
                            // Success closes the screen. On a failure code the server message is
                            // shown and the form stays open for another try.
                            if (Api.SUCCESS_CODE2 == resultModel.result) {
                                ToastUtil.show(CarInsurenceUploadActivity.this, "保存成功");
                                finish();

                            } else {
                                if (!Utils.isEmpty(resultModel.msg)) {
                                    ToastUtil.show(CarInsurenceUploadActivity.this, resultModel.msg);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        AppApplication.showResultToast(CarInsurenceUploadActivity.this, response);
                    }
                });
    }

    /**
     * 获取车辆信息
     */
    private void requestDetail() {
        // Loads the record saved for the current member, so the form can be edited rather than
        // filled from scratch.
        GetRequest<String> request = OkGo.<String>get(Api.GET_CAR_INFORMATION);
        request.tag(this)
                .params("memberId", Global.user.Id)
                .execute(new LoadingDialogCallback(this, Constants.LOADING_TXT) {
                    @Override
                    public void onSuccess(Response<String> response) {

                        CarInfoModel carInfoModel = null;

                        try {
                            carInfoModel = FastJsonUtils.parseObject(response.body(), CarInfoModel.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (carInfoModel != null) {
                            if (Api.SUCCESS_CODE2 == carInfoModel.result) {
                                // A success with no data leaves the form empty.
                                if (carInfoModel.data != null) {
                                    setDetailInfo(carInfoModel.data);
                                }
                            } else {
                                if (!Utils.isEmpty(carInfoModel.msg)) {
                                    ToastUtil.show(CarInsurenceUploadActivity.this, carInfoModel.msg);
                                }
                            }
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        AppApplication.showResultToast(CarInsurenceUploadActivity.this, response);
                    }
                });

    }

    private void setDetailInfo(CarInfo data) {
        // Setting the plate field directly lets a prefilled plate pass checkParams without
        // retyping it.
        carNumberStr = data.plateNo;
        // Shows the stored plate in the keyboard's input view.
        inputView.updateNumber(data.plateNo);
        carUserNameEt.setText(data.owner);
        brandEt.setText(data.model);
        clsbhEt.setText(data.vin);
        fdjhmEt.setText(data.engineNo);
        areaTv.setText(data.drivingAreaName);
        // The stored area id is kept, so saving without reopening the picker sends the same area.
        cityId = data.drivingArea;
        dateTv.setText(data.registerDate);
        // The stored picture path is sent back unchanged unless a new upload replaces it.
        driverLisenceUrl = data.cardPic;

        // The preview address is accessUrl followed by cardPic, with no separator added. It loads
        // only when both values are present.
        if (!Utils.isEmpty(data.accessUrl) && !Utils.isEmpty(data.cardPic)) {
            ImageLoader.getInstance().loadImage(this, data.accessUrl + data.cardPic, driverLisenceIv);
        }
    }


    /**
     * The intent carries no extras, because the screen loads its own data for the current member.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, CarInsurenceUploadActivity.class);
        context.startActivity(intent);
    }
}
