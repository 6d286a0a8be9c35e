/*
 * Bottom-tab host screen that swaps reused fragments into the container in response to radio
 * button clicks and EventBus events. initData creates every fragment once and a
 * SwitchFragmentUtils over the support fragment manager, and all later switches go through that
 * helper with those same instances. The starting tab comes from a one-shot showOrder flag in
 * SPUtil. The "my" tab picks its fragment from the login type that SelectTypeActivity stores.
 */
package com.lorsarel.sharecar.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.talmevan.baselib.base.activity.BaseMvpActivity;
import com.talmevan.baselib.utils.SPUtil;
import com.lorsarel.sharecar.R;
import com.lorsarel.sharecar.bean.EventSwitchBean;
import com.lorsarel.sharecar.bean.PaySuccessBean;
import com.lorsarel.sharecar.contract.IMainView;
import com.lorsarel.sharecar.fragment.CarMineFragment;
import com.lorsarel.sharecar.fragment.HomeFragment;
import com.lorsarel.sharecar.fragment.MineFragment;
import com.lorsarel.sharecar.fragment.NewCarFragment;
import com.lorsarel.sharecar.fragment.ShareOrderFragment;
import com.lorsarel.sharecar.presenter.MainPresenter;
import com.lorsarel.sharecar.utils.SpDataUtils;
import com.lorsarel.sharecar.utils.SwitchFragmentUtils;

import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends BaseMvpActivity<MainPresenter> implements IMainView {

    @BindView(R.id.fragment1)
    FrameLayout fragment1;
    @BindView(R.id.rb_change)
    RadioButton rbChange;
    @BindView(R.id.rb_home)
    RadioButton rbHome;
    @BindView(R.id.rb_share)
    RadioButton rbShare;
    @BindView(R.id.rb_my)
    RadioButton rbMy;
    @BindView(R.id.rg_index)
    RadioGroup rgIndex;
    private HomeFragment homeFragment;
    private SwitchFragmentUtils switchFragmentUtils;
    private ShareOrderFragment shareOrderFragment;
    private MineFragment mineFragment;
    private CarMineFragment carMineFragment;
    private NewCarFragment newCarFragment;

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main1;
    }

    @Override
    public void initData() {
        super.initData();
        setDoubleBackFinsh(false);
        hideTitle();
        presenter.initPermision(this);
        // Each fragment is created once here, and every switch below passes one of these same
        // instances.
        homeFragment = new HomeFragment();
        mineFragment = new MineFragment();
        carMineFragment = new CarMineFragment();
        shareOrderFragment = new ShareOrderFragment();
        newCarFragment = new NewCarFragment();
        switchFragmentUtils = new SwitchFragmentUtils(getApplicationContext(), getSupportFragmentManager());
        // showOrder is read and then reset to false below, so it only steers this one launch: true
        // opens the order list, otherwise the new-car fragment opens.
        boolean showOrder = (boolean) SPUtil.get("showOrder", false);
        if (showOrder) {
            switchFragmentUtils.swithFragment(shareOrderFragment);
        } else {
            switchFragmentUtils.swithFragment(newCarFragment);
        }
        SPUtil.put("showOrder", false);
        rbHome.setText("首页");
    }


    @OnClick({R.id.rb_change, R.id.rb_home, R.id.rb_share, R.id.rb_my})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rb_change:
                // Returns to role selection and finishes this screen; SelectTypeActivity starts a
                // fresh MainActivity once a choice is made.
                doAcitivity(SelectTypeActivity.class);
                finish();
                break;
            case R.id.rb_home:
                hideTitle();
                switchFragmentUtils.swithFragment(newCarFragment);
                break;
            case R.id.rb_share:
                showTitle();
                hideLeftBack();
                setTitle("共享订单");
                switchFragmentUtils.swithFragment(shareOrderFragment);
                break;
            case R.id.rb_my:
                showTitle();
                hideLeftBack();
                setTitle("我的");

                // Login type "2", stored by the tv_pos choice, shows MineFragment; any other
                // value, such as "1" from tv_car, shows CarMineFragment.
                if (SpDataUtils.getLoginType().equals("2")) {
                    //岗位
                    switchFragmentUtils.swithFragment(mineFragment);
                } else {
                    switchFragmentUtils.swithFragment(carMineFragment);
                }
                break;
        }
    }

    /**
     * A posted PaySuccessBean jumps to the order tab with the same title setup as an rb_share
     * click, but leaves the radio selection unchanged.
     */
    @Subscribe
    public void onEvent(PaySuccessBean bean) {
        showTitle();
        hideLeftBack();
        setTitle("共享订单");
        switchFragmentUtils.swithFragment(shareOrderFragment);
    }

    @Subscribe
    public void onEvent(EventSwitchBean bean) {
        showTitle();
        hideLeftBack();
        setTitle("共享订单");
        switchFragmentUtils.swithFragment(shareOrderFragment);
        // setChecked updates the tab highlight without firing the click listener, so the fragment
        // switch above is not repeated.
        rbShare.setChecked(true);
    }
}
