/*
 * Shows one gas station's details and lets the user pick a pump group, a pump and a fuel grade,
 * type an amount of money, see the litres and discount it works out to, then submit an order and
 * open the payment screen. onCreate needs a GasStation extra, fills the header and requests the
 * station's pumps. checkData turns that list into fuel-grade labels and groups of pump numbers,
 * and addoilGunArray fills the pump grid for the chosen group. oilGunArray must match what the
 * pump adapter shows, because the amount watcher, the pump click and checkOrder all read the
 * selected pump from it by the adapter's position. A successful order starts PayActivity for a
 * result, and this screen closes when that returns RESULT_OK.
 */
package com.example.xunchewei.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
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
import com.example.xunchewei.adapter.GasOilGunAdapter;
import com.example.xunchewei.adapter.GasOilPayTopAdapter;
import com.example.xunchewei.adapter.GasPayHorizontalAdapter;
import com.example.xunchewei.application.AppApplication;
import com.example.xunchewei.model.BaseResponse;
import com.example.xunchewei.model.GasGun;
import com.example.xunchewei.model.GasGunModel;
import com.example.xunchewei.model.GasOrder;
import com.example.xunchewei.model.GasStation;
import com.example.xunchewei.okhttp.LoadingDialogCallback;
import com.example.xunchewei.utils.Api;
import com.example.xunchewei.utils.BigDecimalUtils;
import com.example.xunchewei.utils.Constants;
import com.example.xunchewei.utils.FastJsonUtils;
import com.example.xunchewei.utils.FullyGridLayoutManager;
import com.example.xunchewei.utils.Logger;
import com.example.xunchewei.utils.SpUtils;
import com.example.xunchewei.utils.ToastUtil;
import com.example.xunchewei.utils.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.willy.ratingbar.ScaleRatingBar;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 付款主界面
 */
public class GasOilPayActivity extends BaseActivity {
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.layout_back)
    LinearLayout layoutBack;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.gas_station_name)
    TextView gasStationNameTv;
    @BindView(R.id.gas_station_star_rating)
    ScaleRatingBar ratingBar;
    @BindView(R.id.gas_station_star_tv)
    TextView stationStarTv;
    @BindView(R.id.gas_station_addr_tv)
    TextView gasAddrTv;
    @BindView(R.id.oil_num_recycleview)
    RecyclerView mOilNumRecycleView;
    @BindView(R.id.oil_gun_recycleview_top)
    RecyclerView oil_gun_recycleview_top;
    @BindView(R.id.oil_gun_recycleview)
    RecyclerView mOilGunRecycleView;
    @BindView(R.id.discount_price_tv)
    TextView discountPriceTv;
    /**
     * Shows litres computed as amount divided by the pump's price; checkOrder parses this text
     * back as the litre count.
     */
    @BindView(R.id.oil_count_tv)
    TextView oilCountEt;
    /**
     * Although named like a label, this is the editable money amount, and every calculation reads
     * it as the sum to spend, not as litres.
     */
    @BindView(R.id.order_total_money_tv)
    EditText totalPriceTv;
    @BindView(R.id.order_total_discount_tv)
    TextView totalDiscountPriceTv;
    @BindView(R.id.real_pay_count_tv)
    TextView payMoneyTv;


    /**
     * Parsed pump list from the server; it stays null until a response parses, and both item click
     * listeners do nothing while it is null.
     */
    private GasGunModel mGasGunModel;
    private GasPayHorizontalAdapter gasOilNumAdapter;
    /**
     * Fuel grade labels, each a grade number with '#' appended, one per distinct grade in server
     * order; positions here are the grade adapter's positions.
     */
    private ArrayList<String> oilTypeArray = new ArrayList<>();
    private GasOilPayTopAdapter gasOilPayTopAdapter;
    private GasOilGunAdapter gasOilGunAdapter;
    /**
     * Pumps of the currently selected group in server order, rebuilt by addoilGunArray; positions
     * here are the pump adapter's positions.
     */
    private List<GasGun> oilGunArray = new ArrayList<>();
    /**
     * Pump-number groups that hold at least one server pump, in the order their first pump appears
     * in the response.
     */
    private List<GasOilPayTopAdapter.GasOilPayTopBean> oilPayTopArray = new ArrayList<>();
    private DecimalFormat orderPriceDecimalFormat = new DecimalFormat("0.00");
    private GasStation mGasStation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gas_pay_order);
        ButterKnife.bind(this);
        // The station comes from the launching intent; without it nothing can be shown or
        // requested, so the screen closes before any view setup or network call.
        mGasStation = (GasStation)getIntent().getSerializableExtra("gasStationDetail");
        if(mGasStation == null){
            finish();
            return;
        }
        initView();
        //向服务端获取列表数据
        requestGasStationGun();
    }


    private void initView() {
        titleTv.setText(mGasStation.stationName);
        gasStationNameTv.setText(mGasStation.stationName);
        ratingBar.setRating((float) mGasStation.star);
        stationStarTv.setText(String.valueOf(mGasStation.star));
        gasAddrTv.setText(mGasStation.address);
        mOilNumRecycleView.setLayoutManager(new FullyGridLayoutManager(this, 4));
        gasOilNumAdapter = new GasPayHorizontalAdapter(this);
        mOilNumRecycleView.setAdapter(gasOilNumAdapter);
        mOilGunRecycleView.setLayoutManager(new FullyGridLayoutManager(this, 4));
        gasOilGunAdapter = new GasOilGunAdapter(this);
        mOilGunRecycleView.setAdapter(gasOilGunAdapter);
        oil_gun_recycleview_top.setLayoutManager(new FullyGridLayoutManager(this, 4));
        gasOilPayTopAdapter = new GasOilPayTopAdapter(this);
        oil_gun_recycleview_top.setAdapter(gasOilPayTopAdapter);
        discountPriceTv.setText("每升优惠"+mGasStation.discountPrice+"元");

        totalPriceTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // With no pump selected there is no price to divide by, so typing only updates the
                // field.
                if (-1 == gasOilGunAdapter.getSelectPosition()) {
                    return;
                }
                // An empty field or a lone decimal point is skipped because neither parses as a
                // number, and the previous litres and totals stay on screen.
                if (TextUtils.isEmpty(s.toString()) || ".".equals(s.toString())) {
                    return;
                }
                // Example: amount 200, pump price 8, preferentialProportion 5 and discountPrice
                // 0.3 give 200 / 8 = 25 litres, a per-litre discount of 8 × 0.05 + 0.3 = 0.7, a
                // total discount of 25 × 0.7 = 17.5 and a payment of 200 − 17.5 = 182.5.
                double oilCount = Double.parseDouble(s.toString());
                GasGun gasGun = oilGunArray.get(gasOilGunAdapter.getSelectPosition());
                double count = BigDecimalUtils.div(oilCount, gasGun.oilPrice);
                oilCountEt.setText("" + count);
                // The per-litre discount is a percentage of the price (hence × 0.01) plus a fixed
                // amount per litre, and it is multiplied by the litres.
                double mul = BigDecimalUtils.mul(count, BigDecimalUtils.mul(gasGun.oilPrice, gasGun.preferentialProportion * 0.01) + gasGun.discountPrice);
                payMoneyTv.setText("" + (oilCount - mul));
                totalDiscountPriceTv.setText("共计优惠¥  " + mul + "元");
            }
        });
        gasOilPayTopAdapter.setOnItemClickListener(new GasOilPayTopAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, GasOilPayTopAdapter.GasOilPayTopBean data) {
                // Choosing a group rebuilds oilGunArray first, then highlights the group by its
                // index in oilPayTopArray, the same list the group adapter was given.
                if (mGasGunModel != null) {
                    addoilGunArray(mGasGunModel.data, data);
                    gasOilPayTopAdapter.select(oilPayTopArray.indexOf(data));
                }
            }
        });
        gasOilGunAdapter.setOnItemClickListener(new GasOilGunAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, GasGun data) {
                if (mGasGunModel != null) {
                    // The pump is located in oilGunArray so the adapter highlights the same
                    // position that later lookups will read.
                    int indexOf = oilGunArray.indexOf(data);
                    gasOilGunAdapter.select(indexOf);
                    // Highlights the first grade label that contains the pump's grade as a
                    // substring, e.g. grade 92 matches label 92#; if none matches, the grade
                    // selection is left as it was.
                    for (String s : oilTypeArray) {
                        if (s.contains(data.oilNum)) {
                            gasOilNumAdapter.select(oilTypeArray.indexOf(s));
                            break;
                        }
                    }
                    // Repeats the watcher's calculation with the newly chosen pump's price, so the
                    // totals follow a pump change without the amount being typed again.
                    if (TextUtils.isEmpty(totalPriceTv.getText().toString()) || ".".equals(totalPriceTv.getText().toString())) {
                        return;
                    }
                    double oilCount = Double.parseDouble(totalPriceTv.getText().toString());
                    double count = BigDecimalUtils.div(oilCount, data.oilPrice);
                    oilCountEt.setText("" + count);
                    double mul = BigDecimalUtils.mul(count, BigDecimalUtils.mul(data.oilPrice, data.preferentialProportion * 0.01) + data.discountPrice);
                    payMoneyTv.setText("" + (oilCount - mul));
                    totalDiscountPriceTv.setText("共计优惠¥  " + mul + "元");
                }
            }
        });
    }
    /**
     * 联网请求数据
     */
    private void requestGasStationGun() {
        // Fetches the station's pump list; the user id comes from shared preferences with an empty
        // default, and the request is tagged with this activity.
        OkGo.<String>get(Api.GET_GAS_STATION_OIL_NUM_LIST)
                .tag(this)
                .params("stationId",mGasStation.id)
                .params("userid", String.valueOf(SpUtils.get(getApplicationContext(), "USER_LOGIN_USER_ID",
                        "")))
                .execute(new LoadingDialogCallback(this, Constants.LOADING_TXT) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // A body that fails to parse is only logged when Logger debugging is
                            // on; mGasGunModel then keeps its earlier value, which is null on the
                            // first request, so the grids stay empty.
                            mGasGunModel = FastJsonUtils.parseObject(response.body(), GasGunModel.class);
                        } catch (Exception e) {
                            if (Logger.isDebugable()) {
                                Logger.d("xunchewei", "requestGasStation error", e);
                            }
                        }
                        if (mGasGunModel != null) {
                            // Only the success code fills the grids; any other result shows the
                            // server message if there is one.
                            if (Api.SUCCESS_CODE2 == mGasGunModel.result) {
                                checkData(mGasGunModel.data);

                            } else if (!Utils.isEmpty(mGasGunModel.msg)) {
                                ToastUtil.show(GasOilPayActivity.this, mGasGunModel.msg);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Transport errors are reported through the application's toast helper
                        // after the base callback has run.
                        AppApplication.showResultToast(GasOilPayActivity.this, response);
                    }
                });
    }

    /**
     * Builds the fixed pump-number groups 1–6, 7–12, 13–18 and 19–24, derives grade labels and the
     * groups present from the server pumps, fills the group and grade grids, then preselects the
     * lowest-numbered group present.
     */
    private void checkData(List<GasGun> data) {
        List<Integer> num1 = new ArrayList<>();
        num1.add(1);
        num1.add(2);
        num1.add(3);
        num1.add(4);
        num1.add(5);
        num1.add(6);
        List<Integer> num2 = new ArrayList<>();
        num2.add(7);
        num2.add(8);
        num2.add(9);
        num2.add(10);
        num2.add(11);
        num2.add(12);
        List<Integer> num3 = new ArrayList<>();
        num3.add(13);
        num3.add(14);
        num3.add(15);
        num3.add(16);
        num3.add(17);
        num3.add(18);
        List<Integer> num4 = new ArrayList<>();
        num4.add(19);
        num4.add(20);
        num4.add(21);
        num4.add(22);
        num4.add(23);
        num4.add(24);
        GasOilPayTopAdapter.GasOilPayTopBean mGasOilPayTopBean1 = new GasOilPayTopAdapter.GasOilPayTopBean("油枪1~6",
                num1);
        GasOilPayTopAdapter.GasOilPayTopBean mGasOilPayTopBean2 = new GasOilPayTopAdapter.GasOilPayTopBean("油枪7~12",
                num2);
        GasOilPayTopAdapter.GasOilPayTopBean mGasOilPayTopBean3 = new GasOilPayTopAdapter.GasOilPayTopBean("油枪13~18",
                num3);
        GasOilPayTopAdapter.GasOilPayTopBean mGasOilPayTopBean4 = new GasOilPayTopAdapter.GasOilPayTopBean("油枪19~24",
                num4);
        // Pump numbers that do not parse as integers are skipped silently, and numbers outside
        // 1–24 fall in no group, so such pumps never reach the pump grid; their grade label is
        // still added because that step runs before parsing. Example: pumps 8, 3 and 9 give
        // oilPayTopArray [7~12, 1~6].
        for (GasGun oilOrder : data) {
            if (!oilTypeArray.contains(oilOrder.oilNum + "#")) {
                oilTypeArray.add(oilOrder.oilNum + "#");
            }
            try {
                int oilGun = Integer.valueOf(oilOrder.oilGun);
                if (mGasOilPayTopBean1.num.contains(oilGun) &&
                        !oilPayTopArray.contains(mGasOilPayTopBean1)) {
                    oilPayTopArray.add(mGasOilPayTopBean1);
                }
                if (mGasOilPayTopBean2.num.contains(oilGun) &&
                        !oilPayTopArray.contains(mGasOilPayTopBean2)) {
                    oilPayTopArray.add(mGasOilPayTopBean2);
                }
                if (mGasOilPayTopBean3.num.contains(oilGun) &&
                        !oilPayTopArray.contains(mGasOilPayTopBean3)) {
                    oilPayTopArray.add(mGasOilPayTopBean3);
                }
                if (mGasOilPayTopBean4.num.contains(oilGun) &&
                        !oilPayTopArray.contains(mGasOilPayTopBean4)) {
                    oilPayTopArray.add(mGasOilPayTopBean4);
                }
            } catch (Exception e) {
            }
        }
        gasOilPayTopAdapter.setupData(oilPayTopArray);
        gasOilNumAdapter.setupData(oilTypeArray, 1);
        // Preselection goes by group number, not list order: in the example above, 1~6 is chosen
        // and highlighted at index 1.
        if (oilPayTopArray.contains(mGasOilPayTopBean1)) {
            addoilGunArray(data, mGasOilPayTopBean1);
            gasOilPayTopAdapter.select(oilPayTopArray.indexOf(mGasOilPayTopBean1));
        } else if (oilPayTopArray.contains(mGasOilPayTopBean2)) {
            addoilGunArray(data, mGasOilPayTopBean2);
            gasOilPayTopAdapter.select(oilPayTopArray.indexOf(mGasOilPayTopBean2));
        } else if (oilPayTopArray.contains(mGasOilPayTopBean3)) {
            addoilGunArray(data, mGasOilPayTopBean3);
            gasOilPayTopAdapter.select(oilPayTopArray.indexOf(mGasOilPayTopBean3));
        } else if (oilPayTopArray.contains(mGasOilPayTopBean4)) {
            addoilGunArray(data, mGasOilPayTopBean4);
            gasOilPayTopAdapter.select(oilPayTopArray.indexOf(mGasOilPayTopBean4));
        }

    }

    /**
     * Replaces oilGunArray with the pumps whose parsed number is in the group, in server order,
     * dropping entries equal to one already added, and hands the list to the pump adapter.
     * Clearing first keeps the previous group's pumps out, since the same list object is reused
     * for every group.
     */
    private void addoilGunArray(List<GasGun> data, GasOilPayTopAdapter.GasOilPayTopBean oilPayTopBean) {
        oilGunArray.clear();
        List<Integer> oilGunNumArray = oilPayTopBean.num;
        for (GasGun oilOrder : data) {
            try {
                if (oilGunNumArray.contains(Integer.valueOf(oilOrder.oilGun)) && !oilGunArray.contains
                        (oilOrder)) {
                    oilGunArray.add(oilOrder);
                }
            } catch (Exception e) {
            }
        }
        gasOilGunAdapter.setupData(oilGunArray);
    }

    /**
     * The right header item has no action; the back area and the cancel button both just close the
     * screen.
     */
    @OnClick({R.id.layout_back, R.id.layout_right,R.id.order_cancel_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
            case R.id.layout_right:
                break;
            case R.id.order_cancel_btn:
                finish();
                break;
        }
    }

    public void selectOilTpye(View view) {
    }


    /**
     * 预约订单信息
     */
    public void checkOrder(View view) {
        // Checks grade, pump and litres in that order and stops at the first missing one with a
        // prompt; the litres field is only filled by the amount calculation, so an amount must
        // have been entered while a pump was selected.
        if (-1 == gasOilNumAdapter.getSelectPosition()) {
            ToastUtil.show(this, "请选择油品！");
            return;
        }
        if (-1 == gasOilGunAdapter.getSelectPosition()) {
            ToastUtil.show(this, "请选择油枪！");
            return;
        }
        if (TextUtils.isEmpty(oilCountEt.getText().toString())) {
            ToastUtil.show(this, "请输入加油数量");
            return;
        }
        // The discount is recomputed from the displayed litres with the same per-litre formula
        // used on screen, rather than read back from the discount text.
        double oilCount = Double.parseDouble(oilCountEt.getText().toString());
        GasGun gasGun = oilGunArray.get(gasOilGunAdapter.getSelectPosition());
        double mul = BigDecimalUtils.mul(oilCount, BigDecimalUtils.mul(gasGun.oilPrice, gasGun.preferentialProportion * 0.01) + gasGun.discountPrice);

        // This local order goes into no request; the POST below sends the values from the views,
        // and the object is only passed to PayActivity after the server returns its order number.
        final GasOrder mGasOrder = new GasOrder();
        mGasOrder.discountMoney = mul;
        mGasOrder.totalMoney = Double.parseDouble(totalPriceTv.getText().toString());
        mGasOrder.oilGun= gasGun.oilGun;
        mGasOrder.oilType = gasGun.oilNum;
        mGasOrder.payMoney = Double.parseDouble(payMoneyTv.getText().toString());
        mGasOrder.memberId = Integer.parseInt((String)SpUtils.get(getApplicationContext(), "USER_LOGIN_USER_ID",
                ""));
        mGasOrder.relaId=Integer.parseInt(mGasStation.id);
        mGasOrder.gasOilNum= Double.parseDouble(oilCountEt.getText().toString());
        mGasOrder.orderType="加油站";
        mGasOrder.type=1;

            // The request carries the views' text as shown, so the server receives the same
            // strings the user saw for litres, amount and payment.
            OkGo.<String>post(Api.SAVE_ORDER)
            .tag(this)
            .params("orderType", "加油站")
            .params("relaId", mGasStation.id)
            .params("oilType", gasGun.oilNum)
            .params("oilGun", gasGun.oilGun)
            .params("gasOilNum", oilCountEt.getText().toString())
            .params("totalMoney", totalPriceTv.getText().toString())
            .params("payMoney", payMoneyTv.getText().toString())
            .params("discountMoney", mul)
            .params("type", 1)
            .params("status", 1)
            .params("memberId", String.valueOf(SpUtils.get(getApplicationContext(), "USER_LOGIN_USER_ID", "")))
            .execute(new LoadingDialogCallback(this, Constants.LOADING_TXT) {
                @Override
                public void onSuccess(Response<String> response) {
                    try{
                        BaseResponse mBaseResponse = FastJsonUtils.parseObject(response.body(),
                                BaseResponse.class);
                        if(mBaseResponse != null){
                            // On success the response data is cast to String and stored as the
                            // order number, then PayActivity starts with request code 1, which
                            // onActivityResult checks.
                            if(Api.SUCCESS_CODE2 == mBaseResponse.result){
                                ToastUtil.show(GasOilPayActivity.this,mBaseResponse.msg);
                                Intent intent = new Intent(GasOilPayActivity.this, PayActivity.class);
                                mGasOrder.orderNo=(String)mBaseResponse.data;
                                intent.putExtra("gasStationDetail", mGasStation);
                                intent.putExtra("FROM_CAR_BEAUTY_OR_GAS_STATION", 2);
                                intent.putExtra("gasOrderDetail",mGasOrder);
                                startActivityForResult(intent, 1);
                            }else if (!Utils.isEmpty(mBaseResponse.msg)) {
                                ToastUtil.show(GasOilPayActivity.this, mBaseResponse.msg);
                            }
                        }
                    }catch (Exception e) {
                        // Any failure while parsing the reply or starting the payment screen is
                        // only logged when debugging is on.
                        if (Logger.isDebugable()) {
                            Logger.d("xunchewei", "requestGasStation error", e);
                        }
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    AppApplication.showResultToast(GasOilPayActivity.this, response);
                }
            });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Closes this screen once PayActivity, started with request code 1, reports RESULT_OK; any
        // other result leaves the order form open.
        if(Activity.RESULT_OK == resultCode && requestCode == 1){
            finish();
        }
    }
}
