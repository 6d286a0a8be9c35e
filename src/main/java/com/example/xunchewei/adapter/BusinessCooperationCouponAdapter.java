/*
 * Lists business cooperation coupons in a RecyclerView, showing each coupon's name, validity,
 * code, password, amount and rule text, and reports taps on a row's detail button to a listener
 * along with that row's coupon. setupData swaps in a new list and redraws every row.
 * onBindViewHolder stores the row's coupon as the button's tag, and the single listener that
 * onCreateViewHolder creates per holder reads it back at tap time, so a recycled holder reports
 * the coupon it currently shows. Until setupData is called the list is empty and no rows show.
 */
package com.example.xunchewei.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.xunchewei.R;
import com.example.xunchewei.model.BusinessCooperationCoupon;
import com.example.xunchewei.utils.DoubleUtils;

import java.util.ArrayList;
import java.util.List;

public class BusinessCooperationCouponAdapter extends RecyclerView.Adapter<BusinessCooperationCouponAdapter.ViewHoder> {
    /**
     * Package-visible; setupData replaces it by reference, so the adapter shows the caller's own
     * list object.
     */
    List<BusinessCooperationCoupon> businessCooperationCoupons = new ArrayList<>();

    /**
     * While this is null, taps on the detail button are ignored.
     */
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener = null;
    private View itemView1;

    @Override
    public ViewHoder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the RecyclerView attach the row itself, while the
        // parent's layout params still apply to the row's root.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_business_cooperation_coupon, parent, false);
        final ViewHoder hoder = new ViewHoder(view);
        hoder.item_business_cooperation_detail_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRecyclerViewItemClickListener != null) {
                    // The first argument is the whole row view captured when the holder was
                    // created, not the tapped button v; the coupon comes from v's tag.
                    onRecyclerViewItemClickListener.onItemClick(view,(BusinessCooperationCoupon) v.getTag());
                }
            }
        });
        return hoder;
    }

    public void setupData(List<BusinessCooperationCoupon> businessCooperationCoupons) {
        // The list is held, not copied, and notifyDataSetChanged rebinds every visible row.
        this.businessCooperationCoupons = businessCooperationCoupons;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHoder holder, int position) {
        BusinessCooperationCoupon cooperationCoupon = businessCooperationCoupons.get(position);
        holder.item_business_cooperation_coupon_title1.setText(cooperationCoupon.name);
        // Every coupon shows the same status text; none of the coupon's fields decide it.
        holder.item_business_cooperation_coupon_title2.setText("可使用");
        holder.item_business_cooperation_coupon_time.setText("有效期： " + cooperationCoupon.effectiveTime);
        holder.item_business_cooperation_coupon_code.setText(cooperationCoupon.couponCode);
        holder.item_business_cooperation_coupon_password.setText(cooperationCoupon.couponPassword);
        // The amount goes through DoubleUtils.doubleToString instead of being shown as a raw
        // double.
        holder.item_business_cooperation_coupon_price.setText(DoubleUtils.doubleToString(cooperationCoupon.amountMoney));
        holder.item_business_cooperation_coupon_rules_ruleDescription.setText(cooperationCoupon.ruleDescription);
        // the click listener reads the coupon from the button's tag
        holder.item_business_cooperation_detail_button.setTag(cooperationCoupon);

    }

    @Override
    public int getItemCount() {
        return businessCooperationCoupons.size();
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.onRecyclerViewItemClickListener = listener;
    }
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, BusinessCooperationCoupon businessCooperationCoupon);
    }

    /**
     * Looks up each row view once per holder, so binding a row does no findViewById calls.
     */
    public class ViewHoder extends RecyclerView.ViewHolder {
        TextView item_business_cooperation_coupon_title1;
        TextView item_business_cooperation_coupon_title2;
        TextView item_business_cooperation_coupon_time;
        TextView item_business_cooperation_coupon_code;
        TextView item_business_cooperation_coupon_password;
        TextView item_business_cooperation_coupon_price;
        LinearLayout item_business_cooperation_detail_layout;
        ImageView item_business_cooperation_detail_button;
        TextView item_business_cooperation_coupon_rules_ruleDescription;

        public ViewHoder(View itemView) {
            super(itemView);
            item_business_cooperation_coupon_title1 = itemView.findViewById(R.id.item_business_cooperation_coupon_title1);
            item_business_cooperation_coupon_title2 = itemView.findViewById(R.id.item_business_cooperation_coupon_title2);
            item_business_cooperation_coupon_time = itemView.findViewById(R.id.item_business_cooperation_coupon_time);
            item_business_cooperation_coupon_code = itemView.findViewById(R.id.item_business_cooperation_coupon_code);
            item_business_cooperation_coupon_password = itemView.findViewById(R.id.item_business_cooperation_coupon_password);
            item_business_cooperation_coupon_price = itemView.findViewById(R.id.item_business_cooperation_coupon_price);
            item_business_cooperation_detail_layout = itemView.findViewById(R.id.item_business_cooperation_coupon_detail_layout);
            item_business_cooperation_detail_button = itemView.findViewById(R.id.business_cooperation_detatil_button);
            item_business_cooperation_coupon_rules_ruleDescription = itemView.findViewById(R.id.business_cooperation_coupon_rules_ruleDescription);
        }
    }

}
