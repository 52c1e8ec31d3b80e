/*
 * Lottery-message list on top of the base class, with every row shown as a
 * BaseNewThirteenMessageItem.
 */
package com.melvitra.kcwc.me.message.frag;

import android.view.ViewGroup;

import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.me.message.MessageStoreRvAdapter;
import com.melvitra.kcwc.me.message.view.BaseNewThirteenMessageItem;

/**
 * @Descrip 中奖消息
 */
public class MessageLotteryFrag extends BaseMessageFrag {
    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initAdapter() {
        // There is only one row type, so viewType plays no part in which view gets built.
        adapter = new MessageStoreRvAdapter() {
            @Override
            public BaseRVAdapter.CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                BaseNewThirteenMessageItem item = new BaseNewThirteenMessageItem(MessageLotteryFrag.this.getContext());
                return new BaseRVAdapter.CommonHolder(item);
            }
        };
    }
}
