/*
 * Shows one share order's detail page and, for an order in status 3, a link that opens
 * TimeOutActivity to pay the overtime amount. onCreateView parses the order passed as JSON under
 * "content", gives it to the presenter and requests its details. The presenter answers through
 * successData, which fills the labels, stores leave_time, end_time and orderDetailBean, then
 * requests the timeout price; that answer arrives in successTimeoutData, which reads those stored
 * fields, so it relies on successData having run first. A PaySuccessBean posted on EventBus
 * repeats both requests so the page reloads after a payment.
 */
package com.lorsarel.sharecar.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talmevan.baselib.base.BaseMvpFragment;
import com.talmevan.baselib.bean.OrderDetailBean;
import com.talmevan.baselib.bean.OrderListBean;
import com.talmevan.baselib.bean.PriceTimeoutBean1;
import com.talmevan.baselib.utils.GsonUtil;
import com.talmevan.baselib.utils.ToastUtils;
import com.lorsarel.sharecar.R;
import com.lorsarel.sharecar.activity.timeout.TimeOutActivity;
import com.lorsarel.sharecar.bean.PaySuccessBean;
import com.lorsarel.sharecar.contract.IShareOrderFragmentView;
import com.lorsarel.sharecar.presenter.ShareOrderFragmentPresenter;
import com.lorsarel.sharecar.utils.SpDataUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ShareOrderDetailFragment extends BaseMvpFragment<ShareOrderFragmentPresenter> implements IShareOrderFragmentView {

    /**
     * Holds the binding made in onCreateView; onDestroyView releases it, which sets the view
     * fields to null.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_order_money)
    TextView tvOrderMoney;
    @BindView(R.id.tv_xq)
    TextView tvXq;
    @BindView(R.id.tv_cc)
    TextView tvCc;
    @BindView(R.id.tv_cwh)
    TextView tvCwh;
    @BindView(R.id.tv_ddlx)
    TextView tvDdlx;
    @BindView(R.id.tv_xzsj)
    TextView tvXzsj;
    @BindView(R.id.tv_xzjs)
    TextView tvXzjs;
    @BindView(R.id.tv_cph)
    TextView tvCph;
    @BindView(R.id.tv_clpp)
    TextView tvClpp;
    @BindView(R.id.tv_clys)
    TextView tvClys;
    @BindView(R.id.tv_zlfs)
    TextView tvZlfs;
    @BindView(R.id.tv_cwjcsj)
    TextView tvCwjcsj;
    @BindView(R.id.tv_cwlcsj)
    TextView tvCwlcsj;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_csje)
    TextView tvCsje;
    @BindView(R.id.tv_iszf)
    TextView tvIszf;
    @BindView(R.id.tv_sjzf)
    TextView tvSjzf;
    @BindView(R.id.ll_csdd)
    LinearLayout llCsdd;

    /**
     * Parsed from the "content" argument; its id is used for the details request and its order
     * number for the timeout-price request, both at start and after a payment event.
     */
    private OrderListBean orderListBean;

    /**
     * Copy of the price from the last successData; being a double, 12.5 shows as "订单金额：12.5元" and
     * a whole 12 shows as "12.0元".
     */
    private double price;
    /**
     * Read by the pay link's click handler, which opens TimeOutActivity only while this is 0.
     */
    private int payStatus;
    /**
     * Stored by successData so the click handler can pass it on; an empty or null value is sent as
     * "暂无".
     */
    private String leave_time;
    private String end_time;
    /**
     * Latest detail from the presenter; successTimeoutData and the pay link both read it.
     */
    private OrderDetailBean orderDetailBean;
    @Override
    protected ShareOrderFragmentPresenter createPresenter() {
        // The presenter gets this fragment as its view, so its results come back through error,
        // successData and successTimeoutData.
        return new ShareOrderFragmentPresenter(this, getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_share_order_detail, container, false);
        unbinder = ButterKnife.bind(this, view);

        // getArguments() must not be null and "content" must hold the order as JSON; otherwise the
        // following lines fail.
        String content = getArguments().getString("content");
        orderListBean = GsonUtil.GsonToBean(content, OrderListBean.class);
        // Set on the presenter before details() is called, so it is in place whenever the request
        // runs.
        presenter.orderListBean = orderListBean;
        presenter.details(String.valueOf(orderListBean.getId()));
        // Login type "1" keeps every view; "2" hides tvSjzf; "3" also hides tvIszf and llCsdd; any
        // other value hides nothing. For status 3 successData makes llCsdd visible again whatever
        // the login type.
        if (!SpDataUtils.getLoginType().equals("1")) {
            if (SpDataUtils.getLoginType().equals("2")) {
                tvSjzf.setVisibility(View.GONE);
            } else if (SpDataUtils.getLoginType().equals("3")) {
                tvSjzf.setVisibility(View.GONE);
                tvIszf.setVisibility(View.GONE);
                llCsdd.setVisibility(View.GONE);
            }
        }
        // Paired with the unregister in onDestroyView so each created view holds one registration;
        // EventBus throws if the same object registers twice.
        EventBus.getDefault().register(this);
        return view;
    }


    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound views are null, so view callbacks only work between onCreateView
        // and here.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void error(String error) {
        showError(error);
    }
    /**
     * Fills every label from the detail, then asks for the timeout price, which is what triggers
     * successTimeoutData.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void successData(OrderDetailBean orderDetailBean) {
        this.orderDetailBean=orderDetailBean;
        tvOrderNum.setText("订单号：" + orderDetailBean.getOrder_number());
        tvOrderTime.setText("订单时间：" + orderDetailBean.getCreate_time());
        price = orderDetailBean.getPrice();
        tvOrderMoney.setText("订单金额：" + price + "元");
        tvXq.setText("小区：" + orderDetailBean.getVillageName());
        tvCc.setText("车场：" + orderDetailBean.getParkName());
        tvCwh.setText("车位号：" + orderDetailBean.getCarportNumber());
        // A type of 1 shows "短租" and any other value "长租"; tvZlfs below uses the same test.
        tvDdlx.setText("订单类型：" + (orderDetailBean.getType() == 1 ? "短租" : "长租"));
        tvClpp.setText("车辆品牌：" + orderDetailBean.getBrand());
        tvClys.setText("车辆颜色：" + orderDetailBean.getColor());
        tvZlfs.setText("租赁方式：" + (orderDetailBean.getType() == 1 ? "短租" : "长租"));
        tvXzsj.setText("车位闲置开始时间：" + orderDetailBean.getBegin_time());
        end_time = orderDetailBean.getEnd_time();
        tvXzjs.setText("车位闲置结束时间：" + end_time);
        // Statuses 1, 0, 4, 2 and 3 each pick their own label and colour; any other status leaves
        // tvStatus unchanged.
        if (orderDetailBean.getStatus() == 1) {
            tvStatus.setText("已支付");
            tvStatus.setTextColor(getContext().getResources().getColor(R.color.color_54cc6a));
        } else if (orderDetailBean.getStatus() == 0) {
            tvStatus.setText("未支付");
            tvStatus.setTextColor(getContext().getResources().getColor(R.color.color_df6466));
        } else if (orderDetailBean.getStatus() == 4) {
            tvStatus.setText("已结束");
            tvStatus.setTextColor(getContext().getResources().getColor(R.color.color_4e4e4e));
        } else if (orderDetailBean.getStatus() == 2) {
            tvStatus.setText("使用中");
            tvStatus.setTextColor(getContext().getResources().getColor(R.color.color_7680df));
        }else if (orderDetailBean.getStatus()== 3) {
            tvStatus.setText("已超时");
            tvStatus.setTextColor(getContext().getResources().getColor(R.color.color_df6466));
            llCsdd.setVisibility(View.VISIBLE);
        }

        tvCph.setText("车牌号：" + orderDetailBean.getCarOwnerCarNumber());
        // TextUtils.isEmpty is true for null as well as "", so a missing time shows "暂无".
        tvCwjcsj.setText("车位进场时间：" + (TextUtils.isEmpty(orderDetailBean.getEnter_time()) ? "暂无" : orderDetailBean.getEnter_time()) + "");
        leave_time = orderDetailBean.getLeave_time();
        tvCwlcsj.setText("车位离场时间：" + (TextUtils.isEmpty(leave_time) ? "暂无" : orderDetailBean.getLeave_time()) + "");

        // Concatenating with "" turns the order number into a string; a null one becomes "null".
        presenter.getPriceTimeout(orderListBean.getOrder_number()+"");

    }

    /**
     * The amount shown is the detail's price_timeout, not anything from timeoutData; the list is
     * only sent on to TimeOutActivity as JSON. Only status 3 gets the red pay link, and every
     * other status hides tvIszf.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void successTimeoutData(List<PriceTimeoutBean1> timeoutData) {
        tvCsje.setText(orderDetailBean.getPrice_timeout() + "元");
        if (orderDetailBean.getStatus() == 3) {
            tvCsje.setTextColor(getContext().getResources().getColor(R.color.color_df6466));
            tvIszf.setTextColor(getContext().getResources().getColor(R.color.color_df6466));
            tvIszf.setText("（去支付）");
            tvStatus.setText("已超时");
            tvStatus.setTextColor(getContext().getResources().getColor(R.color.color_df6466));
            // Each call replaces the previous listener; the handler reads the time fields when it
            // is clicked and uses the timeoutData from this response.
            tvIszf.setOnClickListener(v -> {
                if (payStatus == 0) {
                    String leaveTime = TextUtils.isEmpty(leave_time) ? "暂无" : leave_time;
                    String endTime = TextUtils.isEmpty(end_time) ? "暂无" : end_time;
                    // Each value is followed by the string it goes under: leave time "time", end
                    // time "time1", timeout list "content", order number "orderNum", detail JSON
                    // "orderData".
                    doActivity(TimeOutActivity.class, leaveTime, "time", endTime, "time1", GsonUtil.GsonString(timeoutData), "content",String.valueOf(orderListBean.getOrder_number()),"orderNum",GsonUtil.GsonString(orderDetailBean),"orderData");
                }
            });
        } else {
            tvIszf.setVisibility(View.GONE);
        }
    }

    /**
     * An errCode of 666 counts as success: it shows a toast and re-requests the detail and the
     * timeout price; successData will then request the timeout price again. Any other code shows
     * the failure message.
     */
    @Subscribe
    public void onEvent(PaySuccessBean paySuccessBean) {
        if (paySuccessBean.getErrCode() == 666) {
            ToastUtils.SingleToastUtil(getContext(), "支付成功，请在15分钟内离场！");
            presenter.details(String.valueOf(orderListBean.getId()));
            presenter.getPriceTimeout(orderListBean.getOrder_number()+"");
        } else {
            showError("支付失败");
        }
    }
}
