/*
 * Lists time and price options, styling each by its validity and default flag. Valid options are
 * clickable. The default option is drawn white on btn_commite and is reported to the ITimeSelect
 * callback during binding, so setiTimeSelect has to be called before rows bind. Invalid options
 * are greyed out and made non-clickable.
 */
package com.lorsarel.sharecar.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmevan.baselib.bean.PriceTimeoutBean1;
import com.lorsarel.sharecar.R;

import java.util.List;

public class TimeSelectPayAdapter extends BaseQuickAdapter<PriceTimeoutBean1, BaseViewHolder> {

    private ITimeSelect iTimeSelect;

    /**
     * Receives the default option each time its row binds, so it can fire again whenever that row
     * is rebound.
     */
    public interface ITimeSelect {
        void selectTime(PriceTimeoutBean1 item);
    }


    public TimeSelectPayAdapter(@Nullable List<PriceTimeoutBean1> data) {
        super(R.layout.item_time_select_pay, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PriceTimeoutBean1 item) {
        helper.setText(R.id.tv_time, item.getTimeAndPrice());


        // Validity 1 enables the option; any other value disables it.
        if (item.getIsValid() == 1) {
            helper.getView(R.id.tv_time).setClickable(true);

            if (item.getDefaultPay() == 1) {
                helper.setTextColor(R.id.tv_time, Color.parseColor("#ffffff"))
                        .setBackgroundRes(R.id.tv_time, R.drawable.btn_commite);
                // This runs while the row is bound, not on a tap.
                iTimeSelect.selectTime(item);
            } else {
                helper.setTextColor(R.id.tv_time, Color.parseColor("#333333"))
                        .setBackgroundRes(R.id.tv_time, R.drawable.btn_login);
            }
        } else {
            helper.setTextColor(R.id.tv_time, Color.parseColor("#999999"))
                    .setBackgroundRes(R.id.tv_time, R.drawable.btn_cancle1);
            helper.getView(R.id.tv_time).setClickable(false);

        }
    }

    public void setiTimeSelect(ITimeSelect iTimeSelect) {
        this.iTimeSelect = iTimeSelect;
    }
}
