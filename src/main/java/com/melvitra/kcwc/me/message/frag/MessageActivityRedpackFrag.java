/*
 * Red-packet activity message list: the base class's paging and loading are used as they are, and
 * every row is a RedpackTweMessageItem.
 */
package com.melvitra.kcwc.me.message.frag;

import android.view.ViewGroup;

import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.me.message.MessageStoreRvAdapter;
import com.melvitra.kcwc.me.message.view.RedpackTweMessageItem;

/**
 * @Descrip 红包活动
 */
public class MessageActivityRedpackFrag extends BaseMessageFrag {
    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initAdapter() {
        adapter = new MessageStoreRvAdapter() {
            @Override
            public BaseRVAdapter.CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Each row gets this fragment as well as the context; the fragment is also a
                // SelectionController.
                RedpackTweMessageItem item = new RedpackTweMessageItem(MessageActivityRedpackFrag.this.getContext(), MessageActivityRedpackFrag.this);
                return new BaseRVAdapter.CommonHolder(item);
            }
        };
    }
}
