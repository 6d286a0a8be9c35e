/*
 * Same complaint form as MyTSFragment, but it runs on MyTSPresenter1 and is keyed by an order id
 * string from the arguments, with no decoded order object. A picker tap opens the presenter's
 * bottom dialog, and selectPos writes the choice back. Commit checks both inputs before calling
 * complain, and sendSuccess finishes the host activity.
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
import com.lorsarel.sharecar.R;
import com.lorsarel.sharecar.contract.IMyTsView;
import com.lorsarel.sharecar.presenter.MyTSPresenter1;

public class MyTSFragment1 extends BaseMvpFragment<MyTSPresenter1> implements IMyTsView {

    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.et_input_yj)
    EditText etInputYj;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    Unbinder unbinder;

    @Override
    protected MyTSPresenter1 createPresenter() {
        return new MyTSPresenter1(this, getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_myts, container, false);
        // Binding comes before the details request so any presenter callback finds the views set.
        unbinder = ButterKnife.bind(this, view);

        // Reads "orderId" straight from the arguments; String.valueOf turns a missing key into the
        // text "null", not a null reference.
        presenter.details(String.valueOf(getArguments().getString("orderId")));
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
        // The binder must not be unbound twice; that throws IllegalStateException.
        unbinder.unbind();
    }

    @OnClick({R.id.tv_end_time, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_end_time:
                presenter.bottomDialog("请选择投诉对象");
                break;
            case R.id.btn_commit:
                // An empty picker is reported first, so the input check is reached only once a
                // choice exists.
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
        // pos must be a valid index into presenter.selectPosList.
        tvEndTime.setText(presenter.selectPosList[pos]);
    }

    @Override
    public void sendSuccess() {
        showError("投诉意见发送成功");
        // Finishes the whole host activity after showing the success text through showError.
        getActivity().finish();
    }

    @Override
    public void error(String message) {
        showError(message);
    }
}
