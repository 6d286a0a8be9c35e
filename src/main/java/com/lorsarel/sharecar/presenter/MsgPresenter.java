/*
 * Loads the user's messages into a list shared with a vertical RecyclerView adapter and tells the
 * view the result. initAdapter must run before getMyMessage, because the success path notifies
 * msgAdapter. The login type from SpDataUtils is sent with the message request. read sends a
 * single id to the server and ignores both success and failure.
 */
package com.lorsarel.sharecar.presenter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;

import com.talmevan.baselib.base.BaseModel;
import com.talmevan.baselib.base.BaseObserver;
import com.talmevan.baselib.base.BasePresenter;
import com.talmevan.baselib.bean.GetMyMessage;
import com.talmevan.baselib.weight.SpacesItemDecoration;
import com.lorsarel.sharecar.adapter.MsgAdapter;
import com.lorsarel.sharecar.contract.IMsgView;
import com.lorsarel.sharecar.utils.SpDataUtils;

import java.util.ArrayList;
import java.util.List;

public class MsgPresenter extends BasePresenter<IMsgView> {
    /**
     * Backing list handed to MsgAdapter; it is refreshed in place so the adapter keeps seeing the
     * same list instance.
     */
    public List<GetMyMessage> data = new ArrayList<>();

    IMsgView iMsgView;

    public MsgAdapter msgAdapter;

    public MsgPresenter(IMsgView iMsgView, Context context) {
        super(iMsgView, context);
        this.iMsgView = iMsgView;
    }


    public void initAdapter(RecyclerView swipeRecyclerView) {

        msgAdapter = new MsgAdapter(data);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(OrientationHelper.VERTICAL);
        swipeRecyclerView.addItemDecoration(new SpacesItemDecoration(4));
        //管理初始化
        swipeRecyclerView.setLayoutManager(manager);
        swipeRecyclerView.setAdapter(msgAdapter);
    }


    public void getMyMessage() {
        addDisposable(apiServer.getMyMessage(SpDataUtils.getLoginType()), new BaseObserver<BaseModel<List<GetMyMessage>>>(view, true) {
            @Override
            public void onSuccess(BaseModel<List<GetMyMessage>> bean) {
                // Clears before adding, so a refresh replaces the rows instead of appending to
                // them.
                data.clear();
                data.addAll(bean.getData());
                msgAdapter.notifyDataSetChanged();
                iMsgView.sendSuccess(bean.getData());
            }

            @Override
            public void onError(String msg) {
                iMsgView.error(msg);
            }
        });
    }


    public void read(String id) {
        // Both callbacks are empty, so the view learns nothing about the outcome.
        addDisposable(apiServer.read(id), new BaseObserver<BaseModel>(view, true) {
            @Override
            public void onSuccess(BaseModel bean) {

            }

            @Override
            public void onError(String msg) {

            }
        });
    }


    @Override
    public void onDestroy() {

    }
}
