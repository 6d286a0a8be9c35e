/*
 * Backs the complaint screen: details(orderId) loads an order and caches it, bottomDialog lets the
 * user pick which of two parties to complain about, and complain(msg) posts a complaint built from
 * both. The cached order and the picked type are shared state, so details must have succeeded and
 * a choice been made before complain is called. Every result goes back to the view through
 * IMyTsView's successData, selectPos, sendSuccess or error.
 */
package com.lorsarel.sharecar.presenter;

import android.content.Context;

import com.talmevan.baselib.base.BaseModel;
import com.talmevan.baselib.base.BaseObserver;
import com.talmevan.baselib.base.BasePresenter;
import com.talmevan.baselib.bean.OrderDetailBean;
import com.talmevan.baselib.view.ActionSheetDialog;
import com.lorsarel.sharecar.contract.IMyTsView;
import com.lorsarel.sharecar.utils.SpDataUtils;

import java.util.HashMap;
import java.util.Map;

public class MyTSPresenter1 extends BasePresenter<IMyTsView> {
    IMyTsView iMyTsView;
    private OrderDetailBean orderDetailBean;
    public int pos;
    /**
     * Always two entries, with labels chosen by login type; for a login type other than "1" or "2"
     * both entries stay null.
     */
    public String[] selectPosList = new String[2];
    private String type;//选中项位置 + 1

    public MyTSPresenter1(IMyTsView iTestView, Context context) {
        super(iTestView, context);
        iMyTsView = iTestView;
        if (SpDataUtils.getLoginType().equals("1")) {
            selectPosList[0] = "位主";
            selectPosList[1] = "小区";
        } else if (SpDataUtils.getLoginType().equals("2")) {
            selectPosList[0] = "车主";
            selectPosList[1] = "小区";
        }

    }

    @Override
    public void onDestroy() {

    }

    public void bottomDialog(final String qxOrmcanel) {
//        选择是小区还是车主
        ActionSheetDialog dialog = new ActionSheetDialog(context, selectPosList, null);
        dialog.title(qxOrmcanel).titleTextSize_SP(14.5f).show();
        dialog.setOnOperItemClickL((parent, view, position, id) -> {
            dialog.dismiss();
            pos = position;
            iMyTsView.selectPos(position);
            // The dialog position is zero-based but the sent type is one-based, e.g. picking the
            // second entry (position 1) gives type "2".
            type = String.valueOf((pos + 1));
        });
    }

    /**
     * 投诉
     */

    public void complain(String msg) {
        Map<String, String> map = new HashMap<>();

        // These ids are read from the order cached in details(), so that request must have
        // succeeded before complain is called.
        map.put("communityId", String.valueOf(orderDetailBean.getCommunity_id()));
        map.put("beComplainId", String.valueOf(orderDetailBean.getCar_owner_id()));
        map.put("complainId", String.valueOf(orderDetailBean.getCarport_owner_id()));
        map.put("orderId", String.valueOf(orderDetailBean.getId()));
        // type is still null until the user has picked an entry in bottomDialog.
        map.put("type", type);
        map.put("comment", msg);
        addDisposable(apiServer.complain(map), new BaseObserver<BaseModel>(view, true) {
            @Override
            public void onSuccess(BaseModel model) {
                iMyTsView.sendSuccess();
            }

            @Override
            public void onError(String msg) {
                iMyTsView.error(msg);
            }
        });
    }

    //订单详情
    public void details(String orderId) {
        addDisposable(apiServer.details(orderId), new BaseObserver<BaseModel<OrderDetailBean>>(view, true) {
            @Override
            public void onSuccess(BaseModel<OrderDetailBean> model) {
                // Cached here because complain() reads its community, owner and order ids later.
                orderDetailBean = model.getData();
                iMyTsView.successData(model.getData());
            }

            @Override
            public void onError(String msg) {
                iMyTsView.error(msg);
            }
        });
    }


}
