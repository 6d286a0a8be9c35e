/*
 * Shows a parking lease that arrives as JSON in the "id" extra and lets the user pay for it.
 * initData parses the extras, gives the lease, community id and lease id to the presenter, and
 * fills the text views; searchSuccess refills them from a newer lease. The select button asks the
 * presenter for a payment dialog with the total price and car id. payGood starts an Alipay
 * payment, and wxPayGood sends a WeChat Pay request. AliPayUtils reports the outcome through
 * success and fail.
 */
package com.lorsarel.sharecar.activity.reserve;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talmevan.baselib.base.activity.BaseMvpActivity;
import com.talmevan.baselib.bean.GetCarBean;
import com.talmevan.baselib.bean.GetLeaseMessageBean;
import com.talmevan.baselib.bean.ParkingBean;
import com.talmevan.baselib.bean.WXPayResp;
import com.talmevan.baselib.utils.GsonUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.lorsarel.sharecar.R;
import com.lorsarel.sharecar.contract.IReserveCarDetailView;
import com.lorsarel.sharecar.presenter.ReserveCarDetailPresenter;
import com.lorsarel.sharecar.utils.AliPayUtils;

import java.util.HashMap;

public class ReserveCarDetailActivity extends BaseMvpActivity<ReserveCarDetailPresenter> implements IReserveCarDetailView, AliPayUtils.AliPlayInterface {
    @BindView(R.id.iv_map)
    ImageView ivMap;
    @BindView(R.id.tv_car_num)
    TextView tvCarNum;
    @BindView(R.id.tv_start_time_title)
    TextView tvStartTimeTitle;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_nodes)
    TextView tvNodes;
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.btn_select)
    Button btnSelect;
    @BindView(R.id.tv_select_car)
    TextView tvSelectCar;
    @BindView(R.id.ll_select_car)
    LinearLayout llSelectCar;
    @BindView(R.id.tv_zl_method)
    TextView tv_zl_method;
    private String communityid;
    private String id_2;
    /**
     * Created in initData and used by payGood; this activity receives its result callbacks.
     */
    private AliPayUtils aliPayUtils;
    /**
     * WeChat API handle, created and registered in initData and used by wxPayGood.
     */
    private IWXAPI api;
    /**
     * One request object, allocated in initData and refilled by every wxPayGood call.
     */
    private PayReq req;
    /**
     * The lease currently on screen; searchSuccess replaces it, and btn_select reads its total
     * price.
     */
    private GetLeaseMessageBean data;
    /**
     * Parsed from the "content" extra; its id goes to the payment dialog.
     */
    private GetCarBean getCarBean;
    /**
     * The parking location most recently picked through selectPos.
     */
    private ParkingBean parkingBean;

    @Override
    protected ReserveCarDetailPresenter createPresenter() {
        return new ReserveCarDetailPresenter(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reserve_car_detail;
    }


    @Override
    public void initData() {
        super.initData();
        setTitle("预定车位");
        aliPayUtils = new AliPayUtils(this);
        getCarBean = GsonUtil.GsonToBean(getIntentExtra("content"), GetCarBean.class);
        data = GsonUtil.GsonToBean(getIntentExtra("id"), GetLeaseMessageBean.class);
        // The presenter reads these values from its own fields rather than from arguments, so they
        // are set here, before any click can reach it.
        presenter.getLeaseMessageBean = data;
        communityid = getIntentExtra("communityId");
        presenter.communityid = communityid;
        presenter.carportLeaseId = String.valueOf(data.getCarportLeaseId());
        tvCarNum.setText("车位编号：" + data.getCarportNumber());
        tvStartTime.setText(data.getBeginTime());
        tvEndTime.setText(data.getEndTime());
        // A lease type of 1 means a price per hour, and any other value means per day. For
        // example, unit price 5 and type 1 display as "单价：5元/小时".
        tvPrice.setText("单价：" + data.getUnitPrice() + (data.getLeaseType() == 1 ? "元/小时" : "元/天"));
        // The name is shown only when an admin user is present; otherwise tvAddress keeps its
        // layout text.
        if (!(data.getAdminUser() == null)) {
            tvAddress.setText("" + data.getAdminUser().getName());
        }

        // Concatenating with "" makes a null mobile show as the text "null".
        tvPhone.setText("" + data.getMobile());
        tvNodes.setText(presenter.getString(data.getNotes()));
        // The API is registered with the app id before wxPayGood can use it to send a request.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.registerApp("YOUR_WX_APP_ID");
        req = new PayReq();
    }

    /**
     * One handler serves four views and switches on the clicked view's id.
     */
    @OnClick({R.id.rl_call_phone, R.id.btn_back, R.id.btn_select, R.id.tv_zl_method})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_call_phone:
                // Dials only when the phone text is non-empty, and trims surrounding spaces first.
                if (!TextUtils.isEmpty(getText(tvPhone))) {
                    callPhone(getText(tvPhone).trim());
                }
                break;
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_select:
                // Without a lease there is no total price to charge, so an error is shown and the
                // dialog is not opened.
                if (data == null) {
                    showError("暂无数据");
                    return;
                }
                presenter.bottomSZDMDialog("" + data.getTotalPrice(), String.valueOf(getCarBean.getId()));
                break;
            case R.id.tv_zl_method:
                // The location chosen in this dialog comes back through selectPos.
                presenter.bottomDialog(this, presenter.selectPosList, "请选择车场位置");
                break;
        }
    }

    @Override
    public void error(String errmsg) {
        showError(errmsg);
    }

    @Override
    public void searchSuccess(GetLeaseMessageBean getLeaseMessageBean) {
        // Replacing data means a later tap on btn_select charges the new lease's total price; the
        // formatting matches initData.
        data = getLeaseMessageBean;
        tvCarNum.setText("车位编号：" + data.getCarportNumber());
        tvStartTime.setText(data.getBeginTime());
        tvEndTime.setText(data.getEndTime());
        tvPrice.setText("单价：" + data.getUnitPrice() + (data.getLeaseType() == 1 ? "元/小时" : "元/天"));
        if (!(data.getAdminUser() == null)) {
            tvAddress.setText("" + data.getAdminUser().getName());
        }
        tvPhone.setText("" + data.getMobile());
        tvNodes.setText(presenter.getString(data.getNotes()));
    }

    @Override
    public void selectPos(int postion) {

        // The position indexes presenter.data, so it must lie within that list.
        parkingBean = presenter.data.get(postion);
        tv_zl_method.setText(presenter.data.get(postion).getName());

    }

    @Override
    public void payGood(String data) {
        aliPayUtils.payGood(data, this);
    }

    @Override
    public void wxPayGood(WXPayResp bean) {
        // Each field of the server response is copied into the PayReq, and sendReq then hands the
        // request to the WeChat app.
        req.appId = bean.getAppid();
        req.nonceStr = bean.getNoncestr();
        req.partnerId = bean.getPartnerid();
        req.prepayId = bean.getPrepayid();
        req.packageValue = bean.getPackageX();
        req.sign = bean.getSign();
        req.timeStamp = bean.getTimestamp();
        api.sendReq(req);
    }


    public void callPhone(String phoneNum) {
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }


    @Override
    public void success(String data, HashMap<String, String> map) {
        showError("支付成功");
        finish();
    }

    @Override
    public void fail() {
        // On failure the screen stays open, so the user can try paying again.
        showError("支付失败");
    }

    @Override
    public void ensureing() {

    }
}
