/*
 * Shows the user's order list with optional filters. bottomDialog records a lease-type filter, and
 * carupdate sends that filter with any date range and a role derived from the stored login type.
 * On success, the list behind the adapter from initAdapter is replaced and refreshed, so
 * initAdapter has to run before carupdate returns data.
 */
package com.lorsarel.sharecar.presenter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.talmevan.baselib.base.BaseObserver;
import com.talmevan.baselib.base.BasePresenter;
import com.talmevan.baselib.bean.OrderListBean;
import com.talmevan.baselib.model.OrderListBeanModel;
import com.talmevan.baselib.utils.ListUtil;
import com.talmevan.baselib.view.ActionSheetDialog;
import com.lorsarel.sharecar.adapter.ShareOrderAdapter;
import com.lorsarel.sharecar.contract.IShareOrderView;
import com.lorsarel.sharecar.utils.SpDataUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShareOrderPresenter extends BasePresenter<IShareOrderView> {
    IShareOrderView iShareOrderView;
    public List<OrderListBean> orderListBeanList = new ArrayList<>();
    public ShareOrderAdapter shareOrderAdapter;
    public String[] selectZLMethod = new String[2];
    /**
     * Null until a choice is made in bottomDialog; until then no type filter is sent.
     */
    private String type;
    private String roleType;

    public ShareOrderPresenter(IShareOrderView iShareOrderView, Context context) {
        super(iShareOrderView, context);
        this.iShareOrderView = iShareOrderView;
        selectZLMethod[0] = "短租";
        selectZLMethod[1] = "长租";
    }

    public void initAdapter(RecyclerView recyclerView) {
        shareOrderAdapter = new ShareOrderAdapter(orderListBeanList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(shareOrderAdapter);
    }

    public void bottomDialog(String[] items, String title) {
        final ActionSheetDialog dialog = new ActionSheetDialog(context, items, null);
        dialog.title(title).titleTextSize_SP(14.5f).show();
        dialog.setOnOperItemClickL((parent, view, position, id) -> {
            dialog.dismiss();
            // Positions are shifted by one: index 0 (short-term) stores "1" and index 1 stores
            // "2".
            type = String.valueOf(position + 1);
            iShareOrderView.selectItemPos(position);
        });
    }
    //订单列表
    public void carupdate(String beginTime,String endTime) {
        Map<String, String> map = new HashMap<>();
        if(!TextUtils.isEmpty(type)){
            map.put("type", type);
        }
        if(!TextUtils.isEmpty(beginTime)){
            map.put("beginTime", beginTime);
        }
        if(!TextUtils.isEmpty(endTime)){
            map.put("endTime", endTime);
        }
        // Login types "2" and "1" pass through as the role; any other value becomes "3".
        if(SpDataUtils.getLoginType().equals("2")){
            roleType = "2";
        }else if(SpDataUtils.getLoginType().equals("1")){
            roleType = "1";
        }else {
            roleType = "3";
        }
        map.put("roleType",roleType);

        addDisposable(apiServer.orderList(map), new BaseObserver<OrderListBeanModel>(view, true) {
            @Override
            public void onSuccess(OrderListBeanModel publishSuccessModel) {
                // No rows leaves the previous list in place and reports a no-data error instead of
                // calling success.
                if (ListUtil.isListEmpty(publishSuccessModel.getData())) {
                    iShareOrderView.error("暂无数据");
                    return;
                }
                orderListBeanList.clear();
                orderListBeanList.addAll(publishSuccessModel.getData());
                shareOrderAdapter.notifyDataSetChanged();
                iShareOrderView.success();
            }

            @Override
            public void onError(String msg) {
                iShareOrderView.error(msg);
            }
        });
    }
    @Override
    public void onDestroy() {

    }
}
