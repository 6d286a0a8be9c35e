/*
 * Builds and submits a complaint about an order. The action-sheet labels depend on the login type
 * read in the constructor, and the picked index plus one becomes the complaint type. complain
 * needs three things set first: orderListBean by the caller, orderDetailBean through a successful
 * details call, and type through a pick in bottomDialog.
 */
package com.lorsarel.sharecar.presenter;

import android.content.Context;

import com.talmevan.baselib.base.BaseModel;
import com.talmevan.baselib.base.BaseObserver;
import com.talmevan.baselib.base.BasePresenter;
import com.talmevan.baselib.bean.OrderDetailBean;
import com.talmevan.baselib.bean.OrderListBean;
import com.talmevan.baselib.view.ActionSheetDialog;
import com.lorsarel.sharecar.contract.IMyTsView;
import com.lorsarel.sharecar.utils.SpDataUtils;

import java.util.HashMap;
import java.util.Map;

public class MyTSPresenter extends BasePresenter<IMyTsView> {
    IMyTsView iMyTsView;
    public OrderListBean orderListBean;
    private String type;
    public String[] selectPosList = new String[2];
    private OrderDetailBean orderDetailBean;

    public MyTSPresenter(IMyTsView iMyTsView, Context context) {
        super(iMyTsView, context);
        this.iMyTsView = iMyTsView;

        // Login types "1" and "2" get different first labels; the second label is the same for
        // both.
        if (SpDataUtils.getLoginType().equals("1")) {
            selectPosList[0] = "位主";
            selectPosList[1] = "小区";
        } else if (SpDataUtils.getLoginType().equals("2")) {
            selectPosList[0] = "车主";
            selectPosList[1] = "小区";
        }

    }

    public void bottomDialog(String title) {

        ActionSheetDialog dialog = new ActionSheetDialog(context, selectPosList, null);
        dialog.title(title).titleTextSize_SP(14.5f).show();
        dialog.setOnOperItemClickL((parent1, view, position, id) -> {
            dialog.dismiss();
            pos = position;
            iMyTsView.selectPos(position);
            // Index 0 becomes type "1" and index 1 becomes type "2".
            type = String.valueOf(position + 1);
        });
    }

    public int pos;


    //提交投诉
    public void complain(String comment) {
        Map<String, String> map = new HashMap<>();
        // The community id comes from the stored detail, so details must have succeeded before
        // complain.
        map.put("communityId", String.valueOf(orderDetailBean.getCommunity_id()));
        //被投诉人id
        map.put("beComplainId", String.valueOf(orderListBean.getCar_owner_id()));
        // complainId takes the car-port owner id while beComplainId takes the car owner id, both
        // from orderListBean.
        map.put("complainId", String.valueOf(orderListBean.getCarport_owner_id()));
        map.put("orderId", String.valueOf(orderListBean.getId()));
        map.put("type", type);
        map.put("comment", comment);

        addDisposable(apiServer.complain(map), new BaseObserver<BaseModel>(view, true) {
            @Override
            public void onSuccess(BaseModel bean) {
                iMyTsView.sendSuccess();
            }

            @Override
            public void onError(String msg) {
                iMyTsView.error(msg);
            }
        });
    }


    public void details(String orderId) {
        addDisposable(apiServer.details(orderId), new BaseObserver<BaseModel<OrderDetailBean>>(view, true) {
            @Override
            public void onSuccess(BaseModel<OrderDetailBean> bean) {
                // Kept for complain, which reads the community id from it.
                orderDetailBean = bean.getData();
                iMyTsView.successData(bean.getData());
            }

            @Override
            public void onError(String msg) {
                iMyTsView.error(msg);
            }
        });
    }

    @Override
    public void onDestroy() {

    }
}
