/*
 * Lets the user page through lease slots one at a time and confirm a start and end time inside the
 * slot on screen. The constructor copies the list and selects its first entry. initViews binds the
 * views and wires paging, picking and confirming, and initData then uses those views to show the
 * first slot. Paging rewrites the same fields that initData fills. On confirm the chosen times are
 * written back into the current slot object and handed to the ISelectCarOk callback, which must be
 * set beforehand, and the dialog stays open.
 */
package com.lorsarel.sharecar.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.talmevan.baselib.base.dialog.BaseDialog;
import com.talmevan.baselib.bean.GetLeaseMessageBean;
import com.talmevan.baselib.utils.DateUtil;
import com.talmevan.baselib.utils.TimePickerUtil;
import com.talmevan.baselib.utils.ToastUtils;
import com.lorsarel.sharecar.R;

import java.util.ArrayList;
import java.util.List;

/**
 *  选择车位
 */
public class SelectCarParkingDialog extends BaseDialog {
    TextView tvTitle;
    TextView tvCarNum;
    TextView tvPrice;
    TextView tvStartTimeTitle;
    TextView tvStartTime;
    TextView tvEndTimeTitle;
    TextView tvEndTime;
    TextView tvCancle;
    TextView tvOk;
    ImageView iv_left,iv_right;
    ISelectCarOk iSelectCarOk;
    /**
     * A private copy of the caller's list, so later changes to that list do not show here. The
     * slot objects themselves are shared with the caller.
     */
    private List<GetLeaseMessageBean> data=new ArrayList<>();
    /**
     * Always the same object as data.get(selectPos), so the setters in the confirm handler change
     * the entry held in data.
     */
    private GetLeaseMessageBean getLeaseMessageBean;
    /**
     * Zero-based index of the slot on screen, kept between 0 and data.size()-1 by the paging
     * handlers.
     */
    private int selectPos;
    private TextView tvTime;

    public SelectCarParkingDialog(Context context, List<GetLeaseMessageBean> lst) {
        super(context, R.style.dialogTheme);
        data.clear();
        data.addAll(lst);
        // The list must not be empty, because get(0) throws on an empty list.
        getLeaseMessageBean = data.get(0);
        selectPos=0;
    }

    @Override
    protected void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState, R.layout.dialog_select_car);
    }

    @Override
    public void initViews() {
        tvTitle =findViewById(R.id.tv_title);
        tvCarNum =findViewById(R.id.tv_car_num);
        tvPrice =findViewById(R.id.tv_price);
        tvStartTimeTitle =findViewById(R.id.tv_start_time_title);
        tvStartTime =findViewById(R.id.tv_start_time);
        tvEndTimeTitle =findViewById(R.id.tv_end_time_title);
        tvEndTime =findViewById(R.id.tv_end_time);
        tvCancle =findViewById(R.id.tv_cancle);
        tvOk =findViewById(R.id.tv_ok);
        tvOk =findViewById(R.id.tv_ok);
        iv_left =findViewById(R.id.iv_left);
        iv_right =findViewById(R.id.iv_right);
        tvTime = findViewById(R.id.tv_time);
        tvCancle.setOnClickListener(v -> {
            dismiss();
        });
        tvOk.setOnClickListener(v -> {
            // An hourly slot has empty fields until a time is picked. For a long-lease slot the
            // display code fills both fields.
            if(TextUtils.isEmpty(tvStartTime.getText().toString())||TextUtils.isEmpty(tvEndTime.getText().toString())){
                ToastUtils.SingleToastUtil(getContext(),"请选择正确的租赁时段");
            }else {
                // Rejects the choice when the start differs from the slot's begin with a positive
                // difference, or the end differs from the slot's end with a negative difference, or
                // the end comes before the start. A value equal to the slot bound always passes.
                if (DateUtil.get_time_difference(tvStartTime.getText().toString()+":00",getLeaseMessageBean.getBeginTime())!=0&&DateUtil.get_time_difference(tvStartTime.getText().toString()+":00",getLeaseMessageBean.getBeginTime())>=0
                        ||DateUtil.get_time_difference(tvEndTime.getText().toString()+":00", getLeaseMessageBean.getEndTime())!=0&& DateUtil.get_time_difference(tvEndTime.getText().toString()+":00",getLeaseMessageBean.getEndTime())<=0
                        ||DateUtil.get_time_difference(tvStartTime.getText().toString()+":00",tvEndTime.getText().toString()+":00")<0){
                    ToastUtils.SingleToastUtil(getContext(),"请选择正确的租赁时段");

                }else {
                    // The field text holds minutes only, so ":00" adds seconds, in the same form
                    // the range comparisons above used.
                    getLeaseMessageBean.setBeginTime(tvStartTime.getText().toString()+":00");
                    getLeaseMessageBean.setEndTime(tvEndTime.getText().toString()+":00");
                    // The times are written into the shared slot object before the callback runs,
                    // so paging back to this slot later shows the picked times as its range.
                    iSelectCarOk.selectOk(getLeaseMessageBean);
                }
            }

        });
        iv_left.setOnClickListener(v -> {
            // Paging left stops at index 0 with a toast. Otherwise the index drops by one and the
            // new slot is shown.
            if(selectPos==0){
                Toast.makeText(context,"已经在第一个时间段暂时不可切换",Toast.LENGTH_SHORT).show();
            }else if(selectPos>0){
                selectPos--;
                // The title is one-based. With selectPos 1 and 3 slots it reads 第2条/共3条.
                tvTitle.setText("第"+(selectPos+1)+"条/共"+data.size()+"条");
                getLeaseMessageBean = data.get(selectPos);
                tvCarNum.setText(getLeaseMessageBean.getCarportNumber());
                // Lease type 1 is priced per hour and any other type per day.
                if (getLeaseMessageBean.getLeaseType() == 1){
                    tvPrice.setText(getLeaseMessageBean.getUnitPrice()+"元/小时");
                } else {
                    tvPrice.setText(getLeaseMessageBean.getUnitPrice()+"元/天");
                }
                if (getLeaseMessageBean.getLeaseType() == 1){
                    tvTime.setText("可租赁时段："+getLeaseMessageBean.getBeginTime() + "~" +
                            getLeaseMessageBean.getEndTime());
                    // For type 1 the allowed range is shown and both time fields can be picked.
                    // Their current text is kept, and it is checked again on confirm.
                    tvEndTime.setClickable(true);
                    tvStartTime.setClickable(true);
                } else {
                    tvTime.setText("长租不可选择时段");
                    tvEndTime.setClickable(false);
                    tvStartTime.setClickable(false);
                    // Other types fix the times to the slot's bounds, cut to the first 16
                    // characters, and lock both fields.
                    tvEndTime.setText(getLeaseMessageBean.getEndTime().substring(0, 16));
                    tvStartTime.setText(getLeaseMessageBean.getBeginTime().substring(0, 16));
                }
            }
        });
        iv_right.setOnClickListener(v -> {
            // Paging right stops at the last index with a toast and otherwise works like the left
            // handler.
            if(selectPos==data.size()-1){
                Toast.makeText(context,"已经在最后一个时间段暂时不可切换",Toast.LENGTH_SHORT).show();
            }else {
                selectPos++;
                tvTitle.setText("第"+(selectPos+1)+"条/共"+data.size()+"条");
                getLeaseMessageBean = data.get(selectPos);
                tvCarNum.setText(getLeaseMessageBean.getCarportNumber());
                if (getLeaseMessageBean.getLeaseType() == 1){
                    tvPrice.setText(getLeaseMessageBean.getUnitPrice()+"元/小时");
                } else {
                    tvPrice.setText(getLeaseMessageBean.getUnitPrice()+"元/天");
                }
                if (getLeaseMessageBean.getLeaseType() == 1){
                    tvTime.setText("可租赁时段："+getLeaseMessageBean.getBeginTime() + "~" +
                            getLeaseMessageBean.getEndTime());
                    tvEndTime.setClickable(true);
                    tvStartTime.setClickable(true);
                } else {
                    tvTime.setText("长租不可选择时段");
                    tvEndTime.setClickable(false);
                    tvStartTime.setClickable(false);
                    tvEndTime.setText(getLeaseMessageBean.getEndTime().substring(0, 16));
                    tvStartTime.setText(getLeaseMessageBean.getBeginTime().substring(0, 16));
                }
            }
        });
        tvStartTime.setOnClickListener(v -> {
            // The start field itself goes to the picker helper, and the confirm handler reads this
            // field's text as the chosen start.
            TimePickerUtil.seletTimeShow(getContext(), tvStartTime, null);
        });
        tvEndTime.setOnClickListener(v -> {
            TimePickerUtil.seletTimeShow(getContext(), tvEndTime, null);
        });
    }

    public void setiSelectCarOk(ISelectCarOk iSelectCarOk) {
        this.iSelectCarOk = iSelectCarOk;
    }

    @Override
    public void initBoots() {

    }

    @Override
    public void initData() {
        // Shows the first slot, and relies on initViews having already bound every view.
        if(getLeaseMessageBean!=null) {
            tvTitle.setText("第"+(selectPos+1)+"条/共"+data.size()+"条");
            tvCarNum.setText(getLeaseMessageBean.getCarportNumber());
            if (getLeaseMessageBean.getLeaseType() == 1){
                tvPrice.setText(getLeaseMessageBean.getUnitPrice()+"元/小时");
            } else {
                tvPrice.setText(getLeaseMessageBean.getUnitPrice()+"元/天");
            }
            if (data.get(selectPos).getLeaseType() == 1){
                tvTime.setText("可租赁时段："+getLeaseMessageBean.getBeginTime() + "  ~  " +
                        getLeaseMessageBean.getEndTime());
                tvEndTime.setClickable(true);
                tvStartTime.setClickable(true);
            } else {
                tvTime.setText("长租不可选择时段");
                // Android's setOnClickListener marks a view clickable, so this lock holds only
                // because it runs after the listeners set in initViews.
                tvEndTime.setClickable(false);
                tvStartTime.setClickable(false);
                tvEndTime.setText(getLeaseMessageBean.getEndTime().substring(0, 16));
                tvStartTime.setText(getLeaseMessageBean.getBeginTime().substring(0, 16));
            }
        }
    }

    @Override
    public void initEvents() {

    }

    public interface ISelectCarOk{
        void selectOk(GetLeaseMessageBean getLeaseMessageBean);
    }
}
