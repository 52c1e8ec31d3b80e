/*
 * Car-message list with two row layouts: items whose template_id is 3 use LovecarThreeMessageItem,
 * and every other item uses LovecarTenMessageItem.
 */
package com.melvitra.kcwc.me.message.frag;

import android.view.ViewGroup;

import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.me.message.MessageStoreRvAdapter;
import com.melvitra.kcwc.me.message.view.LovecarTenMessageItem;
import com.melvitra.kcwc.me.message.view.LovecarThreeMessageItem;
import com.melvitra.kcwc.mvp.model.MessageAllModel;

/**
 * @Descrip 爱车消息
 */
public class MessageLovecarFrag extends BaseMessageFrag {
    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initAdapter() {
        adapter = new MessageStoreRvAdapter() {
            @Override
            public int getItemViewType(int position) {
                // The cast assumes list items are MessageAllModel, as the base class's adaptData
                // supplies.
                MessageAllModel item = (MessageAllModel) getItem(position);
                int templateID = item.template_id;
                // For example, template_id 3 gives type 1 and a LovecarThreeMessageItem, while
                // template_id 10 gives type 0 and a LovecarTenMessageItem.
                if (templateID == 3) {
                    return 1;
                } else {
                    return 0;
                }
            }

            @Override
            public BaseRVAdapter.CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                if (viewType == 1) {
                    LovecarThreeMessageItem item = new LovecarThreeMessageItem(MessageLovecarFrag.this.getContext());
                    return new BaseRVAdapter.CommonHolder(item);
                } else {
                    LovecarTenMessageItem item = new LovecarTenMessageItem(MessageLovecarFrag.this.getContext());
                    return new BaseRVAdapter.CommonHolder(item);
                }

            }
        };
    }
}
