/*
 * Base list row for a system message. The constructor builds the row through subclass hooks and
 * finds its shared delete icon. bind later points the row at a data item and position, refreshes
 * that icon and then asks the subclass to redraw its content. The icon's click flips isDelete on
 * the bound item itself, so the mark follows the item when rows are rebound.
 */
package com.melvitra.kcwc.me.message;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.mvp.model.MessageSystemListBean;

public abstract class MessageBaseRow extends LinearLayout {
    protected LayoutInflater inflater;
    protected MessageSystemListBean.DataList data;
    protected Context context;
    protected int position;
    private ImageView deleteIcon;
    protected BaseAdapter adapter;
    protected Activity activity;

    public MessageBaseRow(Context context, MessageSystemListBean.DataList data, BaseAdapter adapter, int position) {
        super(context);
        this.context = context;
        // The context must be an Activity; any other context fails this cast.
        activity = (Activity) this.context;
        this.data = data;
        this.position = position;
        this.adapter = adapter;
        inflater = LayoutInflater.from(context);
        initView();
    }

    /**
     * initChildViews must add a child with id delete before this lookup, since setupDeleteIcon
     * uses deleteIcon without a null check. These hooks run from the superclass constructor,
     * before the subclass's own field initializers.
     */
    private void initView() {
        initChildViews();
        deleteIcon = (ImageView) findViewById(R.id.delete);
        initListeners();
    }

    protected abstract void initListeners();

    private void setupDeleteIcon() {
        deleteIcon.setImageResource(data.isDelete ? R.drawable.btn_deletey : R.drawable.icon_deletagray);
        deleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data.isDelete) {
                    deleteIcon.setImageResource(R.drawable.icon_deletagray);
                } else {
                    deleteIcon.setImageResource(R.drawable.btn_deletey);
                }
                data.isDelete = !data.isDelete;
            }
        });
        if (data.isShow) {
            deleteIcon.setVisibility(VISIBLE);
        } else {
            deleteIcon.setVisibility(GONE);
        }

    }


    public void bind(MessageSystemListBean.DataList data, int position) {
        this.data = data;
        this.position = position;
        setupDeleteIcon();
        updateContent();
    }

    protected abstract void initChildViews();

    protected abstract void updateContent();

}
