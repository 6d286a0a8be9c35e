/*
 * A centered, full-width dialog that pages through a list of promotions in a ViewPager with a page
 * indicator, and closes from a close icon. The list comes in through the constructor and reaches
 * the adapter only when onCreate builds the views on the first show.
 */
package com.example.xunchewei.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.example.xunchewei.R;
import com.example.xunchewei.adapter.PromotionViewPagerAdapter;
import com.example.xunchewei.model.PromotionListModel;
import com.example.xunchewei.view.PageIndicator;

import java.util.List;

public class PromotionDialog extends Dialog implements View.OnClickListener {

    /**
     * Handed to setCancelable and setCanceledOnTouchOutside in onCreate, which decide whether the
     * back key and a touch outside close the dialog.
     */
    private boolean iscancelable = true;
    private boolean isBackCancelable = true;
    private ImageView dialog_promotion_close;
    private ViewPager dialog_promotion_viewpager;
    private PageIndicator dialog_promotion_pageindicator;
    /**
     * Kept as given and passed to the adapter in initView; this class does not change it.
     */
    private List<PromotionListModel.PromotionInfo> list;
    private Context context;
    private PromotionViewPagerAdapter adapter;

    public PromotionDialog(@NonNull Context context, boolean iscancelable, boolean isBackCancelable, List<PromotionListModel.PromotionInfo> list) {
        super(context, R.style.ButtomDialog);
        this.context = context;
        this.iscancelable = iscancelable;
        this.isBackCancelable = isBackCancelable;
        this.list = list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_promotion);
        setCancelable(iscancelable);
        setCanceledOnTouchOutside(isBackCancelable);
        Window window = this.getWindow();
        // Centered, unlike the bottom sheet that shares the same dialog style.
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        initView();
    }

    private void initView() {
        dialog_promotion_close = (ImageView) findViewById(R.id.dialog_promotion_close);
        dialog_promotion_viewpager = (ViewPager) findViewById(R.id.dialog_promotion_viewpager);
        dialog_promotion_pageindicator = (PageIndicator) findViewById(R.id.dialog_promotion_pageindicator);

        dialog_promotion_close.setOnClickListener(this);


        // The adapter is built from the stored context and list each time the views are created.
        adapter = new PromotionViewPagerAdapter(context,list);
        dialog_promotion_viewpager.setAdapter(adapter);
        // The indicator is attached after setAdapter, so the pager already has its adapter when
        // the two are linked.
        dialog_promotion_pageindicator.setViewPager(dialog_promotion_viewpager);
    }

    @Override
    public void onClick(View v) {
        // The close icon is the only view registered, so the default branch does nothing.
        switch (v.getId()){
            case R.id.dialog_promotion_close:
                dismiss();
                break;
            default:
                break;
        }
    }
}
