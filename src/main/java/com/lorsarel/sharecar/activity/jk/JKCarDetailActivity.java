/*
 * Order details for one carport. initData reads the fid extra and asks the presenter for the
 * order. successData fills the text views and the status label, and the call button dials the
 * owner number that successData saved. Until that data arrives, carOwnerNumber is null, so a tap
 * shows an error instead of placing a call.
 */
package com.lorsarel.sharecar.activity.jk;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talmevan.baselib.base.activity.BaseMvpActivity;
import com.talmevan.baselib.bean.GetOrderByCarportBean;
import com.lorsarel.sharecar.R;
import com.lorsarel.sharecar.contract.IJKCarDetailView;
import com.lorsarel.sharecar.presenter.JKCarDetailPresenter;
import com.lorsarel.sharecar.utils.CallPhoneUtils;

public class JKCarDetailActivity extends BaseMvpActivity<JKCarDetailPresenter> implements IJKCarDetailView {


    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_cph)
    TextView tvCph;
    @BindView(R.id.tv_cw)
    TextView tvCw;
    @BindView(R.id.tv_cc)
    TextView tvCc;
    @BindView(R.id.tv_ccxm)
    TextView tvCcxm;
    @BindView(R.id.tv_czsjh)
    TextView tvCzsjh;
    @BindView(R.id.tv_cx)
    TextView tvCx;
    @BindView(R.id.tv_ys)
    TextView tvYs;
    @BindView(R.id.tv_zlsj)
    TextView tvZlsj;
    @BindView(R.id.btn_hjwz)
    Button btnHjwz;


    /**
     * Only successData sets this value. It is the one piece of the order that the click handler
     * reads later.
     */
    private String carOwnerNumber;

    @Override
    protected JKCarDetailPresenter createPresenter() {
        return new JKCarDetailPresenter(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jk_car_detail;
    }

    @Override
    public void initData() {
        super.initData();
        setTitle("订单详情");

        String fid = getIntentExtra("fid");
        presenter.getOrderByCarport(fid);

    }

    @Override
    public void successData(GetOrderByCarportBean orderByCarportBean) {
        carOwnerNumber = orderByCarportBean.getCarOwnerNumber();
        // Appending an empty string turns each value into a String for setText.
        tvCph.setText(orderByCarportBean.getCarNumber() + "");
        tvCw.setText(orderByCarportBean.getCarportNumber() + "");
        tvCc.setText(orderByCarportBean.getParkName() + "");
        tvCcxm.setText(orderByCarportBean.getCarOwner() + "");
        tvCzsjh.setText(carOwnerNumber + "");
        tvCx.setText(orderByCarportBean.getBrand() + "");
        tvYs.setText(orderByCarportBean. getColor()+ "");
        tvZlsj.setText(orderByCarportBean.getBeginTime()+" 至 "+orderByCarportBean.getEndTime()+"");
        // Status "3" shows the red overdue label and "2" shows the orange in-use label. Any other
        // code falls through to the green not-overdue label.
        if(orderByCarportBean.getStatus().equals("3")) {
            tvStatus.setText("已超时");
            tvStatus.setTextColor(Color.parseColor("#df6466"));
        }else if(orderByCarportBean.getStatus().equals("2")) {
            tvStatus.setText("使用中");
            tvStatus.setTextColor(Color.parseColor("#ffa500"));
        } else {
            tvStatus.setText("未超时");
            tvStatus.setTextColor(Color.parseColor("#54cc6a"));
        }
    }

    @OnClick(R.id.btn_hjwz)
    public void onViewClicked() {
        // TextUtils.isEmpty catches both null, before the order has loaded, and an empty number
        // from the server.
        if(TextUtils.isEmpty(carOwnerNumber)){
            showError("暂无车主手机号");
            return;
        }
        CallPhoneUtils.callPhone(this,carOwnerNumber);
    }
}
