/*
 * Lists cars for the parking spot whose id arrives in the "id" extra, and on a tap opens
 * NewReserveCarPosActivity with a JSON description of spot, community and car. The presenter owns
 * both the adapter and the loading; the activity only attaches the adapter to the RecyclerView and
 * reacts to the presenter's results. An "暂无数据" error swaps the list for a text view, and payment
 * events received through EventBus close the screen.
 */
package com.lorsarel.sharecar.activity.reserve;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talmevan.baselib.base.activity.BaseMvpActivity;
import com.talmevan.baselib.utils.GsonUtil;
import com.talmevan.baselib.utils.ToastUtils;
import com.lorsarel.sharecar.R;
import com.lorsarel.sharecar.activity.mycar.AddCarActivity;
import com.lorsarel.sharecar.bean.PayEventMsg;
import com.lorsarel.sharecar.bean.PaySuccessBean;
import com.lorsarel.sharecar.bean.YDCarPosBean;
import com.lorsarel.sharecar.contract.INewSelectCarListView;
import com.lorsarel.sharecar.presenter.NewSelectCarListPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @Effect 选择停车位
 */
public class NewSelectCarListActivity extends BaseMvpActivity<NewSelectCarListPresenter> implements INewSelectCarListView {
    @BindView(R.id.rl_car_pos)
    RecyclerView rlCarPos;
    @BindView(R.id.btn_add)
    Button btnAdd;
    @BindView(R.id.tv_content)
    TextView tv_content;

    @Override
    protected NewSelectCarListPresenter createPresenter() {
        return new NewSelectCarListPresenter(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_car;
    }

    @Override
    public void initData() {
        super.initData();
        setTitle("预定车位");
        // Adapter set-up comes before the load request and before the click listener is attached
        // to presenter.selectCarPosAdapter below.
        presenter.initAdapter(rlCarPos);
        String intentExtra = getIntentExtra("id");
        presenter.get_enable_cars(intentExtra);
        // On a tap, the item at position supplies the community id, or an empty string when it is
        // null or empty, and its id, which is used as the car owner id. The spot id comes from the
        // "id" extra. The bean is serialized to JSON and passed along with the forwarded "mapId"
        // extra under the keys "content" and "mapId".
        presenter.selectCarPosAdapter.setOnItemClickListener(
                (adapter, view, position) -> {
                    YDCarPosBean ydCarPosBean = new YDCarPosBean();
                    // String.valueOf turns a missing extra into the text "null" rather than a null
                    // reference.
                    ydCarPosBean.setParkId(String.valueOf(intentExtra));
                    ydCarPosBean.setCommunityId(TextUtils.isEmpty((presenter.selectCarPosAdapter.getData().get(position).getCommunityId())) ? "" : presenter.selectCarPosAdapter.getData().get(position).getCommunityId());
                    ydCarPosBean.setCarOwnerId(String.valueOf(presenter.selectCarPosAdapter.getData().get(position).getId()));
                    doActivity(NewReserveCarPosActivity.class, getIntentExtra("mapId"), "mapId", GsonUtil.GsonString(ydCarPosBean), "content");
                }

        );
    }


    @OnClick(R.id.btn_add)
    public void onViewClicked() {
        // Opens the add-car screen; this list screen stays open underneath.
        doAcitivity(AddCarActivity.class);
    }

    @Override
    public void error(String errmsg) {
        showError(errmsg);
        // Only this exact message hides the list and shows tv_content instead; any other error is
        // just shown.
        if (errmsg.equals("暂无数据")) {
            tv_content.setVisibility(View.VISIBLE);
            rlCarPos.setVisibility(View.GONE);
        }
    }
    @Subscribe
    public void onEvent(PaySuccessBean paySuccessBean) {
        finish();
    }

    @Subscribe
    public void onEvent(PayEventMsg msg) {
        // An error code of 0 counts as success: it shows a toast, broadcasts PaySuccessBean("成功",
        // 666) so other subscribed screens close too, and then finishes this one.
        if (msg.getErrCode() == 0) {
            ToastUtils.SingleToastUtil(this, "支付成功");
            EventBus.getDefault().post(new PaySuccessBean("成功", 666));
            finish();
        }
    }
}
