/*
 * Shows the account balance and the user's name and phone, with entries for recharge, my vehicles,
 * sharing and a phone call. onCreateView inflates and wires the layout. MinePresenter is queried
 * again on every onResume, and its answers arrive through balance and appUser, which write into
 * the three text views.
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
import com.talmevan.baselib.bean.GetAppUserBean;
import com.talmevan.baselib.utils.SPUtil;
import com.lorsarel.sharecar.R;
import com.lorsarel.sharecar.activity.recharge.ToRechargeMoneyActivity;
import com.lorsarel.sharecar.activity.mycar.MyCarActivity;
import com.lorsarel.sharecar.activity.share.ShareActivity;
import com.lorsarel.sharecar.contract.IMineView;
import com.lorsarel.sharecar.presenter.MinePresenter;
import com.lorsarel.sharecar.utils.CallPhoneUtils;

/**
 * 车主（及其他角色）的"我的"：余额、姓名电话，我的车辆、一键分享、官方电话
 */
public class CarMineFragment extends BaseMvpFragment<MinePresenter> implements IMineView {

    /**
     * Assigned in onCreateView; balance and appUser write into them.
     */
    private TextView tvMoney, tvName, tvPhone;

    @Override
    protected MinePresenter createPresenter() {
        return new MinePresenter(this, getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_car_mine, container, false);
        tvMoney = view.findViewById(R.id.tv_money);
        tvName = view.findViewById(R.id.tv_name);
        tvPhone = view.findViewById(R.id.tv_phone);
        tvMoney.setOnClickListener(v -> doAcitivity(ToRechargeMoneyActivity.class));
        view.findViewById(R.id.ll_wdcl).setOnClickListener(v -> doAcitivity(MyCarActivity.class));
        view.findViewById(R.id.ll_yjfx).setOnClickListener(v -> doAcitivity(ShareActivity.class));
        // The number dialed is read from the "customer" preference at tap time, and an empty
        // string is passed when none is saved.
        view.findViewById(R.id.ll_gfdh).setOnClickListener(v -> CallPhoneUtils.callPhone(getContext(), SPUtil.get("customer", "").toString()));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requesting in onResume rather than once refreshes the balance after returning from the
        // recharge screen.
        presenter.accountBalance();
        presenter.getAppUser();
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void balance(String money) {
        tvMoney.setText(money);
    }

    @Override
    public void appUser(GetAppUserBean appUser) {
        tvName.setText(appUser.getName());
        tvPhone.setText(appUser.getMobile());
    }
}
