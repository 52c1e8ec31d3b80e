/*
 * Event-message list that uses the base class's paging as it is and shows each row as an
 * EventTwoMessageItem.
 */
package com.melvitra.kcwc.me.message.frag;

import android.view.ViewGroup;

import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.me.message.MessageStoreRvAdapter;
import com.melvitra.kcwc.me.message.view.EventTwoMessageItem;

/**
 * @Descrip 赛事消息
 */
public class MessageEventFrag extends BaseMessageFrag {
    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initAdapter() {
        // With one row type, viewType is ignored and every holder wraps a new EventTwoMessageItem.
        adapter = new MessageStoreRvAdapter() {
            @Override
            public BaseRVAdapter.CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                EventTwoMessageItem item = new EventTwoMessageItem(MessageEventFrag.this.getContext());
                return new BaseRVAdapter.CommonHolder(item);
            }
        };
    }
}
