/*
 * Runs the payment screen for one car-beauty shop, which arrives as the serialized
 * "carBeautyDetail" intent extra. On start it fetches that shop's service categories and fills a
 * drop-down with them. Picking a category, or typing a pre-discount total, recomputes the payable
 * amount and the total discount, which are held in payMoneyTv's text and the youhui field.
 * checkOrder reads that state, posts the order, and passes the returned order number to
 * PayActivity. A successful result from PayActivity closes this screen too.
 */
package com.example.xunchewei.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.xunchewei.R;
import com.example.xunchewei.application.AppApplication;
import com.example.xunchewei.model.BaseResponse;
import com.lorsarel.sharecar.bean.CarBeauty;
import com.example.xunchewei.model.CarBeautyCategory;
import com.example.xunchewei.model.CarBeautyCategoryModel;
import com.example.xunchewei.model.GasOrder;
import com.example.xunchewei.okhttp.LoadingDialogCallback;
import com.example.xunchewei.utils.Api;
import com.example.xunchewei.utils.Constants;
import com.example.xunchewei.utils.FastJsonUtils;
import com.example.xunchewei.utils.Logger;
import com.example.xunchewei.utils.SpUtils;
import com.example.xunchewei.utils.ToastUtil;
import com.example.xunchewei.utils.Utils;
import com.louisgeek.dropdownviewlib.DropDownView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CarBeautyPayActivity extends BaseActivity {

    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.layout_back)
    LinearLayout layoutBack;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.gas_station_name)
    TextView gasStationNameTv;
    @BindView(R.id.gas_station_addr_tv)
    TextView gasAddrTv;
    @BindView(R.id.order_total_money_tv)
    EditText totalPriceTv;
    @BindView(R.id.order_total_discount_tv)
    TextView totalDiscountPriceTv;
    @BindView(R.id.real_pay_count_tv)
    TextView payMoneyTv;
    @BindView(R.id.beauty_category_tv)
    DropDownView categoryTv;
    /**
     * Required; without it onCreate finishes before any view setup or request, since every later
     * step reads its id, name or address.
     */
    private CarBeauty mCarBeauty;
    /**
     * Null until the user picks a drop-down entry; checkOrder refuses to submit while it is null,
     * and the text watcher skips recalculation.
     */
    private CarBeautyCategory mSelCarBeautyCategory;
    private DecimalFormat orderPriceDecimalFormat = new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.

    /**
     * Total discount in currency units, written by the text watcher and the item-click handler and
     * sent as discountMoney by checkOrder.
     */
    private double youhui = 0 ;
    /**
     * Kept so the item-click handler can map a drop-down position back to the category object in
     * the same list order.
     */
    private CarBeautyCategoryModel mCarBeautyCategoryModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_beauty_pay_order);
        ButterKnife.bind(this);
        mCarBeauty = (CarBeauty) getIntent().getSerializableExtra("carBeautyDetail");
        if(mCarBeauty==null){
            finish();
            return;
        }
        // Views must be filled before the request starts, because the drop-down and price fields
        // it touches are the ones bound above.
        initView();
        requestCategoryList();
    }

    private void initView() {
        titleTv.setText(mCarBeauty.beautyName);
        gasStationNameTv.setText(mCarBeauty.beautyName);
        gasAddrTv.setText(mCarBeauty.address);
        totalDiscountPriceTv.setText("共计优惠了0元");
        totalPriceTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field, like an unparsable one below, resets the pay amount to "0" and
                // the discount to zero so checkOrder never submits a stale discount.
                if (TextUtils.isEmpty(s.toString())) {
                    payMoneyTv.setText("0");
                    totalDiscountPriceTv.setText("共计优惠了0元");
                    youhui = 0 ;
                    return;
                }
                double orderPrice;
                try {
                    orderPrice = Double.parseDouble(s.toString());
                } catch (NumberFormatException e) {
                    payMoneyTv.setText("0");
                    totalDiscountPriceTv.setText("共计优惠了0元");
                    youhui = 0 ;
                    return;
                }
                // With no category chosen, the typed total is accepted but pay and discount text
                // stay as they were.
                if (mSelCarBeautyCategory != null) {
                    // Pay = total × (1 − percent/100) − fixed discount; e.g. total 100,
                    // preferentialProportion 10, discountPrice 5 gives 100 × 0.9 − 5 = 85.00.
                    payMoneyTv.setText(orderPriceDecimalFormat.format(orderPrice * (1 - mSelCarBeautyCategory.preferentialProportion * 0.01) - mSelCarBeautyCategory.discountPrice));
                    // Discount = fixed part + percentage part; for the same numbers 5 + 100 × 0.01
                    // × 10 = 15, shown as "15.00".
                    youhui = mSelCarBeautyCategory.discountPrice + orderPrice * 0.01 * mSelCarBeautyCategory.preferentialProportion;
                    totalDiscountPriceTv.setText("共计优惠了"+orderPriceDecimalFormat.format(youhui)+"元");
                }
            }
        });

    }

    @OnClick({R.id.layout_back, R.id.layout_right, R.id.order_cancel_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
            // The right header button is bound but deliberately has no action.
            case R.id.layout_right:
                break;
            case R.id.order_cancel_btn://取消
                finish();
                break;
        }
    }


    /**
     * Takes a View so it can serve as a click handler; nothing in this class binds it.
     */
    public void checkOrder(View view) {
        // A lone "." passes the empty check but would fail Double.parseDouble, so it is rejected
        // here as well.
        if (TextUtils.isEmpty(totalPriceTv.getText().toString()) || ".".equals(totalPriceTv.getText().toString())) {
            ToastUtil.show(this, "请输入优惠前总价");
            return;
        }

        if(mSelCarBeautyCategory==null){
            ToastUtil.show(this, "请选择服务类型");
            return;
        }
        final GasOrder mGasOrder = new GasOrder();
        mGasOrder.discountMoney = youhui;
        // Safe to parse only because the checks above ran; other non-numeric text in the field
        // would still throw here.
        mGasOrder.totalMoney = Double.parseDouble(totalPriceTv.getText().toString());
        mGasOrder.oilGun = String.valueOf(mSelCarBeautyCategory.id);
        mGasOrder.oilType = "0";
        // Reads back the formatted text the watcher or item click produced, so the order carries
        // the same two-decimal amount the user saw.
        mGasOrder.payMoney = Double.parseDouble(payMoneyTv.getText().toString());
        // Integer.parseInt on the stored user id throws NumberFormatException if no id was saved
        // and the "" default is returned.
        mGasOrder.memberId = Integer.parseInt((String) SpUtils.get(getApplicationContext(), "USER_LOGIN_USER_ID", ""));
        mGasOrder.relaId = mCarBeauty.id;
        mGasOrder.gasOilNum = 0;
        mGasOrder.orderType = "汽车美容";
        mGasOrder.type = 2;
        mGasOrder.beautyName = mCarBeauty.beautyName;
        // The local GasOrder and these POST parameters carry the same values; the object is for
        // PayActivity and the parameters are for the server.
        OkGo.<String>post(Api.SAVE_ORDER).tag(this)
                .params("orderType", "汽车美容", new boolean[0])
                .params("relaId", mCarBeauty.id, new boolean[0])
                .params("oilType", "0", new boolean[0])
                .params("oilGun", String.valueOf(mSelCarBeautyCategory.id), new boolean[0])
                .params("gasOilNum", "0", new boolean[0])
                .params("totalMoney", totalPriceTv.getText().toString(), new boolean[0])
                .params("payMoney", payMoneyTv.getText().toString(), new boolean[0])
                .params("discountMoney", youhui, new boolean[0])
                .params("type", 2, new boolean[0])
                .params("status", 1, new boolean[0])
                .params("memberId", String.valueOf(SpUtils.get(getApplicationContext(), "USER_LOGIN_USER_ID", "")), new boolean[0])
                .execute(new LoadingDialogCallback(this, Constants.LOADING_TXT) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            BaseResponse baseResponse = FastJsonUtils.parseObject(response.body(), BaseResponse.class);
                            if (baseResponse != null) {
                                // Only Api.SUCCESS_CODE2 counts as success; any other code shows
                                // the server message if there is one.
                                if (Api.SUCCESS_CODE2 == baseResponse.result) {
                                    ToastUtil.show(CarBeautyPayActivity.this, baseResponse.msg);
                                    // The server's data field is expected to hold the new order
                                    // number as a string; another type would throw
                                    // ClassCastException, caught and logged below.
                                    mGasOrder.orderNo = (String)baseResponse.data;
                                    Intent intent =new Intent(CarBeautyPayActivity.this,PayActivity.class);
                                    // Service type picks the FROM_CAR_BEAUTY_OR_GAS_STATION flag:
                                    // 1 for the washing type, 3 for the maintenance type. Any
                                    // other type adds no flag.
                                    if (mSelCarBeautyCategory.serviceType.equals("洗车")) {
                                        intent.putExtra("FROM_CAR_BEAUTY_OR_GAS_STATION", 1);
                                    } else if (mSelCarBeautyCategory.serviceType.equals("保养")) {
                                        intent.putExtra("FROM_CAR_BEAUTY_OR_GAS_STATION", 3);
                                    }
                                    intent.putExtra("gasOrderDetail", mGasOrder);
                                    // Request code 2 is what onActivityResult checks before
                                    // finishing this screen.
                                    startActivityForResult(intent, 2);

                                } else {
                                    if (!Utils.isEmpty(baseResponse.msg)) {
                                        ToastUtil.show(CarBeautyPayActivity.this, baseResponse.msg);
                                    }
                                }
                            }

                        } catch (Exception e) {
                            if (Logger.isDebugable()) {
                                Logger.d("xunchewei", "requestGasStation error", e);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        AppApplication.showResultToast(CarBeautyPayActivity.this, response);
                    }
                });
    }

    /**
     * Loads categories for mCarBeauty.id and, on success, wires the drop-down so each selection
     * updates the selected category and all three price fields.
     */
    private void requestCategoryList() {
        OkGo.<String>get(Api.GET_CAR_BEAUTY_CATEGORY_LIST).tag(this)
                .params("beautyId", mCarBeauty.id, new boolean[0])
                .execute(new LoadingDialogCallback(this, Constants.LOADING_TXT) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // If parsing throws, the field keeps its earlier value (null on first
                            // load), so the checks below simply do nothing.
                            mCarBeautyCategoryModel = FastJsonUtils.parseObject(response.body(), CarBeautyCategoryModel.class);
                        } catch (Exception e) {
                            if (Logger.isDebugable()) {
                                Logger.d("xunchewei", "requestGasStation error", e);
                            }
                        }
                        if (mCarBeautyCategoryModel != null) {
                            if (Api.SUCCESS_CODE2 == mCarBeautyCategoryModel.result) {
                                // An empty or missing list leaves the drop-down unset and shows no
                                // message.
                                if (mCarBeautyCategoryModel.data != null && mCarBeautyCategoryModel.data.data != null && !mCarBeautyCategoryModel.data.data.isEmpty()) {
                                    List<Map<String, Object>> categoryList = new ArrayList<>();
                                    for (CarBeautyCategory item : mCarBeautyCategoryModel.data.data) {
                                        Map<String, Object> stringObjectMap = new HashMap<>();
                                        // serviceType serves as both key and display name, so
                                        // duplicate service types show as identical entries, still
                                        // told apart by position.
                                        stringObjectMap.put("key", item.serviceType);
                                        stringObjectMap.put("name", item.serviceType);
                                        categoryList.add(stringObjectMap);
                                    }
                                    categoryTv.setupDataList(categoryList);
                                    categoryTv.setOnItemClickListener(new DropDownView.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(Map<String, Object> map, int group, int position) {
                                            String key = categoryTv.getKeyByPosition(position);
                                            categoryTv.setText(key);
                                            // Position indexes the original list directly; this
                                            // holds because categoryList was built in the same
                                            // order with one entry per item.
                                            mSelCarBeautyCategory = mCarBeautyCategoryModel.data.data.get(position);
                                            // Setting this text also fires the text watcher, which
                                            // computes the same values from servicePrice; the
                                            // lines below then set them again.
                                            totalPriceTv.setText(String.valueOf(mSelCarBeautyCategory.servicePrice));
                                            double realPrice = mSelCarBeautyCategory.servicePrice * (1 - mSelCarBeautyCategory.preferentialProportion * 0.01) - mSelCarBeautyCategory.discountPrice;
                                            payMoneyTv.setText(new DecimalFormat("0.00").format(realPrice));
                                            youhui = mSelCarBeautyCategory.discountPrice + mSelCarBeautyCategory.servicePrice * 0.01 * mSelCarBeautyCategory.preferentialProportion;
                                            totalDiscountPriceTv.setText("共计优惠了" + orderPriceDecimalFormat.format(youhui) + "元");
                                        }
                                    });

                                }
                            } else {
                                if (!Utils.isEmpty(mCarBeautyCategoryModel.msg)) {
                                    ToastUtil.show(CarBeautyPayActivity.this, mCarBeautyCategoryModel.msg);
                                }
                            }

                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        AppApplication.showResultToast(CarBeautyPayActivity.this, response);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Closes this screen only when PayActivity, started with request code 2, reports success;
        // cancellations return here.
        if(resultCode==RESULT_OK&&requestCode==2){
            finish();
        }
    }
}
