/*
 * A mine screen built with ButterKnife. onCreateView binds the annotated fields and onViewClicked
 * to the inflated layout, and onDestroyView releases them through the stored Unbinder. Every
 * onResume asks MinePresenter for the balance and the user, which return through balance and
 * appUser into tv_money, tv_name and tv_phone. Tapping the balance opens recharge, and the six
 * rows open parking spaces, earnings, withdrawals, the service center or sharing, or dial the
 * customer number.
 */
package com.lorsarel.sharecar.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talmevan.baselib.base.BaseMvpFragment;
import com.talmevan.baselib.bean.GetAppUserBean;
import com.talmevan.baselib.utils.SPUtil;
import com.lorsarel.sharecar.R;
import com.lorsarel.sharecar.activity.addcount.CountListActivity;
import com.lorsarel.sharecar.activity.carpos.NewMyCarPosActivity;
import com.lorsarel.sharecar.activity.earning.EarningActivity;
import com.lorsarel.sharecar.activity.recharge.ToRechargeMoneyActivity;
import com.lorsarel.sharecar.activity.serve.ServeActivity;
import com.lorsarel.sharecar.activity.share.ShareActivity;
import com.lorsarel.sharecar.contract.IMineView;
import com.lorsarel.sharecar.presenter.MinePresenter;
import com.lorsarel.sharecar.utils.CallPhoneUtils;

/**
 * 位主的"我的"：余额、姓名电话，我的车位、收益明细、我的提现、服务中心、一键分享、官方电话
 */
public class MineFragment extends BaseMvpFragment<MinePresenter> implements IMineView {

    @BindView(R.id.iv_title)
    ImageView ivTitle;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.ll_wdcw)
    LinearLayout llWdcw;//我的车位
    @BindView(R.id.ll_symx)
    LinearLayout llSymx;//收益明细
    @BindView(R.id.ll_wdtx)
    LinearLayout llWdtx;//我的提现
    @BindView(R.id.ll_fwzx)
    LinearLayout llFwzx;//服务中心
    @BindView(R.id.ll_yjfx)
    LinearLayout llYjfx;//一键分享
    @BindView(R.id.ll_gfdh)
    LinearLayout llGfdh;//官方电话
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;

    /**
     * Set by bind in onCreateView and used only in onDestroyView, so unbind depends on that bind
     * having run.
     */
    Unbinder unbinder;

    @Override
    protected MinePresenter createPresenter() {
        return new MinePresenter(this, getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        // Fields marked @BindView are null until this call, so the listener below must come after
        // it.
        unbinder = ButterKnife.bind(this, view);
        tvMoney.setOnClickListener(v -> doAcitivity(ToRechargeMoneyActivity.class));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on every return, so "money" follows payments and withdrawals.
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
        tv_name.setText(appUser.getName());
        tv_phone.setText(appUser.getMobile());
    }

    /**
     * One handler for all six rows, told apart by id; a new row needs its id both in this list and
     * in the switch.
     */
    @OnClick({R.id.ll_wdcw, R.id.ll_symx, R.id.ll_wdtx, R.id.ll_fwzx, R.id.ll_yjfx, R.id.ll_gfdh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_wdcw:
                doAcitivity(NewMyCarPosActivity.class);
                break;
            case R.id.ll_symx:
                doAcitivity(EarningActivity.class);
                break;
            case R.id.ll_wdtx:
                doAcitivity(CountListActivity.class);
                break;
            case R.id.ll_fwzx:
                doAcitivity(ServeActivity.class);
                break;
            case R.id.ll_yjfx:
                doAcitivity(ShareActivity.class);
                break;
            case R.id.ll_gfdh:
                // Reads the "customer" preference at tap time and dials it as text.
                CallPhoneUtils.callPhone(getContext(), SPUtil.get("customer", "").toString());
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView once the fragment's view is gone.
        unbinder.unbind();
    }
}
