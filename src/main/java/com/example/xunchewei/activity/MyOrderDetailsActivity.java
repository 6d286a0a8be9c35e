/*
 * Shows the details of one order, passed in through the Intent as a serialized GasOrder under INFO
 * and an int order type under MORDERTYPE. onCreate binds the views, reads both extras, picks the
 * name and type label from the order type, fills in the amounts, and shows or hides the coupon,
 * points-paid and points-given rows depending on whether each amount is zero. The phone line is
 * read from SpUtils under "USER_LOGIN_PHONE", the key MyPhoneActivity writes after a successful
 * number change.
 */
package com.example.xunchewei.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.xunchewei.R;
import com.example.xunchewei.model.GasOrder;
import com.example.xunchewei.utils.SpUtils;

public class MyOrderDetailsActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.myorderdetails_name)
    TextView myorderdetails_name;
    @BindView(R.id.myorderdetails_leixing)
    TextView myorderdetails_leixing;
    @BindView(R.id.myorderdetails_phone)
    TextView myorderdetails_phone;
    @BindView(R.id.myorderdetails_ordertime)
    TextView myorderdetails_ordertime;
    @BindView(R.id.myorderdetails_orderNo)
    TextView myorderdetails_orderNo;
    @BindView(R.id.myorderdetails_totalMoney)
    TextView myorderdetails_totalMoney;
    @BindView(R.id.myorderdetails_youhui)
    TextView myorderdetails_youhui;
    @BindView(R.id.myorderdetails_coupon_layout)
    LinearLayout myorderdetails_coupon_layout;
    @BindView(R.id.myorderdetails_coupon_tv)
    TextView myorderdetails_coupon_tv;
    @BindView(R.id.myorderdetails_integral_pay_layout)
    LinearLayout myorderdetails_integral_pay_layout;
    @BindView(R.id.myorderdetails_integral_pay_tv)
    TextView myorderdetails_integral_pay_tv;
    @BindView(R.id.myorderdetails_integral_give_layout)
    LinearLayout myorderdetails_integral_give_layout;
    @BindView(R.id.myorderdetails_integral_give_tv)
    TextView myorderdetails_integral_give_tv;
    @BindView(R.id.myorderdetails_xiaofei)
    TextView myorderdetails_xiaofei;
    private GasOrder gasOrder;

    /**
     * Callers must put the order under this key and the order type under MORDERTYPE.
     */
    public static final String INFO = "info";
    public static final String MORDERTYPE = "mOrderType";
    /**
     * Stays 0 when the extra is missing, and 0 takes the non-2 branch below.
     */
    private int mOrderType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myorderdetails);
        ButterKnife.bind(this);
        // Nothing here checks for null, and every line below reads gasOrder, so starting this
        // screen without INFO fails inside onCreate.
        gasOrder = (GasOrder) getIntent().getSerializableExtra(INFO);
        mOrderType = getIntent().getIntExtra(MORDERTYPE, 0);
        title_tv.setText("订单详情");
        // Only type 2 uses beautyName; any other value, including the default 0, uses stationName.
        if (mOrderType == 2) {
            myorderdetails_name.setText(gasOrder.beautyName);
            myorderdetails_leixing.setText("汽车美容");
        } else {
            myorderdetails_name.setText(gasOrder.stationName);
            myorderdetails_leixing.setText("加油/充电");
        }
        // The stored value is cast to String, with "" as the fallback when the key has never been
        // written.
        myorderdetails_phone.setText((String)SpUtils.get(this,"USER_LOGIN_PHONE",""));
        myorderdetails_orderNo.setText(gasOrder.orderNo);
        myorderdetails_ordertime.setText(gasOrder.create_time);
        // Amounts are joined to the prefix as they are, with no number formatting applied.
        myorderdetails_totalMoney.setText("¥ " + gasOrder.totalMoney);
        myorderdetails_youhui.setText("-¥ " + gasOrder.discountMoney);


        // Only visibility depends on price; the text below is set either way, so a hidden row
        // still holds its text.
        if(gasOrder.price!=0){
            myorderdetails_coupon_layout.setVisibility(View.VISIBLE);
        }else{
            myorderdetails_coupon_layout.setVisibility(View.GONE);
        }
        myorderdetails_coupon_tv.setText("-¥ "+gasOrder.price);

        if(gasOrder.payintegral!=0){
            myorderdetails_integral_pay_layout.setVisibility(View.VISIBLE);
        }else{
            myorderdetails_integral_pay_layout.setVisibility(View.GONE);
        }
        // With exchangeamount 5 and payintegral 500 this gives "-¥ 5（500积分）".
        myorderdetails_integral_pay_tv.setText("-¥ "+gasOrder.exchangeamount+"（"+gasOrder.payintegral+"积分）");

        if (gasOrder.giveintegral != 0) {
            myorderdetails_integral_give_layout.setVisibility(View.VISIBLE);
        } else {
            myorderdetails_integral_give_layout.setVisibility(View.GONE);
        }
        // With giveintegral 20 this gives "+20积分"; the row is hidden when the value is 0.
        myorderdetails_integral_give_tv.setText("+" + gasOrder.giveintegral + "积分");
        myorderdetails_xiaofei.setText("¥ " + gasOrder.payMoney);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.layout_back)
    public void myClick(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
        }
    }
}
