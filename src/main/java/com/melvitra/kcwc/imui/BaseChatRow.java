/*
 * Abstract base for one chat list row, which is itself a LinearLayout. When the adapter binds a
 * row, the item is cast to NewMsgBean, stored with its position, and then fillData is called so
 * the subclass can draw it. initRow is never called here; subclasses call it to set up views and
 * then listeners. The constructor keeps the context, an inflater and the resources for subclasses.
 */
package com.melvitra.kcwc.imui;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.mvp.model.NewMsgBean;

public abstract  class BaseChatRow extends LinearLayout implements BaseRVAdapter.ItemBinder {
    protected int position;
    protected LayoutInflater inflater;
    protected Context context;
    protected NewMsgBean message;
    protected Resources resources ;


    @Override
    public void bind(Object itemData, int position, Object[] extra) {
        bindData((NewMsgBean)itemData,position,extra);
    }

    public BaseChatRow(Context context) {
        super(context);
        this.context = context;
        inflater = LayoutInflater.from(context);
        resources=context.getResources();
    }

    /**
     * Not called by the constructor. Views are set up before listeners, so initListeners can reach
     * the views that initViews created.
     */
    protected void initRow() {
        initViews();
        initListeners();
    }

    /**
     * message and position are stored before fillData, so the subclass always draws the item
     * currently bound.
     */
    public void bindData(NewMsgBean msg, int position, Object... extras) {
        this.message = msg;
        this.position = position;
        fillData();
    }

    protected abstract void initViews();

    protected abstract void initListeners();

    protected abstract void fillData();
}
