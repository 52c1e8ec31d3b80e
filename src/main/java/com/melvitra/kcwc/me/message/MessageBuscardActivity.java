/*
 * Message list screen whose adapter draws every item as a BusicardMessageRow, using a row factory
 * that declares a single view type.
 */
package com.melvitra.kcwc.me.message;

import android.widget.BaseAdapter;

import com.melvitra.kcwc.mvp.model.MessageSystemListBean;

public class MessageBuscardActivity extends MessageBaseActivity {

    private final int viewType = 0;
    private MessageRowFactory cardFactory;

    @Override
    protected BaseAdapter createAdapter() {
        cardFactory = new MessageRowFactory() {
            @Override
            public int getTypeCount() {
                return 1;
            }

            @Override
            public int getItemViewType(MessageSystemListBean.DataList data) {
                // Always 0, which fits the one type declared by getTypeCount.
                return viewType;
            }

            @Override
            public MessageBaseRow createRow(MessageSystemListBean.DataList data, int position, BaseAdapter adapter) {
                return new BusicardMessageRow(getContext(), data, adapter, position);
            }
        };
        return new MessageSystemAdapter(mContext, dataList, cardFactory);
    }


}
