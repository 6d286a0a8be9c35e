/*
 * Base for dialogs that set their layout and then run four setup steps in a fixed order.
 */
package com.talmevan.baselib.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

/**
 * 对话框基类：onCreate(Bundle, layout) 设置布局后依次调用 initViews、initBoots、initData、initEvents
 */
public abstract class BaseDialog extends Dialog {

    protected Context context;

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    /**
     * This overloads Dialog.onCreate rather than overriding it, so a subclass must call it from
     * its own onCreate and pass its layout id.
     */
    protected void onCreate(Bundle savedInstanceState, int layoutResId) {
        super.onCreate(savedInstanceState);
        // The content view is set before initViews so that view lookups there find the layout's
        // views. initData follows initViews and initBoots, and listeners are attached last.
        setContentView(layoutResId);
        initViews();
        initBoots();
        initData();
        initEvents();
    }

    public abstract void initViews();

    public abstract void initBoots();

    public abstract void initData();

    public abstract void initEvents();
}
