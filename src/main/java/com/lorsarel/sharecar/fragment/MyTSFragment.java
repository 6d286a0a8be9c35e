/*
 * Shows a form with a picker text view and a text input, and sends the result through
 * MyTSPresenter. On view creation it decodes the order passed in the arguments under "content",
 * gives it to the presenter and requests its details. A tap on the picker opens the presenter's
 * bottom dialog, and the choice comes back through selectPos. Commit checks both inputs and calls
 * complain, and sendSuccess then closes the host activity.
 */
package com.lorsarel.sharecar.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talmevan.baselib.base.BaseMvpFragment;
import com.talmevan.baselib.bean.OrderDetailBean;
import com.talmevan.baselib.bean.OrderListBean;
import com.talmevan.baselib.utils.GsonUtil;
import com.lorsarel.sharecar.R;
import com.lorsarel.sharecar.contract.IMyTsView;
import com.lorsarel.sharecar.presenter.MyTSPresenter;

public class MyTSFragment extends BaseMvpFragment<MyTSPresenter> implements IMyTsView {

    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.et_input_yj)
    EditText etInputYj;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    Unbinder unbinder;
    private OrderListBean orderListBean;

    @Override
    protected MyTSPresenter createPresenter() {
        return new MyTSPresenter(this, getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_myts, container, false);
        // Views are bound before the presenter request starts, so callbacks such as error or
        // selectPos find the fields set.
        unbinder = ButterKnife.bind(this, view);

        // Needs arguments holding a "content" string with OrderListBean JSON; if getArguments()
        // returns null, this line throws.
        orderListBean = GsonUtil.GsonToBean(getArguments().getString("content"), OrderListBean.class);
        // Must come before the next line, which reads the id back from presenter.orderListBean.
        presenter.orderListBean = orderListBean;
        presenter.details(String.valueOf(presenter.orderListBean.getId()));
        return view;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void successData(OrderDetailBean orderDetailBean) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs once per view; a second unbind on the same binder throws IllegalStateException.
        unbinder.unbind();
    }

    @OnClick({R.id.tv_end_time, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_end_time:
                presenter.bottomDialog("请选择投诉对象");
                break;
            case R.id.btn_commit:
                // The checks run in order: an empty picker stops with its prompt before the input
                // is looked at, and the typed text is sent only when both are non-empty.
                if (TextUtils.isEmpty(tvEndTime.getText().toString())) {
                    showError("请选择投诉对象");
                    return;
                }
                if (TextUtils.isEmpty(etInputYj.getText().toString())) {
                    showError("请输入投诉内容");
                    return;
                }
                presenter.complain(etInputYj.getText().toString());
                break;
        }
    }

    @Override
    public void selectPos(int pos) {
        // pos indexes presenter.selectPosList and must fall within its bounds.
        tvEndTime.setText(presenter.selectPosList[pos]);
    }

    @Override
    public void sendSuccess() {
        showError("投诉意见发送成功");
        // The success text goes through showError, and then the whole host activity finishes, not
        // only this fragment.
        getActivity().finish();
    }

    @Override
    public void error(String message) {
        showError(message);
    }
}
