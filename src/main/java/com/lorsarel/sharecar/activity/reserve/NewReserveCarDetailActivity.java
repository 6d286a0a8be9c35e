/*
 * Shows one carport lease's details and takes the booking through to payment. `initData` parses
 * the lease and the booking context from JSON intent extras. It also hands both to the presenter,
 * fills the views and prepares the WeChat client. Clicks either dial the contact, close the
 * screen, ask the presenter for the car owner's carport list, or open a location picker whose
 * choice comes back through `selectPos`. Payment goes through Alipay (`payGood`) or WeChat
 * (`wxPayGood`). A finished Alipay payment comes back through `success`, and a WeChat result
 * through `onEvent`. Either way a `PaySuccessBean` is posted and the screen closes.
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
import com.talmevan.baselib.bean.GetLeaseMessageBean;
import com.talmevan.baselib.bean.ParkingBean;
import com.talmevan.baselib.bean.WXPayResp;
import com.talmevan.baselib.utils.GsonUtil;
import com.talmevan.baselib.utils.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.lorsarel.sharecar.R;
import com.lorsarel.sharecar.bean.PayEventMsg;
import com.lorsarel.sharecar.bean.PaySuccessBean;
import com.lorsarel.sharecar.bean.YDCarPosBean;
import com.lorsarel.sharecar.contract.INewReserveCarDetailView;
import com.lorsarel.sharecar.presenter.NewReserveCarDetailPresenter;
import com.lorsarel.sharecar.utils.AliPayUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 预约详情
 */
public class NewReserveCarDetailActivity extends BaseMvpActivity<NewReserveCarDetailPresenter> implements INewReserveCarDetailView, AliPayUtils.AliPlayInterface {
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
    /**
     * 获取预约车位列表返回的车位详情
     */
    private GetLeaseMessageBean data;
    /**
     * Location picked in the bottom dialog; set only by `selectPos`.
     */
    private ParkingBean parkingBean;
    private AliPayUtils aliPayUtils;

    /**
     * One request object, created in `initData` and refilled by each `wxPayGood` call.
     */
    private PayReq req;
    private IWXAPI api;

    private String leaseId;

    @Override
    protected NewReserveCarDetailPresenter createPresenter() {
        return new NewReserveCarDetailPresenter(this, this);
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
        // The extra named "id" carries the whole lease as JSON, not just an id; `data` must be
        // non-null here because the next lines dereference it.
        data = GsonUtil.GsonToBean(getIntentExtra("id"), GetLeaseMessageBean.class);
        // The presenter gets the lease and the booking context before any click can reach it,
        // since later presenter calls read these fields.
        presenter.getLeaseMessageBean = data;
        presenter.carportLeaseId = String.valueOf(data.getCarportLeaseId());
        presenter.ydCarPosBean = GsonUtil.GsonToBean(getIntentExtra("content"), YDCarPosBean.class);
        tvCarNum.setText("车位编号：" + data.getCarportNumber());
        tvStartTime.setText(data.getBeginTime());
        tvEndTime.setText(data.getEndTime());
        // Example: unit price 5 with lease type 1 shows "单价：5元/小时"; any other lease type shows the
        // price per day instead.
        tvPrice.setText("单价：" + data.getUnitPrice() + (data.getLeaseType() == 1 ? "元/小时" : "元/天"));
        if (data.getAdminUser() != null) {
            tvAddress.setText("" + data.getAdminUser().getName());
        }
        // String concatenation turns the mobile value into text, and a null value shows as "null".
        tvPhone.setText("" + data.getMobile());
        tvNodes.setText(presenter.getString(data.getNotes()));

        // Creates and registers the WeChat client once per screen, before `wxPayGood` can send a
        // request through it.
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");
        api.registerApp("WX_APP_ID_PLACEHOLDER");
        req = new PayReq();
    }

    @OnClick({R.id.rl_call_phone, R.id.btn_back, R.id.btn_select, R.id.tv_zl_method})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_call_phone:
                // The dialer opens only when the phone view has text; the number is trimmed before
                // use.
                if (!TextUtils.isEmpty(getText(tvPhone))) {
                    callPhone(getText(tvPhone).trim());
                }
                break;
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_select:
                if (data == null) {
                    showError("暂无数据");
                    return;
                }
                // The request is keyed by the car owner id from the booking context parsed in
                // `initData`.
                presenter.getCarportList(String.valueOf(presenter.ydCarPosBean.getCarOwnerId()));
                break;
            case R.id.tv_zl_method:
                // The option list comes from the presenter, and the index the user picks returns
                // through `selectPos`.
                presenter.bottomDialog(this, presenter.selectPosList, "请选择车场位置");
                break;
            default:
                break;
        }
    }

    @Override
    public void error(String error) {
        showError(error);
    }

    @Override
    public void ensureing() {
    }

    @Override
    public void searchSuccess(GetLeaseMessageBean data) {
        // Replaces the lease parsed in `initData` and redraws the same fields, so later clicks use
        // the refreshed lease.
        this.data = data;
        tvCarNum.setText("车位编号：" + data.getCarportNumber());
        tvStartTime.setText(data.getBeginTime());
        tvEndTime.setText(data.getEndTime());
        tvPrice.setText("单价：" + data.getUnitPrice() + (data.getLeaseType() == 1 ? "元/小时" : "元/天"));
        if (data.getAdminUser() != null) {
            tvAddress.setText(data.getAdminUser().getName());
        }
        tvPhone.setText("" + data.getMobile());
        tvNodes.setText(presenter.getString(data.getNotes()));
    }

    @Override
    public void selectPos(int position) {
        // `position` indexes `presenter.data`, so it must lie inside that list.
        parkingBean = presenter.data.get(position);
        tv_zl_method.setText(presenter.data.get(position).getName());
    }

    @Override
    public void payGood(String params) {
        aliPayUtils.payGood(params, this);
    }

    @Override
    public void wxPayGood(WXPayResp wxPayResp) {
        // Copies the signed order fields from the server response unchanged; the WeChat result
        // arrives later as a `PayEventMsg`.
        req.appId = wxPayResp.getAppid();
        req.nonceStr = wxPayResp.getNoncestr();
        req.partnerId = wxPayResp.getPartnerid();
        req.prepayId = wxPayResp.getPrepayid();
        req.packageValue = wxPayResp.getPackageX();
        req.sign = wxPayResp.getSign();
        req.timeStamp = wxPayResp.getTimestamp();
        api.sendReq(req);
    }

    /**
     * 打开拨号界面拨打电话
     */
    public void callPhone(String mobilePhone) {
        // `ACTION_DIAL` only opens the dialer with the number filled in; the user still has to
        // place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + mobilePhone);
        intent.setData(data);
        startActivity(intent);
    }

    @Override
    public void fail() {
        showError("支付失败");
    }

    @Override
    public void success(String msg, HashMap<String, String> detail) {
        showError("支付成功");
        // `NewReserveCarPosActivity` subscribes to this event and finishes, so both booking
        // screens close after paying.
        EventBus.getDefault().post(new PaySuccessBean("成功", 666));
        finish();
    }

    @Subscribe
    public void onEvent(PayEventMsg payEventMsg) {
        // Only error code 0 is acted on; any other code leaves the screen open with no message.
        if (payEventMsg.getErrCode() == 0) {
            ToastUtils.SingleToastUtil(this, "支付成功");
            EventBus.getDefault().post(new PaySuccessBean("成功", 666));
            finish();
        }
    }
}
