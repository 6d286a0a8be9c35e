/*
 * Top of the home tab. onCreateView wires the message entry, binds the presenter's content list,
 * requests the service center data and checks once for overdue unpaid orders. onResume refreshes
 * the unread count and balance. The presenter answers through messageCount and, when such an order
 * exists, timeoutOrder.
 */
package com.lorsarel.sharecar.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talmevan.baselib.base.BaseMvpFragment;
import com.lorsarel.sharecar.R;
import com.lorsarel.sharecar.activity.msg.MsgActivity;
import com.lorsarel.sharecar.bean.EventSwitchBean;
import com.lorsarel.sharecar.contract.INewCarView;
import com.lorsarel.sharecar.dialog.NoPayOrderDialog;
import com.lorsarel.sharecar.presenter.NewCarPresenter;

import org.greenrobot.eventbus.EventBus;

/**
 * 首页标签：消息入口、功能入口（发布租赁、我的车位、收益明细、我的提现），下方为角色首页 HomeFragment。
 * 进入时检查超时未支付的订单，确定后切到共享订单页。
 */
public class NewCarFragment extends BaseMvpFragment<NewCarPresenter> implements INewCarView {

    /**
     * Written by messageCount and opens MsgActivity when tapped.
     */
    private TextView tvMsg;

    @Override
    protected NewCarPresenter createPresenter() {
        return new NewCarPresenter(this, getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_car, container, false);
        tvMsg = view.findViewById(R.id.tv_msg);
        tvMsg.setOnClickListener(v -> doAcitivity(MsgActivity.class));
        presenter.initContentAdapter(view.findViewById(R.id.rv_content));
        presenter.get_server_center();
        // Runs once per view creation, unlike the count refresh in onResume.
        presenter.isExistTimeoutOrder();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also after MsgActivity, where reading lowers the count, and after payments and withdrawals.
        presenter.getMessageCount();
        presenter.accountBalance();
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void messageCount(int count) {
        // Only a positive count is shown, e.g. 3 gives "消息(3)"; zero or below shows the bare
        // label.
        tvMsg.setText(count > 0 ? "消息(" + count + ")" : "消息");
    }

    @Override
    public void timeoutOrder() {
        NoPayOrderDialog dialog = new NoPayOrderDialog(getContext());
        // The dialog is dismissed before the switch event is posted on the default EventBus.
        dialog.setiNoPayOk(() -> {
            dialog.dismiss();
            EventBus.getDefault().post(new EventSwitchBean());
        });
        dialog.show();
    }
}
