/*
 * Shows the user's message list with pull-to-refresh. Loading and list state are handed to the
 * presenter, and results come back through the view callbacks. initData reads presenter.msgAdapter
 * and presenter.data, so the presenter's adapter must already exist when the listeners are
 * attached. Both load outcomes stop the refresh spinner.
 */
package com.lorsarel.sharecar.activity.msg;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.talmevan.baselib.base.activity.BaseMvpActivity;
import com.talmevan.baselib.bean.GetMyMessage;
import com.talmevan.baselib.utils.ListUtil;
import com.lorsarel.sharecar.R;
import com.lorsarel.sharecar.contract.IMsgView;
import com.lorsarel.sharecar.presenter.MsgPresenter;

import java.util.List;

public class MsgActivity extends BaseMvpActivity<MsgPresenter> implements IMsgView {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;


    @Override
    protected MsgPresenter createPresenter() {
        return new MsgPresenter(this,this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg;
    }

    @Override
    public void initData() {
        super.initData();
        setTitle("消息中心");
        // The adapter is set up before getMyMessage and before the click listener below reads
        // presenter.msgAdapter.
        presenter.initAdapter(rvList);
        presenter.getMyMessage();
        swipeRefresh.setOnRefreshListener(()->{
            swipeRefresh.setRefreshing(true);
            // Clearing the shared list and notifying the adapter empties the screen before
            // reloading, so a refresh does not add the same messages a second time.
            presenter.data.clear();
            presenter.msgAdapter.notifyDataSetChanged();
            presenter.getMyMessage();
        });
        // position indexes presenter.data, so that list and the adapter must stay in step.
        presenter.msgAdapter.setOnItemClickListener((adapter, view, position) -> presenter.read(String.valueOf(presenter.data.get(position).getId())));
    }

    @Override
    public void sendSuccess(List<GetMyMessage> obj) {
        swipeRefresh.setRefreshing(false);
        // An empty or missing result only shows a message, and the spinner has already been
        // stopped above.
        if (ListUtil.isListEmpty(obj)){
            showError("暂无数据");
        }
    }

    @Override
    public void error(String s) {
        swipeRefresh.setRefreshing(false);
        showError(s);
    }
}
